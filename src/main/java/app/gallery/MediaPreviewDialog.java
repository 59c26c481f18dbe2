/*
 * Shows media items full-screen in a swipeable pager, with a position counter, a check toggle and
 * an open button on each page. newInstance packs the lists and settings into arguments, onCreate
 * reads them back, and onCreateView builds the pager at the starting page. Toggling the check
 * flips the item's own flag and adds the item to, or removes it from, the shared selected list, up
 * to maxCount. The page listener keeps currentPosition, the check color and the counter in step
 * with swipes. The open button asks the system for an app that can show the current file.
 */
package app.gallery;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.media.UriUtils;
import app.zoom.ZoomImageView;
import app.model.MediaItem2;
import com.bumptech.glide.request.RequestOptions;

public class MediaPreviewDialog extends DialogFragment
        implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Runs on each page change; onClick later uses the currentPosition written here to find the
     * item for the check and open buttons.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int page) {
            app.gallery.MediaPreviewDialog.this.currentPosition = page;
            boolean selected = app.gallery.MediaPreviewDialog.this.items.get(page).isSelected();
            int color = getResources().getColor(
                    selected ? app.gallery.ColorRes.colorSelected : app.gallery.ColorRes.colorUnselected);
            app.gallery.MediaPreviewDialog.this.favoriteIcon.setColorFilter(color);
            app.gallery.MediaPreviewDialog.this.updateCounter(page);
        }

    };
    private TextView counterText;
    private ImageView favoriteIcon;
    private List<MediaItem2> items;
    private List<MediaItem2> selectedItems;
    private int currentPosition;
    private DialogInterface.OnDismissListener dismissListener;
    /**
     * Page views, reused by position modulo the array length.
     */
    private View[] pageViews;
    /**
     * When set, the check toggle is hidden and the dialog only shows the items.
     */
    private boolean onlyView;
    /**
     * Upper bound on the size of selectedItems; if it is missing from the arguments it is 0.
     */
    private int maxCount;

    /**
     * The mode value is stored under the position key and read back in onCreate as the starting
     * page. Both lists go in as parcelable array lists and are read back in onCreate.
     */
    public static app.gallery.MediaPreviewDialog newInstance(ArrayList<MediaItem2> items,
            ArrayList<MediaItem2> selectedItems,
            int mode, int maxCount, boolean onlyView) {
        app.gallery.MediaPreviewDialog dialog = new app.gallery.MediaPreviewDialog();
        Bundle args = new Bundle();
        args.putInt("position", mode);
        args.putInt("maxCount", maxCount);
        args.putBoolean("onlyView", onlyView);
        args.putParcelableArrayList("totalVideoList", items);
        args.putParcelableArrayList("selectVideoList", selectedItems);
        dialog.setArguments(args);
        return dialog;
    }

    private void updateCounter(int position) {
        StringBuilder sb = new StringBuilder();
        // Shown one-based: page 0 of 5 items reads 1/5.
        sb.append(position + 1)
                .append("/")
                .append(this.items.size());
        counterText.setText(sb);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            UiUtils.makeStatusBarTransparent(window);
            // Color 0 is fully transparent, matching the status bar set by the call above.
            window.setNavigationBarColor(0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Changes to the window attributes take effect only once they are passed back
                // through setAttributes.
                WindowManager.LayoutParams attributes = window.getAttributes();
                CutoutCompat.setCutoutMode(attributes, 1);
                window.setAttributes(attributes);
            }
        }
        return dialog;
    }

    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Allocated before the argument check so the pager adapter always has slots. With two
        // offscreen pages on each side of the current page, the pages attached at one time fall
        // into different slots among the six.
        int max = 6;
        pageViews = new View[max];
        // Full-screen black theme with no title bar; the style must be set in onCreate, before the
        // dialog is created.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

        // With no arguments, every field keeps its default and items stays null.
        if (args == null) return;
        onlyView = args.getBoolean("onlyView", false);
        currentPosition = args.getInt("position", 0);
        maxCount = args.getInt("maxCount", 0);
        items = args.getParcelableArrayList("totalVideoList");
        selectedItems = args.getParcelableArrayList("selectVideoList");
    }

    @Override
    public void onClick(View view) {
        final int id = view.getId();
        if (id == IdRes.previewCheck) {
            MediaItem2 item = items.get(currentPosition);
            List<MediaItem2> selected = selectedItems;
            // A new selection is refused once the list is full: with maxCount 3 and three items
            // selected, checking a fourth shows a toast and changes nothing. Unchecking is always
            // allowed.
            if (selected.size() >= maxCount && !item.isSelected()) {
                String msg = getString(StringRes.maxSelection, maxCount);
                UiUtils.showToast(getActivity(), msg);
                return;
            }
            // The item's own flag is flipped first, then the shared list is brought in line with
            // it.
            item.setSelected(!item.isSelected());
            boolean selectedItem = item.isSelected();

            if (selected.contains(item) && !selectedItem) {
                selected.remove(item);
            } else if (selectedItem) {
                selected.add(item);
            }

            int color = getResources().getColor(
                    selectedItem ? app.gallery.ColorRes.colorSelected : app.gallery.ColorRes.colorUnselected);
            favoriteIcon.setColorFilter(color);
        } else if (id == IdRes.openButton) {
            Context context = getActivity();
            // Stops if the fragment is no longer attached.
            if (context == null) return;

            String path = items.get(currentPosition).getPath();
            Intent intent = UriUtils.createOpenIntent(getActivity(), new File(path));

            // Checks that some app can handle the intent, since startActivity throws when none
            // can.
            if (intent.resolveActivity(context.getPackageManager()) == null) {
                UiUtils.showToast(context, getString(StringRes.noAppToOpen));
            } else {
                startActivity(intent);
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Forwarded after the fragment's own dismissal handling.
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    @Override
    public boolean onLongClick(View view) {
        boolean isZoomImage = view instanceof ZoomImageView;
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes.dialogMediaPreview, container, false);
        ViewPager viewPager;
        viewPager = (ViewPager) view.findViewById(IdRes.previewPager);
        // Keeps two pages on each side of the current one alive; the six-slot pageViews cache
        // depends on this.
        viewPager.setOffscreenPageLimit(2);
        counterText = view.findViewById(IdRes.positionText);
        favoriteIcon = view.findViewById(IdRes.previewCheck);
        favoriteIcon.setVisibility(onlyView ? View.GONE : View.VISIBLE);
        favoriteIcon.setOnClickListener(this);
        boolean selected = items.get(0).isSelected();
        int color = getResources().getColor(
                selected ? ColorRes.colorSelected : ColorRes.colorUnselected);
        favoriteIcon.setColorFilter(color);
        updateCounter(currentPosition);
        viewPager.setAdapter(new PreviewPagerAdapter());
        // The listener is added before setCurrentItem, so moving to a nonzero start page also
        // updates the counter and check.
        viewPager.addOnPageChangeListener(pageChangeListener);
        viewPager.setCurrentItem(currentPosition);
        return view;
    }

    /**
     * Supplies pages from the pageViews cache; each page has an image and an open button wired to
     * the dialog's onClick.
     */
    class PreviewPagerAdapter extends androidx.viewpager.widget.PagerAdapter {

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View pageView;
            // The slot is the position modulo the array size, so position 7 uses slot 1. A slot's
            // view is inflated and wired once, then reused for any later position that maps to the
            // same slot.
            if (pageViews[position % pageViews.length] == null) {
                pageView = pageViews[position % pageViews.length] =
                        View.inflate(app.gallery.MediaPreviewDialog.this.getActivity(), app.gallery.LayoutRes.pageMediaPreview, null);
                pageView.findViewById(app.gallery.IdRes.openButton).setOnClickListener(app.gallery.MediaPreviewDialog.this);
            } else {
                pageView = pageViews[position % pageViews.length];
            }
            // A reused view is added back here; destroyItem removes it from the container when its
            // page leaves the kept range.
            container.addView(pageView);
            ImageView zoomImage = (ImageView) pageView.findViewById(IdRes.previewImage);
            RequestOptions options;
            // fitCenter scales the whole image to fit inside the view.
            options = app.gallery.ImageLoader.defaultOptions()
                    .fitCenter();
            ImageLoader.loadImageWithOptions(items.get(position).getPath(), zoomImage,
                    options);
            return pageView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key object, so identity is
            // enough.
            return view == object;
        }

    }
}
