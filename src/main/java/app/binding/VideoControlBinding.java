/*
 * Holds the views of a video control layout: a CoverImageView, a Fresco cover image, a SeekBar,
 * current and total time texts, and a TXCloudVideoView. Nothing here connects them, so whatever
 * drives playback must keep the SeekBar and the two time texts in step with the video view.
 */
package app.binding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tencent.rtmp.ui.TXCloudVideoView;

import app.widget.FrescoImageView;
import widget.CoverImageView;

public abstract class VideoControlBinding extends ViewDataBinding {
    public final CoverImageView controlLayout;
    public final FrescoImageView coverView;
    public final SeekBar progressBar;
    public final TextView currentTimeText;
    public final TextView totalTimeText;
    public final TXCloudVideoView videoView;

    protected VideoControlBinding(Object bindingComponent, View root, int localFieldCount,
                                  CoverImageView controlLayout, FrescoImageView coverView,
                                  SeekBar progressBar, TextView currentTimeText,
                                  TextView totalTimeText, TXCloudVideoView videoView) {
        super(bindingComponent, root, localFieldCount);
        this.controlLayout = controlLayout;
        this.coverView = coverView;
        this.progressBar = progressBar;
        this.currentTimeText = currentTimeText;
        this.totalTimeText = totalTimeText;
        this.videoView = videoView;
    }
}
