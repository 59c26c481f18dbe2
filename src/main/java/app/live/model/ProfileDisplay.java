/*
 * Serializable contract for profile display data: a background, head, names and an svga value.
 */
package app.live.model;

import java.io.Serializable;

public interface ProfileDisplay extends Serializable {

    String getBackground();

    String getHead();

    String getName();

    String getNickname();

    String getSvga();
}
