/*
 * Fragment with no behavior of its own beyond setting an empty layout in onCreate.
 */
package app.family;

import android.os.Bundle;

import app.fragment.BaseFragment;

import app.binding.EmptyBinding;

public final class PlainFragment extends BaseFragment<EmptyBinding> {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(jx.lv.gt.R.layout.empty_layout);
    }
}
