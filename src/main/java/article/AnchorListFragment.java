package article;

import android.os.Bundle;

import app.article.BindingListFragment;
import app.binding.AnchorListFragmentBinding;

import jx.lv.gt.R;

/**
 * The page RoomActivity lays over a room it opens for a viewer, with the room's anchor under
 * "anchor" and the activity as its listener. Its layout holds a bare frame.
 */
public final class AnchorListFragment extends BindingListFragment<AnchorListFragmentBinding> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutRes(R.layout.anchor_list_fragment);
    }
}
