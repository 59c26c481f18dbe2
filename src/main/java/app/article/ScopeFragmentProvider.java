/*
 * Returns the fragment passed at construction each time it is invoked, wherever a no-argument
 * function must yield a Fragment.
 */
package app.article;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScopeFragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {

    final Fragment fragment;

    public ScopeFragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
