/*
 * Holds three fixed integer ids, assigned once in a static initializer.
 */
package app.resources;

public final class ResourceIds {
    public static final int firstStringId;
    public static final int secondStringId;
    public static final int thirdStringId;

    static {
        firstStringId = 2131296702;
        secondStringId = 2131297374;
        thirdStringId = 2131297989;
    }
}
