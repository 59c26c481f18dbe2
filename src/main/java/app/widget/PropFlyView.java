/*
 * Flies a gift icon from the left toward a target view in three stages. First it rises on an arc
 * while an "x" mark and a count image appear, then it spins as it slides onto the target's centre,
 * and last it shrinks and fades. Counts that arrive during a flight add to pendingPropCount; each
 * flight carries at most 9, and a flight that ends without being cancelled starts the next one
 * from the remainder. showGift sets the arc height in targetY before playback and defers the first
 * flight until this view has a size. Cancelling halts the chain but keeps queued counts for the
 * next playProp call.
 */
package app.widget;

import static app.util.DeviceUtils2.dpToPx;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rxjava.rxlife.RxLife;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import jx.lv.gt.R;

import app.util.CommonUtils;
import app.util.DeviceUtils2;

import app.barrage.BezierEvaluator;

import io.reactivex.rxjava3.core.Observable;

public class PropFlyView extends ConstraintLayout {
  private ImageView iconView;
  private ImageView propNumView;
  private ImageView propXView;
  /**
   * Counts received but not yet flown; drained in batches of at most 9.
   */
  private int pendingPropCount;
  /**
   * The current three-stage sequence; whether it is running decides if new counts queue or start a
   * flight.
   */
  private AnimatorSet runningAnimator;
  /**
   * Vertical start of the arc and base height for the "x" and count images; set by showGift and 0
   * until then.
   */
  private int targetY;
  /**
   * Zero until the first onSizeChanged; used only to tell whether this view has been laid out yet.
   */
  private int viewHeight;

  public PropFlyView(@NonNull Context context) {
    this(context, null);
  }

  public PropFlyView(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PropFlyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    LayoutInflater.from(context).inflate(R.layout.iv, this, true);

    iconView = findViewById(R.id.iv_icon);
    propNumView = findViewById(R.id.iv_prop_num);
    propXView = findViewById(R.id.iv_prop_x);
  }

  //取消动画
  private void cancelAnimation() {
    // cancel() fires onAnimationCancel before onAnimationEnd, so the listener sees its canceled
    // flag and does not chain the next batch.
    if (Objects.nonNull(runningAnimator) && runningAnimator.isRunning()) {
      runningAnimator.cancel();
    }
  }

// ================== animation ==================

  // 抛物线动画
  private ValueAnimator createArcAnimator(
      ImageView targetView,
      int startY,
      int startX,
      int endX
  ) {
    // a is the start; b lies halfway across and 160 dp above the start; c is the end, 130 dp above
    // the start, which matches arcEndY in playPropAnimation so the slide begins where the arc
    // stops.
    PointF a = new PointF(startX, startY);
    PointF b = new PointF(
        startX + (endX - startX) / 2f,
        startY - dpToPx(160)
    );
    PointF c = new PointF(endX, startY - dpToPx(130));
    ValueAnimator animator = ValueAnimator.ofObject(
        new BezierEvaluator(b, c), a, c
    );
    animator.addUpdateListener(animation -> {
      updateArcPosition(targetView, animation);
    });
    animator.setTarget(targetView);
    return animator;
  }

  //更新抛物线位置
  private static void updateArcPosition(
      @NonNull ImageView targetView,
      @NonNull ValueAnimator animation
  ) {
    // setX and setY place the icon in this view's coordinates by adjusting its translation against
    // its laid-out position.
    PointF pointF = (PointF) animation.getAnimatedValue();
    targetView.setX(pointF.x);
    targetView.setY(pointF.y);
  }

  // 滑动动画
  private ValueAnimator createSlideAnimator(ImageView targetView,
                                            int arcEndX,
                                            int arcEndY,
                                            int translateX,
                                            int translateY,
                                            int width,
                                            int size
  ) {
    PointF start = new PointF(arcEndX, arcEndY);
    PointF control = new PointF(
        arcEndX + dpToPx(100),
        arcEndY + (translateY - arcEndY) / 2f
    );
    // Centres an icon of side size on the target: with width 200 and size 150 both insets are 25.
    // The width also sets the vertical inset, and the status bar height is taken off the screen y
    // that playProp measured.
    PointF end = new PointF(
        translateX + ((width - size) / 2f),
        translateY - DeviceUtils2.getStatusBarHeight() + ((width - size) / 2f)
    );
    ValueAnimator animator = ValueAnimator.ofObject(
        new BezierEvaluator(control, end), start, end
    );
    animator.addUpdateListener(animation -> {
      updateSlidePosition(targetView, animation);
    });
    animator.setTarget(targetView);
    return animator;
  }

