/*
 * Hosts a navigation graph alongside a RoomNoticeViewModel scoped to this activity through the
 * Family providers, seeded with the familyId extra.
 */
package app.room;

import android.os.Bundle;

import androidx.lifecycle.ViewModelLazy;

import app.viewmodel.RoomNoticeViewModel;

import kotlin.Lazy;

import jx.lv.gt.R;

import kotlin.jvm.internal.Reflection;

import ui.base.ToolbarActivity;

public final class FamilyActivity extends ToolbarActivity {
    private final Lazy viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(RoomNoticeViewModel.class),
            new FamilyStoreProvider(this), new FamilyFactoryProvider(this), new FamilyExtrasProvider(null, this));

    private RoomNoticeViewModel getFamilyViewModel() {
        return (RoomNoticeViewModel) viewModel.getValue();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // A missing extra gives -1; it is set before super.onCreate, so the id is in place before
        // any fragment restored there can read it.
        getFamilyViewModel().setUserId(getIntent().getLongExtra("familyId", -1L));
        super.onCreate(bundle);
        addNavHostFragment(R.navigation.c, false);
    }
}
