/*
 * Entrance banner for one user: bind fills a data-bound layout from a UserInfo and immediately
 * plays a three-step animation. The view slides in from the right over 500 ms, a right-side image
 * sweeps across for 1 s, and after a further 1 s the view slides off to the left. When the set
 * ends, finishEnter is posted to clear the parent's children and report the bound user to the
 * listener. Detaching cancels the set.
 */
package app.barrage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import app.live.model.UserInfo;
import jx.lv.gt.R;

import app.widget.VipEnterLayout;

import app.binding.BottomPanelBinding;

import app.util.CommonUtils;
import app.util.DeviceUtils2;

public class VipEnterView extends ConstraintLayout {

    /**
     * Inflated in the constructor with attachToParent true, so the layout becomes this view's
     * child.
     */
    private final BottomPanelBinding binding;
    private AnimatorSet mAnim;
    private UserInfo userInfo;
    private VipEnterLayout.VipEnterListener vipEnterListener;

    public VipEnterView(Context context) {
        this(context, null);
    }


    public VipEnterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VipEnterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.beautiful_enter_view, this, true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling the set also fires its end listener, which posts finishEnter.
        cancelAnimation();
    }

    /**
     * animation end
     */
    private void onAnimationFinished() {
        // Deferred with post so that the parent is changed outside the animator's end callback.
        post(this::finishEnter);
    }

    /**
     * Removes every child of the parent, then reports the bound user; userInfo is null if bind
     * never ran.
     */
    private void finishEnter() {
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup)parent).removeAllViews();
        }

        if (vipEnterListener != null) {
            vipEnterListener.onEnterEnd(userInfo);
        }
    }

    /**
     * Maps the 0 to 1 fraction to a translation of up to getRight(). At 0.5 with getRight() of
     * 1080 px, the image sits 540 px to the right.
     */
    private void updateTranslation(ValueAnimator animation) {
        float percent = (float) animation.getAnimatedValue();
        binding.rightImage.setTranslationX(percent * getRight());
    }

    /**
     * animation
     */
    private void playEntrance() {
        // Starts one display width to the right so the view enters from off-screen.
        ObjectAnimator enterAnim = ObjectAnimator.ofFloat(this, "translationX",
                DeviceUtils2.getDisplayWidth(getContext()), 0f);
        enterAnim.setDuration(500);
        enterAnim.setInterpolator(new AccelerateInterpolator());

        ValueAnimator puffAnimation = ValueAnimator.ofFloat(0f, 1f);
        puffAnimation.addUpdateListener(this::updateTranslation);
        puffAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                binding.rightImage.setVisibility(VISIBLE);
            }
        });
        puffAnimation.setDuration(1000);

        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "translationX", 0f,
                -DeviceUtils2.getDisplayWidth(getContext()));
        objectAnimator.setDuration(500);
        // Within the sequential set, this delay holds the view still for 1 s after the sweep
        // before it slides out.
        objectAnimator.setStartDelay(1000);
        objectAnimator.setInterpolator(new AccelerateInterpolator());

        mAnim = new AnimatorSet();
        mAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                onAnimationFinished();
            }
        });

        mAnim.playSequentially(enterAnim, puffAnimation, objectAnimator);
        mAnim.start();
    }

    public void cancelAnimation() {
        if (mAnim != null && mAnim.isRunning()) {
            mAnim.cancel();
        }
    }

    /**
     * Fills the views from info, then starts playEntrance at once.
     */
    public void bind(UserInfo info) {
        binding.avatarView.setLevel(info.getLevel());
        this.userInfo = info;

        binding.bannerView.setLevel(info.getGrandLevel());
        binding.levelText.setText(info.getNickname());
        binding.nameText.setText(R.string.a4g);
        // Guard value 1 uses a fixed banner drawable. Any other value hides the left image and
        // loads the user's own enter background at 260 by 44.
        if (info.getGuard() == 1) {
            binding.iconView.setImageResSized(R.drawable.l8, 260, 44);
        } else {
            binding.leftImage.setVisibility(GONE);
            binding.iconView.setImageSizedDp(info.getShortEnterBg(), 260, 44);
        }
        // A positive short id shows the header and tints the name text with the short colour; zero
        // or less hides the header.
        if (info.getShortIdx() > 0) {
            binding.levelText.setTextColor(CommonUtils.parseIntColor(info.getShortColor()));
            binding.headerView.setShortId(info.getShortBg(), info.getShortIdx(), info.getShortColor());
        } else {
            binding.headerView.setVisibility(GONE);
        }
        // Example: a short background id of 21 sets the guideline 50dp in, and an id of 20 or less
        // sets it 26dp in.
        int padding = info.getShortBgId() > 20 ? 50 : 26;
        binding.guideline.setGuidelineBegin(DeviceUtils2.dpToPx(padding));
        binding.levelText.setSelected(true);
        playEntrance();
    }

    public void setOnVipEnterEnd(VipEnterLayout.VipEnterListener vipEnterListener) {
        this.vipEnterListener = vipEnterListener;
    }


}
