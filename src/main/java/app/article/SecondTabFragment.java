package app.article;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import jx.lv.gt.R;

/**
 * The second page of HomeTabsFragment, beside the message list. Nothing in the app tells what it
 * holds, so it shows a plain empty page.
 */
public final class SecondTabFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.second_tab_fragment, container, false);
    }
}
