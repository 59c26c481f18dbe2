package app.functional;

/**
 * 标识
 */
public interface Marker {
}
