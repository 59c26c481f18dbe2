/*
 * Read-only entry for a family member: the member's own name and position, plus the family's name,
 * level, image and room id.
 */
package app.live.model;

public class FamilyMember {

    private String myname;
    private int pos;

    private String familyName;

    private int familylevel;

    private long roomid;
    private String familyImg;

    public String getFamilyImg() {
        return familyImg;
    }

    public int getFamilyLevel() {
        return familylevel;
    }

    public String getFamilyName() {
        return familyName;
    }

    /**
     * Reads the myname field. There is no nickname field.
     */
    public String getNickname() {
        return myname;
    }

    public int getPos() {
        return pos;
    }

    public long getRoomId() {
        return roomid;
    }
}