  // 更新滑动位置  抛物线接着直线
  private static void updateSlidePosition(
      @NonNull ImageView targetView,
      @NonNull ValueAnimator animation
  ) {
    PointF pointF = (PointF) animation.getAnimatedValue();
    targetView.setX(pointF.x);
    targetView.setY(pointF.y);
  }

// ================== end animation ==================

  // onCreate 后立刻播放礼物 不能太快，不然 height、width 还没有初始化
  private void playPropAfterLayout(View targetView, int propCount) {
    playProp(targetView, propCount);
  }

  // 后续进来的礼物 进入队列中等待礼物动画播放完成，当前若没有礼物正在播放，则立马播放该礼物
  public void playProp(View targetView, int propCount) {
    // Counts are queued first; if a flight is already running, its end picks them up through
    // playNext.
    pendingPropCount += propCount;
    // 上一个动画还没有结束，在当前动画结束时再播放
    if (Objects.nonNull(runningAnimator) && runningAnimator.isRunning()) {
      return;
    }
    // Example: 12 pending plays a batch of 9 and keeps 3. A call with 0 and nothing pending still
    // plays a batch of 0.
    int curPropCount = Math.min(pendingPropCount, 9);
    pendingPropCount -= curPropCount;
    int[] location = new int[2];
    // The second call overwrites the array, so x and y are screen coordinates.
    targetView.getLocationInWindow(location);
    targetView.getLocationOnScreen(location);
    int x = location[0];
    int y = location[1];
    int width = targetView.getWidth();
    // Icon size in pixels, used to centre it on the target.
    int size = dpToPx(60);

    playPropAnimation(width, x, y, size, curPropCount);
  }

