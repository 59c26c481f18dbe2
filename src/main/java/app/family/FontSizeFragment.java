/*
 * Previews chat text at an adjustable font size. onViewCreated fills a chat adapter with three
 * sample messages, restores a size saved under "adjust_font_size" if there is one, and shows the
 * list. Each change from the resize view is saved, pushed to the adapter and reflected in the list
 * height. The saved size and live changes use the same height formula, so reopening the screen
 * gives the last layout.
 */
package app.family;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.ljx.view.FontResizeView;

import java.util.ArrayList;
import java.util.List;

import app.live.model.ChatMessage;
import app.live.model.UserInfoHolder;

import app.fragment.BaseFragment;

import app.util.DeviceUtils2;
import app.util.PrefsHelper;

import app.feed.ChatMessageAdapter;

import app.binding.FontResizeBaseBinding;

import kotlin.jvm.internal.Intrinsics;

public final class FontSizeFragment extends BaseFragment<FontResizeBaseBinding> implements FontResizeView.OnFontChangeListener {
    private ChatMessageAdapter adapter;

    /**
     * The three samples use fixed levels. Only the third sets its target to the current user's idx
     * from UserInfoHolder.
     */
    private final List<ChatMessage> createSampleMessages() {
        List<ChatMessage> wordList = new ArrayList<>();

        ChatMessage entity = new ChatMessage(0);
        entity.setFromLevel(34);
        entity.setFromGrandLevel(66);
        entity.setFromUserName(getString(jx.lv.gt.R.string.font_preview_user_one));
        entity.setContent(getString(jx.lv.gt.R.string.font_preview_message_one));
        wordList.add(entity);

        ChatMessage entity1 = new ChatMessage(0);
        entity1.setFromUserName(getString(jx.lv.gt.R.string.font_preview_user_two));
        entity1.setFromLevel(11);
        entity1.setFromGrandLevel(66);
        entity1.setContent(getString(jx.lv.gt.R.string.font_preview_message_two));
        wordList.add(entity1);

        ChatMessage entity2 = new ChatMessage(0);
        entity2.setFromUserName(getString(jx.lv.gt.R.string.font_preview_user_three));
        entity2.setFromGrandLevel(66);
        entity2.setFromLevel(30);
        entity2.setToUserIdx(UserInfoHolder.get().getIdx());
        entity2.setContent(getString(jx.lv.gt.R.string.font_preview_message_three));
        wordList.add(entity2);

        return wordList;
    }

    @Override
    public void onViewCreated(FontResizeBaseBinding it, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(it, "<this>");
        FontResizeView fontAdjust = it.resizeView;
        Intrinsics.checkNotNullExpressionValue(fontAdjust, "fontAdjust");
        // The listener is registered before the adapter is created, and onFontChange throws if it
        // runs while adapter is still unset.
        fontAdjust.setOnFontChangeListener(this);

        this.adapter = new ChatMessageAdapter(createSampleMessages(), null);

        float readFloat = PrefsHelper.readFloat("adjust_font_size", -1.0f);
        // -1 means no font size has been saved yet
        if (-1.0f != readFloat) {
            ChatMessageAdapter chatMessageAdapter = this.adapter;
            // The adapter was assigned just above, so this throwing branch is not taken here.
            if (chatMessageAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                chatMessageAdapter = null;
            }
            chatMessageAdapter.setTextSize(readFloat);
            fontAdjust.setFontSize(readFloat);

            // The offset is the pixel value of 5 dp times the distance from size 15. A saved size
            // of 17 gives twice that value, 15 gives zero, and 13 gives minus twice that value.
            it.container.applyHeightOffset((readFloat - 15) * DeviceUtils2.dpToPx(5.0f));
        }
        RecyclerView recyclerView = it.container;
        ChatMessageAdapter chatMessageAdapter2 = this.adapter;
        if (chatMessageAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            chatMessageAdapter2 = null;
        }
        recyclerView.setAdapter(chatMessageAdapter2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(jx.lv.gt.R.layout.font_adjust_fragment);
    }

    @Override
    public void onFontChange(float fontfsize) {
        // Because the value is saved on every change, the last size chosen is the one restored the
        // next time the view is created.
        PrefsHelper.writeFloat("adjust_font_size", fontfsize);
        ChatMessageAdapter chatMessageAdapter = this.adapter;
        ChatMessageAdapter chatMessageAdapter2 = null;
        if (chatMessageAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            chatMessageAdapter = null;
        }
        chatMessageAdapter.setTextSize(fontfsize);
        ChatMessageAdapter chatMessageAdapter3 = this.adapter;
        if (chatMessageAdapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        } else {
            chatMessageAdapter2 = chatMessageAdapter3;
        }
        // A full refresh makes every sample row re-render with the new text size.
        chatMessageAdapter2.notifyDataSetChanged();

        ((FontResizeBaseBinding) getBinding()).container.applyHeightOffset((fontfsize - 15) * DeviceUtils2.dpToPx(5.0f));
    }
}
