/*
 * Shows one gift at a time as a banner with its sender, recipient, icon, a rolling count, and
 * queued lucky wins as small text or a large digit-image animation. showGift slides the banner in.
 * When the count roll ends, checkPendingGift either makes the gift queued by mergeGift current and
 * rolls again, or starts a timer whose expiry fades the banner out. getWinCount polls wins one by
 * one, and each finished win animation polls the next. The showing and animating flags and the
 * currentGift and pendingGift fields are reset when the fade-out ends, just before the
 * DismissListener is told.
 */
package app.barrage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Vibrator;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.live.model.GiftRecord;
import app.live.model.LuckyWinInfo;
import app.live.model.UserInfoHolder;
import jx.lv.gt.R;

import app.widget.FrescoImageView;
import app.widget.RollingNumberView;

import app.util.CommonUtils;
import app.util.DeviceUtils2;
import app.util.PrefsHelper;
import app.util.SoundEffectPlayer;

import io.reactivex.rxjava3.core.Observable;

import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.disposables.Disposable;

public class GiftWinView extends FrameLayout {
    /**
     * Callbacks to the host. onWinFinished fires when a win of 500 or more starts showing and the
     * gift's sender is the logged-in user. onGiftClicked fires when the sender's avatar is tapped
     * while a gift is set.
     */
    public interface GiftWinListener {
        void onWinFinished(GiftWinView winView);

        void onGiftClicked(GiftRecord record);
    }

    /**
     * Called once the fade-out ends, with the gift that was shown; by then currentGift and
     * pendingGift are already null.
     */
    public interface DismissListener {
        void onDismiss(GiftWinView view, GiftRecord record);
    }

    private RollingNumberView giftCountView;
    private FrescoImageView giftIcon;
    private FrescoImageView fromUserHead;

    private TextView fromUserGift;
    private TextView toUserGift;

    private TextView smallWinText;
    private RelativeLayout giftInfoLayout;
    private ImageView winBackground;
    private RelativeLayout bigWinLayout;
    private TextView bigWinNumText;
    private ImageView rotateIcon;

    private Context context;
    private AnimatorSet showAnimator;
    private AnimatorSet hideAnimator;
    private AnimatorSet smallWinAnim;
    private AnimatorSet bigWinAnim;
    /**
     * True only while the hide animation runs; during that time addLuckyWin routes new wins to
     * pendingGift instead of animating them.
     */
    private boolean animating;
    private DismissListener dismissListener;
    private GiftWinListener giftListener;
    /**
     * Set by showGift and cleared by dismiss or at fade-out end. checkPendingGift and getWinCount
     * test it, so late animator or count callbacks do nothing once hiding has begun.
     */
    private boolean showing;
    /**
     * Countdown before fading out after the count settles. While it is live, mergeGift merges at
     * once and showWinCount restarts it.
     */
    private Disposable timer;
    private boolean vibrationEnabled;
    private boolean voiceEnabled;
    // 当前正在显示的礼物
    private GiftRecord currentGift = null;
    /**
     * The first gift arriving while another is shown is stored here, and later arrivals are merged
     * into this same object until mergePending makes it current.
     */
    private GiftRecord pendingGift = null;
    AnimatorSet winAnimator;

    public GiftWinView(Context context) {
        this(context, null);
    }

