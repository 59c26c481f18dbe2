/*
 * Lets the user pick a pen count of 5, 20 or 50 and send it as a gift for an article.
 * Factory.create stores the article id in the arguments, and it is read lazily on first use. The
 * chosen count is kept in the binding's order, and the label shows its cost. OK posts the article
 * id and count; on success it shows a toast, passes the count to the optional listener and
 * dismisses, and on failure it shows the error through ToastErrorHandler.
 */
package app.ui2;

import android.os.Bundle;
import android.view.View;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import com.rxjava.rxlife.KotlinExtensionKt;
import com.rxjava.rxlife.ObservableLife;

import app.http.RxHttp;

import jx.lv.gt.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import app.fragment.BaseFragment;

import app.util.ToastUtils;

import kotlin.reflect.TypesJVMKt;

import app.binding.FlowLevelBaseBinding;

public final class GiftDialog extends BaseFragment<FlowLevelBaseBinding> implements View.OnClickListener {

    public static final Factory FACTORY = new Factory();
    /**
     * Read on first access; requireArguments throws when the dialog was built without
     * Factory.create.
     */
    private final Lazy articleId = LazyKt.lazy(new Function0<Integer>() {
        @Override
        public final Integer invoke() {
            return requireArguments().getInt("articleId");
        }
    });
    /**
     * Optional callback that receives the sent count; when it is null, no one is notified.
     */
    private Function1<? super Integer, Unit> listener;

    public GiftDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutId(R.layout.article_donate_df);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_pen_x5:
                selectPen(5);
                break;

            case R.id.iv_pen_x20:
                selectPen(20);
                break;

            case R.id.iv_pen_x50:
                selectPen(50);
                break;

            case R.id.tv_cancel:
                dismiss();
                break;

            case R.id.tv_ok:
                sendGift();
                break;
        }
    }

    private void selectPen(int count) {
        // The cost is the count times 10, so 20 pens shows 200.
        getBinding().labelA.setText(getString(R.string.gift_cost_format, count * 10));
        getBinding().setOrder(count);
    }

    private void sendGift() {
        // The count is captured before the request, so the listener gets the value that was sent
        // even if the selection changes meanwhile.
        final int order = getBinding().getOrder();
        // The request is bound to this fragment's lifecycle, and results are delivered on the main
        // thread.
        final ObservableLife scope = KotlinExtensionKt.lifeOnMain(
                RxHttp.Companion.postForm("http://proxy.example/essay/v2/sendGift").add("id",
                String.valueOf(getArticleId()))
                .add("num", String.valueOf(order)).toObservable(TypesJVMKt.getJavaType(Reflection.typeOf(String.class))), this);
        scope.subscribe(o -> {
            ToastUtils.show(getString(R.string.gift_sent));
            final Function1<Integer, Unit> listener = getListener();
            if (listener != null) {
                listener.invoke(order);
            }
            dismiss();
        }, o -> ToastErrorHandler.INSTANCE.invoke(o));
    }

    @Override
    public void onBindingCreated(FlowLevelBaseBinding binding, Bundle savedInstanceState) {
        binding.setClickListener(this);
        // Preselects 5, so pressing OK without a tap sends 5 pens.
        selectPen(5);
    }

    public final Function1<Integer, Unit> getListener() {
        return (Function1<Integer, Unit>) listener;
    }

    public final void setListener(Function1<? super Integer, Unit> listener) {
        this.listener = listener;
    }

    private int getArticleId() {
        return ((Number) articleId.getValue()).intValue();
    }

    public static final class Factory {

        private Factory() {
        }

        /**
         * Use this instead of the constructor so the required articleId argument is present.
         */
        public final GiftDialog create(int articleId) {
            final GiftDialog dialog = new GiftDialog();
            final Bundle arguments = new Bundle();
            arguments.putInt("articleId", articleId);
            dialog.setArguments(arguments);
            return dialog;
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
