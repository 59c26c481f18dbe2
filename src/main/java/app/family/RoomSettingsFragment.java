/*
 * Runs the room settings screen. It shows the room name, notice and cover from a
 * RoomAdminViewModel2 shared at activity scope, and routes taps to the manager, name and notice
 * editors. Changing the cover first requests storage and camera permissions, then opens a cropping
 * photo picker. The first picked image is uploaded by form POST, and the returned URI is pushed to
 * the view model, sent over BaseSocket and shown. Request code 100 is used both for the permission
 * request and for the picker result.
 */
package app.family;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.binding.OrderDetailBinding;
import app.error.ErrorToaster;
import app.fragment.BaseFragment;
import app.media.CropConfig;
import app.media.MediaItem;
import app.navigation.ImageLoader;
import app.permission.PermissionHelper;
import app.picker.PhotoPickerIntents;
import app.util.ToastUtils;
import app.viewmodel.RoomAdminViewModel2;

import kotlin.Lazy;
import kotlin.Unit;

import com.rxjava.rxlife.KotlinExtensionKt;

import java.util.ArrayList;
import java.util.List;

import app.http.RxHttp;

import jx.lv.gt.R;
import jx.soc.BaseSocket;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Reflection;

import kotlin.text.StringsKt;

public final class RoomSettingsFragment extends BaseFragment<OrderDetailBinding> implements View.OnClickListener, PermissionHelper.PermissionCallbacks {
    /**
     * This is activity-scoped, like the other room fragments, so the edit screens reached from
     * here share the same view model instance.
     */
    private final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RoomAdminViewModel2.class), () -> {
        ViewModelStore viewModelStore = requireActivity().getViewModelStore();
        return viewModelStore;
    }, () -> {
        // No custom extras producer is supplied, so the activity's defaults are used.
        Function0<CreationExtras> extrasProducer = null;
        CreationExtras creationExtras;
        if (extrasProducer != null) {
            creationExtras = extrasProducer.invoke();
            if (creationExtras != null) {
                return creationExtras;
            }
        }
        creationExtras = requireActivity().getDefaultViewModelCreationExtras();
        return creationExtras;
    }, () -> {
        ViewModelProvider.Factory defaultViewModelProviderFactory = requireActivity().getDefaultViewModelProviderFactory();
        return defaultViewModelProviderFactory;
    });

    /**
     * These static accessors let the anonymous upload callbacks below reach the binding and view
     * model of the enclosing fragment.
     */
    public static final OrderDetailBinding getBindingOf(RoomSettingsFragment $this) {
        return $this.getBinding();
    }

    public static final RoomAdminViewModel2 getViewModelOf(RoomSettingsFragment $this) {
        return $this.getViewModel();
    }

    private final RoomAdminViewModel2 getViewModel() {
        return (RoomAdminViewModel2) this.viewModel.getValue();
    }

    @Override
    public void onClick(View view) {
        // Clicks are routed by view id. Ids not listed here are ignored.
        switch (view.getId()) {
            case R.id.iv_cover:
                // The result comes back through PermissionHelper. If granted, onPermissionsGranted
                // opens the picker. If denied, onPermissionsDenied shows a rationale dialog.
                PermissionHelper.with(this).requestCode(100).permissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA").rationale(getString(R.string.permission_rationale)).request();
                return;
            case R.id.tv_manager_title:
                ImageLoader.navigateTo(this, R.id.to_mv_room_manager_fragment);
                return;
            case R.id.tv_name_title:
                ImageLoader.navigateTo(this, R.id.to_edit_room_name_fragment);
                return;
            case R.id.tv_notice_title:
                ImageLoader.navigateTo(this, R.id.to_edit_room_notice_fragment);
                return;
            default:
                return;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        openPhotoPicker();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        // Shows the rationale with a go-to-settings button and an OK button. The listener passed
        // in only shows a toast saying authorization is needed.
        PermissionHelper.showRationaleDialog(this, getString(R.string.permission_rationale), R.string.go_to_setting, R.string.ok, (dialog, which) -> showToastOnClick(dialog, which), list);
    }

    private final void openPhotoPicker() {
        // The picker is asked to crop to 800 by 800, and its result is delivered to
        // onActivityResult under request code 100.
        CropConfig cropConfig = new CropConfig(800, 800);
        startActivityForResult(PhotoPickerIntents.createCropIntent(getContext(), cropConfig), 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ArrayList arrayList;
        super.onActivityResult(requestCode, resultCode, data);
        // Activity.RESULT_OK is -1, so only a completed pick is processed. A null intent or an
        // empty "selectPhotoList" uploads nothing.
        if (requestCode == 100 && resultCode == -1) {
            if (data != null) {
                arrayList = data.getParcelableArrayListExtra("selectPhotoList");
            } else {
                arrayList = null;
            }
            if (!(arrayList == null || arrayList.isEmpty())) {
                // On success, the returned string is treated as the new cover URI. Setting the
                // hint also triggers the hint observer, and the image is then set directly as
                // well.
                Function1<String, Unit> onUploaded = new Function1<String, Unit>() {
                    @Override
                    public Unit invoke(String uri) {
                        RoomSettingsFragment.getViewModelOf(RoomSettingsFragment.this).getHint().setValue(uri);
                        BaseSocket.getInstance().editRoomCover(RoomSettingsFragment.getViewModelOf(RoomSettingsFragment.this).getRoomId(), uri);
                        RoomSettingsFragment.getBindingOf(RoomSettingsFragment.this).priceView.setImageSquareDp(uri, 108);
                        ToastUtils.showShortResource(R.string.cover_update_success);
                        return Unit.INSTANCE;
                    }
                };
                Function1<Throwable, Unit> onUploadFailed = new Function1<Throwable, Unit>() {
                    @Override
                    public Unit invoke(Throwable it) {
                        ErrorToaster.showError(it, R.string.abnormal_cover_update);
                        return Unit.INSTANCE;
                    }
                };
                // Only the first picked item is uploaded, as the "picture" file together with the
                // room id. lifeOnMain ties the request to this fragment, and the body is parsed as
                // a String.
                KotlinExtensionKt.lifeOnMain(RxHttp.Companion.postForm("/Living/UploadMoreRoomHead").add("roomid", getViewModel().getRoomId())
                        .addFile("picture", new java.io.File(((MediaItem) arrayList.get(0)).getPath())).toObservable(kotlin.reflect.TypesJVMKt.getJavaType(Reflection.typeOf(String.class))),
                        this).subscribe(result -> onUploaded.invoke((String) result), error -> onUploadFailed.invoke((Throwable) error));
            }
        }
        // This request code is handled separately from 100. The permissions are checked again
        // here, so the picker opens only if both are now granted; otherwise a toast is shown.
        if (requestCode == 16061) {
            if (PermissionHelper.hasPermissions(getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")) {
                openPhotoPicker();
            } else {
                ToastUtils.showShortResource(R.string.permission_not_granted);
            }
        }
    }

    @Override
    public void onBindingReady(OrderDetailBinding $this$onBindingReady, Bundle savedInstanceState) {
        // One listener is given to the binding, and onClick then routes each view by its id.
        $this$onBindingReady.setOnClickListener(this);
        getViewModel().getTitle().observe(getViewLifecycleOwner(), name -> $this$onBindingReady.dateText.setText((String) name));
        getViewModel().getSubtitle().observe(getViewLifecycleOwner(), notice -> $this$onBindingReady.phoneText.setText((String) notice));
        // Null or blank hint values are ignored, so the existing cover stays until a real URI
        // arrives.
        getViewModel().getHint().observe(getViewLifecycleOwner(), value -> {
            String it = (String) value;
            if (!(it == null || StringsKt.isBlank(it))) {
                $this$onBindingReady.priceView.setImageSquareDp(it, 108);
            }
        });
    }

    private static final void showToastOnClick(DialogInterface dialog, int which) {
        ToastUtils.showShortResource(R.string.authorize_is_necessary);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes the system result, with this fragment as the callback receiver, to
        // PermissionHelper.
        PermissionHelper.handleResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutRes(R.layout.fragment_room_settings);
    }
}
