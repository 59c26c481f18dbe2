package article;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.binding.AnchorListFragmentBinding;
import app.fragment.BaseFragment;
import app.gallery.ImageLoader;
import app.live.model.LiveRoom;
import app.ui.StateListener;

import jx.lv.gt.R;

/**
 * The page RoomActivity lays over the room before the user goes live in it, with the user's own
 * room under "anchor" and the activity as its listener: the start button reports
 * {@code onProgress(0)} (RoomActivity then removes the page and enters the room), the close button
 * {@code onReady()} (the screen closes).
 */
public final class AnchorListFragment extends BaseFragment<AnchorListFragmentBinding> {
    private StateListener listener;

    public void setListener(StateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutRes(R.layout.anchor_list_fragment);
    }

    @Override
    public void onBindingReady(AnchorListFragmentBinding binding, Bundle savedInstanceState) {
        View root = binding.getRoot();
        LiveRoom room = requireArguments().getParcelable("anchor");
        if (room != null) {
            ((TextView) root.findViewById(R.id.tv_name)).setText(room.getAnchorName());
            ImageLoader.loadImage(room.getBigPic(), (ImageView) root.findViewById(R.id.iv_cover));
        }
        root.findViewById(R.id.tv_start).setOnClickListener(v -> listener.onProgress(0));
        root.findViewById(R.id.iv_close).setOnClickListener(v -> listener.onReady());
    }
}
