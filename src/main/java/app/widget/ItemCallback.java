/*
 * Declares one operation, bind, which takes an item of some TypedContent subtype.
 */
package app.widget;

import app.live.model.TypedContent;

public interface ItemCallback<T extends TypedContent> {

  void bind(T item);
}
