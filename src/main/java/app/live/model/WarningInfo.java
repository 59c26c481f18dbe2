/*
 * Read-only warning entry: an integer id and a warning type string.
 */
package app.live.model;

public class WarningInfo {

    private int id;
    private String warningType;

    public int getId() {
        return id;
    }

    public String getWarningType() {
        return warningType;
    }

    @Override
    public String toString() {
        return warningType;
    }
}
