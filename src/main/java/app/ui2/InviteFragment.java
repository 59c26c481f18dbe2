/*
 * Answers an invite in a dialog that cannot be cancelled. Cancel responds at once with 0. OK first
 * asks for camera and audio permissions and responds with 1 only once they are granted. Grants can
 * arrive through PermissionHelper's callback for request code 103. They can also arrive in
 * onActivityResult with request code 16061, where both permissions are checked again directly.
 * Both responses pass the lazily read fromId, index and showVideo arguments to the socket together
 * with the current user's idx.
 */
package app.ui2;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.binding.ClickButtonBinding;
import app.util.ToastUtils;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.fragment.BaseFragment;

import java.util.List;

import app.live.model.UserInfoHolder;
import jx.lv.gt.R;
import jx.soc.BaseSocket;

import kotlin.jvm.functions.Function0;
import app.permission.PermissionHelper;

public final class InviteFragment extends BaseFragment<ClickButtonBinding> implements View.OnClickListener, PermissionHelper.PermissionCallbacks {
   /**
    * The Bundle getters give 0 for a missing key, so a missing argument becomes 0 in the response
    * rather than an error.
    */
   private final Lazy index;
   private final Lazy fromId;
   private final Lazy showVideo;

   private final int getIndex() {
      return ((Number)this.index.getValue()).intValue();
   }

   private final int getShowVideo() {
      return ((Number)this.showVideo.getValue()).intValue();
   }

   private static final void showDeniedToast(DialogInterface dialogInterface, int which) {
      ToastUtils.showShortResource(R.string.ug);
   }

   private final void requestCameraPermission() {
      PermissionHelper.with(this).requestCode(103).permissions(new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"}).rationale(this.getString(R.string.a31)).request();
   }

   private final long getFromId() {
      return ((Number)this.fromId.getValue()).longValue();
   }

   /**
    * This is reached from both permission paths and must run only after camera and audio are
    * granted.
    */
   private final void acceptInvite() {
      BaseSocket.getInstance().responseInvite(this.getFromId(), UserInfoHolder.get().getIdx(), this.getIndex(), this.getShowVideo(), 1);
      this.dismiss();
   }

   @Override
   public void onPermissionsGranted(int requestCode, List<String> perms) {
      if (requestCode == 103) {
         this.acceptInvite();
      }

   }

   @Override
   public void onBindView(ClickButtonBinding binding, Bundle savedInstanceState) {
      binding.setClickListener(this);
   }

   @Override
   public void onPermissionsDenied(int requestCode, List<String> perms) {
      // The dialog's callback only shows a toast. The invite stays open and no response is sent,
      // so the user can still press OK or cancel.
      PermissionHelper.showDeniedDialog(this, this.getString(R.string.a31), R.string.zx, R.string.dq, (dialogInterface, which) -> showDeniedToast(dialogInterface, which), perms);
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      if (requestCode == 16061) {
         if (PermissionHelper.hasPermissions(this.requireContext(), "android.permission.CAMERA", "android.permission.RECORD_AUDIO")) {
            this.acceptInvite();
         } else {
            ToastUtils.showShortResource(R.string.zy);
         }
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Because the dialog is not cancelable, back and outside taps do not close it; it closes
      // only through the dismiss calls after a response.
      this.setCancelable(false);
      this.setLayout(R.layout.h8);
   }

   @Override
   public void onClick(View v) {
      int id = v.getId();
      if (id != R.id.bt_cancel) {
         if (id == R.id.bt_ok) {
            this.requestCameraPermission();
         }
      } else {
         // Declining needs no permissions and sends response 0 at once.
         BaseSocket.getInstance().responseInvite(this.getFromId(), UserInfoHolder.get().getIdx(), this.getIndex(), this.getShowVideo(), 0);
         this.dismiss();
      }

   }

   @Override
   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      // Only results for request 103 are passed on to PermissionHelper.onRequestPermissionsResult.
      if (requestCode == 103) {
         PermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
      }

   }

   public InviteFragment() {
      this.index = LazyKt.lazy(new Function0() {
         public final Integer invoke() {
            return InviteFragment.this.requireArguments().getInt("index");
         }
      });
      this.fromId = LazyKt.lazy(new Function0() {
         public final Long invoke() {
            return InviteFragment.this.requireArguments().getLong("fromId");
         }
      });
      this.showVideo = LazyKt.lazy(new Function0() {
         public final Integer invoke() {
            return InviteFragment.this.requireArguments().getInt("showVideo");
         }
      });
   }
}
