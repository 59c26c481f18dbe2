package app.testing;

import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import android.graphics.Rect;
import android.os.Looper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/** Looks into the shown screens for a test: fragments by type, texts and views by text. */
public final class Screens {

    private Screens() {
    }

    /**
     * Runs the main looper, frames included (a list lays out its rows on the next frame), until
     * {@code done} holds; fails as FakeServer.await does.
     */
    public static void await(BooleanSupplier done) {
        FakeServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return done.getAsBoolean();
        });
    }

    /**
     * Taps {@code view} as a person would: once the main looper has laid the screen out, it fails
     * unless the view is shown (it and its parents visible), has a size and lies inside its
     * window (after scrolling its page to it); then it clicks it and runs the main looper.
     */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // As a person would, a control further down a scrolling page is scrolled to first.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
        if (!view.isShown()) {
            throw new AssertionError(name + " is not shown");
        }
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            throw new AssertionError(name + " has no size: " + view.getWidth() + "x" + view.getHeight());
        }
        Rect shown = new Rect();
        View root = view.getRootView();
        if (!view.getGlobalVisibleRect(shown) || shown.isEmpty() || shown.left >= root.getWidth() || shown.top >= root.getHeight()) {
            throw new AssertionError(name + " lies outside its window: " + shown);
        }
        if (!view.performClick()) {
            throw new AssertionError(name + " does nothing when tapped");
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits until {@code pager} rests on page {@code n}: a ViewPager scrolls only as its frames are
     * drawn, which Robolectric does not do, so each step runs its scroll.
     */
    public static void awaitPage(View pager, int n) {
        await(() -> {
            pager.computeScroll();
            return pager.getScrollX() == n * pager.getWidth() && pager.getWidth() > 0;
        });
    }

    /** The first added fragment of {@code type} under {@code manager}, its children included. */
    public static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            T child = fragment.isAdded() ? find(fragment.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** The texts of the visible TextViews under {@code view}, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The visible view with id {@code id} under {@code root} whose row also shows {@code text}. */
    public static View inRowWith(ViewGroup list, String text, int id) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (texts(row).contains(text)) {
                return id == View.NO_ID ? row : row.findViewById(id);
            }
        }
        throw new AssertionError("no row shows " + text + ": " + texts(list));
    }

    /** The row of a list under {@code root} that shows {@code text}. */
    public static View rowWith(View root, String text) {
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (group instanceof androidx.recyclerview.widget.RecyclerView && texts(child).contains(text)) {
                    return child;
                }
                View row = rowWith(child, text);
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }

    /** The shown text view under {@code view} that reads {@code text}, or null. */
    public static View withText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
