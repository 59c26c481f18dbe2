/*
 * Abstract binding base that keeps final references to a layout's playback views (an AnimView, an
 * SVGAImageView and a GiftEffect) and to two TextViews. A subclass passes each one in once through
 * the constructor, and the references never change after that.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qgame.animplayer.AnimView;

import app.widget.GiftEffect;

/**
 * AnimationBinding - 动画效果数据绑定基类
 * 字段: animView(AnimView), svgaView(SVGAImageView),
 *        progressView(GiftEffect), titleText, subtitleText
 */
public abstract class AnimationBinding extends ViewDataBinding {
    public final AnimView animView;
    public final SVGAImageView svgaView;
    public final GiftEffect progressView;

    public final TextView titleText;
    public final TextView subtitleText;

    protected AnimationBinding(Object bindingComponent, View root,
            int viewCount, AnimView animView, SVGAImageView svgaView,
            GiftEffect progressView, TextView titleText,
            TextView subtitleText) {
        // ViewDataBinding takes this int as its count of locally observed fields and uses it to
        // size its listener slots; it is not the number of views held here.
        super(bindingComponent, root, viewCount);
        this.animView = animView;
        this.svgaView = svgaView;
        this.progressView = progressView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
