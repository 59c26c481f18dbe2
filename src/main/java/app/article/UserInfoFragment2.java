/*
 * Shows a user's profile details and that user's top three ranking heads. Its UserInfoViewModel is
 * taken from the hosting activity's store through the Profile providers, so the fragment reads the
 * activity's instance. bindView sets label five's text, then observes the user-detail LiveData
 * with UserBinder and the rank list with CharmHeadsUpdater, both tied to the view lifecycle. A
 * click on a head or the no-charm label opens the anchor screen for the viewed user. The family
 * label opens the family room only when the current detail holds a positive room id.
 */
package app.article;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.binding.DetailBinding;
import app.fragment.BaseFragment;
import app.live.model.FamilyInfo;
import app.live.model.UserDetail;
import app.live.model.UserProfile4;
import app.live.model.UserInfoHolder;
import app.navigation.ActivityNavigationKt;
import app.navigation.ImageLoader;
import app.viewmodel.UserInfoViewModel;

import kotlin.Lazy;
import kotlin.Unit;

import jx.lv.gt.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.text.StringsKt;

public final class UserInfoFragment2 extends BaseFragment<DetailBinding> implements View.OnClickListener {

    /**
     * The ViewModel is created on the first getViewModel call. The null extras producer means the
     * activity's default extras are used.
     */
    private final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(UserInfoViewModel.class), new ProfileStoreProvider(this), new ProfileExtrasProvider(null, this), new ProfileFactoryProvider(this));

    private final UserInfoViewModel getViewModel() {
        return (UserInfoViewModel) this.viewModel.getValue();
    }

    /**
     * Forwards an observed value to the wrapped function, so a Kotlin function object can serve as
     * a LiveData observer.
     */
    private static final void observeCharmHeads$lambda$5(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    private static final void observeUser$lambda$4(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    @Override
    public void bindView(DetailBinding detailBinding, Bundle bundle) {
        Intrinsics.checkNotNullParameter(detailBinding, "<this>");
        detailBinding.setClickListener(this);
        // Label five reads t9 when the viewed user's idx equals the signed-in user's idx from
        // UserInfoHolder, and a1c otherwise.
        detailBinding.labelFive.setText(getViewModel().getUserIdx() == UserInfoHolder.get().getIdx() ? R.string.t9 : R.string.a1c);
        UserInfoFragment2 userInfoFragment2 = this;
        LiveData<UserDetail> userInfoLiveData = getViewModel().getUserInfoLiveData();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        final class UserBinder extends Lambda implements Function1 {
            UserBinder() {
                super(1);
            }

            public final void bindUser(UserDetail userDetail) {
                String str;
                UserProfile4 userBase = userDetail.getUserBase();
                // The variable sign holds the city, while sign2 holds the signature.
                String sign = userBase.getCity();
                boolean z = false;
                String sign2 = userBase.getSign();
                if (sign2 == null || StringsKt.isBlank(sign2)) {
                    z = true;
                }
                // A null or blank signature, such as "   ", is replaced by string u7 before it is
                // formatted.
                if (z) {
                    sign2 = userInfoFragment2.getString(R.string.u7);
                }
                // Html.fromHtml renders markup contained in the formatted resource strings.
                detailBinding.labelTwo.setText(Html.fromHtml(userInfoFragment2.getString(R.string.ez, sign)));
                detailBinding.labelSeven.setText(Html.fromHtml(userInfoFragment2.getString(R.string.a09, sign2)));
                TextView textView = detailBinding.labelThree;
                Object[] objArr = new Object[1];
                String strFormatBirthday = ImageLoader.formatBirthday(userBase.getBirthday());
                // A birthday that formatBirthday turns into null is shown as string uk.
                if (strFormatBirthday == null) {
                    str = userInfoFragment2.getString(R.string.uk);
                    Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.no_set)");
                } else {
                    str = strFormatBirthday;
                }
                objArr[0] = str;
                textView.setText(Html.fromHtml(userInfoFragment2.getString(R.string.h8, objArr)));
                String familyName = userDetail.getFamilyInfo().getFamilyName();
                detailBinding.labelFour.setText(familyName);
                // A null or blank family name sets z2, which hides both label four and label five
                // (8 is gone, 0 is visible). Label five's visibility therefore follows the family
                // name, not the check on the viewed user.
                boolean z2 = familyName == null || StringsKt.isBlank(familyName);
                detailBinding.labelFour.setVisibility(z2 ? 8 : 0);
                detailBinding.labelFive.setVisibility(z2 ? 8 : 0);
            }

            @Override
            public Object invoke(Object obj) {
                bindUser((UserDetail) obj);
                return Unit.INSTANCE;
            }
        }
        Function1 userBinder = new UserBinder();
        // Observing with the view lifecycle owner stops updates once the view is destroyed and
        // ties each observer to the current view instance.
        userInfoLiveData.observe(viewLifecycleOwner, obj -> observeUser$lambda$4(userBinder, obj));
        Function1 charmHeadsUpdater = new CharmHeadsUpdater(detailBinding);
        // Each rank list delivery refreshes the three heads and the selected state of the binding.
        getViewModel().getRankListLiveData().observe(getViewLifecycleOwner(), obj -> observeCharmHeads$lambda$5(charmHeadsUpdater, obj));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setLayout(R.layout.lz);
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        int id = view.getId();
        // Any id other than tv_family goes to the switch, where only the three heads and the
        // no-charm label act.
        if (id != R.id.tv_family) {
            switch (id) {
                case R.id.iv_charm_head1:
                case R.id.iv_charm_head2:
                case R.id.iv_charm_head3:
                case R.id.tv_no_charm:
                    ActivityNavigationKt.openAnchor(this, getViewModel().getUserIdx());
                    return;
                default:
                    return;
            }
        } else {
            // This reads the LiveData's current value, which can be null before the first load. In
            // that case lRoomId stays null.
            UserDetail userDetail = (UserDetail) getViewModel().getUserInfoLiveData().getValue();
            FamilyInfo familyInfo;
            Long lRoomId;
            if (userDetail != null && (familyInfo = userDetail.getFamilyInfo()) != null) {
                lRoomId = familyInfo.getRoomId();
            } else {
                lRoomId = null;
            }
            // Only a positive room id opens the family, so null or 0 does nothing.
            if (lRoomId != null && lRoomId.longValue() > 0) {
                ActivityNavigationKt.openFamily(this, lRoomId.longValue());
            }
        }
    }
}
