/*
 * Shows one barrage at a time and animates it across the screen. showBarrage builds or reuses a
 * view for the content type, adds it invisibly and posts startAnimation so the view is measured
 * first. The animation either scrolls straight across, or flies in, holds and flies out. When it
 * ends, endRunnable removes the view and calls the end listener, so the container can assign the
 * next barrage. The types the row accepts are added by setReceiveType and checked by acceptsType.
 */
package app.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.barrage.BaseBindingLayout;
import app.barrage.CenterBarrageView;
import app.barrage.TextBarrageView;
import app.util.DeviceUtils2;

import app.live.model.GiftMessage;
import app.live.model.TypedContent;

import jx.lv.gt.R;

public class BarrageRow extends LinearLayout {
   private BarrageListener barrageListener;
   private CenterBarrageView typeNineView;
   private ObjectAnimator scrollAnimator;
   private AnimatorSet sequenceAnimator;
   private TypedContent barrage;
   private BarrageEndListener endListener;
   private WinInfoView typeSevenView;
   private GiftBarrageView typeSixView;
   private BarrageTextItemView typeFiveView;
   private BarrageItemView defaultView;
   private BarrageChatItemView typeOneView;
   private TextBarrageView typeTenView;
   /**
    * Every setReceiveType call appends to this list rather than replacing it; duplicates do not
    * change what acceptsType returns.
    */
   private final List<Integer> receiveTypes = new ArrayList();
   /**
    * Emptying the row lets the container's assignBarrage treat it as free again. It also detaches
    * the cached content view, so the view can be added back later.
    */
   Runnable endRunnable = new Runnable() {
      @Override
      public void run() {
         BarrageRow.this.removeAllViews();
         if (BarrageRow.this.endListener != null) {
            BarrageRow.this.endListener.onBarrageEnd();
         }

      }
   };

