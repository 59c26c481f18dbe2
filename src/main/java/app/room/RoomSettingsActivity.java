/*
 * Hosts a navigation graph backed by a RoomAdminViewModel2 scoped to this activity, which it fills
 * from the launching intent before the base onCreate runs.
 */
package app.room;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;

import app.viewmodel.RoomAdminViewModel2;

import kotlin.Lazy;

import jx.lv.gt.R;

import kotlin.jvm.internal.Reflection;

import ui.base.ToolbarActivity;

public final class RoomSettingsActivity extends ToolbarActivity {
    private final Lazy viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(RoomAdminViewModel2.class),
            new RoomStoreProvider(this), new RoomFactoryProvider(this), new RoomExtrasProvider(null, this));

    private RoomAdminViewModel2 getRoomViewModel() {
        return (RoomAdminViewModel2) viewModel.getValue();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // A missing roomId gives 0. Every field is set before super.onCreate, so fragments
        // restored there already see the values.
        getRoomViewModel().setRoomId(getIntent().getLongExtra("roomId", 0L));
        MutableLiveData<String> title = getRoomViewModel().getTitle();
        String roomName = getIntent().getStringExtra("roomName");
        // Each null string extra becomes an empty string, so these LiveData never receive null
        // from this method.
        title.setValue(roomName == null ? "" : roomName);
        MutableLiveData<String> subtitle = getRoomViewModel().getSubtitle();
        String roomNotice = getIntent().getStringExtra("roomNotice");
        subtitle.setValue(roomNotice == null ? "" : roomNotice);
        MutableLiveData<String> hint = getRoomViewModel().getHint();
        String roomCover = getIntent().getStringExtra("roomCover");
        // The extras pair up as roomName to title, roomNotice to subtitle and roomCover to hint.
        hint.setValue(roomCover != null ? roomCover : "");
        super.onCreate(bundle);
        setTitle(R.string.t6);
        addNavHostFragment(R.navigation.e, false);
    }
}
