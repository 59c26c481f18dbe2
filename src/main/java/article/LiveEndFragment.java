package article;

import android.os.Bundle;

import app.binding.LiveEndBinding;
import app.fragment.BaseFragment;

import jx.lv.gt.R;

/**
 * The live-end page. LiveRoomFragment looks it up by its simple class name to tell whether the
 * room has ended.
 */
public final class LiveEndFragment extends BaseFragment<LiveEndBinding> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutRes(R.layout.end_live_fragment);
    }
}
