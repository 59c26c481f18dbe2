package app.banner;

/**
 * Told which page of a banner was tapped.
 */
public interface BannerListener {
    void onBannerClick(int position);
}
