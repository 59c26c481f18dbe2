/*
 * Shows the like users of each FeedPost emitted for LikedUsersFragment in the binding's
 * RecyclerView. The first emission builds a UserAdapter over that post's like-user list and
 * registers the fragment as click listener. Later emissions only tell the existing adapter to
 * redraw.
 */
package app.article;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ListBinding;
import app.feed.UserAdapter;
import app.live.model.FeedPost;
import app.live.model.UserProfile2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ui.binding.ItemAdapter;

final class LikeUsersObserver extends Lambda implements Function1 {

    final ListBinding binding;

    final LikedUsersFragment fragment;

    LikeUsersObserver(ListBinding listBinding, LikedUsersFragment likedUsersFragment) {
        super(1);
        this.binding = listBinding;
        this.fragment = likedUsersFragment;
    }

    public final void updateLikeUsers(FeedPost feedPost) {
        RecyclerView.Adapter adapter = this.binding.recyclerView.getAdapter();
        if (adapter == null) {
            RecyclerView recyclerView = this.binding.recyclerView;
            List<UserProfile2> likeUsers = feedPost.getLikeUsers();
            // A post whose like-user list is null throws here on the first emission, before an
            // adapter is set.
            Intrinsics.checkNotNullExpressionValue(likeUsers, "it.likeUsers");
            ItemAdapter userAdapter = new UserAdapter(likeUsers);
            userAdapter.setOnItemClickListener(this.fragment);
            recyclerView.setAdapter(userAdapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public Object invoke(Object obj) {
        updateLikeUsers((FeedPost) obj);
        return Unit.INSTANCE;
    }
}
