/*
 * Holds the views of a video call layout: a guideline, two FrescoImageView images, a WaitingView,
 * the root ConstraintLayout and two TXCloudVideoView surfaces. The protected constructor passes
 * the root and field count to ViewDataBinding and stores each view. This class starts no video and
 * defines no variables.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.tencent.rtmp.ui.TXCloudVideoView;

import app.widget.FrescoImageView;
import app.widget.WaitingView;

public abstract class VideoCallBinding extends ViewDataBinding {
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final FrescoImageView iconView;
    @NonNull
    public final WaitingView playerControl;
    @NonNull
    public final FrescoImageView iconViewAlt;
    /**
     * localVideoView and remoteVideoView share a type, so swapped arguments would compile and
     * leave each field naming the other view.
     */
    @NonNull
    public final TXCloudVideoView localVideoView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TXCloudVideoView remoteVideoView;
    /**
     * iconView and iconViewAlt are both FrescoImageView; their order here is the only thing that
     * tells them apart.
     */
    protected VideoCallBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Guideline guideline, FrescoImageView iconView, WaitingView playerControl,
        FrescoImageView iconViewAlt, TXCloudVideoView localVideoView,
        ConstraintLayout rootLayout, TXCloudVideoView remoteVideoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.iconView = iconView;
        this.playerControl = playerControl;
        this.iconViewAlt = iconViewAlt;
        this.localVideoView = localVideoView;
        this.rootLayout = rootLayout;
        this.remoteVideoView = remoteVideoView;
    }

}
