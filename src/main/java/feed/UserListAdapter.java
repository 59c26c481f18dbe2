/*
 * Shows online users as fixed-size avatars, each a FrescoImageView made in code rather than
 * inflated. The adapter owns its own list, so later changes to the caller's list show only after
 * setUsers hands it over again.
 */
package feed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.live.model.UserInfo;
import app.util.DeviceUtils2;
import app.widget.BarrageRow;
import app.widget.FrescoImageView;

/**
 * The room's online users as a row of avatars. The rows are a copy of the list given, refreshed
 * by setUsers; a tap reports the user's idx to the listener's onTimeTick.
 */
public final class UserListAdapter extends RecyclerView.Adapter<UserListAdapter.AvatarHolder> {
    private static final int AVATAR_DP = 30;

    private final List<UserInfo> users = new ArrayList<>();
    private BarrageRow.BarrageListener listener;

    public static UserListAdapter of(List<UserInfo> users) {
        UserListAdapter adapter = new UserListAdapter();
        adapter.users.addAll(users);
        return adapter;
    }

    public void setListener(BarrageRow.BarrageListener listener) {
        this.listener = listener;
    }

    /**
     * Clears and refills the list, then redraws every row, since no diff is made; a null list
     * throws from addAll after the old rows are already cleared.
     */
    public void setUsers(List<UserInfo> users) {
        this.users.clear();
        this.users.addAll(users);
        notifyDataSetChanged();
    }

    @Override
    public AvatarHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrescoImageView avatar = new FrescoImageView(parent.getContext());
        // The 30dp size is turned into pixels for both sides, so every avatar is square.
        int size = DeviceUtils2.dpToPx(AVATAR_DP);
        avatar.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return new AvatarHolder(avatar);
    }

    @Override
    public void onBindViewHolder(AvatarHolder holder, int position) {
        UserInfo user = users.get(position);
        holder.avatar.setImageSquareDp(user.getPhoto(), AVATAR_DP);
        // The user is fixed when the row binds, but the listener is read at tap time, so a
        // listener set later still gets taps; while none is set, a tap does nothing.
        holder.avatar.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTimeTick(user.getIdx());
            }
        });
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    static final class AvatarHolder extends RecyclerView.ViewHolder {
        final FrescoImageView avatar;

        AvatarHolder(FrescoImageView avatar) {
            super(avatar);
            this.avatar = avatar;
        }
    }
}
