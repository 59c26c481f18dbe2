/*
 * Shows an about screen: onCreate picks the layout, onViewCreated makes this fragment the
 * binding's click handler and fills the fourth text with a fixed version label, and onClick opens
 * one of three bundled HTML pages from the app's assets as a web page. Clicks on any other view id
 * match no case and do nothing.
 */
package app.family;

import android.os.Bundle;
import android.view.View;

import app.fragment.BaseFragment;

import app.binding.FourTextBinding;

import app.navigation.ActivityNavigationKt;

import kotlin.jvm.internal.Intrinsics;

public final class AboutFragment extends BaseFragment<FourTextBinding> implements View.OnClickListener {
    @Override
    public void onViewCreated(FourTextBinding fourTextBinding, Bundle bundle) {
        Intrinsics.checkNotNullParameter(fourTextBinding, "<this>");
        // The layout sends its row clicks to onClick through this handler, which is how the three
        // agreement rows reach the switch below.
        fourTextBinding.setClickHandler(this);
        fourTextBinding.fourthText.setText("V1.1.1");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(jx.lv.gt.R.layout.fragment_about);
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        switch (v.getId()) {
            case jx.lv.gt.R.id.anchor_specification_layout:
                ActivityNavigationKt.openWebPage(this, "file:///android_asset/html/WillLiveAnchorAgreeMent.html");
                break;
            case jx.lv.gt.R.id.privacy_protect_layout:
                ActivityNavigationKt.openWebPage(this, "file:///android_asset/html/WishLiveProPrivacy.html");
                break;
            case jx.lv.gt.R.id.user_agreement_layout:
                ActivityNavigationKt.openWebPage(this, "file:///android_asset/html/WillLiveUserAgreeMent.html");
                break;
        }
    }
}
