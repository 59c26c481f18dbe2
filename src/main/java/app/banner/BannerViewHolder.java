/*
 * createView builds and keeps one image view, and bindView later loads the item's image URL into
 * that same view, so createView must run first.
 */
package app.banner;

import android.content.Context;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;

import app.live.model.RoomBanner;

/**
 * One page of app.widget.BannerView: the banner's image, filling the page.
 */
public class BannerViewHolder<T extends RoomBanner> implements ItemHolder<T> {
    private SimpleDraweeView imageView;

    @Override
    public View createView(Context context) {
        imageView = new SimpleDraweeView(context);
        return imageView;
    }

    @Override
    public void bindView(Context context, int position, T data) {
        // A bind that comes before createView, or that gets a null item, does nothing.
        if (imageView != null && data != null) {
            imageView.setImageURI(data.getImageUrl());
        }
    }
}
