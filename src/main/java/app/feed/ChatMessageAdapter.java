/*
 * Renders the rows of a live-room chat list, where each message picks one of several layouts and
 * gets styled text. getItemViewType maps the message's type code to a view-type key, and the
 * constructor registers a layout for each key. bindItem then dispatches on the class of the
 * inflated binding to a per-kind binder. Most binders build a Spannable from colour spans and
 * drawable spans, using a transparent drawable as a fixed-width spacer where overlay views sit
 * over the start of the text. The textSize field, set through setTextSize, is applied to the hint
 * rows and chat rows when they are next bound.
 */
package app.feed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import java.util.List;
import java.util.Random;

import app.base.LiveApplication;
import app.binding.BreakEggMessageBinding;
import app.binding.CoverBinding;
import app.binding.SimpleLabelBinding;
import app.binding.TextBinding;
import app.binding.TextOnlyBinding;
import app.binding.TitleBinding;
import app.binding.TitleOnlyBinding;
import app.binding.CaptionBinding;
import app.live.model.ChatMessage;
import app.live.model.GiftChatInfo;
import app.live.model.GiftSendInfo;
import app.live.model.RoomViewModel;
import app.live.model.UserInfo;
import app.live.model.UserInfoHolder;
import app.util.CachedDrawableSpan;
import app.util.CommonUtils;
import app.util.DeviceUtils2;
import app.widget.BeautyView;
import app.widget.LevelIconView;
import app.widget.LevelTextView;
import ui.binding.ViewTypeBindingAdapter;

import jx.lv.gt.R;

public class ChatMessageAdapter extends ViewTypeBindingAdapter<ChatMessage> {

    /**
     * Used only to look up the sender for the badge view. When it is null, that lookup is skipped
     * and the badge's visibility is left untouched.
     */
    private final RoomViewModel room;
    /**
     * TextView.setTextSize(float) reads this value as sp. Zero means the layout's own size is kept
     * in the hint and chat rows. The type 276 heart icon is sized from it: 13 gives a (13 + 2) =
     * 15dp square.
     */
    private float textSize = 13;
    /**
     * Read once when the adapter is created. It chooses the chat content colour (#fdd443 or
     * #ffffff) and which description string the type 276 row uses.
     */
    private final boolean showNickname = LiveApplication.getInstance().isActive();

    /**
     * Each key passed to putLayoutId must match a value that getItemViewType can return for that
     * row's layout to be used.
     */
    public ChatMessageAdapter(List<ChatMessage> data, RoomViewModel room) {
        super(data);
        this.room = room;
        putLayoutId(0, R.layout.item_recycle_message);
        putLayoutId(2, R.layout.bi);
        putLayoutId(3, R.layout.red_packet_chat_layout);
        putLayoutId(4, R.layout.jf);
        putLayoutId(5, R.layout.jq);
        putLayoutId(6, R.layout.kw);
        putLayoutId(7, R.layout.f6);
        putLayoutId(8, R.layout.kx);
    }

    /**
     * The message content is taken as HTML, and Html.fromHtml turns its tags into spans.
     */
    private void bindHtmlMessage(SimpleLabelBinding binding, ChatMessage chat) {
        binding.labelView.setText(Html.fromHtml(chat.getContent()));
    }

