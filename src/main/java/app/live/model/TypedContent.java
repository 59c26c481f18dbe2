/*
 * Contract pairing an integer type with a string content.
 */
package app.live.model;

public interface TypedContent {

    int getType();

    String getContent();
}
