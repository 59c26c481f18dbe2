/*
 * Shows a chat panel between the current user and one other user, whose idx, title and head image
 * come lazily from the arguments that Factory.create writes. onBindView puts the title on screen,
 * decides whether to show the follow button, attaches an adapter over the shared messages list and
 * starts observing the stored conversation. Each database emission replaces the list in place and
 * scrolls to the newest message. Clicks go through onClick, which needs a network connection and
 * then sends text over the socket, follows the user or closes the panel. onPause resets the
 * conversation's unread count to 0.
 */
package app.ui2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.api.FansApi;
import app.binding.ChatBinding;
import app.core.FollowedUserSet;
import app.database.DataRepository;
import app.feed.OtherMessageAdapter;
import app.util.DeviceUtils2;
import app.util.NetworkUtils2;
import app.util.ToastUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import com.rxjava.rxlife.KotlinExtensionKt;
import com.rxjava.rxlife.ObservableLife;

import kotlin.collections.CollectionsKt;

import app.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.live.model.ChatMessage2;
import app.live.model.FollowStats;
import app.live.model.UserInfoHolder;
import jx.lv.gt.R;
import jx.soc.BaseSocket;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ui.binding.ItemAdapter;
import ui.binding.OnViewClickListener;

public final class ChatFragment extends BaseFragment<ChatBinding> implements View.OnClickListener, OnViewClickListener {
   /**
    * Each of the three lazy holders calls requireArguments() on first access, so none of them may
    * be read before the arguments are set.
    */
   private final Lazy otherIdx;
   private final Lazy title;
   private final Lazy headImage;
   /**
    * This is the same list object the adapter receives in onBindView, so the observer must change
    * it in place and never replace it.
    */
   private final ArrayList<ChatMessage2> messages = new ArrayList<>();
   public static final ChatFragment.Factory FACTORY = new ChatFragment.Factory((DefaultConstructorMarker)null);

   private final String getHeadImage() {
      return (String)this.headImage.getValue();
   }

   /**
    * The observation is bound to the view lifecycle, so updates stop when the view is destroyed.
    * Each emission clears and refills the list, notifies the adapter only if one is set, and then
    * scrolls.
    */
   private final void observeMessages(final ChatBinding binding) {
      long myIdx = UserInfoHolder.get().getIdx();
      LiveData messageData = DataRepository.getConversationDao().loadMessages(myIdx, this.getOtherIdx());
      LifecycleOwner owner = this.getViewLifecycleOwner();
      final Function1 observer = new Function1() {
         public Object invoke(Object value) {
            this.onMessages((List)value);
            return Unit.INSTANCE;
         }

         public final void onMessages(List conversations) {
            ChatFragment.this.messages.clear();
            ChatFragment.this.messages.addAll((Collection)conversations);
            RecyclerView.Adapter adapter = binding.recyclerView.getAdapter();
            if (adapter != null) {
               adapter.notifyDataSetChanged();
            }

            // getLastIndex is size minus 1, so an empty conversation passes -1.
            binding.recyclerView.scrollToPosition(CollectionsKt.getLastIndex(conversations));
         }
      };
      messageData.observe(owner, value -> forwardMessages(observer, value));
   }

   private static final void forwardMessages(Function1 block, Object value) {
      block.invoke(value);
   }

   private final long getOtherIdx() {
      return ((Number)this.otherIdx.getValue()).longValue();
   }

   private final String getTitle() {
      return (String)this.title.getValue();
   }

   /**
    * The trimmed copy only decides whether anything is sent, and the untrimmed text is what goes
    * out. For example, "  hi " is sent with its spaces, while "   " sends nothing and leaves the
    * field as it is.
    */
   private final void sendMessage3(ChatBinding binding) {
      String text = binding.inputField.getText().toString();
      // Trim characters up to and including the space from both ends before the emptiness check
      int end = text.length() - 1;
      int start = 0;
      boolean startFound = false;

      // start first walks forward past characters at or below space; once a non-blank one is
      // found, end walks backward. For "  hi ", start stops at 2 and end at 3, giving "hi". For an
      // all-blank text, start passes end and the subsequence is empty.
      while (start <= end) {
         boolean isBlank;
         if (!startFound) {
            isBlank = Intrinsics.compare(text.charAt(start), 32) <= 0;
         } else {
            isBlank = Intrinsics.compare(text.charAt(end), 32) <= 0;
         }

         if (!startFound) {
            if (!isBlank) {
               startFound = true;
            } else {
               ++start;
            }
         } else {
            if (!isBlank) {
               break;
            }

            --end;
         }
      }

      if (!TextUtils.isEmpty(text.subSequence(start, end + 1).toString())) {
         BaseSocket.getInstance().sendMessage(this.getOtherIdx(), this.getTitle(), this.getHeadImage(), text);
         binding.inputField.setText("");
      }
   }

