package app.family;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.barrage.GiftWinView;
import app.binding.MainContentBinding;
import app.feed.ChatMessageAdapter;
import app.fragment.BaseFragment2;
import app.live.model.Firework;
import app.live.model.GiftSendRequest;
import app.live.model.NavItem;
import app.live.model.RoomViewModel;
import app.live.model.UserInfo;
import app.util.KeyboardUtils;
import app.widget.ChatInputLayout;
import dialog.PkDialog;
import java.nio.charset.StandardCharsets;
import jx.lv.gt.R;
import jx.soc.BaseSocket;

/**
 * Base of the room's top layer (family.LiveRoomFragment through LiveRoomFragment3): inflates the
 * room layout, and holds the room view model, the two chat adapters, the chat input and the state
 * the panels share. The subclass sets roomViewModel in onCreate and the adapters when its chat
 * lists are built.
 */
public abstract class RoomBaseFragment extends BaseFragment2 implements ChatInputLayout.ChatListener, View.OnClickListener {
    protected ViewDataBinding binding;
    protected RoomViewModel roomViewModel;
    /**
     * Public chat list adapter.
     */
    protected ChatMessageAdapter chatAdapter;
    /**
     * Reward (gift) chat list adapter.
     */
    protected ChatMessageAdapter rewardAdapter;
    /**
     * Chat input, found once the input stub is inflated. Null until then.
     */
    protected EditText inputView;
    /**
     * Overlay shown over the room content; hideOverlayView closes it.
     */
    protected View chatView;
    /**
     * Sub dialog currently shown over the room (e.g. the share dialog), so dismissSubDialog can
     * close it.
     */
    protected DialogFragment roomInfo;
    /**
     * True while the chat input is open; LiveRoomFragment2 clears it when the keyboard goes away.
     */
    public boolean isLiveShow;
    /**
     * Id of the user gifts are sent to; 0 means the watched anchor.
     */
    protected long anchorIdx;
    /**
     * Last firework reward message, so a later cash result can be written into it.
     */
    protected Firework fireworkPacket;
    /**
     * Gift win view that last finished; its position feeds inputY.
     */
    protected GiftWinView giftWinView;
    protected PkDialog pkDialog;
    protected boolean keyboardShown;
    protected int keyboardHeight;
    /**
     * Y on screen of the gift win view, the start and target height of the gift effects. 0 until
     * one is attached.
     */
    protected int inputY;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.top_layer_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // The room's own controls report their taps to onClick.
        ((MainContentBinding) binding).setClickHandler(this);
        initViews();
    }

    /**
     * Called once the binding exists, before the subclass's onViewCreated continues.
     */
    protected void initViews() {
    }

    /**
     * Inflates the stub on first use and returns its view.
     */
    protected View inflatedOf(ViewStubProxy stub) {
        if (!stub.isInflated()) {
            stub.getViewStub().inflate();
        }
        return stub.getRoot();
    }

    /**
     * Records where the gift win view stands now (it moves with the header), for the effects that
     * start or end there.
     */
    protected void attachGiftWinView(GiftWinView view) {
        if (view == null) {
            return;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        inputY = location[1];
    }

    /**
     * Closes every dialog shown over the room, as when the room is left.
     */
    protected void refreshChildFragments() {
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) {
                ((DialogFragment) fragment).dismissAllowingStateLoss();
            }
        }
    }

    /**
     * The header collapses while the keyboard is up.
     */
    protected boolean isHeaderExpanded() {
        return !keyboardShown;
    }

    /**
     * Brings the header back by closing the keyboard; the keyboard event then expands it.
     */
    protected void adjustHeaderHeight() {
        exitRoom();
    }

    protected boolean hasInputView() {
        return ((MainContentBinding) binding).itemSix.isInflated();
    }

    /**
     * Opens the chat input with the given text (e.g. an @mention) and the keyboard.
     */
    protected void showChatInput(String text) {
        if (inputView == null) {
            ChatInputLayout input = (ChatInputLayout) inflatedOf(((MainContentBinding) binding).itemSix);
            input.setOnChatListener(this);
            inputView = input.findViewById(R.id.edit_input);
        }
        if (inputView == null) {
            return;
        }
        isLiveShow = true;
        if (text != null) {
            inputView.setText(text);
            inputView.setSelection(text.length());
        }
        KeyboardUtils.showKeyboard(inputView);
    }

    /**
     * The chat input's send: the text goes to the watched anchor's room as a public line (mode 0),
     * a room barrage (1), a message to every room (2) or a transfer (3), and the input empties.
     */
    @Override
    public void onSend(String msg, int mode, GiftSendRequest drop) {
        byte[] content = msg.getBytes(StandardCharsets.UTF_8);
        long anchor = roomViewModel.getWatchAnchorId();
        if (mode == 0) {
            BaseSocket.getInstance().chat(0, 0, content, anchor, 0);
        } else if (mode == 1) {
            BaseSocket.getInstance().shotBarrage(anchor, content);
        } else if (mode == 2) {
            BaseSocket.getInstance().sendFullServerMsg(content);
        } else {
            BaseSocket.getInstance().sendWormhole(content);
        }
        inputView.setText("");
    }

    /**
     * Closes the chat input's keyboard.
     */
    protected void exitRoom() {
        if (inputView != null) {
            KeyboardUtils.hideKeyboardView(inputView);
        }
    }

    protected void updateAnchorIdx(long idx) {
        anchorIdx = idx;
    }

    protected void showGameWebView(NavItem game) {
        ((MainContentBinding) binding).footer.loadGame(game);
        ((MainContentBinding) binding).footer.showAnimated();
    }

    /**
     * Shows or hides the game panel after the room's current game.
     */
    protected void refreshRoomState() {
        NavItem game = roomViewModel.getGame();
        if (game != null) {
            showGameWebView(game);
        } else {
            ((MainContentBinding) binding).footer.reset();
        }
    }

    /**
     * The listener hears BUTTON_POSITIVE or BUTTON_NEGATIVE.
     */
    protected void showInviteDialog(String message, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(requireContext())
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, listener)
                .setNegativeButton(android.R.string.cancel, listener)
                .show();
    }

    /**
     * Watches another anchor of the same room.
     */
    public void switchAnchorRoom(UserInfo anchor) {
        roomViewModel.setWatchAnchorId(anchor.getIdx());
        anchorIdx = 0;
    }

    /**
     * The parent page that holds this top layer, or null when it is hosted elsewhere.
     */
    protected LiveRoomFragment2 getRoomActivity() {
        Fragment parent = getParentFragment();
        return parent instanceof LiveRoomFragment2 ? (LiveRoomFragment2) parent : null;
    }

    /**
     * Shows the room views that panels hide.
     */
    protected void showCommonViews() {
        ((MainContentBinding) binding).imageOne.setVisibility(View.VISIBLE);
        ((MainContentBinding) binding).imageTwo.setVisibility(View.VISIBLE);
    }
}
