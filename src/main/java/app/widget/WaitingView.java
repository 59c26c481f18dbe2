/*
 * A waiting indicator made of a looping webp and one line of text. The binding is inflated into
 * this layout by the field initializer, so its views exist before either constructor body runs.
 * showWithText sets the text, shows the view and starts the webp unless it is already playing.
 * hide clears the image and sets GONE, and setTipText changes only the text. Each method returns
 * the binding so the caller can make further changes.
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import jx.lv.gt.R;

import kotlin.jvm.internal.Intrinsics;

import app.navigation.ImageLoader;

import app.binding.ItemUserBinding;

/**
 * ClassName : app.widget.WaitingView
 * Describe：
 * 等待动画及提示文字
 */
public final class WaitingView extends LinearLayout {

    private final ItemUserBinding binding = (ItemUserBinding) ImageLoader.inflateBinding$default(this, R.layout.f0, false, 2, null);

    public WaitingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public WaitingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final ItemUserBinding hide() {
        ItemUserBinding binding = this.binding;
        FrescoImageView ivWaiting = binding.ivWaiting;
        Intrinsics.checkNotNullExpressionValue(ivWaiting, "ivWaiting");
        ImageLoader.clear(ivWaiting);
        setVisibility(GONE);
        return binding;
    }

    public final ItemUserBinding setTipText(@StringRes int resId) {
        ItemUserBinding binding = this.binding;
        binding.nameText.setText(resId);
        return binding;
    }

    public final ItemUserBinding showWithText(@StringRes int resId) {
        ItemUserBinding binding = this.binding;
        binding.nameText.setText(resId);
        setVisibility(VISIBLE);
        FrescoImageView ivWaiting = binding.ivWaiting;
        Intrinsics.checkNotNullExpressionValue(ivWaiting, "ivWaiting");
        // Without this check, calling showWithText again just to change the text would restart the
        // animation from its first frame.
        if (!ImageLoader.isPlaying(ivWaiting)) {
            FrescoImageView ivWaiting1 = binding.ivWaiting;
            Intrinsics.checkNotNullExpressionValue(ivWaiting1, "ivWaiting");
            ImageLoader.loadWebp(ivWaiting1, "loading.webp");
        }
        return binding;
    }
}