    /**
     * Wraps the content in the a1a format. If linkHint appears in the result, the text before it
     * is green and the hint itself is pink and underlined, while text after the hint gets no span.
     * For example, the formatted text "Go here now" with hint "here" gives start 3: green over
     * 0–3, pink over 3–7, and " now" stays unstyled.
     */
    private void bindHintMessage(TitleBinding binding, ChatMessage chat) {
        if (textSize != 0) {
            binding.textView.setTextSize(textSize);
        }
        String linkHint = chat.getLinkHint();

        String content = getString3(binding, R.string.a1a, chat.getContent());
        if (!TextUtils.isEmpty(linkHint)) {
            // indexOf finds only the first occurrence, so a hint that repeats is styled once.
            int start = content.indexOf(linkHint);
            if (start != -1) {
                SpannableString label = new SpannableString(content);
                setColorSpan(label, "#61FFBB", 0, start);
                // The anonymous subclass exists only to add an underline on top of the foreground
                // colour.
                label.setSpan(new ForegroundColorSpan(Color.parseColor("#FF179B")) {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(true);
                    }
                }, start, start + linkHint.length(),
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                binding.textView.setText(label);
                return;
            }
        }

        // Reached when there is no hint or the hint is not found. In that case the whole line is
        // green.
        SpannableString text = new SpannableString(content);
        setColorSpan(text, "#61FFBB", 0, content.length());
        binding.textView.setText(text);
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse. The
     * EXCLUSIVE_EXCLUSIVE flag keeps the span from growing over text later inserted at either
     * edge.
     */
    private void setColorSpan(Spannable text, String color, int start, int end) {
        text.setSpan(new ForegroundColorSpan(Color.parseColor(color)),
                start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Builds a two-line entry. The first line is the dj text, the nickname, the n1 text, a label
     * chosen by the egg type (1, 2 or any other value), the dk text and a 15dp icon. The second
     * line is the a4y text, formatted with the gift price and name and coloured cyan over its full
     * length.
     */
    private void bindBreakEggMessage(BreakEggMessageBinding binding, ChatMessage chat) {
        GiftChatInfo breakEggChat = chat.getBreakEggChat();
        String breakEggType = "";

        switch (breakEggChat.getType()) {
            case 1:
                breakEggType = getString3(binding, R.string.a0a);
                break;
            case 2:
                breakEggType = getString3(binding, R.string.ls);
                break;
            default:
                breakEggType = getString3(binding, R.string.hs);
                break;
        }
        String extraNameText = CommonUtils.getFormattedString(R.string.a4y,
                breakEggChat.getGiftPrice(), breakEggChat.getGiftName());
        SpannableString spannableStringExtraText = new SpannableString(extraNameText);
        setColorSpan(spannableStringExtraText, "#00FFEF", 0, spannableStringExtraText.length());


        // The icon is bounded to 15×15dp and put on a single space through a drawable span, so it
        // flows inline with the title.
        Drawable drawable = getContext2(binding).getResources().getDrawable(R.drawable.wj);
        drawable.setBounds(0, 0, DeviceUtils2.dpToPx(15), DeviceUtils2.dpToPx(15));
        SpannableStringBuilder ssb = new SpannableStringBuilder(" ");
        CachedDrawableSpan imageSpan = new CachedDrawableSpan(drawable);
        ssb.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableStringBuilder ssbTitle = new SpannableStringBuilder(CommonUtils.getStringRes(R.string.dj))
                .append(breakEggChat.getNickname())
                .append(CommonUtils.getStringRes(R.string.n1))
                .append(breakEggType)
                .append(CommonUtils.getStringRes(R.string.dk))
                .append(ssb)
                .append("\n")
                .append(spannableStringExtraText);


        binding.textView.setText(ssbTitle);
    }

    /**
     * Lays out one sender row in a fixed order. It sets margins and background from the sender
     * level, applies the guard-state overrides, fills the grand-level and badge views, and then
     * sizes a leading spacer to the overlay views that are visible. Last, it appends the name and
     * content, styled by message type.
     */
    private void bindChatMessage(CoverBinding binding, ChatMessage chat, int pos) {
        TextView messageText = binding.subtitleText;
        ImageView levelImage = binding.coverImage;
        LevelIconView levelIconView = binding.avatarHolder;
        BeautyView beautyView = binding.badgeHolder;
        LevelTextView levelTextView = binding.bannerHolder;

        if (textSize != 0) {
            messageText.setTextSize(textSize);
            binding.titleText.setTextSize(textSize);
        }

        String content = chat.getContent();
        int level = chat.getFromLevel();

        levelIconView.setLevel(level);

        // The root's margin params are changed in place over the next steps and applied only once,
        // at setLayoutParams below, so later branches may override earlier values.
        ViewGroup.MarginLayoutParams lps = (ViewGroup.MarginLayoutParams) binding.getRoot().getLayoutParams();
        // Level 31, 35 and 39 each get their own background and margins. Every other level gets
        // the dv background with a 6dp bottom margin.
        if (level == 31) {
            lps.topMargin = DeviceUtils2.dpToPx(0);
            lps.bottomMargin = DeviceUtils2.dpToPx(6);
            binding.getRoot().setBackgroundResource(R.drawable.ni);
        } else if (level == 35) {
            lps.topMargin = DeviceUtils2.dpToPx(0);
            lps.bottomMargin = DeviceUtils2.dpToPx(0);
            binding.getRoot().setBackgroundResource(R.drawable.nj);
        } else if (level == 39) {
            lps.bottomMargin = DeviceUtils2.dpToPx(0);
            // The negative top margin pulls a level 39 row up by 9dp.
            lps.topMargin = DeviceUtils2.dpToPx(-9.f);
            binding.getRoot().setBackgroundResource(R.drawable.nk);
        } else {
            lps.topMargin = DeviceUtils2.dpToPx(0);
            lps.bottomMargin = DeviceUtils2.dpToPx(6);
            binding.getRoot().setBackgroundResource(R.drawable.dv);
        }
        // Levels 36 and 130 show an extra icon (x_ or ye). It adds 20dp to the spacer width
        // computed further down.
        if (level == 36 || level == 130) {
            binding.iconImage.setImageResource(level == 36 ? R.drawable.x_ : R.drawable.ye);
            binding.iconImage.setVisibility(View.VISIBLE);
        } else {
            binding.iconImage.setVisibility(View.GONE);
        }

        // Guard value 1 shows the l7 icon, zeroes the bottom margin and replaces whatever
        // background the level chose with l5. Value 2 shows l6. Any other value hides the icon,
        // and for levels below 31 the dv background is set again.
        int isGuard = chat.getFromGuard();
        if (isGuard == 1) {
            levelImage.setVisibility(View.VISIBLE);
            levelImage.setImageResource(R.drawable.l7);
            lps.bottomMargin = DeviceUtils2.dpToPx(0);
            binding.getRoot().setBackgroundResource(R.drawable.l5);
        } else {
            levelImage.setVisibility(isGuard == 2 ? View.VISIBLE : View.GONE);
            levelImage.setImageResource(R.drawable.l6);
            if (level < 31) {
                binding.getRoot().setBackgroundResource(R.drawable.dv);
            }
        }

        // Needed so the margin changes made above take effect on the recycled root view.
        binding.getRoot().setLayoutParams(lps);

        levelTextView.setVisibility(View.VISIBLE);
        levelTextView.setLevel(chat.getFromGrandLevel());

        // Only users found in the room with a short index above 0 get a badge. Its background,
        // index and colour come from that user.
        if (room != null) {
            UserInfo user = room.findRoomUserById(chat.getFromUserIdx());
            if (user != null && user.getShortIdx() > 0) {
                beautyView.setVisibility(View.VISIBLE);
                beautyView.bindBeauty(user.getShortBg(), user.getShortIdx(), user.getShortColor());
            } else {
                beautyView.setVisibility(View.GONE);
            }
        }

        String fromName = chat.getFromUserName();
        String toName = chat.getToUserName();
        // Width in dp of the transparent spacer at the start of the message, so the text begins
        // after the overlay views. The base is 37. For example, with the guard icon (+20), the
        // level icon (+60), a badge whose background id is below 100 (+43) and the bottom icon
        // (+20) all visible, the total is 180dp.
        int countText = 37;

        // The Space Length
        if (levelImage.getVisibility() == View.VISIBLE) {
            countText += 20;
        }
        if (levelIconView.getVisibility() == View.VISIBLE) {
            countText += 60;
        }
        if (beautyView.getVisibility() == View.VISIBLE) {
            int len = beautyView.getBeautyId().length();
            if (beautyView.getBeautyBgId() < 100) {
                countText += 38;
                countText += 5;
            } else {
                // For badge background ids of 100 or more, the width grows with the badge id's
                // length: over 7 chars adds 75, exactly 7 adds 65, and anything shorter adds 58.
                countText += len > 7 ? 75 : len > 6 ? 65 : 58;
            }
        }
        // Chat Bottom Icon Width Length
        if (binding.iconImage.getVisibility() == View.VISIBLE) countText += 20;

        // ColorDrawable(0) is fully transparent, so the span covers the leading space at index 0
        // with blank room of countText × 21dp. Because of that space, all name and content offsets
        // below start at 1.
        Drawable drawable = new ColorDrawable(0);
        drawable.setBounds(0, 0, DeviceUtils2.dpToPx(countText), DeviceUtils2.dpToPx(21));
        SpannableStringBuilder userTextBuilder = new SpannableStringBuilder(" ");
        CachedDrawableSpan imageSpan = new CachedDrawableSpan(drawable);
        userTextBuilder.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        switch (chat.getType()) {
            case 0:
                // Type 0: "name: " is yellow from offset 1, and len marks where the content
                // begins. When the message targets the current user, "@nickname" in the content is
                // replaced by "@" plus the a58 string and coloured #fdd443. Other targeted
                // messages are white, and untargeted ones use level 35/39 colours or the
                // showNickname colour.
                userTextBuilder.append(fromName).append(": ");
                setColorSpan(userTextBuilder, "#FFEF1A", 1, userTextBuilder.length());
                int len = userTextBuilder.length();
                if (chat.getToUserIdx() > 0) {
                    UserInfoHolder userInfo = UserInfoHolder.get();
                    boolean isSelf = userInfo.getIdx() == chat.getToUserIdx();
                    String text = isSelf ? content.replace("@" + userInfo.getNickname(),
                            "@" + getString3(binding, R.string.a58)) : content;
                    userTextBuilder.append(text);
                    setColorSpan(userTextBuilder, isSelf ? "#fdd443" : "#ffffff",
                            len, userTextBuilder.length());
                } else if (level == 35 || level == 39) {
                    userTextBuilder.append(content);
                    String color = "#61FFBB";
                    if (level == 35) color = "#FFF000";
                    else if (level == 39) color = "#FFDFB0";
                    setColorSpan(userTextBuilder, color, len, userTextBuilder.length());
                } else {
                    userTextBuilder.append(content);
                    setColorSpan(userTextBuilder, showNickname ? "#fdd443" : "#ffffff",
                            len, userTextBuilder.length());
                }
                break;
            case 276:
                // Type 276: the name, a description and a trailing space, with only the name
                // coloured (1 to name length + 1). nextInt(4) + 1 picks one of zlove1 to zlove4,
                // and that drawable replaces the trailing space.
                String desc = getString3(binding, showNickname ? R.string.ps : R.string.pr);
                userTextBuilder.append(fromName).append(" ").append(desc).append(" ");
                setColorSpan(userTextBuilder, "#FFEF1A", 1, fromName.length() + 1);
                Random random = new Random();
                int drawId = CommonUtils.getDrawableId("zlove" + (random.nextInt(4) + 1));
                Drawable loveDrawable = getContext2(binding).getResources().getDrawable(drawId);
                int size = DeviceUtils2.dpToPx(textSize + 2);
                loveDrawable.setBounds(0, 0, size, size);
                userTextBuilder.setSpan(new CachedDrawableSpan(loveDrawable), userTextBuilder.length() - 1, userTextBuilder.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case 275:
                // Type 275: an optional channel prefix in #fdd443 sits at offsets 1 to channel
                // length + 1. Then the name and content are coloured by level from textLen + 1
                // onward. For example, channel "AB" covers 1–3 and the name starts at 3.
                String fromChannel = chat.getFromChannel();
                int textLen = 0;
                if (CommonUtils.isNotEmptyText(fromChannel)) {
                    userTextBuilder.append(fromChannel);
                    textLen = fromChannel.length();
                    setColorSpan(userTextBuilder, "#fdd443", 1, fromChannel.length() + 1);
                }
                userTextBuilder.append(fromName).append(" ").append(content);

                String usernameColor;
                if (level == 31) {
                    usernameColor = "#FFFFFF";
                } else if (level == 35) {
                    usernameColor = "#FFF000";
                } else if (level == 39) {
                    usernameColor = "#FFDFB0";
                } else {
                    usernameColor = "#61FFBB";
                }
                setColorSpan(userTextBuilder, usernameColor, textLen + 1, userTextBuilder.length());
                break;
            // Type 280: the name and content share one #fdd443 span.
            case 280:
                userTextBuilder.append(fromName).append(" ").append(content);
                setColorSpan(userTextBuilder, "#fdd443", 1, userTextBuilder.length());
                break;
            // Any other type: the name is yellow over 1 to name length + 1. From there, the ": "
            // separator and the content take the showNickname colour.
            default:
                userTextBuilder.append(fromName).append(": ").append(content);
                setColorSpan(userTextBuilder, "#FFEF1A", 1, fromName.length() + 1);
                setColorSpan(userTextBuilder, showNickname ? "#fdd443" : "#ffffff",
                        fromName.length() + 1,
                        userTextBuilder.length());
                break;
        }

        messageText.setText(userTextBuilder);
    }

    /**
     * Builds "[icon] " plus the pv text (with both nicknames), then the gift and " x1". The first
     * of two leading spaces becomes a 20dp p5 icon, and the second stays as a gap. When the gift
     * has a drawable, it replaces a one-character "w" placeholder; otherwise a space and the gift
     * name are appended.
     */
    private void bindLuckyStarMessage(TextBinding binding, GiftSendInfo giftSendInfo) {
        SpannableStringBuilder ssbTitle = new SpannableStringBuilder("  ");
        Drawable drawable = getContext2(binding).getResources().getDrawable(R.drawable.p5);
        int size = DeviceUtils2.dpToPx(20);
        drawable.setBounds(0, 0, size, size);
        CachedDrawableSpan sp = new CachedDrawableSpan(drawable);
        ssbTitle.setSpan(sp, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        String fromUsername = giftSendInfo.getUserNickname();
        String toUsername = giftSendInfo.getAnchorNickname();

        ssbTitle.append(getString3(binding, R.string.pv, fromUsername, toUsername));
        // The search runs over the full built text, and the sender's first occurrence and the
        // anchor's last occurrence are coloured cyan.
        int startIndex = ssbTitle.toString().indexOf(fromUsername);
        setColorSpan(ssbTitle, "#00FFEF", startIndex, startIndex + fromUsername.length());
        int endIndex = ssbTitle.toString().lastIndexOf(toUsername);
        setColorSpan(ssbTitle, "#00FFEF", endIndex, endIndex + toUsername.length());

        Drawable giftDrawable = giftSendInfo.getDrawable();
        if (giftDrawable != null) {
            ssbTitle.append("w");
            CachedDrawableSpan imageSpan = new CachedDrawableSpan(giftDrawable);
            ssbTitle.setSpan(imageSpan, ssbTitle.length() - 1, ssbTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            ssbTitle.append(" ").append(giftSendInfo.getGiftName());
        }

        ssbTitle.append(" x").append(String.valueOf(1));

        binding.textView.setText(ssbTitle);
    }

    /**
     * Only stores the size, so rows already on screen keep the old size until they are bound
     * again. Zero turns off the override.
     */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    /**
     * Maps type codes 274, 277, 278, 281, 289, 290 and 291 to keys 2–8 as listed. Any other code,
     * including 0, 275, 276 and 280, falls back to key 0.
     */
    @Override
    public int getItemViewType(int position) {
        ChatMessage chat = getData().get(position);
        int type = 0;
        switch (chat.getType()) {
            case 289:
                type = 2;
                break;
            case 281:
                type = 3;
                break;
            case 277:
                type = 5;
                break;
            case 278:
                type = 4;
                break;
            case 290:
                type = 7;
                break;
            case 291:
                type = 8;
                break;
            case 274:
                type = 6;
                break;
        }
        return type;
    }

    /**
     * Chooses a binder by the generated binding class of the inflated layout. A binding that
     * matches none of the checks is left unbound.
     */
    @Override
    protected void bindItem(ViewDataBinding binding, ChatMessage data, int position) {
        if (binding instanceof TitleBinding) {
            bindHintMessage((TitleBinding) binding, data);
        } else if (binding instanceof CoverBinding) {
            bindChatMessage((CoverBinding) binding, data, position);
        } else if (binding instanceof BreakEggMessageBinding) {
            bindBreakEggMessage((BreakEggMessageBinding) binding, data);
        } else if (binding instanceof SimpleLabelBinding) {
            bindHtmlMessage((SimpleLabelBinding) binding, data);
        } else if (binding instanceof TextOnlyBinding) {
            ((TextOnlyBinding) binding).textView.setText(getString3(binding, R.string.a1a, data.getContent()));
        } else if (binding instanceof TitleOnlyBinding) {
            // Indents the yk-formatted content by a transparent 20×12dp spacer drawn through a
            // plain ImageSpan.
            Drawable drawable = new ColorDrawable(0);
            drawable.setBounds(0, 0, DeviceUtils2.dpToPx(20), DeviceUtils2.dpToPx(12));
            SpannableStringBuilder ssb = new SpannableStringBuilder(" ");
            ImageSpan imageSpan = new ImageSpan(drawable);
            ssb.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(getString3(binding, R.string.yk, data.getContent()));
            ((TitleOnlyBinding) binding).titleText.setText(ssb);
        } else if (binding instanceof TextBinding) {
            // These rows read the lucky-star gift data from the message rather than its content.
            bindLuckyStarMessage((TextBinding) binding, data.getLuckystarChat());
        } else if (binding instanceof CaptionBinding) {
            ((CaptionBinding) binding).captionText.setText(data.getContent());
        }
    }
}
