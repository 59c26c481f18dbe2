/*
 * Supplies the CreationExtras used when a view model is created, preferring a given supplier and
 * falling back to the host activity's default extras.
 */
package app.ui2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasSupplier extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    final Function0<? extends CreationExtras> extrasSupplier;
    final Fragment fragment;

    public CreationExtrasSupplier(Function0<? extends CreationExtras> function0, Fragment fragment) {
        super(0);
        this.extrasSupplier = function0;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final CreationExtras invoke() {
        CreationExtras invoke;
        Function0<? extends CreationExtras> function0 = this.extrasSupplier;
        // Falls back when no supplier was given or it returned null; RoomAdminFragment passes
        // null, so there the activity's extras are always used.
        if (function0 != null && (invoke = function0.invoke()) != null) {
            return invoke;
        }
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // must run while it is attached.
        CreationExtras defaultViewModelCreationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
