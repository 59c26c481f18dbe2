/*
 * Functional interface for an action that takes no arguments and returns nothing.
 */
package app.functional;

@FunctionalInterface
public interface VoidAction {
    void run();
}
