/*
 * Plays one video full screen through VodPlayerWrapper, with a cover, a seek bar and time labels.
 * Factory.newInstance puts the URL, cover and duration into the arguments, which lazy fields read
 * on first use. onCreate creates and configures the shared player. onBindingCreated wires the seek
 * bar and a PlayerListener, then starts playback, and onDestroyView stops it. Tapping anywhere on
 * the root dismisses the dialog.
 */
package app.ui2;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.tencent.rtmp.TXVodPlayConfig;

import kotlin.Lazy;
import kotlin.LazyKt;

import jx.lv.gt.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.gallery.CutoutCompat;

import app.fragment.BaseFragment;

import app.util.StatusBarUtils;
import app.util.VodPlayerWrapper;

import app.navigation.ImageLoader;

import vb.TimeFormatter;

import app.binding.VideoControlBinding;

public final class VideoDialog extends BaseFragment<VideoControlBinding> {

    public static final Factory FACTORY = new Factory();

    /**
     * Each argument is read on first use; requireArguments throws when the dialog was built
     * without the factory.
     */
    private final Lazy videoUrl = LazyKt.lazy(new Function0<String>() {
        @Override
        public final String invoke() {
            return requireArguments().getString("videoUrl");
        }
    });

    private final Lazy coverUrl = LazyKt.lazy(new Function0<String>() {
        @Override
        public final String invoke() {
            return requireArguments().getString("coverUrl");
        }
    });

    private final Lazy duration = LazyKt.lazy(new Function0<Long>() {
        @Override
        public final Long invoke() {
            return requireArguments().getLong("duration");
        }
    });

    /**
     * The wrapper is created on the first getPlayer call, which happens in onCreate when a context
     * is attached, and the same instance is used afterward.
     */
    private final Lazy player = LazyKt.lazy(new Function0<VodPlayerWrapper>() {
        @Override
        public final VodPlayerWrapper invoke() {
            return new VodPlayerWrapper(getContext());
        }
    });

    public VideoDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is the normal dialog style, combined with a black full-screen theme that has no
        // title.
        setStyle(0, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        setLayoutId(R.layout.video_play_df);

        final TXVodPlayConfig config = new TXVodPlayConfig();
        // Video is cached in a VideoCache folder under the external cache directory, with at most
        // 10 entries.
        config.setCacheFolderPath(requireContext().getExternalCacheDir() + "/VideoCache/");
        config.setMaxCacheItems(10);

        final VodPlayerWrapper wrapper = getPlayer();
        wrapper.setConfig(config);
        wrapper.setLoop(true);
        wrapper.setRenderMode(1);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        final Window window = dialog.getWindow();
        if (window != null) {
            StatusBarUtils.setLightStatusBar(window);
            // 0 makes the navigation bar fully transparent.
            window.setNavigationBarColor(0);

            // Display cutout modes exist from API 28, and the short-edges mode lets the video
            // extend into the cutout area.
            if (Build.VERSION.SDK_INT >= 28) {
                final WindowManager.LayoutParams attributes = window.getAttributes();
                CutoutCompat.setCutoutMode(attributes, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
                window.setAttributes(attributes);
            }
        }
        return dialog;
    }

    @Override
    public void onBindingCreated(VideoControlBinding binding, Bundle savedInstanceState) {
        binding.getRoot().setOnClickListener(view -> dismiss());
        binding.controlLayout.setImage(getCoverUrl());

        ImageLoader.load(binding.coverView, "loading.webp");
        // Shows the argument duration until the first progress event replaces it with the player's
        // own value.
        binding.totalTimeText.setText(TimeFormatter.format(getDuration(), false));
        binding.progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // PlayerListener's setProgress calls also land here with fromUser false, so only
                // user drags trigger a seek, which avoids a loop.
                if (fromUser) {
                    // The bar is in milliseconds and seek takes whole seconds, so 65400 becomes
                    // 65.
                    playerOf(VideoDialog.this).seek(progress / 1000);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // The view and listener are set before startPlay, so the first events already reach the
        // binding.
        getPlayer().setPlayerView(binding.videoView);
        getPlayer().setVodListener(new PlayerListener(binding));
        getPlayer().startPlay(getVideoUrl());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Playback stops when the view goes away, so it does not keep playing with nothing on
        // screen.
        getPlayer().stopPlay(true);
    }

    private String getVideoUrl() {
        return (String) videoUrl.getValue();
    }

    private String getCoverUrl() {
        return (String) coverUrl.getValue();
    }

    private long getDuration() {
        return ((Number) duration.getValue()).longValue();
    }

    private VodPlayerWrapper getPlayer() {
        return (VodPlayerWrapper) player.getValue();
    }

    public static final class Factory {

        private Factory() {
        }

        /**
         * Follows Kotlin's default-argument form: bit 4 of the mask means the cover was omitted
         * and the video URL is used instead, so mask 4 uses the video URL and mask 0 uses the
         * given cover.
         */
        public static VideoDialog newInstanceDefault(Factory factory, String videoUrl, long duration, String coverUrl, int mask, Object unused) {
            return factory.newInstance(videoUrl, duration, (mask & 4) != 0 ? videoUrl : coverUrl);
        }

        public final VideoDialog newInstance(String videoUrl, long duration, String coverUrl) {
            final VideoDialog dialog = new VideoDialog();
            final Bundle arguments = new Bundle();
            arguments.putString("videoUrl", videoUrl);
            arguments.putString("coverUrl", coverUrl);
            arguments.putLong("duration", duration);
            dialog.setArguments(arguments);
            return dialog;
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Static accessor that lets the seek bar listener reach the private player getter.
     */
    public static final VodPlayerWrapper playerOf(VideoDialog param) {
        return param.getPlayer();
    }
}
