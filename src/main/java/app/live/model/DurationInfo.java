/*
 * Plain holder for two int durations, total and valid, each read and written through a getter and
 * setter.
 */
package app.live.model;

public class DurationInfo {
    private int totalDuration;
    private int validDuration;

    public int getTotalDuration() {
        return totalDuration;
    }

    public int getValidDuration() {
        return validDuration;
    }

    public void setTotalDuration(int totalDuration) {
        this.totalDuration = totalDuration;
    }

    public void setValidDuration(int validDuration) {
        this.validDuration = validDuration;
    }
}
