/*
 * Collects a text reply and passes it to a listener. When the replyName argument is non-blank, the
 * hint names who is being replied to. A click trims the input and rejects blank text with a toast;
 * otherwise it delivers the trimmed text to the listener from setReplyListener and dismisses. The
 * listener must be set before the click to receive anything.
 */
package app.ui2;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import app.binding.SearchInputBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import app.fragment.BaseFragment;

import jx.lv.gt.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.util.KeyboardUtils;
import app.util.ToastUtils;

public final class ReplyFragment extends BaseFragment<SearchInputBinding> implements View.OnClickListener {

    /**
     * Read lazily from the arguments on first use; requireArguments throws if the fragment has no
     * arguments bundle, and a missing key yields null.
     */
    private final Lazy replyName = LazyKt.lazy(new Function0<String>() {
        @Override
        public String invoke() {
            return requireArguments().getString("replyName");
        }
    });
    private Function1<? super String, Unit> replyListener;

    private String getReplyName() {
        return (String) replyName.getValue();
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");

        Editable text = getBinding().inputField.getText();
        Intrinsics.checkNotNullExpressionValue(text, "mBinding.etInput.text");
        CharSequence content = StringsKt.trim(text);
        // Blank input, e.g. three spaces, trims to empty: the toast shows and the fragment stays
        // open so the user can keep typing.
        if (StringsKt.isBlank(content)) {
            ToastUtils.showShortResource(R.string.n_);
            return;
        }
        Function1<? super String, Unit> function1 = replyListener;
        if (function1 != null) function1.invoke(content.toString());
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        setDimAmount(0.1f);
        applyWindowLayout();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutId(R.layout.comment_df);
    }

    @Override
    public void onBindingCreated(final SearchInputBinding binding, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(binding, "<this>");

        binding.setClickHandler(this);
        if ((getReplyName() == null || StringsKt.isBlank(getReplyName())) == false) {
            binding.inputField.setHint(getString(R.string.xz, getReplyName()));
        }
        binding.inputField.requestFocus();
        // The keyboard is requested after a delay of 100, following the focus request, so the
        // input field already has focus when it opens.
        KeyboardUtils.showKeyboardDelayed(binding.inputField, 100);
    }

    public final void setReplyListener(Function1<? super String, Unit> function1) {
        this.replyListener = function1;
    }
}
