/*
 * Lists the room's users other than the current one and lets the current user invite one of them
 * to a seat. The seat comes from the "index" argument. The user list comes from a RoomViewModel
 * shared with the activity through the three Invite suppliers. A click on a row's invite button
 * sends an up-phone request over the socket, naming that row's user and the seat.
 */
package app.ui2;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.binding.GradeHeaderBinding;
import app.binding.ListEmptyBinding;
import app.feed.InviteAdapter;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.fragment.BaseFragment;

import app.live.model.RoomViewModel;
import app.live.model.UserInfo;
import app.live.model.UserInfoHolder;
import jx.lv.gt.R;
import jx.soc.BaseSocket;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import ui.binding.BindingViewHolder;
import ui.binding.ItemAdapter;
import ui.binding.OnViewClickListener;

public final class InviteUpPhoneFragment extends BaseFragment<ListEmptyBinding> implements OnViewClickListener {
   /**
    * This is read lazily from requireArguments, and a missing "index" key yields 0.
    */
   private final Lazy seatIndex = LazyKt.lazy(new Function0<Integer>() {
      @Override
      public final Integer invoke() {
         return requireArguments().getInt("index");
      }
   });
   /**
    * The store, extras and factory all come from the hosting activity, so this is the same
    * RoomViewModel instance other fragments of that activity obtain.
    */
   private final Lazy roomViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RoomViewModel.class), new InviteStoreSupplier(this), new InviteExtrasSupplier(null, this), new InviteFactorySupplier(this));

   private final int getSeatIndex() {
      return ((Number)this.seatIndex.getValue()).intValue();
   }

   private final RoomViewModel getRoomViewModel() {
      return (RoomViewModel)this.roomViewModel.getValue();
   }

   @Override
   public void onBindView(ListEmptyBinding binding, Bundle bundle) {
      Intrinsics.checkNotNullParameter(binding, "<this>");
      long selfId = UserInfoHolder.get().getIdx();
      // The list is a snapshot taken at bind time. Users who join or leave afterwards are not
      // shown until the view is bound again.
      ArrayList<UserInfo> roomUsers = new ArrayList<>(this.getRoomViewModel().getRoomUserList());
      ArrayList<UserInfo> otherUsers = new ArrayList<>();

      // everyone in the room except the current user
      for (UserInfo user : roomUsers) {
         // Users are compared by getIdx, so only entries with the current user's id are dropped.
         if (selfId != user.getIdx()) {
            otherUsers.add(user);
         }
      }

      RecyclerView listView = binding.listView;
      ItemAdapter<UserInfo, BindingViewHolder<GradeHeaderBinding>> adapter = new InviteAdapter(otherUsers);
      adapter.setOnViewClickListener(this);
      listView.setAdapter(adapter);
   }

   @Override
   public void onClick2(View view, int position) {
      Intrinsics.checkNotNullParameter(view, "view");
      // The adapter is fetched from the list instead of a field. If it is absent or not an
      // InviteAdapter, the click is ignored.
      RecyclerView.Adapter adapter = this.getBinding().listView.getAdapter();
      ItemAdapter inviteAdapter;
      if (adapter instanceof InviteAdapter) {
         inviteAdapter = (InviteAdapter)adapter;
      } else {
         inviteAdapter = null;
      }

      if (inviteAdapter == null) {
         return;
      }

      // The row item is resolved before the view id is checked, so it is looked up for every
      // click, even those that send nothing.
      UserInfo item = (UserInfo)inviteAdapter.getData().get(position);
      if (view.getId() == R.id.bt_invite) {
         // The arguments are the inviter's id, the invited user's id, the seat from the arguments,
         // and a trailing 0.
         BaseSocket.getInstance().requestUpPhone(UserInfoHolder.get().getIdx(), item.getIdx(), this.getSeatIndex(), 0);
      }

   }

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.setLayoutId(R.layout.h_);
   }

   @Override
   public void onStart() {
      super.onStart();
      this.applyDefaultWindowLayout();
   }
}