  private void playPropAnimation(
      final int width,
      final int x,
      final int y,
      final int size,
      final int curPropCount
  ) {
    // The arc starts 60 dp from the left and ends 50 dp left of the target's x, 130 dp above
    // targetY.
    int arcEndX0 = dpToPx(60);
    int arcEndX = x - dpToPx(50);
    int arcEndY = targetY - dpToPx(130);
    // The count image is looked up by name, prop1 to prop9 for the batch sizes playProp forms.
    String imageResourceName = "prop" + curPropCount;
    propNumView.setImageResource(CommonUtils.getDrawableId(imageResourceName));

    // The "x" mark sits 10 dp right of the arc's end, and the count image sits 3 dp lower than the
    // mark.
    int propXLeftDistance = dpToPx(10);
    int propNumYTopDistance = (dpToPx(6) / 2);

    propXView.setTranslationX(arcEndX + propXLeftDistance);
    propNumView.setTranslationX(arcEndX + propXLeftDistance);

    propXView.setTranslationY(arcEndY);
    propNumView.setTranslationY(arcEndY + propNumYTopDistance);

    ValueAnimator arcAnimator = createArcAnimator(iconView, targetY, arcEndX0, arcEndX);
    ObjectAnimator iconScaleXAnimator = ObjectAnimator.ofFloat(iconView, "scaleX", 0.3f, 1.3f);
    ObjectAnimator iconScaleYAnimator = ObjectAnimator.ofFloat(iconView, "scaleY", 0.3f, 1.3f);

    // 0.6s 后显示 x 号 和 num
    Observable.timer(600, TimeUnit.MILLISECONDS)
        .to(RxLife.to(this))
        .subscribe(aLong -> showProp(aLong));

    // 则整个抛物线动画就是抛物线动画，X 号， num 动画，图标缩放动画同时进行，至 1s 结束抛物线动画。
    AnimatorSet arc = new AnimatorSet();
    // The 600 ms timer, bound to this view's lifecycle through RxLife, reveals the two images
    // partway through the 1000 ms arc. The set's duration applies to all three of its animators,
    // and its end listener hides the images again.
    arc.playTogether(arcAnimator, iconScaleXAnimator, iconScaleYAnimator);
    arc.setDuration(1000);
    arc.setInterpolator(new DecelerateInterpolator());
    arc.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // 隐藏 x 号 和 num
        propXView.setVisibility(GONE);
        propNumView.setVisibility(GONE);
      }
    });

    // The slide starts at the arc's end and lasts 1000 ms while the icon shrinks from 1.3 back to
    // 1. The rotation turns forward, back and forward again within 700 ms.
    ValueAnimator slideAnimator = createSlideAnimator(iconView,
        arcEndX, arcEndY, x, y, width, size);
    slideAnimator.setDuration(1000);
    ObjectAnimator iconScaleXAnim = ObjectAnimator.ofFloat(iconView, "scaleX", 1.3F, 1.0f);
    iconScaleXAnim.setDuration(1000);
    ObjectAnimator iconScaleYAnim = ObjectAnimator.ofFloat(iconView, "scaleY", 1.3F, 1.0f);
    iconScaleYAnim.setDuration(1000);
    ObjectAnimator rotateAnimator = ObjectAnimator.ofFloat(iconView, "rotation", 0.0f, 360.0f, 0.0f, 360.0f);
    rotateAnimator.setDuration(700);

    // No set-wide duration here, so each child keeps its own.
    AnimatorSet slide = new AnimatorSet();
    slide.playTogether(slideAnimator, iconScaleXAnim, iconScaleYAnim, rotateAnimator);
    slide.setInterpolator(new DecelerateInterpolator());

    ObjectAnimator iconScaleX0Animator = ObjectAnimator.ofFloat(iconView, "scaleX", 1.0f, 0.68f);
    ObjectAnimator iconScaleY0Animator = ObjectAnimator.ofFloat(iconView, "scaleY", 1.0f, 0.68f);
    ObjectAnimator iconAlphaAnimator = ObjectAnimator.ofFloat(iconView, "alpha", 1.0f, 0.0f);
    AnimatorSet fade = new AnimatorSet();
    fade.playTogether(iconScaleX0Animator, iconScaleY0Animator, iconAlphaAnimator);
    // The final 300 ms shrinks the icon to 0.68 and fades it out, giving a 2300 ms flight in
    // total.
    fade.setDuration(300);

    runningAnimator = new AnimatorSet();
    runningAnimator.playSequentially(arc, slide, fade);
    runningAnimator.addListener(new AnimatorListenerAdapter() {
      // Per-flight flag: each call builds a new listener, so a cancel stops chaining only from
      // this flight.
      private boolean canceled;

      @Override
      public void onAnimationCancel(Animator animation) {
        canceled = true;
      }

      @Override
      public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        iconView.setVisibility(VISIBLE);
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        //播放完成隐藏礼物
        iconView.setVisibility(GONE);
        // The fade left alpha at 0, and resetting it lets the next flight's icon appear. Scale
        // needs no reset, because the next arc animates from 0.3.
        iconView.setAlpha(1f);

        if (!canceled) {
          // Posted, so the next batch starts after this end callback returns rather than inside
          // it. It reuses this flight's target coordinates, even if a later playProp named another
          // view.
          post(() -> playNext(width, x, y, size));
        }
      }

      private void playNext(
          final int width,
          final int x,
          final int y,
          final int size
      ) {
        // An empty queue ends the chain; runningAnimator then holds a finished set, so the next
        // playProp starts at once.
        if (pendingPropCount <= 0) {
          return;
        }
        int curPropCount = Math.min(pendingPropCount, 9);
        pendingPropCount -= curPropCount;
        playPropAnimation(width, x, y, size, curPropCount);
      }
    });
    runningAnimator.start();
  }

  private void showProp(Long aLong) {
    propXView.setVisibility(VISIBLE);
    propNumView.setVisibility(VISIBLE);
  }

  public void showGift(View targetView, int giftCount, int targetOffsetY) {
    // 未指定偏移时使用默认高度
    targetY = (targetOffsetY == 0) ? dpToPx(400) : targetOffsetY;

    // Before the first layout the play is posted to run later; once a size is known it plays at
    // once.
    if (viewHeight == 0) {
      post(() -> playPropAfterLayout(targetView, giftCount));
    } else {
      playProp(targetView, giftCount);
    }
  }

  // 停止播放
  public void stopAnimation() {
    cancelAnimation();
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Stops the flight on detach without chaining more; pendingPropCount is kept.
    cancelAnimation();
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // showGift only checks whether this is non-zero.
    viewHeight = h;
  }
}
