/*
 * Chat input bar with four mode tabs, a text field and a send button. The tab index is kept in
 * selectedTab and chooses the hint. Send passes the text, that index and any pending
 * GiftSendRequest to ChatListener. setDropType attaches a pending request and disables the tabs.
 * Sending with a listener set, or hiding the layout, clears the request and re-enables them. All
 * views are looked up in onFinishInflate, which must run before anything that touches them.
 */
package app.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.AppConfig;
import app.util.TextFormatUtils;
import app.util.ToastUtils;
import app.live.model.ConfigType;
import app.live.model.GiftSendRequest;
import app.live.model.UserInfoHolder;
import jx.lv.gt.R;

public class ChatInputLayout extends ConstraintLayout implements View.OnClickListener {
    /**
     * Indexed by tab number: 0 public chat, 1 room barrage, 2 global chat, 3 transfer, as filled
     * in onFinishInflate.
     */
    private final TextView[] tabViews = new TextView[4];
    private int selectedTab;
    private EditText input;
    private ChatListener chatListener;
    private GiftSendRequest drop;

    public ChatInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The send action clicks the send button. Every editor action returns true, so other actions
     * are consumed as well.
     */
    private static boolean handleEditorAction(ImageView sendButton, TextView textView, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            sendButton.performClick();
            return true;
        }
        return true;
    }

    /**
     * Marks only the chosen tab view as selected, then refreshes the hint for it.
     */
    private void selectTab(int tabIndex) {
        for (int i = 0, len = tabViews.length; i < len; i++) {
            tabViews[i].setSelected(i == tabIndex);
        }
        selectedTab = tabIndex;
        updateHint();
    }

    /**
     * Tab 1 shows the barrage price string as is. Tabs 2 and 3 parse their price with
     * Long.parseLong, which throws if the config value is not a number, and then format it.
     */
    protected void updateHint() {
        EditText editText = input;
        int tab = selectedTab;
        if (tab == 0) {
            editText.setHint(R.string.j1);
        } else if (tab == 1) {
            int userLevel = UserInfoHolder.get().getLevel();
            // Levels 35 and 39 get their own hint instead of the barrage price
            if (userLevel == 35 || userLevel == 39) editText.setHint(R.string.l6);
            else {
                String price = AppConfig.getInstance().getConfig(ConfigType.BARRAGE_PRICE);
                Resources resources = getResources();
                editText.setHint(resources.getString(R.string.cv, price));
            }
        } else if (tab == 2) {
            GiftSendRequest g = drop;
            // A pending drop with goods type 8 on tab 2, or type 9 on tab 3, replaces the price
            // hint.
            if (g != null && g.getGoodsType() == 8) editText.setHint(R.string.l7);
            else {
                long price = Long.parseLong(AppConfig.getInstance().getConfig(ConfigType.FULL_BARRAGE_PRICE));
                Resources resources = getResources();
                editText.setHint(resources.getString(R.string.la, TextFormatUtils.formatCount(price)));
            }
        } else if (tab == 3) {
            GiftSendRequest g = drop;
            if (g != null && g.getGoodsType() == 9) editText.setHint(R.string.l8);
            else {
                long price = Long.parseLong(AppConfig.getInstance().getConfig(ConfigType.TRANSFER_PRICE));
                Resources resources = getResources();
                editText.setHint(resources.getString(R.string.a2h, TextFormatUtils.formatCount(price)));
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_send -> {
                String entry = input.getText().toString();
                // A message that is blank after trimming only shows a toast. Otherwise the text is
                // sent untrimmed and the field is not cleared.
                if (entry.trim().isEmpty()) ToastUtils.showShortResource(R.string.n9);
                else {
                    ChatListener chatListener = this.chatListener;
                    if (chatListener != null) {
                        chatListener.onSend(entry, selectedTab, drop);
                        // The drop is used once: after a send it is cleared, the hint reverts to
                        // the price and the tabs are unlocked. This happens only if a listener
                        // exists.
                        if (drop != null) {
                            drop = null;
                            updateHint();

                            for (TextView textView : tabViews) textView.setEnabled(true);
                        }
                    }
                }
            }
            // The ids do not follow tab order: global chat is tab 2 and transfer is tab 3.
            case R.id.tv_global_chat -> selectTab(2);
            case R.id.tv_public_chat -> selectTab(0);
            case R.id.tv_room_barrage -> selectTab(1);
            case R.id.tv_transfer -> selectTab(3);
            default -> {
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        input = findViewById(R.id.edit_input);
        ImageView sendButton = findViewById(R.id.iv_send);
        sendButton.setOnClickListener(this);
        tabViews[0] = findViewById(R.id.tv_public_chat);
        tabViews[1] = findViewById(R.id.tv_room_barrage);
        tabViews[2] = findViewById(R.id.tv_global_chat);
        tabViews[3] = findViewById(R.id.tv_transfer);
        for (TextView tv : tabViews) tv.setOnClickListener(this);
        // Must run after input and every tab view are assigned, since selectTab and updateHint use
        // them.
        selectTab(0);
        input.setOnEditorActionListener((textView, actionId, event) -> handleEditorAction(sendButton, textView, actionId, event));
    }

    /**
     * A null drop only clears the field; it neither unlocks the tabs nor resets the hint. Type 8
     * switches to tab 2 and type 9 to tab 3. Any other non-null type keeps the current tab, and
     * the tabs are still disabled.
     */
    public void setDropType(GiftSendRequest drop) {
        this.drop = drop;
        if (drop == null) return;
        int goodsType = drop.getGoodsType();
        if (goodsType == 8 || goodsType == 9) {
            selectTab(goodsType == 8 ? 2 : 3);
        }
        // Tabs stay locked while a drop is pending
        for (TextView tv : tabViews) {
            tv.setEnabled(false);
        }
    }

    public void setOnChatListener(ChatListener chatListener) {
        this.chatListener = chatListener;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);

        if (visibility != VISIBLE) {
            drop = null;
            for (TextView tv : tabViews) {
                tv.setEnabled(true);
            }
        } else {
            updateHint();
        }
    }

    public interface ChatListener {
        void onSend(String msg, int mode, GiftSendRequest drop);
    }
}
