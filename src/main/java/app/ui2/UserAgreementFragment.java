/*
 * Non-cancelable dialog that colors and links two terms inside a description string; each term
 * opens a bundled HTML page. Agreeing broadcasts "true" on the user_agreement channel, stores the
 * agreement flag and closes. Rejecting broadcasts "false" and leaves the dialog open, so whoever
 * observes that channel decides what follows. Taps in rapid succession are ignored.
 */
package app.ui2;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import app.binding.UserAgreementBinding;

import app.navigation.ActivityNavigationKt;

import app.util.PrefsHelper;

import app.util.RapidClickChecker;

import com.jeremyliao.liveeventbus.LiveEventBus;

import app.fragment.BaseFragment;

import jx.lv.gt.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.text.StringsKt;

public final class UserAgreementFragment extends BaseFragment<UserAgreementBinding> implements View.OnClickListener {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutId(R.layout.user_agreement_df);
        // Back press and outside taps cannot close it; only the agree path dismisses.
        setCancelable(false);
    }

    @Override
    public void onBindingCreated(@NotNull UserAgreementBinding $this$onBindingCreated, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter($this$onBindingCreated, "<this>");

        $this$onBindingCreated.setClickListener(this);
        String string = getString(R.string.a3_);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.user_agreement_desc)");
        String string2 = getString(R.string.a39);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.user_agreement)");
        String string3 = getString(R.string.w4);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.privacy_protect)");
        // Each highlighted range also covers the character before and after the term
        int index1 = StringsKt.indexOf(string, string2, 0, false);
        int start1 = index1 - 1;
        int end1 = index1 + string2.length() + 1;

        // Also searched from 0, so only the first occurrence of the second term is linked.
        int index2 = StringsKt.indexOf(string, string3, 0, false);
        int start2 = index2 - 1;
        int end2 = index2 + string3.length() + 1;

        SpannableString span = new SpannableString(string);
        // Each color span uses the same range as its clickable span.
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#FF88BB")), start1, end1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#FF88BB")), start2, end2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // The two clickable spans use different flags; these only change how spans grow when text
        // is inserted, and this text is never edited.
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NotNull View widget) {
                Intrinsics.checkNotNullParameter(widget, "widget");
                ActivityNavigationKt.openWebPage(UserAgreementFragment.this, "file:///android_asset/html/WillLiveUserAgreeMent.html");
            }

            @Override
            public void updateDrawState(@NotNull TextPaint ds) {
                Intrinsics.checkNotNullParameter(ds, "ds");
                // Overriding without calling super skips the default link color, so the
                // ForegroundColorSpan color stays and only the underline is added.
                ds.setUnderlineText(true);
            }
        }, start1, end1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NotNull View widget) {
                Intrinsics.checkNotNullParameter(widget, "widget");
                ActivityNavigationKt.openWebPage(UserAgreementFragment.this, "file:///android_asset/html/WishLiveProPrivacy.html");
            }

            @Override
            public void updateDrawState(@NotNull TextPaint ds) {
                Intrinsics.checkNotNullParameter(ds, "ds");
                ds.setUnderlineText(true);
            }
        }, start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        $this$onBindingCreated.agreementText.setText(span);
        // Without LinkMovementMethod, taps would not reach the ClickableSpans.
        $this$onBindingCreated.agreementText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onClick(@NotNull View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // Drops the tap entirely when the checker reports a rapid click.
        if (RapidClickChecker.isRapidClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.bt_agree) {
            // The value is posted as the String "true", not a boolean, before the flag is saved
            // and the dialog closes.
            LiveEventBus.get("user_agreement").post("true");
            PrefsHelper.writeBoolean("agree_user_agreement", true);
            dismiss();
        } else if (id == R.id.tv_reject) {
            // Rejecting neither stores a flag nor dismisses.
            LiveEventBus.get("user_agreement").post("false");
        }
    }
}
