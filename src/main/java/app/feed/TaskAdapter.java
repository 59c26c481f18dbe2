/*
 * Sizes and fills task cells. Each cell's width is a third of the display width less 84 dp, and
 * its height keeps a 98:122 ratio. The cell shows the task name and "X" followed by the reward,
 * and disables the badge when status is 1.
 */
package app.feed;

import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import app.base.LiveApplication;
import app.binding.AvatarBinding;
import app.live.model.TaskList;
import app.util.DeviceUtils2;
import jx.lv.gt.R;
import ui.binding.BindingListAdapter;

public final class TaskAdapter extends BindingListAdapter<TaskList.TaskItem, AvatarBinding> {
    private final int itemSize;

    public TaskAdapter(List<TaskList.TaskItem> list) {
        super(list, R.layout.jt);
        // For example, a 1080 px display at density 3 gives (1080 - 252) / 3 = 276 px, and integer
        // division then makes the height 276 * 122 / 98 = 343 px.
        this.itemSize = (DeviceUtils2.getDisplayWidth(LiveApplication.getInstance()) - DeviceUtils2.dpToPx(84.0f)) / 3;
    }

    @Override
    protected void bindItem(AvatarBinding downloadBinding, TaskList.TaskItem taskItem, int i) {
        ViewGroup.LayoutParams layoutParams = downloadBinding.getRoot().getLayoutParams();
        int size = this.itemSize;
        layoutParams.width = size;
        // keeps the 98:122 aspect ratio of the item
        layoutParams.height = (size * 122) / 98;
        downloadBinding.nameText.setText(taskItem.getTaskName());
        TextView textView = downloadBinding.detailText;
        textView.setText("X" + taskItem.getReward());
        // The badge is enabled for every status except 1.
        downloadBinding.badge.setEnabled(taskItem.getStatus() != 1);
    }
}