   public BarrageRow(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   /**
    * Each content view is created lazily, once per row, and reused for later barrages of its type;
    * the barrage listener is attached only at that creation. For a GiftMessage, types 1 and 3
    * share the chat view and 7 and 8 share WinInfoView. Types 5, 6, 9 and 10 each have their own
    * view, and any other type uses the default view.
    */
   private <T extends TypedContent> View createView(T barrage) {
      int type = barrage.getType();
      BaseBindingLayout view = null;
      if (barrage instanceof GiftMessage) {
         if (type != 1 && type != 3) {
            if (type == 5) {
               if (this.typeFiveView == null) {
                  this.typeFiveView = (BarrageTextItemView)this.inflateLayout(R.layout.aw);
                  this.typeFiveView.setOnBarrageListener(this.barrageListener);
               }

               view = this.typeFiveView;
            } else if (type == 6) {
               if (this.typeSixView == null) {
                  this.typeSixView = (GiftBarrageView)this.inflateLayout(R.layout.ax);
                  this.typeSixView.setOnBarrageListener(this.barrageListener);
               }

               view = this.typeSixView;
            } else if (type != 7 && type != 8) {
               if (type == 9) {
                  if (this.typeNineView == null) {
                     this.typeNineView = new CenterBarrageView(this.getContext());
                     this.typeNineView.setOnBarrageListener(this.barrageListener);
                  }

                  view = this.typeNineView;
               } else if (type == 10) {
                  if (this.typeTenView == null) {
                     this.typeTenView = new TextBarrageView(this.getContext());
                     this.typeTenView.setOnBarrageListener(this.barrageListener);
                  }

                  view = this.typeTenView;
               } else {
                  if (this.defaultView == null) {
                     this.defaultView = (BarrageItemView)this.inflateLayout(R.layout.ay);
                     this.defaultView.setOnBarrageListener(this.barrageListener);
                  }

                  view = this.defaultView;
               }
            } else {
               if (this.typeSevenView == null) {
                  this.typeSevenView = (WinInfoView)this.inflateLayout(R.layout.b0);
                  this.typeSevenView.setOnBarrageListener(this.barrageListener);
               }

               view = this.typeSevenView;
            }
         } else {
            if (this.typeOneView == null) {
               this.typeOneView = (BarrageChatItemView)this.inflateLayout(R.layout.az);
               this.typeOneView.setOnBarrageListener(this.barrageListener);
            }

            view = this.typeOneView;
         }
      }

      // Rebinding fills the reused view with the new content before it goes back into the row as
      // its only child.
      view.bind(barrage);
      this.addView((View)view);
      return view;
   }

   @SuppressWarnings("unchecked")
   private <T> T inflateLayout(int layout) {
      // Passing this row as parent with attachToRoot false gives the view LinearLayout params
      // without adding it; createView adds it after binding.
      return (T) LayoutInflater.from(this.getContext()).inflate(layout, this, false);
   }

   /**
    * Cancelling a running animator still delivers onAnimationEnd, so the end runnable is posted
    * and the row clears itself.
    */
   public void cancelAnimations() {
      if (this.scrollAnimator != null && this.scrollAnimator.isRunning()) {
         this.scrollAnimator.cancel();
      }

      if (this.sequenceAnimator != null && this.sequenceAnimator.isRunning()) {
         this.sequenceAnimator.cancel();
      }

   }

   public boolean acceptsType(int type) {
      for(Integer typeInt : this.receiveTypes) {
         if (typeInt == type) {
            return true;
         }
      }

      return false;
   }

   /**
    * Still returns the last shown barrage after the row has cleared, because endRunnable does not
    * reset this field.
    */
   public TypedContent getBarrage() {
      return this.barrage;
   }

   public <T extends TypedContent> void showBarrage(T barrage, final boolean shortenTime) {
      if (barrage != null) {
         this.barrage = barrage;
         final View view = this.createView(barrage);
         // Invisible rather than gone keeps the view in layout, so it gets a real width before the
         // posted animation reads it, without being shown at its resting spot for a frame.
         view.setVisibility(4);
         final View finalView = view;
         final T finalBarrage = barrage;
         // Posting defers the start until after the pending layout pass, so getWidth in
         // startAnimation reports the measured width.
         this.post(new Runnable() {
            @Override
            public void run() {
               BarrageRow.this.startAnimation(finalView, finalBarrage, shortenTime);
            }
         });
      }
   }

   private void startAnimation(View view, TypedContent barrage, boolean shortenTime) {
      this.cancelAnimations();
      view.setVisibility(0);
      int barrageWidth = view.getWidth();
      int screenWidth = this.getResources().getDisplayMetrics().widthPixels;
      int type = barrage.getType();
      // These types fly in, pause and fly out; all other types scroll across at a constant speed.
      if (type == 7 || type == 8 || type == 6 || type == 9 || type == 10) {
         // e.g. a 1080 px screen and a 600 px view give a center of 240; with 15 dp as 45 px the
         // pause position is 195. Type 6 pauses at 0 instead.
         float center = (float)(screenWidth - barrageWidth) / 2.0F;
         float maxRight = center - DeviceUtils2.dpToPx(15.0F);
         ObjectAnimator move1 = new ObjectAnimator();
         move1.setFloatValues(new float[]{(float)screenWidth, type == 6 ? 0.0F : maxRight});
         move1.setPropertyName("translationX");
         move1.setDuration(500L);
         move1.setInterpolator(new AccelerateInterpolator());
         // Child 0 is the view just added, because a row receives a barrage only when it has no
         // children.
         move1.setTarget(this.getChildAt(0));
         ObjectAnimator move2 = new ObjectAnimator();
         move2.setFloatValues(new float[]{type == 6 ? 0.0F : maxRight, (float)(-barrageWidth)});
         move2.setPropertyName("translationX");
         move2.setDuration(500L);
         // Hold time at the pause position, shortened when another barrage of an accepted type was
         // waiting at assignment.
         move2.setStartDelay(shortenTime ? 3000L : 5000L);
         move2.setInterpolator(new AccelerateInterpolator());
         move2.setTarget(this.getChildAt(0));
         AnimatorSet set = new AnimatorSet();
         set.playSequentially(new Animator[]{move1, move2});
         set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
               BarrageRow.this.post(BarrageRow.this.endRunnable);
            }
         });
         set.start();
         this.sequenceAnimator = set;
      } else {
         // The scroll animator is built once and retargeted each time, keeping its single end
         // listener.
         ObjectAnimator animator = this.scrollAnimator;
         if (animator == null) {
            animator = new ObjectAnimator();
            animator.setDuration(10000L);
            animator.setPropertyName("translationX");
            animator.setInterpolator(new LinearInterpolator());
            animator.addListener(new AnimatorListenerAdapter() {
               @Override
               public void onAnimationEnd(Animator animation) {
                  BarrageRow.this.post(BarrageRow.this.endRunnable);
               }
            });
            this.scrollAnimator = animator;
         }

         animator.setTarget(this.getChildAt(0));
         // e.g. a 1080 px screen and a 600 px view: 1680 px over 10 s, about 168 px per second, so
         // wider views move faster.
         animator.setFloatValues(new float[]{(float)screenWidth, (float)(-barrageWidth)});
         animator.start();
      }

   }

   @Override
   protected void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      // Stops any running animator so none keeps driving a detached row.
      this.cancelAnimations();
   }

   public void setBarrageListener(BarrageListener barrageListener) {
      this.barrageListener = barrageListener;
   }

   public void setOnBarrageEndListener(BarrageEndListener endListener) {
      this.endListener = endListener;
   }

   public void setReceiveType(Integer... types) {
      this.receiveTypes.addAll(Arrays.asList(types));
   }

   public BarrageRow(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }

   public interface BarrageEndListener {
      void onBarrageEnd();
   }

   public interface BarrageListener {
      void onTimeTick(long millis);

      void onBarrageTap(GiftMessage gm);
   }
}
