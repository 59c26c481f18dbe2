/*
 * Shows one remote user's video from an RtcEngine inside the binding's container, with overlays
 * for name, mute state, avatar, speaking indicator and volume. bindRemoteVideo creates a renderer
 * surface once and reuses it, moving it into the container when shown; setVideoVisible and
 * releaseVideo take it out again. mUserId is -1 when no user is bound, and both releaseVideo and
 * setVolumeLevel(-1) reset it to -1.
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

import jx.lv.gt.R;

import app.binding.InfoCardBinding;

import app.navigation.ImageLoader;

public final class RemoteVideoView extends ConstraintLayout {
  /**
   * -1 marks no user bound.
   */
  private long mUserId = -1;
  private final InfoCardBinding binding;
  /**
   * Created by the first bindRemoteVideo and kept for reuse; null before that.
   */
  private SurfaceView surfaceView;

  public RemoteVideoView(
      @NonNull Context context,
      @Nullable AttributeSet attributeSet,
      int defStyleAttr) {
    super(context, attributeSet, defStyleAttr);
    binding = (InfoCardBinding) ImageLoader.inflateBinding$default(this, R.layout.ha, false, 2, null);
  }

  public long getUserId() {
    return mUserId;
  }

  public void setUserId(long userId) {
    this.mUserId = userId;
  }

  public void setName(@NonNull final String param) {
    binding.content.setText(param);
  }

  public void setMuteVisible(boolean visible) {
    // Hides the speaking icon first; which icon that is depends on whether video is in the
    // container.
    hideSpeakingIcon();
    binding.image.setVisibility(visible ? VISIBLE : GONE);
  }

  public void releaseVideo() {
    mUserId = -1;
    // Only detaches the surface; it stays in the field for the next bind.
    binding.container.removeView(surfaceView);
  }

  /**
   * 是否显示用户头像
   *
   * @param showHead true-显示 false-不显示
   */
  @NonNull
  public InfoCardBinding setVideoVisible(boolean showHead) {
    if (showHead) {
      binding.container.removeView(surfaceView);
    } else {
      // The surface must exist and have no parent here, because ViewGroup.addView rejects a child
      // that already has one.
      binding.container.addView(surfaceView);
    }
    showStatusIcons(showHead);
    return binding;
  }

  /**
   * 是否显示状态图标
   *
   * @param show 是否显示
   */
  @NonNull
  public InfoCardBinding showStatusIcons(boolean show) {
    if (show) {
      binding.action2.setVisibility(GONE);
      binding.avatar.setVisibility(VISIBLE);
      binding.title.setVisibility(GONE);
    } else {
      binding.action1.setVisibility(GONE);
      binding.avatar.setVisibility(GONE);
      binding.title.setVisibility(GONE);
    }
    return binding;
  }

  /**
   * 设置用户头像
   *
   * @param head 头像地址
   * @param show 为 true 时隐藏头像
   */
  @NonNull
  public InfoCardBinding showHead(@NonNull String head, boolean show) {
    binding.avatar.setImageSquareDp(head, 42);
    if (show) {
      binding.avatar.setVisibility(GONE);
    } else {
      binding.avatar.setVisibility(VISIBLE);
      binding.title.setVisibility(GONE);
    }
    return binding;
  }

  /**
   * 音量，为 -1 时重置视图
   *
   * @param volume 音量
   */
  @NonNull
  public InfoCardBinding setVolumeLevel(int volume) {
    if (volume == -1) {
      binding.action1.setVisibility(GONE);
      binding.action2.setVisibility(GONE);
      binding.avatar.setVisibility(GONE);
      binding.image.setVisibility(GONE);
      binding.title.setVisibility(VISIBLE);
      binding.content.setText("");
      this.mUserId = -1;
    } else {
      binding.subtitle.setText(String.valueOf(volume));
    }
    return binding;
  }

  public void bindRemoteVideo(
      final long uid,
      @NonNull final RtcEngine rtcEngine,
      boolean isSpeaker1) {
    // The uid is stored even when the surface is not added to the container below.
    mUserId = uid;
    SurfaceView surfaceV = this.surfaceView;
    // One full-size renderer per view, kept behind the window and not set as a media overlay, so
    // the layout's overlays draw over it.
    if (surfaceV == null) {
      FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT);
      surfaceV = RtcEngine.CreateRendererView(getContext());
      surfaceV.setZOrderOnTop(false);
      surfaceV.setZOrderMediaOverlay(false);
      surfaceV.setLayoutParams(layoutParams);
      surfaceView = surfaceV;
    }
    // Detaches the surface from whatever parent holds it, so it can be added to the container
    // again without an exception.
    if (surfaceV.getParent() != null) {
      final var parent = surfaceV.getParent();
      if (parent instanceof ViewGroup viewGroup) {
        viewGroup.removeView(surfaceV);
      }
    }
    // RENDER_MODE_HIDDEN fills the surface and crops the overflow. The long uid is narrowed to
    // int, so values outside the int range wrap.
    rtcEngine.setupRemoteVideo(new VideoCanvas(
        surfaceV,
        VideoCanvas.RENDER_MODE_HIDDEN,
        (int) uid));
    // Otherwise the surface is wired to the stream but stays off screen until
    // setVideoVisible(false) adds it.
    if (isSpeaker1) {
      binding.container.addView(surfaceV);
    }
  }

  @NonNull
  public FrameLayout getFlVideoView() {
    return binding.container;
  }

  @NonNull
  public InfoCardBinding showSpeakingIcon() {
    // With no video in the container, action1 shows speaking1.webp; with video, action2 shows
    // speaking2.webp. The asset loads only when the target has no image yet, so repeated calls
    // reuse it.
    final var target = binding.container.getChildCount() == 0 ?
        binding.action1 : binding.action2;
    if (!ImageLoader.hasImage(target)) {
      ImageLoader.loadAsset(
          target,
          binding.container.getChildCount() == 0 ? "speaking1.webp" : "speaking2.webp");
    }
    target.setVisibility(VISIBLE);
    return binding;
  }

  @NonNull
  public InfoCardBinding hideSpeakingIcon() {
    // Chooses the icon by the same rule as showSpeakingIcon, so hide it before video is added or
    // removed; otherwise the other icon is the one hidden.
    View target = binding.container.getChildCount() == 0 ?
        binding.action1 : binding.action2;
    target.setVisibility(GONE);
    return binding;
  }
}
