/*
 * Collects an identity-verification form: two ID-card photos chosen through a photo picker, plus a
 * name, an ID number and three bank fields, then compresses the photos and posts everything as one
 * multipart form. Tapping either card image records which side is being filled and requests
 * storage and camera permission. When permission is granted the picker opens, and onActivityResult
 * stores the returned path for that side. Submit checks all seven inputs, shows a shared loading
 * dialog, compresses on the IO scheduler, uploads through IdCardUploadRequest, then switches to
 * the main thread to dismiss the dialog and toast the outcome.
 */
package app.article;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.binding.ItemFormBinding;
import app.error.ErrorToaster;
import app.fragment.BaseFragment;
import app.media.MediaItem;
import app.permission.PermissionHelper;
import app.ui2.LoadingDialog;
import app.util.DeviceUtils2;
import app.util.ToastUtils;
import app.util.ViewLayoutUtils;

import kotlin.Unit;

import com.rxjava.rxlife.KotlinExtensionKt;
import com.rxjava.rxlife.ObservableLife;

import kotlin.collections.CollectionsKt;

import dialog.BaseDialogFragment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.http.RxHttp;
import app.http.RxHttpFormParam;

import app.live.model.UserInfoHolder;
import jx.lv.gt.R;

import kotlin.jvm.functions.Function1;

import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.picker.PhotoPickerIntents;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import kotlin.reflect.TypesJVMKt;

import top.zibin.luban.Luban;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.text.StringsKt;

/**
 * Listens for clicks on its own form binding and receives the permission helper's grant and deny
 * callbacks. Request code 100 is used both for the permission request and for the picker activity.
 */
