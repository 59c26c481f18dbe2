/*
 * Returns its constructor's fragment on every call; UserListFragment2 uses it as owner producer,
 * making that fragment its own ViewModel owner.
 */
package app.article;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ListFragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
    final Fragment this$0;

    public ListFragmentProvider(Fragment fragment) {
        super(0);
        this.this$0 = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.this$0;
    }
}
