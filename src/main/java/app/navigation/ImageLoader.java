package app.navigation;

import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager.widget.PagerAdapter;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * View, navigation and image helpers that the pages share: navigation by action id, pager
 * adapters from a page factory, binding inflation for custom views, animated webp loading into
 * Fresco views, and padding for the navigation bar's inset.
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    public static void navigate(Fragment fragment, int actionId) {
        NavHostFragment.findNavController(fragment).navigate(actionId);
    }

    public static void navigateTo(Fragment fragment, int actionId) {
        navigate(fragment, actionId);
    }

    /** The block fills the arguments handed to the destination. */
    public static void navigateWithArgs(Fragment fragment, int actionId, Function1<? super Bundle, Unit> args) {
        Bundle bundle = new Bundle();
        args.invoke(bundle);
        NavHostFragment.findNavController(fragment).navigate(actionId, bundle);
    }

    /**
     * Pager adapter over the fragment's child fragments: count pages, each made by factory from its
     * position, titled by titles when given. Pages off screen are saved and dropped.
     */
    public static PagerAdapter createPagerAdapter(Fragment fragment, final int count,
                                                  final Function1<? super Integer, ? extends CharSequence> titles,
                                                  final Function1<? super Integer, ? extends Fragment> factory) {
        return new FragmentStatePagerAdapter(fragment.getChildFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return factory.invoke(position);
            }

            @Override
            public int getCount() {
                return count;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles != null ? titles.invoke(position) : null;
            }
        };
    }

    public static PagerAdapter createPagerAdapter(Fragment fragment, int count,
                                                  Function1<? super Integer, ? extends Fragment> factory) {
        return createPagerAdapter(fragment, count, null, factory);
    }

    // The pages create the adapter under these names too.
    public static PagerAdapter createFragmentAdapter(Fragment fragment, int count,
                                                     Function1<? super Integer, ? extends CharSequence> titles,
                                                     Function1<? super Integer, ? extends Fragment> factory) {
        return createPagerAdapter(fragment, count, titles, factory);
    }

    public static PagerAdapter createAdapter(Fragment fragment, int count,
                                             Function1<? super Integer, ? extends CharSequence> titles,
                                             Function1<? super Integer, ? extends Fragment> factory) {
        return createPagerAdapter(fragment, count, titles, factory);
    }

    // The facade's default-argument bridges, as Kotlin compiles them: a set bit of mask marks a
    // parameter left out, which then takes its default (no titles; attached; no extra padding).
    public static PagerAdapter createPagerAdapter$default(Fragment fragment, int count,
                                                          Function1<? super Integer, ? extends CharSequence> titles,
                                                          Function1<? super Integer, ? extends Fragment> factory,
                                                          int mask, Object marker) {
        return createPagerAdapter(fragment, count, (mask & 2) != 0 ? null : titles, factory);
    }

    public static PagerAdapter createFragmentAdapter$default(Fragment fragment, int count,
                                                             Function1<? super Integer, ? extends CharSequence> titles,
                                                             Function1<? super Integer, ? extends Fragment> factory,
                                                             int mask, Object marker) {
        return createPagerAdapter$default(fragment, count, titles, factory, mask, marker);
    }

    public static <T extends ViewDataBinding> T inflateBinding$default(ViewGroup parent, int layoutId,
                                                                       boolean attachToParent, int mask, Object marker) {
        return inflateBinding(parent, layoutId, (mask & 2) != 0 || attachToParent);
    }

    public static void addPadding$default(View view, int left, int top, int right, int bottom, int mask, Object marker) {
        addPadding(view, (mask & 1) != 0 ? 0 : left, (mask & 2) != 0 ? 0 : top,
                (mask & 4) != 0 ? 0 : right, (mask & 8) != 0 ? 0 : bottom);
    }

    /** Inflates a custom view's content into the view itself. */
    public static <T extends ViewDataBinding> T inflateBinding(ViewGroup parent, int layoutId) {
        return inflateBinding(parent, layoutId, true);
    }

    public static <T extends ViewDataBinding> T inflateBinding(ViewGroup parent, int layoutId, boolean attachToParent) {
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, attachToParent);
    }

    /**
     * Plays a webp, animated or not: a uri (http, res:, file:) loads as it is, an absolute path as a
     * file, and a plain name is an asset of the app.
     */
    public static void loadWebp(SimpleDraweeView view, String source) {
        String uri = source.contains(":/") ? source
                : source.startsWith("/") ? "file://" + source : "asset:///" + source;
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .setOldController(view.getController())
                .build();
        view.setController(controller);
    }

    // The callers load webps under these names too.
    public static void load(SimpleDraweeView view, String source) {
        loadWebp(view, source);
    }

    public static void loadInto(SimpleDraweeView view, String source) {
        loadWebp(view, source);
    }

    public static void loadImage(SimpleDraweeView view, String source) {
        loadWebp(view, source);
    }

    public static void loadAnimation(SimpleDraweeView view, String source) {
        loadWebp(view, source);
    }

    public static void playAsset(SimpleDraweeView view, String source) {
        loadWebp(view, source);
    }

    public static void setImageAsset(SimpleDraweeView view, String source) {
        loadWebp(view, source);
    }

    public static void loadWebpAsset(SimpleDraweeView view, String source) {
        loadWebp(view, source);
    }

    public static void loadAssetImage(SimpleDraweeView view, String source) {
        loadWebp(view, source);
    }

    public static void loadAsset(SimpleDraweeView view, String source) {
        loadWebp(view, source);
    }

    /** Stops the animation and drops the image. */
    public static void clear(SimpleDraweeView view) {
        Animatable animatable = animatableOf(view);
        if (animatable != null) {
            animatable.stop();
        }
        view.setController(null);
    }

    public static boolean hasImage(SimpleDraweeView view) {
        return view.getController() != null;
    }

    public static boolean isPlaying(SimpleDraweeView view) {
        Animatable animatable = animatableOf(view);
        return animatable != null && animatable.isRunning();
    }

    private static Animatable animatableOf(SimpleDraweeView view) {
        DraweeController controller = view.getController();
        return controller != null ? controller.getAnimatable() : null;
    }

    /** A "yyyy-MM-dd" birthday as shown, or null when it is unset or not a date. */
    public static String formatBirthday(String birthday) {
        if (birthday == null || birthday.trim().isEmpty()) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setLenient(false);
        try {
            return format.format(format.parse(birthday.trim()));
        } catch (ParseException e) {
            return null;
        }
    }

    public static int dpToPx(int dp) {
        return dpToPx((float) dp);
    }

    public static int dpToPx(float dp) {
        return (int) (dp * android.content.res.Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /** Adds to the view's current padding. */
    public static void addPadding(View view, int left, int top, int right, int bottom) {
        view.setPadding(view.getPaddingLeft() + left, view.getPaddingTop() + top,
                view.getPaddingRight() + right, view.getPaddingBottom() + bottom);
    }

    /** Adds to a fixed height; a wrapping or matching height stays as it is. */
    public static void addHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null && params.height > 0) {
            params.height += height;
            view.setLayoutParams(params);
        }
    }

    /** Hands the navigation bar's bottom inset to the consumer each time the insets change. */
    public static void observeBottomInset(View view, final Function1<? super Integer, Unit> consumer) {
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
            consumer.invoke(bars.bottom);
            return insets;
        });
    }

    /**
     * Keeps the view's content clear of the navigation bar by adding its inset to the bottom
     * padding the layout gave; a scrolling view still scrolls under the bar.
     */
    public static void attach(View view) {
        final int bottom = view.getPaddingBottom();
        if (view instanceof ViewGroup) {
            ((ViewGroup) view).setClipToPadding(false);
        }
        observeBottomInset(view, inset -> {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottom + inset);
            return Unit.INSTANCE;
        });
    }

    // The pages pad for the inset under these names too.
    public static void configure(View view) {
        attach(view);
    }

    public static void setupRecycler(View view) {
        attach(view);
    }

    public static void attachToRecyclerView(View view) {
        attach(view);
    }

    public static void setupView(View view) {
        attach(view);
    }
}
