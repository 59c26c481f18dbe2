/*
 * Holds one integer constant, defaultRes, referenced through the class name.
 */
package app.gallery;

public final class IntRes {
    public static final int defaultRes = 2131558403;
}
