/*
 * Returns the fragment given at construction on every invoke, so a fragment can be passed where an
 * owner supplier is expected.
 */
package app.article;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SelfOwnerProvider extends Lambda<Fragment> implements Function0<Fragment> {
    final Fragment fragment;

    public SelfOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Fragment invoke() {
        return this.fragment;
    }
}
