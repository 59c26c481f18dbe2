/*
 * Holds one page of live rooms together with the total page count and a preview flag.
 */
package app.live.model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class RoomListPage2 {
    /**
     * Gson fills this field from either the "list" or the "roomList" key. If neither key is
     * present it stays null, and getList returns null.
     */
    @SerializedName(value = "list", alternate = {"roomList"})
    private ArrayList<LiveRoom> list;
    /**
     * No setter or constructor assigns preview, so it stays false unless Gson sets it.
     */
    private boolean preview;
    private int totalPage;

    public RoomListPage2() {
    }

    public RoomListPage2(int totalPage, ArrayList<LiveRoom> list) {
        this.totalPage = totalPage;
        this.list = list;
    }

    public ArrayList<LiveRoom> getList() {
        return list;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public boolean isPreview() {
        return preview;
    }
}
