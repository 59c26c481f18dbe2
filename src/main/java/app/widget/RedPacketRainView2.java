/*
 * Plays a rain of red packets with falling drops and stars, and shows a cash amount for a tapped
 * packet. startTimers runs three rxjava interval streams on the main thread that spawn packets,
 * drops and stars. Each spawn reuses a view from its queue or adds a new child, and each
 * animation's end puts the view back, so children are never removed. A tap marks the packet,
 * notifies the listener and parks the packet in the wait queue. showCashReward takes it from there
 * and floats the amount up, and CashFadeListener pools both views.
 */
package app.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.VisibilityListener;

import com.rxjava.rxlife.KotlinExtensionKt;
import com.rxjava.rxlife.ObservableLife;

import java.util.LinkedList;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import jx.lv.gt.R;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.util.CommonUtils;
import app.util.DeviceUtils2;

@SuppressLint("UseCompatLoadingForDrawables")
public final class RedPacketRainView2 extends FrameLayout {
   private final Random random = new Random();

   /**
    * dp sizes are converted once at construction and used as horizontal margins and vertical start
    * offsets for spawned views.
    */
   private final float starSize = DeviceUtils2.dpToPx(23.0F);

   private final float rainWidth = DeviceUtils2.dpToPx(25.0F);

   private final float rainOffset = DeviceUtils2.dpToPx(61.0F);

   private final float packetSize = DeviceUtils2.dpToPx(68.0F);

   private final float packetOffset = DeviceUtils2.dpToPx(150.0F);

   private final int cashMinWidth = DeviceUtils2.dpToPx(200.0F);

   /**
    * Packets per rain: the packet timer emits ticks 1 up to this value, and RedPacketEndListener
    * calls onHide when the last tick's packet ends.
    */
   private final long totalCount = 30;

   private int width;

   private int height;

   /**
    * Resolved on first use through RedPacketDrawableProvider, so every packet shows the same
    * Drawable instance.
    */
   private final Lazy redPacketDrawable;

   private VisibilityListener redPacketListener;

   /**
    * Pools of idle children: packets ready to fall, tapped packets awaiting a reward, drops, stars
    * and cash labels. Idle views stay attached where their last animation left them.
    */
   private LinkedList<ImageView> redPacketViewQueue;

   private LinkedList<ImageView> redPacketWaitViewQueue;

   private LinkedList<View> rainViewQueue;

   private LinkedList<View> starViewQueue;

   private LinkedList<View> addCashViewQueue;

   private final Drawable getRedPacketDrawable() {
      return (Drawable)this.redPacketDrawable.getValue();
   }

   private final void addRainDrop() {
      View polled = this.rainViewQueue.poll();
      if (polled == null) {
         polled = new ImageView(this.getContext());
         this.addView(polled, new LayoutParams(-2, -2));
      }

      final View rainDrop = polled;
      // Picks one of three drawables named rain1 to rain3 by resource name.
      rainDrop.setBackgroundResource(CommonUtils.getDrawableId("rain" + (this.random.nextInt(3) + 1)));
      rainDrop.setTranslationY(-this.rainOffset);
      // e.g. a width of 1080 and rainWidth of 75 px: x lies in [0, 1005), so the drop stays inside
      // the view.
      rainDrop.setTranslationX(this.random.nextFloat() * (float)(this.width - this.rainWidth));
      // Falls from just above the top to the bottom edge in 1500 to 2499 ms, speeding up, then
      // returns to the pool.
      rainDrop.animate().translationY((float)this.height).setDuration((long)this.random.nextInt(1000) + 1500L).setInterpolator(new AccelerateInterpolator()).setListener(new AnimatorListenerAdapter() {
         @Override
         public void onAnimationEnd(Animator animator) {
            RedPacketRainView2.this.getRainViewQueue().offer(rainDrop);
         }
      }).start();
   }

