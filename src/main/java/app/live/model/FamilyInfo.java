/*
 * Read-only family summary: name, level and an associated room id. The getters expose the
 * lowercase fields under camel-case names.
 */
package app.live.model;

public class FamilyInfo {
    private String familyName;
    private int familylevel;
    private long roomid;

    public int getFamilyLevel() {
        return familylevel;
    }

    public String getFamilyName() {
        return familyName;
    }

    public long getRoomId() {
        return roomid;
    }
}