   @Override
   public void onPause() {
      super.onPause();
      // The unread count resets on every pause and runs on the IO scheduler without waiting for
      // the result.
      DataRepository.getMessageDao().setUnreadCount(UserInfoHolder.get().getIdx(), this.getOtherIdx(), 0).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe();
   }

   @Override
   public void onStart() {
      super.onStart();
      this.setWindowLayout(Gravity.BOTTOM, -1, DeviceUtils2.dpToPx(270.0F));
   }

   @Override
   public void onBindView(final ChatBinding binding, Bundle savedInstanceState) {
      binding.setClickListener(this);
      binding.tvTitle.setText(this.getTitle());
      // The button appears only when the other idx is not in the followed set and is not 10000;
      // otherwise it keeps the visibility from the layout.
      if (!FollowedUserSet.getInstance().containsUser(this.getOtherIdx()) && this.getOtherIdx() != 10000L) {
         binding.ivAddFollow.setVisibility(0);
      }

      RecyclerView recyclerView = binding.recyclerView;
      ArrayList<ChatMessage2> list = this.messages;
      String headImage = this.getHeadImage();
      // The adapter is set before observeMessages so that the first emission can notify it.
      ItemAdapter adapter = new OtherMessageAdapter(list, headImage);
      adapter.setOnViewClickListener(this);
      recyclerView.setAdapter(adapter);
      this.observeMessages(binding);
   }

   @Override
   public void onClick2(View v, int pos) {
      if (v.getId() == R.id.iv_head) {
         // pos indexes the messages list directly, which relies on the adapter's positions
         // matching that list.
         RoomUserDialog.FACTORY.create(this.messages.get(pos).getFromIdx()).show(this.getChildFragmentManager());
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setLayout(R.layout.c4);
   }

   @Override
   public void onClick(View v) {
      // With no network, every click, back included, only shows a toast.
      if (!NetworkUtils2.isNetworkAvailable(this.requireContext())) {
         ToastUtils.showShortResource(R.string.tm);
      } else {
         int id = v.getId();
         if (id != R.id.iv_add_follow) {
            if (id != R.id.iv_back) {
               if (id == R.id.iv_send) {
                  this.sendMessage3(this.getBinding());
               }
            } else {
               this.dismiss();
            }
         } else {
            // life() ties the follow request to this fragment's lifecycle. On success the follow
            // button is hidden (8 is View.GONE) and a toast shows; errors go to ErrorHandler's
            // toast.
            ObservableLife lifeObservable = KotlinExtensionKt.life(FansApi.follow(this.getOtherIdx(), 1), this);
            final Function1 followFunction = new Function1() {
               public Object invoke(Object value) {
                  this.onFollowed((FollowStats)value);
                  return Unit.INSTANCE;
               }

               public final void onFollowed(FollowStats result) {
                  ChatFragment.this.getBinding().ivAddFollow.setVisibility(8);
                  ToastUtils.showShortResource(R.string.kn);
               }
            };
            io.reactivex.rxjava3.functions.Consumer successFunction = value -> forwardFollowResult(followFunction, value);
            final Function1 errorFunction = ErrorHandler.INSTANCE;
            lifeObservable.subscribe(successFunction, value -> forwardFollowError(errorFunction, value));
         }
      }

   }

   private static final void forwardFollowResult(Function1 block, Object value) {
      block.invoke(value);
   }

   private static final void forwardFollowError(Function1 block, Object value) {
      block.invoke(value);
   }

   public static final ChatFragment newInstance(long otherIdx, String title, String headImage) {
      return FACTORY.create(otherIdx, title, headImage);
   }

   public ChatFragment() {
      this.otherIdx = LazyKt.lazy(new Function0() {
         public final Long invoke() {
            // Bundle.getLong gives 0 when the key is absent. The two string readers below fall
            // back to "" instead of null.
            return ChatFragment.this.requireArguments().getLong("otherIdx");
         }
      });
      this.title = LazyKt.lazy(new Function0() {
         public final String invoke() {
            String value = ChatFragment.this.requireArguments().getString("title");
            if (value == null) {
               value = "";
            }

            return value;
         }
      });
      this.headImage = LazyKt.lazy(new Function0() {
         public final String invoke() {
            String value = ChatFragment.this.requireArguments().getString("headImage");
            if (value == null) {
               value = "";
            }

            return value;
         }
      });
   }

   public static final class Factory {
      private Factory() {
      }

      public Factory(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * The keys written here must match the ones the lazy readers in the constructor read.
       */
      public final ChatFragment create(long otherIdx, String title, String headImgidx) {
         ChatFragment fragment = new ChatFragment();
         Bundle arguments = new Bundle();
         arguments.putLong("otherIdx", otherIdx);
         arguments.putString("title", title);
         arguments.putString("headImage", headImgidx);
         fragment.setArguments(arguments);
         return fragment;
      }
   }
}