   private final void addRedPacket(long tick) {
      ImageView packet = this.redPacketViewQueue.poll();
      if (packet == null) {
         packet = new ImageView(this.getContext());
         // The click listener and interpolator are set only at creation. A view's animate()
         // returns the same animator each time, so the linear interpolator applies to every later
         // fall.
         packet.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
         this.addView(packet, new LayoutParams(this.cashMinWidth, this.cashMinWidth));
         final RedPacketRainView2 divine = this;
         final ImageView packet_ = packet;
         packet.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View clicked) {
               RedPacketRainView2.onRedPacketClick(packet_, divine, clicked);
            }
         });
         packet.animate().setInterpolator(new LinearInterpolator());
      }

      // Keeps packets above any drops and stars added earlier so they stay tappable.
      packet.bringToFront();
      packet.setImageDrawable(this.getRedPacketDrawable());
      packet.setTranslationY(-this.packetOffset);
      // The margin here is packetOffset, so x lies in [0, width - 150 dp).
      packet.setTranslationX(this.random.nextFloat() * (float)(this.width - this.packetOffset));
      packet.setAlpha(1.0F);
      // Each fall lasts 1700 to 2699 ms; RedPacketEndListener gets the tick so it can recognise
      // the final packet.
      packet.animate().setDuration((long)this.random.nextInt(1000) + 1700L).translationY((float)this.height).setListener(new RedPacketEndListener(packet, this, tick)).start();
   }

   /**
    * packet and view are the same ImageView here. Cancelling the fall reports an end to
    * RedPacketEndListener with the translation short of the height, so that listener does not pool
    * the packet.
    */
   private static final void onRedPacketClick(ImageView packet, RedPacketRainView2 owner, View view) {
      packet.setImageResource(R.drawable.w5);
      VisibilityListener listener = owner.redPacketListener;
      if (listener != null) {
         listener.onShow();
      }

      view.animate().cancel();
      // showCashReward has 500 ms to claim the packet from this queue; otherwise the zero-length
      // fade ends and WaitViewRecycleListener returns it to the packet pool.
      owner.redPacketWaitViewQueue.offer(packet);
      packet.animate().setStartDelay(500L).alpha(0.0F).setDuration(0L).setListener(new WaitViewRecycleListener(owner, packet)).start();
   }

   private final void addStar() {
      View polled = this.starViewQueue.poll();
      if (polled == null) {
         polled = new ImageView(this.getContext());
         polled.setBackgroundResource(R.drawable.rain_star);
         this.addView(polled, new LayoutParams(-2, -2));
      }

      final View star = polled;
      star.setTranslationY(-this.starSize);
      star.setTranslationX(this.random.nextFloat() * (float)(this.width - this.starSize));
      star.animate().translationY((float)this.height).setDuration((long)this.random.nextInt(1000) + 1500L).setInterpolator(new AccelerateInterpolator()).setListener(new AnimatorListenerAdapter() {
         @Override
         public void onAnimationEnd(Animator animator) {
            RedPacketRainView2.this.getStarViewQueue().offer(star);
         }
      }).start();
   }

   public final LinkedList<View> getAddCashViewQueue() {
      return this.addCashViewQueue;
   }

   public final LinkedList<View> getRainViewQueue() {
      return this.rainViewQueue;
   }

   public final VisibilityListener getRedPacketListener() {
      return this.redPacketListener;
   }

   public final LinkedList<ImageView> getRedPacketViewQueue() {
      return this.redPacketViewQueue;
   }

   public final LinkedList<ImageView> getRedPacketWaitViewQueue() {
      return this.redPacketWaitViewQueue;
   }

   public final LinkedList<View> getStarViewQueue() {
      return this.starViewQueue;
   }

   public final void startTimers() {
      // intervalRange(1, 30, 0, 250 ms) emits 1 to 30 starting at once, so packets spawn over
      // about 7.25 s. Drops and stars get 20 ticks every 300 ms, about 5.7 s.
      io.reactivex.rxjava3.core.Observable<Long> redPacketTimer = io.reactivex.rxjava3.core.Observable.intervalRange(1L, this.totalCount, 0L, 250L, TimeUnit.MILLISECONDS);
      // lifeOnMain delivers ticks on the main thread, where views may be touched, and ties the
      // subscription to this view.
      ObservableLife redPacketLife = KotlinExtensionKt.lifeOnMain(redPacketTimer, this, true);
      redPacketLife.subscribe(tick -> addRedPacket((Long) tick));
      io.reactivex.rxjava3.core.Observable<Long> rainDropTimer = io.reactivex.rxjava3.core.Observable.intervalRange(1L, 20L, 0L, 300L, TimeUnit.MILLISECONDS);
      ObservableLife rainDropLife = KotlinExtensionKt.lifeOnMain(rainDropTimer, this, true);
      rainDropLife.subscribe(tick -> addRainDrop());
      io.reactivex.rxjava3.core.Observable<Long> starTimer = io.reactivex.rxjava3.core.Observable.intervalRange(1L, 20L, 0L, 300L, TimeUnit.MILLISECONDS);
      ObservableLife starLife = KotlinExtensionKt.lifeOnMain(starTimer, this, true);
      starLife.subscribe(tick -> addStar());
   }

   @Override
   protected void onDetachedFromWindow() {
      super.onDetachedFromWindow();

      int childCount = this.getChildCount();
      for(int i = 0; i < childCount; ++i) {
         // Cancelling also fires each animation's end listener, so running views return to their
         // pools.
         this.getChildAt(i).animate().cancel();
      }

   }

   @Override
   protected void onSizeChanged(int w, int h, int oldw, int oldh) {
      super.onSizeChanged(w, h, oldw, oldh);
      // These bounds feed every spawn position and fall distance; both are 0 until the first size
      // change.
      this.width = w;
      this.height = h;
   }

   public final void showCashReward(int amount) {
      // With no tapped packet waiting, the call does nothing.
      ImageView packet = this.redPacketWaitViewQueue.poll();
      if (packet != null) {
         // Clearing the listener before cancelling stops WaitViewRecycleListener from pooling the
         // packet while the cash label still uses its spot.
         packet.animate().setListener(null).cancel();
         View addCash = this.addCashViewQueue.poll();
         if (addCash == null) {
            TextView cashText = new TextView(this.getContext());
            addCash = cashText;
            cashText.setTextColor(-256);
            cashText.setGravity(17);
            cashText.setMinWidth(this.cashMinWidth);
            cashText.setTextSize(20.0F);
            this.addView(addCash, new LayoutParams(-2, -2));
         }

         ((TextView)addCash).setText(addCash.getResources().getString(R.string.av, new Object[]{amount}));

         addCash.setAlpha(1.0F);
         // The label starts where the packet stopped, rises by rainOffset over one second, and
         // CashFadeListener then hides and pools both views.
         addCash.setTranslationX(packet.getTranslationX());
         addCash.setTranslationY(packet.getTranslationY());
         addCash.animate().translationYBy(-this.rainOffset).setDuration(1000L).setListener(new CashFadeListener(packet, addCash, this)).start();
      }
   }

   /**
    * Each setter swaps a whole pool. Listeners read pools through the getters, so they use
    * whichever queue is current when they fire.
    */
   public final void setAddCashViewQueue(LinkedList<View> queue) {
      this.addCashViewQueue = queue;
   }

   public final void setRainViewQueue(LinkedList<View> queue) {
      this.rainViewQueue = queue;
   }

   public final void setRedPacketListener(VisibilityListener listener) {
      this.redPacketListener = listener;
   }

   public final void setRedPacketViewQueue(LinkedList<ImageView> queue) {
      this.redPacketViewQueue = queue;
   }

   public final void setRedPacketWaitViewQueue(LinkedList<ImageView> queue) {
      this.redPacketWaitViewQueue = queue;
   }

   public final void setStarViewQueue(LinkedList<View> queue) {
      this.starViewQueue = queue;
   }

   public RedPacketRainView2(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.redPacketDrawable = LazyKt.lazy(new RedPacketDrawableProvider(context));
      this.redPacketViewQueue = new LinkedList<>();
      this.redPacketWaitViewQueue = new LinkedList<>();
      this.rainViewQueue = new LinkedList<>();
      this.starViewQueue = new LinkedList<>();
      this.addCashViewQueue = new LinkedList<>();
   }

   public RedPacketRainView2(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   /**
    * These static accessors let the package's end listeners read the private packet count and
    * height.
    */
   public static final long totalCountOf(RedPacketRainView2 divine) {
      return divine.totalCount;
   }

   public static final int heightOf(RedPacketRainView2 divine) {
      return divine.height;
   }
}
