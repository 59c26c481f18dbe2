package app.live.model;

import java.util.Collections;
import java.util.List;

/**
 * Gson model of /Living/GetRoomActive: the activities a room shows as icons; a tap opens the link.
 */
public class RoomActiveResponse {
    private List<RoomActive> roomActiveList;

    public List<RoomActive> getRoomActiveList() {
        return roomActiveList != null ? roomActiveList : Collections.emptyList();
    }

    public static class RoomActive {
        private String icon;
        private String link;

        public String getIcon() {
            return icon;
        }

        public String getLink() {
            return link;
        }
    }
}
