/*
 * Shows live rooms as grid cells with a square thumbnail, the anchor name and the room's total
 * count, and opens a room when its cell is tapped. Each bound cell's click listener calls
 * openAnchorRoom, which filters rapid repeat taps before starting the room screen.
 */
package app.feed;

import android.content.Context;
import android.view.View;

import java.util.List;

import app.binding.AvatarBinding2;
import app.room.RoomActivity;
import app.util.DeviceUtils2;
import app.util.RapidClickChecker;
import app.live.model.LiveRoom;
import jx.lv.gt.R;
import ui.binding.BindingListAdapter;

public class AnchorAdapter2 extends BindingListAdapter<LiveRoom, AvatarBinding2> {
    /**
     * Static, so every instance shares it; each construction overwrites it with a third of the
     * current display width.
     */
    public static int itemWidth;
    private Context context;

    public AnchorAdapter2(List<LiveRoom> list, Context context) {
        super(list, R.layout.k3);
        this.context = context;
        itemWidth = DeviceUtils2.getDisplayWidth(context) / 3;
    }

    private void openAnchorRoom(LiveRoom liveRoom, View view) {
        // Drops the tap when RapidClickChecker reports it as rapid, so a quick burst of taps
        // starts the room screen once.
        if (RapidClickChecker.isRapidClick()) {
            return;
        }
        Context context = this.context;
        context.startActivity(RoomActivity.createRoomIntent(context, liveRoom));
    }

    @Override // ui.binding.BindingListAdapter
    protected void bindItem(AvatarBinding2 binding, LiveRoom item, int position) {
        String smallPic = item.getSmallPic();
        binding.avatarView.setImageSquare(smallPic, itemWidth);
        binding.timeText.setText(item.getAnchorName());
        binding.nameText.setText(String.valueOf(item.getTotalNum()));
        AnchorAdapter2 adapter = this;
        binding.getRoot().setOnClickListener(view -> adapter.openAnchorRoom(item, view));
    }
}
