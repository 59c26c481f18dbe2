/*
 * Declares an empty final class with no fields or methods.
 */
package app.live.model;

public final class Reserved {
}
