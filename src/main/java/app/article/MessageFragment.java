/*
 * Shows the signed-in user's conversations, with an activity-center row always placed first. The
 * message DAO's conversation query is observed for the view's lifetime. Each emission goes to
 * ItemsUpdater, which rebuilds the shared items list, creates the adapter on the first emission
 * and only refreshes it afterwards. A tap opens the activity-center page, a chat screen for one
 * fixed id, or the other user's page. A long press shows a context menu with one action that syncs
 * that user's data.
 */
package app.article;

import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ToggleHeaderBinding;
import app.database.DataRepository;
import app.feed.ConversationAdapter;
import app.fragment.BaseFragment;
import app.live.model.ConversationMessage;
import app.live.model.UserInfoHolder;
import app.navigation.ActivityNavigationKt;
import app.room.ContentPageActivity;
import app.room.ChatActivity;
import app.widget.ContextMenuRecyclerView;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import jx.lv.gt.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ui.binding.OnItemClickListener;
import ui.binding.OnItemLongClickListener;

public final class MessageFragment extends BaseFragment<ToggleHeaderBinding> implements OnItemClickListener<ConversationMessage> {
    /**
     * The adapter holds this same list, so it is changed in place and never replaced.
     */
    private final ArrayList<ConversationMessage> items = new ArrayList<>();

    /**
     * Returning true tells the menu the click was handled.
     */
    private static boolean onMenuItemClicked(ConversationMessage conversationMessage, MenuItem it) {
        Intrinsics.checkNotNullParameter(conversationMessage, "$data");
        DataRepository.syncUserData(conversationMessage.getOtherIdx());
        return true;
    }

    @Override
    public void bindView(final ToggleHeaderBinding binding, Bundle bundle) {
        Intrinsics.checkNotNullParameter(binding, "<this>");
        // Registering the list lets a long press on a row call onCreateContextMenu with the row's
        // position.
        registerForContextMenu(binding.scrollView);
        ItemsUpdater updater = new ItemsUpdater(binding);
        // Tied to the view lifecycle owner, so updates stop when the view is destroyed and resume
        // when a new view is bound.
        DataRepository.getMessageDao().getConversations(UserInfoHolder.get().getIdx()).observe(getViewLifecycleOwner(), o -> updater.invoke(o));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.message_fragment);
    }

    @Override
    public void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
        Intrinsics.checkNotNullParameter(contextMenu, "menu");
        Intrinsics.checkNotNullParameter(view, "v");
        super.onCreateContextMenu(contextMenu, view, contextMenuInfo);
        // Menu info of any other kind is treated as null, and then no menu is built.
        if (!(contextMenuInfo instanceof ContextMenuRecyclerView.RecyclerContextMenuInfo)) {
            contextMenuInfo = null;
        }
        ContextMenuRecyclerView.RecyclerContextMenuInfo recyclerContextMenuInfo = (ContextMenuRecyclerView.RecyclerContextMenuInfo) contextMenuInfo;
        if (recyclerContextMenuInfo != null) {
            // getOrNull returns null for a position outside the list, so no menu is shown for it.
            ConversationMessage data = (ConversationMessage) CollectionsKt.getOrNull(this.items, recyclerContextMenuInfo.getPosition());
            if (data == null || data.isActivityCenter()) {
                return;
            }
            contextMenu.setHeaderTitle(data.getOtherNickname());
            contextMenu.add(R.string.ib).setOnMenuItemClickListener(item -> onMenuItemClicked(data, item));
        }
    }

    // Rebuilds the list with a leading activity-center entry whenever the conversations change.
    private final class ItemsUpdater extends Lambda implements Function1 {
        private final ToggleHeaderBinding binding;

        ItemsUpdater(ToggleHeaderBinding binding) {
            super(1);
            this.binding = binding;
        }

        @Override
        public Object invoke(Object obj) {
            invoke((List<ConversationMessage>) ((List) obj));
            return Unit.INSTANCE;
        }

        public final void invoke(List<ConversationMessage> messages) {
            ConversationMessage message = new ConversationMessage();
            // This synthetic row, marked with type -1, is added ahead of every real conversation.
            message.setType(-1);
            message.setOtherNickname(getString(R.string.as));
            message.setContent(getString(R.string.at));

            // The list is cleared and refilled in place because the adapter keeps a reference to
            // it.
            items.clear();
            items.add(message);
            items.addAll(messages);

            // The header row is always present, so items is never empty here and the binding is
            // always enabled.
            binding.setEnabled(!items.isEmpty());
            RecyclerView.Adapter<?> adapter = binding.scrollView.getAdapter();
            // Only the first emission creates the adapter; later emissions just refresh it with
            // the refilled list.
            if (adapter == null) {
                RecyclerView recyclerView = binding.scrollView;
                ConversationAdapter adapter2 = new ConversationAdapter(items);
                adapter2.setOnItemClickListener(MessageFragment.this);
                // The long-click listener handles nothing and returns false for every item.
                adapter2.setOnItemLongClickListener((OnItemLongClickListener<ConversationMessage>) (group, itemView, item, position) -> false);
                recyclerView.setAdapter(adapter2);
                return;
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(final ViewGroup parent, final View view, final ConversationMessage item, final int position) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(item, "item");
        // Conversations with the fixed id 10101 open ChatActivity; any other user opens a page
        // built from their id, nickname and photo.
        if (item.isActivityCenter()) {
            startActivity(new Intent(getActivity(), ContentPageActivity.class));
        } else if (item.getOtherIdx() == 10101L) {
            startActivity(new Intent(getActivity(), ChatActivity.class));
        } else {
            ActivityNavigationKt.openArticleWithInfo(this, item.getOtherIdx(), item.getOtherNickname(), item.getOtherPhoto());
        }
    }
}
