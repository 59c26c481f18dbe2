/*
 * Forwards room-moderation commands to the shared BaseSocket instance, each tagged with the roomId
 * held here. roomId is the only state kept, and no result or error comes back to the caller from
 * these methods.
 */
package app.viewmodel;

import android.app.Application;

import jx.soc.BaseSocket;
import app.viewmodel2.DialogViewModel;

/**
 * 房间控制，禁言、踢人等功能
 */
public final class RoomControlViewModel extends DialogViewModel {
    /**
     * Defaults to 0; every command sends this value, so set it through setRoomId before issuing
     * any.
     */
    private long roomId;

    public RoomControlViewModel(Application application) {
        super(application);
    }

    public void blockChat2(int chatStatus) {
        BaseSocket.getInstance().blockChat(roomId, chatStatus);
    }

    public void changeMajorMic2() {
        BaseSocket.getInstance().changeMajorMic(roomId);
    }

    public final long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    /**
     * Takes a seat index, whereas kickOutUser2 takes a user id; both are passed through unchanged.
     */
    public void kickOutPhone2(int seatIdx) {
        BaseSocket.getInstance().kickOutPhone(roomId, seatIdx);
    }

    public void kickOutUser2(int userId) {
        BaseSocket.getInstance().kickOutUser(roomId, userId);
    }

    public void pullBlack2(boolean pull) {
        BaseSocket.getInstance().pullBlack(roomId, pull);
    }

    public void reconnect2() {
        BaseSocket.getInstance().reconnect(roomId);
    }

    public void removeRoomManager2() {
        BaseSocket.getInstance().removeRoomManager(roomId);
    }

    /**
     * The three strings go to the socket as given; nothing checks them here.
     */
    public void sendRoomWarning(String content, String lightContent, String type) {
        BaseSocket.getInstance().roomWarning(roomId, content, lightContent, type);
    }

    public void setRoomManager2() {
        BaseSocket.getInstance().setRoomManager(roomId);
    }
}