    public GiftWinView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftWinView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initViews();
        // Sound and vibration preferences are read once here, so changes made after construction
        // do not reach this view.
        voiceEnabled = PrefsHelper.readBoolean("system_voice", true);
        vibrationEnabled = PrefsHelper.readBoolean("system_vibration", true);
    }

    public boolean isAnimating() {
        return animating;
    }

    public boolean isCurrentGift(GiftRecord giftRecord) {
        // Relies on GiftRecord.equals; it is false when nothing is shown.
        return currentGift != null && currentGift.equals(giftRecord);
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * The first queued gift is stored as is, and later ones are merged into it; the last win
     * number is copied from the current gift. If the fade-out timer is already counting, the roll
     * has finished, so the pending gift is merged and rolled at once instead of waiting for a roll
     * end.
     */
    public void mergeGift(GiftRecord giftRecord) {
        if (pendingGift == null) {
            pendingGift = giftRecord;
        } else {
            pendingGift.mergeGift(giftRecord);
        }
        if (currentGift != null) {
            pendingGift.setLastWinNum(currentGift.getLastWinNum());
        }
        if (hasPendingTimer()) {
            mergePending();
        }
    }

    /**
     * Does nothing unless a user is logged in. It fills the views, then slides the banner in from
     * 200dp left while the icon moves 130dp right. getWinCount runs right away, so a queued win
     * can show during the slide.
     */
    public void showGift(GiftRecord record) {
        UserInfoHolder myUser = UserInfoHolder.get();
        if (!myUser.isLogin()) {
            return;
        }
        this.currentGift = record;
        this.showing = true;
        giftIcon.setImageSquareDp(record.getHotIcon(), 60);
        fromUserHead.setImageSquareDp(record.getHeadUrl(), 40);
        fromUserGift.setText((record.getFromName()));
        // A gift to the logged-in user gets a different background and a fixed string in place of
        // the recipient's name.
        if (record.getToUserIdx() == myUser.getIdx()) {
            giftInfoLayout.setBackgroundResource(R.drawable.a1n);
            toUserGift.setText(getResources().getString(R.string.a58));
        } else {
            giftInfoLayout.setBackgroundResource(R.drawable.a1o);
            toUserGift.setText(record.getToName());
        }
        // Built once and reused. Its end listener reads currentGift when the slide ends, so the
        // gift current at that moment is the one whose count rolls.
        if (showAnimator == null) {
            ObjectAnimator animator3 = ObjectAnimator.ofFloat(this, "X", -DeviceUtils2.dpToPx(200f), 0f);
            animator3.setDuration(100);
            ObjectAnimator animator5 = ObjectAnimator.ofFloat(giftIcon, "X", 0f, DeviceUtils2.dpToPx(130f));
            animator5.setDuration(100);
            showAnimator = new AnimatorSet();
            showAnimator.playTogether(animator3, animator5);
            showAnimator.setInterpolator(new AccelerateInterpolator());
            showAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Skips the roll if dismiss ran during the slide-in.
                    if (currentGift != null && showing) {
                        updateGiftCount(currentGift);
                    }
                }
            });
        }
        showAnimator.start();
        getWinCount();
    }

    /**
     * Wraps one win in a list. During fade-out the win goes to pendingGift, and is not kept if
     * there is none. Otherwise it is added to the current gift. If that succeeds, a running
     * animation may be cancelled, and its end listener, which also fires on cancel, then polls the
     * next win. With nothing running, getWinCount shows the win directly.
     */
    public void addLuckyWin(LuckyWinInfo info) {
        List<LuckyWinInfo> winList = new ArrayList<>();
        winList.add(info);
        if (animating) {
            if (pendingGift != null) {
                pendingGift.addWins(winList);
            }
            // 不可直接动画展示，需排队
            return;
        }
        boolean added = currentGift.addWins(winList);
        if (added) {
            // 增加成功
            LuckyWinInfo inWin = currentGift.peekLuckyWin();
            // Example: a queued head of 800 cancels a running big win. A head of 30 takes the else
            // branch instead; getWinCount returns early because bigWinLayout is still visible, so
            // the 30 shows when the big win ends.
            if (bigWinAnim != null && bigWinAnim.isRunning() && inWin.getWinCount() >= 500) {
                // 清空上一次幸运动画（直接清空，不等待播完）
                bigWinAnim.cancel();
            } else {
                if (smallWinAnim != null && smallWinAnim.isRunning()) {
                    smallWinAnim.cancel();
                } else {
                    // 显示幸运数字
                    getWinCount();
                }
            }
        }
    }

    public GiftRecord getCurrentGift() {
        return currentGift;
    }

    public void setOnDismissListener(DismissListener listener) {
        dismissListener = listener;
    }

    public void setOnGiftListener(GiftWinListener listener) {
        giftListener = listener;
    }

    /**
     * Hides at once when showing. It stops the timer, the win animations and the number wheels,
     * then fades out with zero duration so the end listener still resets state and notifies.
     * showing is cleared first, so the cancelled win animations' end listeners reach getWinCount
     * and return.
     */
    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        CommonUtils.disposeAll(timer);
        cancelAnimators(smallWinAnim, bigWinAnim);
        giftCountView.stopWheels();
        fadeOut(0);
    }

    /**
     * Runs when a count roll finishes. A gift queued during the roll is merged and rolled next;
     * otherwise the fade-out delay starts.
     */
    private void checkPendingGift() {
        if (!showing) {
            // 已经隐藏了
            return;
        }
        if (pendingGift != null) {
            mergePending();
        } else {
            scheduleTimer();
        }
    }

    /**
     * The animator is created on first call and reused, so its alpha and X values are the ones
     * captured then. Only the duration changes: 0 ms from dismiss and 200 ms after the timer.
     */
    private void fadeOut(int duration) {
        // 消失动画
        if (hideAnimator == null) {
            ObjectAnimator a1 = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f);
            ObjectAnimator a2 = ObjectAnimator.ofFloat(this, "X", getTranslationX(), DeviceUtils2.dpToPx(50f));
            hideAnimator = new AnimatorSet();
            hideAnimator.playTogether(a1, a2);
            hideAnimator.setInterpolator(new AccelerateInterpolator());
            hideAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // Marks the hide as in progress so addLuckyWin queues wins rather than
                    // animating them.
                    animating = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Restores alpha and translation and hides the count and win views, so the
                    // reused view starts clean at the next showGift.
                    setAlpha(1.0f);
                    setTranslationX(0);
                    giftCountView.setVisibility(GONE);
                    smallWinText.setVisibility(INVISIBLE);
                    bigWinLayout.setVisibility(INVISIBLE);
                    showing = false;
                    // The gift is captured before the fields are cleared so the listener receives
                    // the one that was shown.
                    final GiftRecord temp = currentGift;
                    animating = false;
                    currentGift = null;
                    pendingGift = null;
                    if (dismissListener != null) {
                        dismissListener.onDismiss(GiftWinView.this, temp);
                    }
                }
            });
        }
        hideAnimator.setDuration(duration);
        hideAnimator.start();
    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.m_, this);

        giftInfoLayout = layout.findViewById(R.id.rlGiftInfo);

        fromUserHead = layout.findViewById(R.id.fromUserHead);
        // Taps on the sender's avatar report the current gift through GiftWinListener.
        fromUserHead.setOnClickListener(this::onFromUserClick);

        fromUserGift = layout.findViewById(R.id.fromUser_gift);
        fromUserGift.setSelected(true);

        toUserGift = layout.findViewById(R.id.toUser_gift);
        toUserGift.setSelected(true);

        giftIcon = layout.findViewById(R.id.iv_Gift);

        giftCountView = layout.findViewById(R.id.giftCountView);

        smallWinText = layout.findViewById(R.id.tvSmallWin);

        bigWinLayout = layout.findViewById(R.id.rlBigWin);

        winBackground = layout.findViewById(R.id.iv_winbg);
        bigWinNumText = layout.findViewById(R.id.tvBigWinNum);

        rotateIcon = layout.findViewById(R.id.iv_rotate);
    }

    private void onFromUserClick(View view) {
        if (giftListener != null && currentGift != null) {
            giftListener.onGiftClicked(currentGift);
        }
    }

    private boolean hasPendingTimer() {
        return timer != null && !timer.isDisposed();
    }

    /**
     * Makes the pending gift current and disposes the fade-out timer first so the banner stays up.
     * If the current gift still has queued wins, the pending wins are appended to that list and
     * the pending gift adopts it. Example: a current end of 10 and a pending count of 5 give an
     * end number of 15, the new roll target.
     */
    private void mergePending() {
        final GiftRecord temp = pendingGift;
        if (temp != null) {
            CommonUtils.disposeAll(timer);
            if (currentGift.getLuckyWinList() != null && currentGift.getLuckyWinList().size() > 0) {
                currentGift.addWins(temp.getLuckyWinList());
                temp.setLuckyWinList(currentGift.getLuckyWinList());
            }
            temp.setEndNum(currentGift.getEndNum() + temp.getCount());
            currentGift = temp;
            pendingGift = null;
            updateGiftCount(temp);
        }
    }

    /**
     * The listener is set again on each roll, so the end of this roll calls checkPendingGift.
     * Nothing rolls while logged out.
     */
    private void updateGiftCount(final GiftRecord record) {
        if (!UserInfoHolder.get().isLogin()) {
            return;
        }
        giftCountView.setOnAnimatorListener(this::checkPendingGift);
        giftCountView.setNum(record.getEndNum());
    }

    /**
     * Restarts the fade-out countdown from zero, disposing any earlier timer first; when it
     * elapses, onDelayElapsed fades out over 200 ms.
     */
    private void scheduleTimer() {
        // 准备动画播放完毕计时器
        int duration = durationFor(currentGift);
        CommonUtils.disposeAll(timer);
        timer = Observable.timer(duration, TimeUnit.MILLISECONDS)
                .to(RxLife.toMain(this))
                .subscribe(this::onDelayElapsed);
    }

    private void onDelayElapsed(Long value) {
        fadeOut(200);
    }

    /**
     * Example: a count of 100 gives 3000 ms, while a count of 99 or a null record gives 1500 ms.
     */
    public int durationFor(GiftRecord giftRecord) {
        if (giftRecord != null && giftRecord.getCount() > 99) {
            // 99以上的礼物，多延长1.5秒
            return 3000;
        }
        return 1500;
    }

    /**
     * Compares the gift price, not a win amount, with 500; currentGift must be non-null.
     */
    public boolean isBigWin() {
        return currentGift.getPrice() > 500;
    }

    // Nothing to do once the coin sound has been played.
    private static void onCoinPlayed() {
    }

    /**
     * 显示下一个幸运数字
     */
    private void getWinCount() {
        // Only one win shows at a time. Each win animation's end listener hides its view before
        // polling again, so a visible view means an animation is still running.
        if (smallWinText.getVisibility() == VISIBLE
                || bigWinLayout.getVisibility() == VISIBLE) {
            // 正在展示幸运动画
            return;
        }
        final GiftRecord record = currentGift;
        if (record == null || !showing) {
            return;
        }
        // Takes the next queued win; null ends the chain.
        final LuckyWinInfo winInfo = record.pollLuckyWin();
        if (winInfo == null) {
            return;
        }
        showWinCount(winInfo.getWinCount());
    }

    // 显示不同区间的幸运值动画
    private void showWinCount(int winCount) {
        UserInfoHolder myUser = UserInfoHolder.get();
        if (!myUser.isLogin()) {
            return;
        }
        // A live countdown means the roll is done and the banner is waiting to hide. Restarting it
        // keeps the banner up for the full delay from this win.
        if (hasPendingTimer()) {
            // 动画已经完成，延迟时间被打断
            scheduleTimer();
        }
        // Below 50 the win shows as yellow shadowed text, 50 to 499 as text on a background, and
        // 500 and up as digit images with vibration and sound for the sender.
        if (winCount < 500) {
            // 小于500用普通文本显示
            if (winCount < 50) {
                // 1~49
                smallWinText.setText(context.getString(R.string.lj, winCount));
                playSmallWinShort();
            } else {
                // 50~499
                smallWinText.setText(CommonUtils.getFormattedString(R.string.a52, winCount));
                playSmallWinLong();
            }
        } else {
            // 不小于500用动画显示
            currentGift.setLastWinNum(currentGift.getEndNum());
            // Each decimal digit becomes an img tag: 1200 yields tags for 1, 2, 0 and 0, then the
            // trailing image, and imageGetter resolves every src to a drawable.
            final char[] winCountNumArr = String.valueOf(winCount).toCharArray();
            StringBuilder numStr = new StringBuilder();
            for (char ch : winCountNumArr) {
                numStr.append(digitTag(Integer.parseInt("" + ch)));
            }
            // trailing image given by its drawable resource id, resolved by imageGetter
            numStr.append("<img src = '2131231888'/>");
            Spanned imgStr = Html.fromHtml(numStr.toString(), imageGetter, null);
            SpannableStringBuilder textImg = new SpannableStringBuilder(imgStr);
            bigWinNumText.setText(textImg);
            playBigWinAnimation();
            if (currentGift.getFromUserIdx() == myUser.getIdx()) {
                // 得奖者是自己
                if (vibrationEnabled) {
                    Vibrator systemService = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
                    if (systemService != null) {
                        // Vibrator pattern: wait 100 ms, vibrate 10, wait 100, vibrate 1000; -1
                        // means no repeat.
                        systemService.vibrate(new long[]{100, 10, 100, 1000}, -1);
                    }
                }
                if (voiceEnabled) {
                    SoundEffectPlayer.playCoin(getContext(), GiftWinView::onCoinPlayed);
                }
                if (giftListener != null) {
                    giftListener.onWinFinished(this);
                }
            }
        }
    }

    /**
     * Shrinks from 2.5x to 0.2x over 200 ms, pops through 1.2x back to 1.0x over 200 ms, then
     * spins the rotate icon once over 2 s, about 2.4 s in all. The end listener also runs on
     * cancel: it hides the layout and polls the next win.
     */
    private void playBigWinAnimation() {
        bigWinLayout.setVisibility(VISIBLE);
        ObjectAnimator rotateAnim = ObjectAnimator.ofFloat(rotateIcon, "rotation", 0, 360)
                .setDuration(2000);
        ObjectAnimator scaleAnim1 = ObjectAnimator.ofFloat(bigWinLayout, "scaleX", 2.5f, 0.2f)
                .setDuration(200);
        ObjectAnimator scaleAnim2 = ObjectAnimator.ofFloat(bigWinLayout, "scaleY", 2.5f, 0.2f)
                .setDuration(200);
        ObjectAnimator scaleAnim3 = ObjectAnimator.ofFloat(bigWinLayout, "scaleX", 0.2f, 1.2f, 1.0f)
                .setDuration(200);
        ObjectAnimator scaleAnim4 = ObjectAnimator.ofFloat(bigWinLayout, "scaleY", 0.2f, 1.2f, 1.0f)
                .setDuration(200);
        AnimatorSet scale1 = new AnimatorSet();
        AnimatorSet scale2 = new AnimatorSet();
        scale1.playTogether(scaleAnim1, scaleAnim2);
        scale1.setInterpolator(new AccelerateInterpolator());
        scale2.playTogether(scaleAnim3, scaleAnim4);
        scale2.setInterpolator(new AccelerateInterpolator());
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(scale1, scale2, rotateAnim);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                bigWinLayout.setVisibility(INVISIBLE);
                bigWinAnim = null;
                getWinCount();
            }
        });
        animatorSet.start();
        bigWinAnim = animatorSet;
    }

    /**
     * Used for wins of 50 to 499: white text on a drawable background, with no shadow.
     */
    private void playSmallWinLong() {
        smallWinText.setVisibility(VISIBLE);
        smallWinText.setBackgroundResource(R.drawable.hu);
        smallWinText.setTextColor(-1);
        smallWinText.setShadowLayer(0, 0, 0, 0);
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(smallWinText, "scaleX", 1.5f, 1.0f)
                .setDuration(100);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(smallWinText, "scaleY", 1.5f, 1.0f)
                .setDuration(100);
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(smallWinText, "alpha", 0.4f, 1.0f)
                .setDuration(100);
        ObjectAnimator alphaAnim2 = ObjectAnimator.ofFloat(smallWinText, "alpha", 1.0f, 0.4f)
                .setDuration(100);
        alphaAnim2.setStartDelay(2000);
        AnimatorSet animatorSet = new AnimatorSet();
        // Alpha fades in and scale drops from 1.5x to 1x together over 100 ms. After a 2000 ms
        // hold it fades to 0.4, about 2.2 s in all; on end or cancel the text hides and the next
        // win is polled.
        animatorSet.play(alphaAnim).with(scaleXAnim).with(scaleYAnim).before(alphaAnim2);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                smallWinAnim = null;
                smallWinText.setVisibility(INVISIBLE);
                getWinCount();
            }
        });
        animatorSet.start();
        smallWinAnim = animatorSet;
    }

    /**
     * Used for wins below 50. It differs from the long variant only in its yellow shadowed text
     * with no background and a 1000 ms hold, about 1.2 s in all.
     */
    private void playSmallWinShort() {
        smallWinText.setVisibility(VISIBLE);
        smallWinText.setBackgroundColor(0);
        smallWinText.setTextColor(Color.parseColor("#ffe81e"));
        smallWinText.setShadowLayer(1, 1, 1, getResources().getColor(R.color.ad));
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(smallWinText, "scaleX", 1.5f, 1.0f)
                .setDuration(100);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(smallWinText, "scaleY", 1.5f, 1.0f)
                .setDuration(100);
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(smallWinText, "alpha", 0.4f, 1.0f)
                .setDuration(100);
        ObjectAnimator alphaAnim2 = ObjectAnimator.ofFloat(smallWinText, "alpha", 1.0f, 0.4f)
                .setDuration(100);
        alphaAnim2.setStartDelay(1000);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(alphaAnim).with(scaleXAnim).with(scaleYAnim).before(alphaAnim2);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                smallWinAnim = null;
                smallWinText.setVisibility(INVISIBLE);
                getWinCount();
            }
        });
        animatorSet.start();
        smallWinAnim = animatorSet;
    }

    /**
     * Parses each img src as a decimal drawable resource id and returns the drawable bounded to
     * its intrinsic size; a zero id yields null. On OutOfMemoryError it requests a collection and
     * returns whatever drawable was obtained.
     */
    private Html.ImageGetter imageGetter = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String source) {
            int id = Integer.parseInt(source);
            if (id == 0) {
                return null;
            }
            Drawable drawable = null;
            try {
                drawable = context.getResources().getDrawable(id);
                if (drawable == null) {
                    return null;
                }
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            } catch (OutOfMemoryError e) {
                System.gc();
            }
            return drawable;
        }
    };

    /**
     * Looks up a drawable by name built from the digit, so 7 looks up zwincount7, and wraps its id
     * in an img tag.
     */
    private String digitTag(int num) {
        return "<img src = '" + CommonUtils.getDrawableId("zwincount" + num) + "'/>";
    }

    /**
     * Skips null or idle animators; cancelling a running win animation also fires its end
     * listener.
     */
    private void cancelAnimators(Animator... arr) {
        if (arr == null) {
            return;
        }
        for (Animator animator : arr) {
            if (animator != null && animator.isRunning()) {
                animator.cancel();
            }
        }
    }
}
