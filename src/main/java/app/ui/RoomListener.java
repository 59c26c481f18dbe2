/*
 * Callbacks for room changes with a state code, joins and leaves.
 */
package app.ui;

import app.live.model.UserInfo;

public interface RoomListener {
   void onRoomChanged(UserInfo roomInfo, int state);
   void onRoomJoined(UserInfo roomInfo);
   void onRoomLeft(UserInfo roomInfo);
}
