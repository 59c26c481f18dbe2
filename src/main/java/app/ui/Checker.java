/*
 * A single yes-or-no test exposed through check.
 */
package app.ui;

public interface Checker {
   boolean check();
}
