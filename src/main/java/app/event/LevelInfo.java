/*
 * Mutable holder of three int values, curExp, gradeLevel and nextExp, filled through setters; all
 * three start at 0 because no constructor sets them.
 */
package app.event;

public class LevelInfo {

    private int curExp;
    private int gradeLevel;
    private int nextExp;

    public int getCurExp() {
        return curExp;
    }

    public int getGradeLevel() {
        return gradeLevel;
    }

    public int getNextExp() {
        return nextExp;
    }

    public void setCurExp(int curExp) {
        this.curExp = curExp;
    }

    public void setGradeLevel(int gradeLevel) {
        this.gradeLevel = gradeLevel;
    }

    public void setNextExp(int nextExp) {
        this.nextExp = nextExp;
    }
}
