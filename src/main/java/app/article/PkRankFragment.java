package app.article;

import android.os.Bundle;

import app.binding.PkRankBinding;
import app.fragment.BaseFragment;

import jx.lv.gt.R;

/**
 * The home page of the PK tab (tab id 101 in HomeTabsFragment3).
 */
public final class PkRankFragment extends BaseFragment<PkRankBinding> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutRes(R.layout.pk_launch_fragment);
    }
}
