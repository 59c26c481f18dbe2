/*
 * Abstract binding holder pairing an SVGA animation view with a GiftEffect view; the constructor
 * stores both after the ViewDataBinding setup, and nothing is bound.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;

import app.widget.GiftEffect;

public abstract class GiftAnimBinding extends ViewDataBinding {

    public final SVGAImageView giftAnim;

    public final GiftEffect giftInfo;

    protected GiftAnimBinding(Object bindingComponent, View root, int index, SVGAImageView giftAnim, GiftEffect giftInfo) {
        super(bindingComponent, root, index);
        this.giftAnim = giftAnim;
        this.giftInfo = giftInfo;
    }
}
