/*
 * Feeds album photos to a banner, one page per photo, loading each photo's image URL into the
 * page's image view.
 */
package app.feed;

import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

import app.gallery.ImageLoader;
import app.live.model.AlbumPhoto;

/**
 * The profile's album banner: one page a photo.
 */
public final class AlbumBannerAdapter extends BannerImageAdapter<AlbumPhoto> {
    @SuppressWarnings("unchecked")
    public AlbumBannerAdapter(List<? extends AlbumPhoto> list) {
        // The unchecked cast lets a list of any AlbumPhoto subtype be passed.
        super((List<AlbumPhoto>) list);
    }

    @Override
    public void onBindView(BannerImageHolder holder, AlbumPhoto data, int position, int size) {
        ImageLoader.loadImage(data.getImageUrl(), holder.imageView);
    }
}
