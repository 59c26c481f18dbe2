/*
 * Observer for the album photo list that sets up the profile banner. It installs an adapter over
 * the photos, a scale-in page transformer and a rectangle indicator. It also adds a click listener
 * that opens the photo viewer at the tapped position through ProfileFragment2.openPhotos.
 */
package app.article;

import kotlin.Unit;

import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.transformer.ScaleInTransformer;

import java.util.List;

import app.live.model.AlbumPhoto;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.feed.AlbumBannerAdapter;

import app.binding.HomeBinding2;

final class BannerBinder extends Lambda<Unit> implements Function1<List<? extends AlbumPhoto>, Unit> {
    final HomeBinding2 binding;
    final ProfileFragment2 fragment;

    BannerBinder(HomeBinding2 homeBinding2, ProfileFragment2 profileFragment2) {
        super(1);
        this.binding = homeBinding2;
        this.fragment = profileFragment2;
    }

    @Override
    public Unit invoke(List<? extends AlbumPhoto> list) {
        bindBanners(list);
        return Unit.INSTANCE;
    }

    /**
     * Bridges a banner tap to the fragment. It passes the list captured when bindBanners ran, so i
     * is a position in that same list and the viewer opens on the tapped photo.
     */
    private static final void onBannerClick(ProfileFragment2 profileFragment2, List list, Object obj, int i) {
        Intrinsics.checkNotNullParameter(profileFragment2, "this$0");
        Intrinsics.checkNotNullExpressionValue(list, "it");
        ProfileFragment2.openPhotos(profileFragment2, list, i);
    }

    public final void bindBanners(final List<? extends AlbumPhoto> list) {
        // This runs once per emitted list, and the listener closes over that emission's list. The
        // indicator needs the fragment's context, so this must run while the fragment is attached.
        this.binding.banner.setAdapter(new AlbumBannerAdapter(list)).setPageTransformer(new ScaleInTransformer()).setIndicator(new RectangleIndicator(this.fragment.requireContext())).setOnBannerListener((obj, i) -> onBannerClick(this.fragment, list, obj, i));
    }
}
