/*
 * Holds a family roster as read-only data: the counts of all members and of online members, one
 * FamilyInfo header and a list of FamilyMember entries. Nothing in these classes assigns the
 * fields, so every value comes from whatever fills them directly. Until then the numbers read 0
 * and the references read null.
 */
package app.live.model;

import java.util.List;

public class FamilyRoster {
    private int allcount;
    private int onlinecount;
    private FamilyInfo familyInfo;
    /**
     * Stays null until filled, so callers that iterate it should check for null first.
     */
    private List<FamilyMember> familyUserList;

    /**
     * The getter is camel-cased but reads the all-lowercase field allcount; getOnlineCount reads
     * onlinecount in the same way.
     */
    public int getAllCount() {
        return allcount;
    }

    public FamilyInfo getFamilyInfo() {
        return familyInfo;
    }

    public List<FamilyMember> getFamilyUserList() {
        return familyUserList;
    }

    public int getOnlineCount() {
        return onlinecount;
    }

    /**
     * Group header with getters only; its numeric ids are longs.
     */
    public static class FamilyInfo {
        private long roomid;
        private long useridx;
        private int familylevel;
        private String familyImg;
        private String familyName;
        private String notice;

        public String getFamilyImg() {
            return familyImg;
        }

        public String getFamilyName() {
            return familyName;
        }

        public int getFamilylevel() {
            return familylevel;
        }

        public String getNotice() {
            return notice;
        }

        public long getRoomid() {
            return roomid;
        }

        public long getUseridx() {
            return useridx;
        }
    }

    public static class FamilyMember {
        private int isOnline;
        private int lead;
        private long useridx;
        private String myname;
        private String smallpic;

        /**
         * Turns the integer flag into a boolean. Only 1 counts as online, so 0, 2 or -1 all return
         * false.
         */
        public boolean getIsOnline() {
            return isOnline == 1;
        }

        public int getLead() {
            return lead;
        }

        public String getMyname() {
            return myname;
        }

        public String getSmallpic() {
            return smallpic;
        }

        public long getUseridx() {
            return useridx;
        }
    }
}