public final class IdCardAuthFragment extends BaseFragment<ItemFormBinding>
        implements View.OnClickListener, PermissionHelper.PermissionCallbacks {

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only picker results (code 100) with RESULT_OK are handled. A cancelled picker leaves
        // both stored paths and the card images unchanged.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            ArrayList pics = data != null ? data.getParcelableArrayListExtra("selectPhotoList") : null;

            if (pics != null) {
                // Only the first picked item is used. An empty list yields null, so nothing is
                // stored.
                MediaItem item = (MediaItem) CollectionsKt.firstOrNull(pics);
                if (item != null) {
                    // isFrontSide was set by requestPhotoPermission before the picker opened, so
                    // it tells which side this result belongs to. The front path is shown in
                    // cardTwo with captionTwo hidden, and the back path in cardOne with captionOne
                    // hidden.
                    if (this.isFrontSide) {
                        String path = item.getPath();
                        Intrinsics.checkNotNullExpressionValue(path, "photoItme.path");
                        this.frontPath = path;
                        // 8 is View.GONE, so the placeholder caption stops taking space once an
                        // image is present.
                        getBinding().captionTwo.setVisibility(8);
                        getBinding().cardTwo.setImage(this.frontPath);
                    } else {
                        String path = item.getPath();
                        Intrinsics.checkNotNullExpressionValue(path, "photoItme.path");
                        this.backPath = path;
                        getBinding().captionOne.setVisibility(8);
                        getBinding().cardOne.setImage(this.backPath);
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");


        // The front and back images differ only in the side flag they pass. The submit button
        // validates the form before anything is sent.
        switch (v.getId()) {
            case R.id.iv_id_front:
                requestPhotoPermission(true);
                return;
            case R.id.iv_id_backgroup:
                requestPhotoPermission(false);
                return;
            case R.id.bt_submit:
                submit(getBinding());
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.e_);

        // Restores the pending side and both paths. A picker result that arrives after the
        // fragment is recreated is then assigned to the right side, and submit still sees earlier
        // picks. Missing keys fall back to "", which submit treats as not chosen.
        if (savedInstanceState != null) {
            this.isFrontSide = savedInstanceState.getBoolean("idFront");
            String savedFrontPath = savedInstanceState.getString("idFrontPath", "");
            Intrinsics.checkNotNullExpressionValue(savedFrontPath, "savedInstanceState.getString(\"idFrontPath\", \"\")");
            this.frontPath = savedFrontPath;
            String savedBackPath = savedInstanceState.getString("idBgPath", "");
            Intrinsics.checkNotNullExpressionValue(savedBackPath, "savedInstanceState.getString(\"idBgPath\", \"\")");
            this.backPath = savedBackPath;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        // Saves the three values that onCreate reads back under the same keys.
        outState.putBoolean("idFront", this.isFrontSide);
        outState.putString("idFrontPath", this.frontPath);
        outState.putString("idBgPath", this.backPath);
    }

    /**
     * An empty string means no photo has been picked for that side yet. submit tests length() == 0
     * to block the upload until both are set.
     */
    private String frontPath = "";
    private String backPath = "";
    /**
     * Written on every card tap before the picker opens, and read when the picker result arrives.
     */
    private boolean isFrontSide;

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // requestPhotoPermission is the only permission request in this class, so the request code
        // is not checked.
        openPhotoPicker();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Shows the helper's denied dialog with the rationale text and the denied permissions. Its
        // button callback only shows a short toast.
        PermissionHelper.showDeniedDialog(this, getString(R.string.vl),
                R.string.zx, R.string.dq,
                (dialog, which) -> showPermissionToast(dialog, which), perms);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        // Passes the raw system result to PermissionHelper along with this fragment, which
        // implements the helper's callback interface.
        PermissionHelper.dispatchResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onBindView(ItemFormBinding $this$onBindView, Bundle savedInstanceState) {
        $this$onBindView.setOnClickListener(this);
        // Pushes imageView down by the status bar height plus 28dp, converted to pixels, so it
        // sits below the status bar.
        ViewLayoutUtils.setRawMargins((View) $this$onBindView.imageView, 0,
                DeviceUtils2.getStatusBarHeight() + DeviceUtils2.dpToPx(28.0F));
    }

    private final void requestPhotoPermission(boolean isFront) {
        // The flag must be set before the request, because the permission result and then the
        // picker result arrive later through callbacks.
        this.isFrontSide = isFront;
        PermissionHelper.with(this)
                .requestCode(100)
                .permissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")
                .rationale(getString(R.string.vl))
                .request();
    }

    private static final void showPermissionToast(DialogInterface dialog, int which) {
        ToastUtils.showShortResource(R.string.ug);
    }

    private final void submit(ItemFormBinding $this$submit) {
        // Input is trimmed first, so a whitespace-only entry counts as blank. The trimmed value is
        // also what gets uploaded.
        String identityName = StringsKt.trim($this$submit.fieldFive.getText().toString()).toString();
        if (StringsKt.isBlank(identityName)) {
            ToastUtils.showShortResource(R.string.a0o);
        } else {
            String identityNumber = StringsKt.trim($this$submit.fieldFour.getText().toString()).toString();
            if (StringsKt.isBlank(identityNumber)) {
                ToastUtils.showShortResource(R.string.a0o);
            } else if (this.frontPath.length() == 0) {
                ToastUtils.showShortResource(R.string.a0o);
            } else if (this.backPath.length() == 0) {
                ToastUtils.showShortResource(R.string.a0o);
            } else {
                String bankName = StringsKt.trim($this$submit.fieldTwo.getText().toString()).toString();
                if (StringsKt.isBlank(bankName)) {
                    ToastUtils.showShortResource(R.string.a0o);
                } else {
                    String bankCard = StringsKt.trim($this$submit.fieldOne.getText().toString()).toString();
                    if (StringsKt.isBlank(bankCard)) {
                        ToastUtils.showShortResource(R.string.a0o);
                    } else {
                        String bankUser = StringsKt.trim($this$submit.fieldThree.getText().toString()).toString();
                        if (StringsKt.isBlank(bankUser)) {
                            ToastUtils.showShortResource(R.string.a0o);
                        } else {
                            IdCardAuthFragment it = this;
                            // The dialog is shown before compression starts. doFinally below is
                            // what hides it again.
                            this.showWaitDialog();
                            // 先壓縮證件照, 再連同表單欄位上傳
                            Observable observable = Observable.fromCallable(() -> compressPhotos(it))
                                    .subscribeOn(Schedulers.io());
                            final IdCardAuthFragment fragment = this;
                            // Holds the five trimmed values so they can be added to the form once
                            // compression returns the files.
                            Function1 injectKeys = new IdCardUploadRequest(identityName, identityNumber, bankName, bankCard, bankUser);
                            // flatMap swaps the compressed file list for the upload request.
                            // doFinally runs after success, error or disposal, so the dialog is
                            // dismissed in every case.
                            Observable observable2 = observable.flatMap(o -> (ObservableSource) injectKeys.invoke(o))
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .doFinally(() -> hideWaitDialog(fragment));

                            Intrinsics.checkNotNullExpressionValue(observable2, "name = etName.text.toStr…y { dismissWaitDialog() }");
                            // Ties the subscription to this fragment's lifecycle so that a
                            // finished screen does not receive the result.
                            ObservableLife observableLife = KotlinExtensionKt.life(observable2, this);
                            Function1 successHandler = SuccessToastHandler.instance;
                            Consumer consumer = o -> onSubmitSuccess(successHandler, o);
                            Function1 errorHandler = ErrorLogHandler.instance;
                            Consumer consumer2 = o -> onSubmitError(errorHandler, o);
                            // Success shows a fixed toast and ignores the response body. Errors go
                            // to ErrorToaster.
                            observableLife.subscribe(consumer, consumer2);
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on the IO thread through fromCallable, because Luban's get() compresses synchronously.
     * The list is front then back, so the upload keeps that order. An IOException here becomes
     * onError and reaches ErrorLogHandler.
     */
    private static final List compressPhotos(IdCardAuthFragment this$0) throws IOException {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        List photoPath = CollectionsKt.mutableListOf(new String[]{this$0.frontPath, this$0.backPath});
        return Luban.with(this$0.requireContext()).load(photoPath).get();
    }

    private static final void hideWaitDialog(IdCardAuthFragment this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismissWaitDialog2();
    }

    /**
     * Unwraps the Consumer call into the stored Kotlin function.
     */
    private static final void onSubmitSuccess(Function1 fn, Object p2) {
        Intrinsics.checkNotNullParameter(fn, "$tmp0");
        fn.invoke(p2);
    }

    private static final void onSubmitError(Function1 fn, Object p2) {
        Intrinsics.checkNotNullParameter(fn, "$tmp0");
        fn.invoke(p2);
    }

    private final void openPhotoPicker() {
        // Opens the picker with request code 100, the same code onActivityResult checks.
        Intent intent = PhotoPickerIntents.createIntent(this.getContext(), 1, 2);
        this.startActivityForResult(intent, 100);
    }

    /**
     * Created on first use and reused for later submits.
     */
    private LoadingDialog waitDialog;

    private final void showWaitDialog() {
        LoadingDialog res = this.waitDialog;
        if (res == null) {
            res = new LoadingDialog();
            this.waitDialog = res;
        }

        // Skips show() when the dialog is already visible, so a second submit during an upload
        // does not stack another dialog.
        if (!res.isShowingDialog()) {
            res.show(this.getChildFragmentManager());
        }
    }

    private final void dismissWaitDialog2() {
        BaseDialogFragment res = this.waitDialog;
        // Does nothing when no submit has ever created the dialog.
        if (res == null) return;
        else if (res.isShowingDialog()) {
            res.dismiss();
        }
    }

    /**
     * Built with the trimmed form values. invoke receives the compressed files and returns the
     * upload observable.
     */
    static final class IdCardUploadRequest extends Lambda<ObservableSource<? extends String>> implements Function1<List<File>, ObservableSource<? extends String>> {
        final String identityName;
        final String identityNumber;
        final String bankName;
        final String bankCard;
        final String bankUser;

        IdCardUploadRequest(String identityName, String identityNumber, String bankName, String bankCard, String bankUser) {
            super(1);
            this.identityName = identityName;
            this.identityNumber = identityNumber;
            this.bankName = bankName;
            this.bankCard = bankCard;
            this.bankUser = bankUser;
        }

        @Override
        public final ObservableSource<? extends String> invoke(List<File> it) {
            // The user index is read from UserInfoHolder when invoke runs, which is after
            // compression, not when submit was tapped.
            RxHttpFormParam req = RxHttp.Companion.postForm("/Passport/IdCardAuth")
                    .add("useridx", UserInfoHolder.get().getIdx())
                    .add("identityName", identityName)
                    .add("identityNumber", identityNumber)
                    .add("bankname", bankName)
                    .add("bankcard", bankCard)
                    .add("bankuser", bankUser);
            Intrinsics.checkNotNullExpressionValue(it, "it");
            // Every compressed file is sent under the single key "file", and the response is
            // parsed as a plain String.
            return req
                    .addFiles("file", it)
                    .toObservable(TypesJVMKt.getJavaType(Reflection.typeOf(String.class)));
        }
    }

    /**
     * Shared stateless instance. It ignores the response and shows a fixed success toast.
     */
    static final class SuccessToastHandler extends Lambda<Unit> implements Function1<String, Unit> {
        public static final SuccessToastHandler instance = new SuccessToastHandler();

        public SuccessToastHandler() {
            super(1);
        }

        public final Unit invoke(String it) {
            ToastUtils.showShortResource(R.string.a0p);
            return Unit.INSTANCE;
        }
    }

    /**
     * Shared stateless instance that passes the throwable to ErrorToaster.show.
     */
    static final class ErrorLogHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
        public static final ErrorLogHandler instance = new ErrorLogHandler();

        ErrorLogHandler() {
            super(1);
        }

        public final Unit invoke(Throwable it) {
            Intrinsics.checkNotNullExpressionValue(it, "it");
            ErrorToaster.show(it);
            return Unit.INSTANCE;
        }
    }
}
