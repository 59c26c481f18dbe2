/*
 * Holds the views of a lucky-call panel as public final fields for subclasses that find them in a
 * layout, plus a click handler that those subclasses apply. The constructor hands the component,
 * root and local field count to ViewDataBinding, and then it only stores the views it is given, in
 * parameter order. Subclasses implement setClickHandler to store the handler in clickHandler and
 * bind it, and getClickHandler reads that field back.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The lucky-call panel: background, animated and rotating images, gift icon and name, price texts and a count seek bar.
 */
public abstract class LuckyCallBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivAnimation;
    @NonNull
    public final app.widget.FrescoImageView ivGiftIcon;
    @NonNull
    public final android.widget.ImageView ivRotate;
    @NonNull
    public final app.widget.FrescoImageView ivWebpBg;
    @NonNull
    public final android.widget.SeekBar seekBar;
    @NonNull
    public final android.widget.TextView tvCount;
    @NonNull
    public final android.widget.TextView tvMaxTotal;
    @NonNull
    public final android.widget.TextView tvMinTotal;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.TextView tvUnitPrice;
    public final androidx.recyclerview.widget.RecyclerView rvGifts;

    /**
     * Written by subclass setters and read by getClickHandler; null until a setter runs.
     */
    protected android.view.View.OnClickListener clickHandler;
    /**
     * Parameter order is fixed, and a subclass must pass the views in exactly this order. Swapping
     * two views of the same type, such as two of the TextViews, still compiles but fills the wrong
     * fields.
     */
    protected LuckyCallBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivAnimation
        , app.widget.FrescoImageView ivGiftIcon
        , android.widget.ImageView ivRotate
        , app.widget.FrescoImageView ivWebpBg
        , android.widget.SeekBar seekBar
        , android.widget.TextView tvCount
        , android.widget.TextView tvMaxTotal
        , android.widget.TextView tvMinTotal
        , android.widget.TextView tvName
        , android.widget.TextView tvPrice
        , android.widget.TextView tvUnitPrice
        , androidx.recyclerview.widget.RecyclerView rvGifts) {
        // The local field count tells ViewDataBinding how many observable fields the subclass
        // watches; LuckyCallLayoutBinding passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAnimation = ivAnimation;
        this.ivGiftIcon = ivGiftIcon;
        this.ivRotate = ivRotate;
        this.ivWebpBg = ivWebpBg;
        this.seekBar = seekBar;
        this.tvCount = tvCount;
        this.tvMaxTotal = tvMaxTotal;
        this.tvMinTotal = tvMinTotal;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.tvUnitPrice = tvUnitPrice;
        this.rvGifts = rvGifts;
    }

    public abstract void setClickHandler(android.view.View.OnClickListener clickHandler);

    /**
     * Returns null until setClickHandler has run.
     */
    @androidx.annotation.Nullable
    public android.view.View.OnClickListener getClickHandler() {
        return clickHandler;
    }
}
