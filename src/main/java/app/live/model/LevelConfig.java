/*
 * Read-only entry for one level band. It holds an id, a name, a min and a max, and two further
 * ints named dan1 and dan2. There are no setters.
 */
package app.live.model;

public class LevelConfig {

    private int id; //ID
    private String levelname; //级别名称
    private int minlevel; //最小值
    private int maxlevel; // 最大值
    private int dan1;
    private int dan2;

    public int getId() {
        return id;
    }

    /**
     * Exposes the lower-case field levelname under a camel-case getter, as getMinLevel and
     * getMaxLevel do for their fields.
     */
    public String getLevelName() {
        return levelname;
    }

    public int getMinLevel() {
        return minlevel;
    }

    public int getMaxLevel() {
        return maxlevel;
    }

    public int getDan1() {
        return dan1;
    }

    public int getDan2() {
        return dan2;
    }
}
