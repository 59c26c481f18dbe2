/*
 * Holds a gift layout's result frame, background image, SVGA player view and Fresco image, which a
 * subclass passes in after inflating the layout; no variables are bound.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;

import app.widget.FrescoImageView;

public abstract class SvgaGiftBinding extends ViewDataBinding {
    public final FrameLayout breakResultLayout;
    public final ImageView backgroundImage;
    public final SVGAImageView svgaImage;
    public final FrescoImageView webpImage;
    // the names the screens read these views under
    public final FrescoImageView ivWebp;

    protected SvgaGiftBinding(Object bindingComponent, View root, int localFieldCount,
                              FrameLayout breakResultLayout, ImageView backgroundImage,
                              SVGAImageView svgaImage, FrescoImageView webpImage) {
        super(bindingComponent, root, localFieldCount);
        this.breakResultLayout = breakResultLayout;
        this.backgroundImage = backgroundImage;
        this.svgaImage = svgaImage;
        this.webpImage = webpImage;
        // ivWebp and webpImage are both assigned from the one constructor argument, so they are a
        // single FrescoImageView reachable by either name.
        this.ivWebp = webpImage;
    }
}
