/*
 * Wraps one boolean flag with no setter; the no-argument constructor leaves isAutoExit false,
 * Java's default.
 */
package app.event;

public class AutoExitConfig {
    private boolean isAutoExit;

    public boolean isAutoExit() {
        return isAutoExit;
    }

    public AutoExitConfig(boolean isAutoExit) {
        this.isAutoExit = isAutoExit;
    }

    public AutoExitConfig() {

    }
}
