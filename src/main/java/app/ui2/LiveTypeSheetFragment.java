/*
 * Bottom sheet offering ways to go live: video and voice live are started through MainActivity,
 * and an MV room is opened in RoomActivity from the current session's values. The first and third
 * labels are shown or hidden from session state when the binding is created. Every click dismisses
 * the sheet, whether or not its id matched.
 */
package app.ui2;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import app.binding.LabelTripleBinding;
import app.live.model.LiveRoom;
import app.live.model.UserInfoHolder;
import app.room.MainActivity;
import app.room.RoomActivity;
import app.util.DeviceUtils2;

import app.fragment.BaseFragment;

import jx.lv.gt.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LiveTypeSheetFragment extends BaseFragment<LabelTripleBinding> implements View.OnClickListener {

    @Override
    public void onStart() {
        super.onStart();
        // Anchors the window to the bottom at full width and a fixed 150 dp height converted to
        // pixels, reapplied on each start.
        setWindowLayout(Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtils2.dpToPx(150.0F));
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutId(R.layout.live_type_df);
    }

    @Override
    public void onBindingCreated(@NotNull LabelTripleBinding $this$onBindingCreated, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter($this$onBindingCreated, "<this>");
        $this$onBindingCreated.setClickListener(this);

        // firstLabel is visible only for a positive MV room id; thirdLabel only when voice live
        // permission is held.
        $this$onBindingCreated.firstLabel.setVisibility(UserInfoHolder.get().getMvRoomId() > 0L ? View.VISIBLE : View.GONE);
        $this$onBindingCreated.thirdLabel.setVisibility(!UserInfoHolder.get().hasVoiceLivePermission() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(@NotNull View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        int id = v.getId();
        if (id == R.id.tv_video_live) {
            FragmentActivity current = getActivity();
            // If the host is not a MainActivity, nothing starts, yet the sheet still dismisses
            // below.
            MainActivity activity = current instanceof MainActivity ? (MainActivity) current : null;
            if (activity != null) {
                activity.startLive(0);
            }
        } else if (id == R.id.tv_mv_room) {
            // The room is built from the session values at tap time, with room type 3.
            LiveRoom room = new LiveRoom();
            UserInfoHolder session = UserInfoHolder.get();
            room.setRoomId(session.getMvRoomId());
            room.setServerId(session.getMvServerId());
            room.setUserIdx(session.getIdx());
            room.setRoomType(3);
            startActivity(RoomActivity.createRoomIntent(requireContext(), room));
        } else if (id == R.id.tv_voice_live) {
            FragmentActivity current = getActivity();
            MainActivity activity2 = current instanceof MainActivity ? (MainActivity) current : null;
            if (activity2 != null) {
                // Voice live passes 1 where video live passes 0.
                activity2.startLive(1);
            }
        }
        // Runs for every click, including ids that matched no branch.
        dismiss();
    }
}
