/*
 * Shows the signed-in user's conversations from the local message DAO as a bottom sheet list. The
 * LiveData observer replaces the shared `items` list, refreshes the adapter and sets the binding's
 * selected flag. Tapping a row opens a chat. Long-pressing a row opens a context menu whose action
 * syncs the other user's data. Both the adapter and the context menu read the same `items` list by
 * position.
 */
package app.ui2;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import app.live.model.ConversationMessage;
import app.live.model.UserInfoHolder;
import jx.lv.gt.R;

import app.widget.ContextMenuRecyclerView;

import app.room.ChatActivity;

import ui.binding.ItemAdapter;
import ui.binding.OnItemClickListener;
import ui.binding.OnItemLongClickListener;

import dialog.BindingBottomSheetFragment;

import app.util.DeviceUtils2;

import app.database.DataRepository;

import app.feed.ConversationAdapter;

import app.binding.ActionBarBinding2;

public final class ContactsFragment extends BindingBottomSheetFragment<ActionBarBinding2>
        implements View.OnClickListener, OnItemClickListener<ConversationMessage> {

    /**
     * Backing list for ConversationAdapter and the context menu. Only the LiveData observer
     * changes it, and the observer then calls notifyDataSetChanged so positions stay in step.
     */
    private final List<ConversationMessage> items = new ArrayList<>();

    public ContactsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutId(R.layout.dialog_contacts);
    }

    @Override
    public void onClick(View v) {
        // Only the tv_contact view is handled; it opens ContainerDialog as a child of this sheet.
        if (v.getId() == R.id.tv_contact) {
            new ContainerDialog().show(getChildFragmentManager());
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo info) {
        super.onCreateContextMenu(menu, v, info);
        // Only menus raised by ContextMenuRecyclerView carry a row position; any other source gets
        // no entries.
        final ContextMenuRecyclerView.RecyclerContextMenuInfo menuInfo =
                info instanceof ContextMenuRecyclerView.RecyclerContextMenuInfo
                        ? (ContextMenuRecyclerView.RecyclerContextMenuInfo) info : null;
        if (menuInfo == null) {
            return;
        }
        // getOrNull returns null for a stale position outside the list, for example 5 when the
        // list now holds 3 items, so the menu stays empty instead of throwing.
        final ConversationMessage data = CollectionsKt.getOrNull(items, menuInfo.getPosition());
        if (data == null) {
            return;
        }
        menu.setHeaderTitle(data.getOtherNickname());
        menu.add(R.string.conversation_menu_action).setOnMenuItemClickListener(item -> {
            // Uses the row object captured when the menu was built, not the list contents at click
            // time.
            DataRepository.syncUserData(data.getOtherIdx());
            return true;
        });
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, ConversationMessage item, int position) {
        // One fixed id opens ChatActivity; every other conversation opens a ChatFragment sheet
        // built from the row's id, nickname and photo.
        if (item.getOtherIdx() == 10101L) {
            startActivity(new Intent(getContext(), ChatActivity.class));
        } else {
            ChatFragment.FACTORY.create(
                    item.getOtherIdx(),
                    item.getOtherNickname(),
                    item.getOtherPhoto()
            ).show(getChildFragmentManager());
        }
    }

    @Override
    public void onBindingCreated(ActionBarBinding2 binding, Bundle savedInstanceState) {
        binding.setClickListener(this);

        final Dialog dialog = getDialog();
        // getDialog and getWindow can both be null, so the animation style is applied only when a
        // window exists.
        final Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            window.getAttributes().windowAnimations = R.style.dialog_window_animation;
        }

        // A peek height of 270 dp is converted to pixels for the current screen density.
        setPeekHeight(DeviceUtils2.dpToPx(270.0F));
        setScrollView(binding.footerView);

        final RecyclerView recyclerView = binding.footerView;
        final ItemAdapter adapter = new ConversationAdapter(items);
        adapter.setOnItemClickListener(this);
        // The long-click handler always returns false, reporting the event as not handled.
        adapter.setOnItemLongClickListener((OnItemLongClickListener<ConversationMessage>) ContactsFragment::onItemLongClick);
        recyclerView.setAdapter(adapter);

        final LiveData<List<ConversationMessage>> data = DataRepository.getMessageDao().loadConversations(UserInfoHolder.get().getIdx());
        // Tied to the view lifecycle, so updates stop once the sheet's view is destroyed.
        data.observe(getViewLifecycleOwner(), list -> {
            items.clear();
            items.addAll(list);

            final RecyclerView.Adapter<?> listAdapter = recyclerView.getAdapter();
            if (listAdapter != null) {
                listAdapter.notifyDataSetChanged();
            }

            // True when at least one conversation exists; an empty result sets it to false.
            binding.setSelected(items.size() > 0);
        });
    }

    private static boolean onItemLongClick(ViewGroup parent, View view, ConversationMessage item, int position) {
        return false;
    }
}
