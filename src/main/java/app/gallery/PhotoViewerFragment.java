/*
 * Full-screen dialog that pages through a list of media with a position counter and a select
 * button. newInstance puts the flags in the arguments but hands both lists over by reference, so
 * toggling selection here changes the caller's lists directly. Opening and closing animate only
 * when findSourceView supplies a source image; otherwise the viewer appears at once on black and
 * closes through dismissAllowingStateLoss. Taps on a page image and the back key both lead to
 * closeWithTransition, and the video icon opens the file in an external app.
 */
package app.gallery;

import jx.lv.gt.R;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.media.UriUtils;
import app.media.MediaItem;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public class PhotoViewerFragment extends androidx.fragment.app.DialogFragment implements View.OnClickListener, View.OnLongClickListener {
    private ViewGroup rootView;
    private ViewPager2 pager;
    private TextView counterText;
    private ImageView selectButton;
    /**
     * When true, the select button stays hidden after the viewer appears.
     */
    private boolean onlyView;
    /**
     * Index of the page on screen: seeded from the arguments, then kept current by the page
     * callback; onClick and the entry transition read it.
     */
    private int currentPosition;
    /**
     * Selection cap; it is 0 when absent, and then every attempt to select a new item is refused.
     */
    private int maxCount;
    /**
     * Both lists arrive only through newInstance and are not saved in the arguments.
     */
    private List<MediaItem> photos;
    private List<MediaItem> selectedPhotos;
    private DialogInterface.OnDismissListener dismissListener;
    /**
     * Receives each page change when non-null.
     */
    private ViewPager2.OnPageChangeCallback pageListener;

    /**
     * True while the entry animation runs; closeWithTransition ignores calls until it clears.
     */
    private boolean transitioning = false;
    /**
     * Reused to hold the source view's window bounds in both transitions.
     */
    private final Rect rect = new Rect();
    /**
     * Transition length in milliseconds.
     */
    private final int duration = 300;

    /**
     * Finds the page view of the current item, shrinks it onto the source view's rectangle and
     * fades the background to transparent. If either view is missing, it calls dismissAllowingStateLoss() without
     * animating.
     */
    private void closeWithTransition() {
        if (transitioning) return;
        ImageView fromImageView = findSourceView();
        // ViewPager2's first child is its internal RecyclerView, whose children are the bound
        // pages.
        ViewGroup childContainer = (ViewGroup) pager.getChildAt(0);
        ImageView toImageView = null;
        for (int i = 0, count = childContainer.getChildCount(); i < count; i++) {
            View child = childContainer.getChildAt(i);
            Object tag = child.getTag();
            // Pages carry their adapter position as an Integer tag, which equals the boxed current
            // item only for the page on screen.
            if (tag != null && tag.equals(pager.getCurrentItem())) {
                toImageView = child.findViewById(R.id.image);
                break;
            }
        }
        if (fromImageView == null || toImageView == null) {
            dismissAllowingStateLoss();
            return;
        }
        counterText.setVisibility(View.GONE);
        selectButton.setVisibility(View.GONE);
        // Blocks swiping so the page being animated stays in place.
        pager.setUserInputEnabled(false);
        androidx.transition.TransitionSet transition = new androidx.transition.TransitionSet()
                .setDuration(duration)
                .addTransition(new androidx.transition.ChangeBounds())
                .addTransition(new androidx.transition.ChangeTransform())
                .addTransition(new androidx.transition.ChangeImageTransform())
                .setInterpolator(new FastOutSlowInInterpolator())
                .addListener(new androidx.transition.TransitionListenerAdapter() {
                    @Override
                    public void onTransitionEnd(@NonNull androidx.transition.Transition transition) {
                        PhotoViewerFragment.this.dismissAllowingStateLoss();
                    }
                });
        // beginDelayedTransition records the current bounds, then the changes below to scale type,
        // translation and size are animated over duration.
        androidx.transition.TransitionManager.beginDelayedTransition((ViewGroup) toImageView.getParent(), transition);
        toImageView.setScaleType(fromImageView.getScaleType());
        int[] tmp = new int[2];
        fromImageView.getLocationInWindow(tmp);
        int left = tmp[0];
        int top = tmp[1];
        // Bounds in window coordinates: a 300x300 view at (40, 500) gives the rect (40, 500, 340,
        // 800).
        rect.set(left, top, left + fromImageView.getWidth(), top + fromImageView.getHeight());
        toImageView.setTranslationX(rect.left);
        toImageView.setTranslationY(rect.top);
        ViewGroup.LayoutParams lp = toImageView.getLayoutParams();
        lp.width = rect.width();
        lp.height = rect.height();
        toImageView.setLayoutParams(lp);
        // The background fades at the same time; dismissal waits for onTransitionEnd, after the
        // shrink.
        animateBackground(Color.TRANSPARENT);
    }

    // No source view is provided, so the viewer opens and closes without a shared-element transition.
    private ImageView findSourceView() {
        return null;
    }

    private void animateBackground(int targetColor) {
        Drawable background = rootView.getBackground();
        // The root background must be a ColorDrawable, as setBackgroundColor leaves it, or this
        // cast throws.
        int from = ((ColorDrawable) background).getColor();
        int to = targetColor;
        ValueAnimator animator = ValueAnimator.ofArgb(from, to);
        animator.addUpdateListener(this::updateBackgroundColor);
        // 300 ms matches the transition duration, so the fade and the motion end together.
        animator.setDuration(300).setInterpolator(new LinearInterpolator());
        animator.start();
    }

    private void updateBackgroundColor(ValueAnimator animation) {
        int color = (int) animation.getAnimatedValue();
        rootView.setBackgroundColor(color);
    }

    private void enterTransition(View view, ImageView fromImageView) {
        // Set first so a close request during the entrance is ignored.
        transitioning = true;
        ImageView toImageView = view.findViewById(R.id.transitionImage);
        toImageView.setScaleType(fromImageView.getScaleType());
        int[] tmp = new int[2];
        fromImageView.getLocationInWindow(tmp);
        int left = tmp[0];
        int top = tmp[1];
        rect.set(left, top, left + fromImageView.getWidth(), top + fromImageView.getHeight());
        toImageView.setTranslationX(rect.left);
        toImageView.setTranslationY(rect.top);
        ViewGroup.LayoutParams lp = toImageView.getLayoutParams();
        lp.width = rect.width();
        lp.height = rect.height();
        toImageView.setLayoutParams(lp);
        // Hidden until Glide delivers the drawable, so an empty box never shows over the source.
        toImageView.setVisibility(View.INVISIBLE);
        MediaItem media = photos.get(currentPosition);
        com.bumptech.glide.Glide.with(toImageView.getContext())
                .load(media.getPath())
                .into(new com.bumptech.glide.request.target.DrawableImageViewTarget(toImageView) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                        super.onResourceReady(resource, transition);
                        // Posted so the expansion starts on a later frame, after the view has been
                        // laid out with the drawable.
                        toImageView.post(() -> exitTransition(toImageView));
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // A failed load only clears the flag and leaves the transition image
                        // hidden.
                        transitioning = false;
                    }
                });
    }

    public static PhotoViewerFragment newInstance(ArrayList<MediaItem> photos,
                                                  ArrayList<MediaItem> selectedPhotos,
                                                  int currentPosition, int maxCount) {
        // Short form: onlyView and full are both true, so the select button is hidden.
        return newInstance(photos, selectedPhotos, currentPosition, maxCount, true, true);
    }

    public static PhotoViewerFragment newInstance(ArrayList<MediaItem> photos,
                                                  ArrayList<MediaItem> selectedPhotos,
                                                  int currentPosition, int maxCount,
                                                  boolean onlyView, boolean full) {
        PhotoViewerFragment fragment = new PhotoViewerFragment();
        Bundle arguments = new Bundle();
        // Keys must match the ones read in onCreate.
        arguments.putInt("position", currentPosition);
        arguments.putInt("maxCount", maxCount);
        arguments.putBoolean("onlyView", onlyView);
        arguments.putBoolean("fullScreen", full);
        // Kept by reference, so selection changes made here are visible in the caller's lists.
        fragment.photos = photos;
        fragment.selectedPhotos = selectedPhotos;
        fragment.setArguments(arguments);
        return fragment;
    }

    private void updateCounter(int position) {
        // Position is zero-based, so page 0 of 5 reads "1/5".
        String str = String.valueOf((position + 1) + "/" + photos.size());
        counterText.setText(str);
    }

    private void exitTransition(ImageView toImageView) {
        // Shown now that it holds the drawable and sits over the source rectangle.
        toImageView.setVisibility(View.VISIBLE);
        androidx.transition.TransitionSet transition = new androidx.transition.TransitionSet()
                .setDuration(duration)
                .addTransition(new androidx.transition.ChangeBounds())
                .addTransition(new androidx.transition.ChangeTransform())
                .addTransition(new androidx.transition.ChangeImageTransform())
                .setInterpolator(new FastOutSlowInInterpolator())
                .addListener(new androidx.transition.TransitionListenerAdapter() {
                    @Override
                    public void onTransitionEnd(@NonNull androidx.transition.Transition transition) {
                        // The entrance is done: the pager takes over and the overlay image is
                        // removed.
                        transitioning = false;
                        PhotoViewerFragment.this.pager.setVisibility(View.VISIBLE);
                        selectButton.setVisibility(onlyView ? View.GONE : View.VISIBLE);
                        counterText.setVisibility(View.VISIBLE);
                        toImageView.setVisibility(View.GONE);
                    }
                });
        androidx.transition.TransitionManager.beginDelayedTransition((ViewGroup) toImageView.getParent(), transition);
        // Translation and scale type are reset and a fixed pixel size is applied, so the image
        // grows from the source rect to that size.
        toImageView.setTranslationY(0f);
        toImageView.setTranslationX(0f);
        toImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ViewGroup.LayoutParams lp = toImageView.getLayoutParams();
        lp.width = 1080;
        lp.height = 2340;
        toImageView.setLayoutParams(lp);
        // The background goes to black while the image grows.
        animateBackground(Color.BLACK);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = requireDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            // Stretches the window to fill the screen with no dimming behind it, since the
            // fragment draws its own background.
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.dimAmount = 0f;
            window.setAttributes(attributes);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // onViewCreated runs only when onCreateView returned a view, so pager is set here; with no
        // source view the viewer shows at once on black.
        ImageView fromImageView = findSourceView();
        if (fromImageView != null) {
            enterTransition(view, fromImageView);
        } else {
            view.setBackgroundColor(Color.BLACK);
            pager.setVisibility(View.VISIBLE);
            selectButton.setVisibility(onlyView ? View.GONE : View.VISIBLE);
            counterText.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Back key events go to onKey, so back takes the close path instead of a plain cancel.
        dialog.setOnKeyListener(this::onKey);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window and transparent system bars leave the layout to supply the
            // background.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            UiUtils.makeStatusBarTransparent(window);
            window.setNavigationBarColor(0);
            // On API 28 and above, content extends into short-edge display cutouts.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                CutoutCompat.setCutoutMode(layoutParams, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
                window.setAttributes(layoutParams);
            }
        }
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments the fields keep their Java defaults of false, 0 and 0.
        if (arguments == null) return;
        onlyView = arguments.getBoolean("onlyView", false);
        currentPosition = arguments.getInt("position", 0);
        maxCount = arguments.getInt("maxCount", 0);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.selectButton) {
            // Checks run in order: type mix, video length, then the count cap; each one refuses
            // only a new selection, so deselecting always proceeds.
            MediaItem photo = photos.get(currentPosition);
            List<MediaItem> selectedList = selectedPhotos;
            if (selectedList.size() > 0 && !photo.isSelected()) {
                // With a video first in the selection, a second video is refused.
                if (selectedList.get(0).isVideo() && photo.isVideo()) {
                    UiUtils.showToast(getActivity(), getString(R.string.onlyOneVideo));
                    return;
                } else if ((selectedList.get(0).isVideo() && photo.isImage())
                        || (selectedList.get(0).isImage() && photo.isVideo())) {
                    // Reached when the first selected item and this one differ, one video and one
                    // image.
                    UiUtils.showToast(getActivity(), getString(R.string.mixedTypes));
                    return;
                }
            }
            if (photo.isVideo()) {
                if (!photo.isSelected()) {
                    // Whole seconds, so 30900 ms counts as 30 and passes while 31000 ms is
                    // refused.
                    long seconds = photo.getDuration() / 1000;
                    if (seconds > 30) {
                        UiUtils.showToast(getActivity(), getString(R.string.videoTooLong));
                        return;
                    }
                }
            }
            // With maxCount 9 and 9 already selected, a tenth is refused; deselecting still works.
            if (selectedList.size() >= maxCount && !photo.isSelected()) {
                UiUtils.showToast(getActivity(), getString(R.string.maxCountReached, maxCount));
                return;
            }
            // Flip first, then sync the shared list to the new flag.
            photo.setSelected(!photo.isSelected());
            boolean selected = photo.isSelected();
            if (selectedList.contains(photo) && !selected) {
                selectedList.remove(photo);
            } else if (selected) {
                selectedList.add(photo);
            }
            // The button tint follows the new state.
            int colorRes = getResources().getColor(selected ? ColorRes.colorSelected : ColorRes.colorUnselected);
            selectButton.setColorFilter(colorRes);
        } else if (id == R.id.image) {
            // Tapping the page image closes the viewer.
            closeWithTransition();
        } else if (id == R.id.videoIcon) {
            Context context = getActivity();
            // There is no Context to open the file with once the fragment is detached.
            if (context == null) return;
            String path = photos.get(currentPosition).getPath();
            try {
                // Any failure while building or starting the intent becomes a toast.
                Intent intent = UriUtils.buildViewIntent(getActivity(), new File(path));
                // resolveActivity returns null when no installed app can view the file.
                if (intent.resolveActivity(context.getPackageManager()) == null) {
                    UiUtils.showToast(context, getString(R.string.openFailed));
                } else {
                    startActivity(intent);
                }
            } catch (Throwable e) {
                UiUtils.showToast(getActivity(), getString(R.string.openError));
            }
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The external listener runs after the fragment's own dismissal handling.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the key-up of back is consumed; returning true keeps the dialog from cancelling
        // itself, and other keys pass through.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            closeWithTransition();
            return true;
        }
        return false;
    }

    @Override
    public boolean onLongClick(View v) {
        // Every long press is reported as handled, with no action.
        v.getId();
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The photo lists live only in fields and are not restored after recreation, so the
        // viewer closes instead of showing.
        if (photos == null) {
            dismissAllowingStateLoss();
            return null;
        }
        View view = inflater.inflate(R.layout.photo_viewer_layout, container, false);
        rootView = view.findViewById(R.id.rootView);
        pager = view.findViewById(R.id.pager);
        // Keeps one page on each side of the current one created and bound.
        pager.setOffscreenPageLimit(1);
        counterText = view.findViewById(R.id.counterText);
        selectButton = view.findViewById(R.id.selectButton);
        selectButton.setOnClickListener(this);
        boolean selected = photos.get(0).isSelected();
        int colorRes = getResources().getColor(selected ? ColorRes.colorSelected : ColorRes.colorUnselected);
        selectButton.setColorFilter(colorRes);
        // The counter starts at the requested position before the pager scrolls there.
        updateCounter(currentPosition);
        ThumbnailAdapter adapter = new ThumbnailAdapter(photos);
        // Image and video-icon clicks on pages come back to onClick.
        adapter.setChildClickListener(this);
        pager.setAdapter(adapter);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Tracks the visible page for onClick and the transitions, and re-tints the select
                // button for that page.
                PhotoViewerFragment.this.currentPosition = position;
                boolean selected = photos.get(position).isSelected();
                int colorRes = getResources().getColor(selected ? ColorRes.colorSelected : ColorRes.colorUnselected);
                selectButton.setColorFilter(colorRes);
                updateCounter(position);
                if (PhotoViewerFragment.this.pageListener != null) {
                    PhotoViewerFragment.this.pageListener.onPageSelected(position);
                }
            }
        });
        // Jumps straight to the start page with no scroll animation.
        pager.setCurrentItem(currentPosition, false);
        return view;
    }

    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }
}
