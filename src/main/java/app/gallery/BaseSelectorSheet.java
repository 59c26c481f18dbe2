/*
 * Shows a bottom-sheet list of media groups and limits the sheet's height. onCreate sets a fixed
 * row height and a limit of nine tenths of the screen height; subclasses then fill items and
 * initialPosition after calling super. onCreateDialog builds the list from the subclass adapter,
 * marks that position and scrolls to it. onStart runs once the sheet view exists and, when the
 * rows would not fit, sets the sheet's height to the limit. Row clicks go to the subclass through
 * onItemClick.
 */
package app.gallery;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

import com.google.android.material.R.id;
import model.MediaGroup;
import androidx.recyclerview.widget.DividerItemDecoration;

public abstract class BaseSelectorSheet<T extends MediaGroup> extends BottomSheetDialogFragment {
    /**
     * Row that is marked as selected and scrolled to when the sheet opens; subclasses set it in
     * onCreate, before the dialog is built.
     */
    protected int initialPosition;
    protected ArrayList<T> items = new ArrayList<>();
    private int itemHeight;
    private int maxHeight;

    public abstract MediaListAdapter<T> createAdapter();

    private int getScreenHeight() {
        Activity context = getActivity();
        if (context == null) return 0;

        Point size = new Point();
        context.getWindowManager().getDefaultDisplay().getRealSize(size);
        return size.y;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The estimated list height is the row count times itemHeight. With a 2400 px screen the
        // limit is 2160; at density 3 a row is 240 px, so nine rows fit and ten rows limit the
        // sheet's height.
        if (items.size() * itemHeight <= maxHeight) return;
        android.widget.FrameLayout layout;
        // The sheet container only exists once the dialog has started, which is why the height is
        // applied here and not in onCreateDialog.
        layout = (android.widget.FrameLayout) ((BottomSheetDialog) requireDialog()).getDelegate()
                .findViewById(id.design_bottom_sheet);
        if (layout != null) {
            android.view.ViewGroup.LayoutParams params = layout.getLayoutParams();
            params.height = maxHeight;
            layout.setLayoutParams(params);
            if (initialPosition > 0) {
                BottomSheetBehavior.from(layout).setState(3);
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        View contentView, sheetListView;
        contentView = LayoutInflater.from(getContext())
                .inflate(LayoutRes.sheetMediaGroups, null);
        sheetListView = contentView.findViewById(IdRes.sheetList);

        RecyclerView sheetRecyclerView = (RecyclerView) sheetListView;
        MediaListAdapter<T> adapter = createAdapter();
        adapter.setSelectedPosition(initialPosition);
        adapter.setItemClickListener(this::onItemClick);

        sheetRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        sheetRecyclerView.setAdapter(adapter);
        sheetRecyclerView.scrollToPosition(initialPosition);

        dialog.setContentView(contentView);
        return dialog;
    }

    public abstract void onItemClick(ViewGroup parent, View view, T item, int position);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        // Rows are taken to be 80 dp tall, converted to pixels because onStart compares pixel
        // heights.
        itemHeight = (int) (80.0F * getResources().getDisplayMetrics().density);
        int screenHeight = getScreenHeight();
        // Divides before multiplying: 2405 / 10 * 9 gives 2160. With no activity the screen height
        // is 0, so the limit is also 0.
        maxHeight = (screenHeight / 10) * 9;
    }
}
