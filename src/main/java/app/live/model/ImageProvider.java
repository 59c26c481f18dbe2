/*
 * Contract for types that supply one image URL through getImageUrl.
 */
package app.live.model;

public interface ImageProvider {
    String getImageUrl();


}
