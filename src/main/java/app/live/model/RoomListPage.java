package app.live.model;

import java.util.Collections;
import java.util.List;

/** A page of a list search or room list; T is the type of the main list's items. */
public class RoomListPage<T> {

    private List<RoomInfo2> multiRoomList;

    private List<T> list;

    private List<FamilyMember> familyList;

    private int totalPage;

    /**
     * Each list getter returns an empty list instead of null. That empty list is immutable, so
     * adding to it throws.
     */
    public List<FamilyMember> getFamilyList() {
        return familyList != null ? familyList : Collections.emptyList();
    }

    public List<T> getList() {
        return list != null ? list : Collections.emptyList();
    }

    public List<RoomInfo2> getMultiRoomList() {
        return multiRoomList != null ? multiRoomList : Collections.emptyList();
    }

    public int getTotalPage() {
        return totalPage;
    }
}
