/*
 * A ColorFadeTextView that also scales between minScale and full size as page progress changes.
 */
package app.widget;

import android.content.Context;

import widget.color.ColorFadeTextView;

public class ScalingPageView extends ColorFadeTextView {
  private float minScale = 0.65f;

  public ScalingPageView(Context context) {
    super(context);
  }

  public ScalingPageView(Context context, float minScale) {
    super(context);
    this.minScale = minScale;
  }

  @Override
  public void onProgressForward(int position, int last, float progress, boolean fromUser) {
    super.onProgressForward(position, last, progress, fromUser);
    // Grows from minScale at progress 0 to 1 at progress 1; with 0.65 and progress 0.5 the scale
    // is 0.825.
    setScaleX(minScale + (1 - minScale) * progress);
    setScaleY(minScale + (1 - minScale) * progress);
  }

  @Override
  public void onProgressBackward(int position, int last, float progress, boolean fromUser) {
    super.onProgressBackward(position, last, progress, fromUser);
    // Reverse path: 1 at progress 0, down to minScale at progress 1.
    setScaleX(1 + (minScale - 1) * progress);
    setScaleY(1 + (minScale - 1) * progress);
  }

  public float getMinScale() {
    return minScale;
  }

  public void setMinScale(float minScale) {
    this.minScale = minScale;
  }
}
