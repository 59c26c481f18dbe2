/*
 * Holds an id, a data string and a name; only id and data have getters, and there are no setters.
 */
package app.live.model;

public class DataItem {

    private int id;
    private String data;
    private String name;

    public String getData() {
        return data;
    }

    public int getId() {
        return id;
    }
}
