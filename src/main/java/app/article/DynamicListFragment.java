/*
 * Shows a feed of posts in a RecyclerView, backed by a MomentViewModel scoped to this fragment,
 * and turns taps on each post's parts into navigation, dialogs, network calls or view-model
 * updates. onCreate sets the layout and options menu and starts the first load. onBindingCreated
 * then wires refresh, load-more, the event bus and a child TopicFragment, and observes the view
 * model's live data. DynamicListObserver builds the PostAdapter on the first emission and only
 * notifies it afterwards. Replies go from the adapter's comment callback to openReplyDialog, then
 * through ReplySubmitter's sendComment call, and end in ReplyItemSender adding the returned
 * comment to the view model. The nested Lambda classes are Kotlin function objects passed as
 * callbacks; the store, extras and factory providers all resolve their owner through one lazy that
 * yields this fragment.
 */
package app.article;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.MomentViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rxjava.rxlife.KotlinExtensionKt;
import com.rxjava.rxlife.ObservableLife;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.live.model.DynamicEvent;
import app.live.model.FeedPost;
import app.live.model.FollowStats;
import app.live.model.Topic;
import app.live.model.UserInfoHolder;

import jx.lv.gt.R;

import app.room.EdgeToEdgePageActivity;

import ui.binding.OnViewClickListener;
import ui.binding.OnItemClickListener;

import app.fragment.BaseFragment;

import app.util.ToastUtils;

import app.ui2.ReplyFragment;
import app.ui2.AddDynamicDialog;
import app.ui2.ConfirmDialog;
import app.ui2.VideoDialog;

import app.binding.CounterSwitchBinding;

import app.navigation.ActivityNavigationKt;

import app.functional.ThrowingConsumer;

import app.feed.PostAdapter;

import app.gallery.PhotoViewerFragment;

import app.media.MediaItem;

import app.api.FansApi;

import app.error.ErrorToaster;

import app.widget.MenuPopup;

public final class DynamicListFragment extends BaseFragment<CounterSwitchBinding> implements OnViewClickListener, OnItemClickListener<FeedPost> {
   /**
    * Holds the view model lazily; nothing is created until getViewModel first reads it, which
    * happens in onCreate.
    */
   private final Lazy viewModel$delegate;

   /**
    * LazyThreadSafetyMode.NONE skips locking, so the owner lazy is meant to be read from one
    * thread only, here the main thread.
    */
   public DynamicListFragment() {
      // view model scoped to this fragment, created on first access
      FragmentProvider fragmentProvider = new FragmentProvider(this);
      Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(fragmentProvider));
      // The store, extras and factory providers share the same owner lazy, so all three see this
      // fragment as the ViewModelStoreOwner.
      this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MomentViewModel.class), new ViewModelStoreProvider(owner), new CreationExtrasProvider(null, owner), new ViewModelFactoryProvider(this, owner));
   }

   /**
    * Receives each list the view model's live data emits and keeps the list view and its loading
    * indicators in step with it.
    */
   public static final class DynamicListObserver extends Lambda implements Function1 {
       final CounterSwitchBinding binding;
       final DynamicListFragment fragment;

       public DynamicListObserver(CounterSwitchBinding binding, DynamicListFragment fragment) {
           super(1);
           this.binding = binding;
           this.fragment = fragment;
       }

       /**
        * Clears both loading indicators on every emission. The first emission, when switchView has
        * no adapter yet, builds a PostAdapter around that list and attaches the fragment's
        * listeners. Later emissions do not hand the new list to the adapter; they only call
        * notifyDataSetChanged, so what is shown depends on the list the adapter already holds.
        */
       public final void updateAdapter(List<FeedPost> dynamics) {
           this.binding.switchView.setLoading(false);
           this.binding.toggleView.setRefreshing(false);
           // Gets true only when at least one post arrived; an empty list sets it to false.
           this.binding.setSelected(!dynamics.isEmpty());
           RecyclerView.Adapter adapter = this.binding.switchView.getAdapter();
           if (adapter == null) {
               RecyclerView recyclerView = this.binding.switchView;
               PostAdapter postAdapter = new PostAdapter(dynamics);
               final CounterSwitchBinding binding = this.binding;
               final DynamicListFragment fragment = this.fragment;
               postAdapter.setOnItemClickListener(fragment);
               postAdapter.setOnViewClickListener(fragment);
               // The three-argument callback (post id, comment id, name) opens the reply dialog
               // for that comment.
               postAdapter.setCommentListener(new ReplyConfirmListener(fragment));
               // setLikeListener receives the four-argument callback that shows the comment popup,
               // not a like action.
               postAdapter.setLikeListener(new MoreMenuListener(fragment, binding));
               recyclerView.setAdapter(postAdapter);
           } else {
               adapter.notifyDataSetChanged();
           }
       }

       @Override
       public Object invoke(Object p1) {
           updateAdapter((List) p1);
           return Unit.INSTANCE;
       }

   }

    /**
     * Shows a one-item popup at a touch point for a comment; choosing the item deletes that
     * comment through the view model.
     */
    public static final class MoreMenuListener extends Lambda implements Function4 {
        final DynamicListFragment fragment;
        final CounterSwitchBinding binding;

        public MoreMenuListener(DynamicListFragment fragment, CounterSwitchBinding binding) {
            super(4);
            this.fragment = fragment;
            this.binding = binding;
        }

        /**
         * Runs when the popup is dismissed, undoing the grey highlight set in showPopupMenu by
         * switching to drawable h2.
         */
        static void restoreBackground(View view) {
            Intrinsics.checkNotNullParameter(view, "$view");
            view.setBackgroundResource(R.drawable.h2);
        }

        /**
         * view and position are ignored because the popup holds a single item, so any pick deletes
         * the comment identified by dynamicId and commentId.
         */
        static void onPopupItemSelected(final DynamicListFragment fragment, int dynamicId, int commentId, View view, int position) {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            viewModelOf(fragment).deleteComment(dynamicId, commentId);
        }

        public final void showPopupMenu(int dynamicId, int commentId, View view, Point point) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(point, "point");
            // Highlights the touched row while the popup is open; restoreBackground resets it on
            // dismiss.
            view.setBackgroundColor(Color.parseColor("#DDDDDD"));
            // The popup is anchored to the binding's root view and placed at the given point.
            MenuPopup menu = new MenuPopup(fragment.getContext(), binding.getRoot());
            menu.setOnDismissListener(() -> restoreBackground(view));
            menu.addItem(fragment.getString(R.string.ia));
            menu.showAt(point);
            menu.setOnItemClickListener((itemView, index) -> onPopupItemSelected(fragment, dynamicId, commentId, itemView, index));
        }

        @Override
        public Unit invoke(Object p1, Object p2, Object p3, Object p4) {
            // Unboxes the arguments in the order post id, comment id, view, point; an argument of
            // another type fails the cast.
            showPopupMenu(((Number) p1).intValue(), ((Number) p2).intValue(), (View) p3, (Point) p4);
            return Unit.INSTANCE;
        }

    }

    /**
     * Three-argument callback that turns a tapped comment into an open reply dialog; it makes no
     * network call itself.
     */
    public static final class ReplyConfirmListener extends Lambda implements Function3 {
        final DynamicListFragment fragment;

       public ReplyConfirmListener(DynamicListFragment fragment) {
          super(3);
          this.fragment = fragment;
       }

       /**
        * Delegates through showReplyDialog so the dialog is built by the fragment with replyName
        * prefilled.
        */
       public final void submitReply(int dynamicId, int commentId, String replyName) {
           Intrinsics.checkNotNullParameter(replyName, "replyName");
           showReplyDialog(fragment, dynamicId, commentId, replyName);
       }

        @Override
         public Unit invoke(final Object first, final Object second, final Object third) {
          this.submitReply(((Number) first).intValue(), ((Number) second).intValue(), (String) third);
            return Unit.INSTANCE;
       }
    }

   /**
    * Given to ReplyFragment as its reply listener and called with the text the user typed; it
    * carries the post id and the id being replied to.
    */
   public static final class ReplySubmitter extends Lambda implements Function1 {
       final int dynamicId;
       final int replyToId;
       final DynamicListFragment fragment;

      public ReplySubmitter(int dynamicId, int replyToId, DynamicListFragment fragment) {
         super(1);
         this.dynamicId = dynamicId;
         this.replyToId = replyToId;
         this.fragment = fragment;
      }

      /**
       * Bridges a Kotlin Function1 to an RxJava Consumer for the success path; invokeError below
       * has the same body for the error path.
       */
      static void invokeNext(final Function1 function, Object value) {
         Intrinsics.checkNotNullParameter(function, "$tmp0");
         function.invoke(value);
      }

      static void invokeError(final Function1 function, Object value) {
         Intrinsics.checkNotNullParameter(function, "$tmp0");
         function.invoke(value);
      }

        /**
         * sendComment is subscribed through rxlife's lifeOnMain with this fragment as scope, so
         * the result arrives on the main thread and the subscription ends with the fragment.
         * Success passes the returned comment to ReplyItemSender; failure goes to ErrorLogger.
         */
        public final void invoke(String content) {
            Intrinsics.checkNotNullParameter(content, "content");
            // replyToId is 0 when the dialog was opened from the post's comment count rather than
            // from a comment.
            ObservableLife scope = KotlinExtensionKt.lifeOnMain(FansApi.INSTANCE.sendComment(dynamicId, replyToId, content), fragment);
            ReplyItemSender onNext = new ReplyItemSender(fragment, dynamicId);
            io.reactivex.rxjava3.functions.Consumer consumer = (value) -> invokeNext(onNext, value);
            ErrorLogger onError = ErrorLogger.instance;
            scope.subscribe(consumer, (value) -> invokeError(onError, value));
        }

      @Override
      public Object invoke(Object p1) {
         this.invoke((String) p1);
          return Unit.INSTANCE;
      }
   }

    /**
     * Success handler for a sent comment: it inserts the comment returned by the server into the
     * post with dynamicId in the view model.
     */
    public static final class ReplyItemSender extends Lambda implements Function1 {
        final DynamicListFragment fragment;
        final int dynamicId;

       public ReplyItemSender(DynamicListFragment fragment, int dynamicId) {
          super(1);
          this.fragment = fragment;
          this.dynamicId = dynamicId;
       }

        public final void sendReply(FeedPost.PostComment reply) {
            viewModelOf(fragment).addComment(reply, dynamicId);
        }

        @Override
        public Unit invoke(Object p1) {
        sendReply((FeedPost.PostComment) p1);
          return Unit.INSTANCE;
       }
    }

    /**
     * Stateless shared instance that shows any send failure through ErrorToaster.
     */
    static final class ErrorLogger extends Lambda implements Function1 {
        public static final ErrorLogger instance = new ErrorLogger();

       ErrorLogger() {
          super(1);
       }

        public final void invoke(Throwable it) {
            Intrinsics.checkNotNullExpressionValue(it, "it");
            ErrorToaster.show(it);
        }

        @Override
        public Unit invoke(Object p1) {
        invoke((Throwable) p1);
          return Unit.INSTANCE;
       }
    }

    /**
     * Static entry used by ReplyConfirmListener to reach the instance method openReplyDialog.
     */
    public static void showReplyDialog(DynamicListFragment fragment, int dynamicId, int replyToId, String name) {
        fragment.openReplyDialog(dynamicId, replyToId, name);
    }

    /**
     * Static accessor used by nested classes and DeleteConfirmListener to reach the fragment's
     * view model.
     */
    public static final MomentViewModel viewModelOf(DynamicListFragment fragment) {
        return fragment.getViewModel();
    }

    /**
     * Supplies the ViewModelStore of the lazily resolved owner, which is this fragment, so the
     * view model lives in this fragment's store.
     */
    static final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        final Lazy owner;

        public ViewModelStoreProvider(Lazy lazy) {
            super(0);
            this.owner = lazy;
        }

        public final ViewModelStore invoke() {
            ViewModelStore viewModelStore = ((androidx.lifecycle.ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
            return viewModelStore;
        }
    }

    /**
     * Supplies creation extras for the view model. The constructor is given null as
     * extrasProvider, so the fallback path runs.
     */
    static final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
        final Function0 extrasProvider;
        final Lazy ownerLazy;

        public CreationExtrasProvider(Function0 function0, Lazy lazy) {
            super(0);
            this.extrasProvider = function0;
            this.ownerLazy = lazy;
        }

        public final CreationExtras invoke() {
            Function0 function0 = this.extrasProvider;
            CreationExtras creationExtras = null;
            // With a null extrasProvider the invoke call is skipped. The extras then come from the
            // owner's defaults, or CreationExtras.Empty if the owner has none.
            if (function0 == null || (creationExtras = (CreationExtras) function0.invoke()) == null) {
                ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) this.ownerLazy.getValue());
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                creationExtras = hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : null;
                if (creationExtras == null) {
                    creationExtras = CreationExtras.Empty.INSTANCE;
                }
            }
            return creationExtras;
        }
    }

    /**
     * Prefers the owner's default factory and falls back to the fragment's own. Since the owner is
     * this fragment, both routes reach the same object.
     */
    static final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
        final Fragment fragment;
        final Lazy ownerLazy;

        public ViewModelFactoryProvider(Fragment fragment, Lazy lazy) {
            super(0);
            this.fragment = fragment;
            this.ownerLazy = lazy;
        }

        public final ViewModelProvider.Factory invoke() {
            ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) this.ownerLazy.getValue());
            HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
            ViewModelProvider.Factory factory = hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory() : null;
            if (factory == null) {
                factory = this.fragment.getDefaultViewModelProviderFactory();
            }
            Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
            return factory;
        }
    }

   /**
    * Root of the owner chain: returns the fragment it was built with.
    */
   static final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
       final Fragment fragment;

      public FragmentProvider(Fragment fragment) {
         super(0);
         this.fragment = fragment;
      }

      public final Fragment invoke() {
         return this.fragment;
      }
   }

   /**
    * Casts the wrapped provider's result to ViewModelStoreOwner; the value is a Fragment, which
    * implements that interface.
    */
   static final class OwnerProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
       final Function0 provider;

      public OwnerProvider(Function0 function0) {
         super(0);
         this.provider = function0;
      }

      public final ViewModelStoreOwner invoke() {
         return (ViewModelStoreOwner)this.provider.invoke();
      }
   }

   /**
    * The name travels in the "replyName" argument while the ids ride on the ReplySubmitter.
    * Showing the dialog through the child fragment manager ties it to this fragment.
    */
   private final void openReplyDialog(int dynamicId, int replyToId, String name) {
       ReplyFragment reply = new ReplyFragment();
       Bundle arg = new Bundle();
       arg.putString("replyName", name);
       reply.setArguments(arg);
       reply.setReplyListener(new ReplySubmitter(dynamicId, replyToId, this));
       reply.show(this.getChildFragmentManager());
    }

   /**
    * The first call creates the view model or fetches it from this fragment's store; later calls
    * return the same instance.
    */
   private final MomentViewModel getViewModel() {
      return (MomentViewModel)this.viewModel$delegate.getValue();
   }

    /**
     * position indexes the view model's list directly, so it has to match the adapter's order.
     * Each case is chosen by the id of the tapped child view.
     */
    @Override
    public void onClick2(View view, int position) {
        Intrinsics.checkNotNullParameter(view, "view");
        FeedPost dynamic = getViewModel().getList().get(position);
        switch (view.getId()) {
            // Topic slots 1 to 5 map to topic indices 0 to 4. getOrNull yields null for a missing
            // index and openTopic ignores null; for example, a post with 2 topics tapped on
            // topic_layout3 gives getOrNull(topics, 2) = null, and nothing opens.
            case R.id.topic_layout1:
                this.openTopic(CollectionsKt.getOrNull(dynamic.getTopics(), 0));
                break;
            case R.id.topic_layout2:
                this.openTopic(CollectionsKt.getOrNull(dynamic.getTopics(), 1));
                break;
            case R.id.topic_layout3:
                this.openTopic(CollectionsKt.getOrNull(dynamic.getTopics(), 2));
                break;
            case R.id.topic_layout4:
                this.openTopic(CollectionsKt.getOrNull(dynamic.getTopics(), 3));
                break;
            case R.id.topic_layout5:
                this.openTopic(CollectionsKt.getOrNull(dynamic.getTopics(), 4));
                break;
            // A post that is already liked only shows a toast and returns, so likeMoment is never
            // called twice for it from here.
            case R.id.tv_like_count:
                if (dynamic.isLike()) {
                    ToastUtils.show(R.string.ui);
                    return;
                }
                getViewModel().likeMoment(dynamic);
                break;
            case R.id.iv_head:
                ActivityNavigationKt.openUser(this, dynamic.getUseridx());
                break;
            // Photo slots 6 down to 2 map to viewer start indices 5 down to 1; slot 1 is handled
            // below because it may hold a video.
            case R.id.iv_photo6:
                this.previewImages(5, dynamic);
                break;
            case R.id.iv_photo5:
                this.previewImages(4, dynamic);
                break;
            case R.id.iv_photo4:
                this.previewImages(3, dynamic);
                break;
            case R.id.iv_photo3:
                this.previewImages(2, dynamic);
                break;
            case R.id.iv_photo2:
                this.previewImages(1, dynamic);
                break;
            case R.id.iv_photo1:
                // For a video post the first append item is played: its video, its sec widened to
                // long, and its original are passed to VideoDialog.
                if (dynamic.isVideo()) {
                    FeedPost.MediaItem media = dynamic.getAppend().get(0);
                    VideoDialog.FACTORY.newInstance(media.getVideo(), (long) media.getSec(), media.getOriginal()).show(this.getChildFragmentManager());
                    break;
                } else {
                    this.previewImages(0, dynamic);
                    break;
                }
            // Follows the post's author with FansApi.follow(..., 1), bound to this fragment by
            // rxlife's life. Success hides the tapped view and shows a toast; failure shows an
            // error toast with a default text.
            case R.id.iv_follow:
                ObservableLife scope = KotlinExtensionKt.life(FansApi.follow(dynamic.getUseridx(), 1), this);
                final HideViewOnSuccess onSuccess = new HideViewOnSuccess(view);
                io.reactivex.rxjava3.functions.Consumer consumer = value -> invokeNext(onSuccess, value);
                final Function1 onError = ShowErrorToast.instance;
                scope.subscribe(consumer, value -> invokeError(onError, value));
                break;
            // confirmDeleteDynamic decides by ownership whether to ask for deletion or open the
            // author's details.
            case R.id.iv_report_or_delete:
                this.confirmDeleteDynamic(dynamic);
                break;
            // Liker avatar slots 1 to 5 map to indices 0 to 4 of the post's like users.
            case R.id.iv_head1:
                this.openLikeUser(0, dynamic);
                break;
            case R.id.iv_head2:
                this.openLikeUser(1, dynamic);
                break;
            case R.id.iv_head3:
                this.openLikeUser(2, dynamic);
                break;
            case R.id.iv_head4:
                this.openLikeUser(3, dynamic);
                break;
            case R.id.iv_head5:
                this.openLikeUser(4, dynamic);
                break;
            // Id 0 and an empty name mean a reply to the post itself, not to a comment.
            case R.id.tv_comment_count:
                this.openReplyDialog(dynamic.getId(), 0, "");
                break;
            // Opens EdgeToEdgePageActivity with the post id put under "dynamicId" by
            // DynamicIdExtra. Taps on view ids not listed in this switch do nothing.
            case R.id.tv_like_count1:
                Function1 extras = new DynamicIdExtra(dynamic);

                Intent intent = new Intent(getActivity(), EdgeToEdgePageActivity.class);
                extras.invoke(intent);
                startActivity(intent);
                break;
        }

    }
    /**
     * Fragment-level bridges from Function1 to RxJava consumers for the follow call, matching the
     * pair in ReplySubmitter.
     */
    static void invokeNext(final Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }
    static void invokeError(final Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }
    /**
     * Follow success handler: hides the view that was tapped and shows toast kn; the returned
     * FollowStats is not read.
     */
    static final class HideViewOnSuccess extends Lambda implements Function1 {
        final View view;

        public HideViewOnSuccess(View view) {
            super(1);
            this.view = view;
        }

        public final void onSuccess(FollowStats stats) {
            this.view.setVisibility(View.GONE);
            ToastUtils.show(R.string.kn);
        }

        @Override
        public Unit invoke(Object p1) {
            onSuccess((FollowStats) p1);
            return Unit.INSTANCE;
        }
    }

    /**
     * Stateless shared follow-error handler that passes the throwable to
     * ErrorToaster.showOrDefault with R.string.kk as the default text.
     */
    static final class ShowErrorToast extends Lambda implements Function1 {
        public static final ShowErrorToast instance = new ShowErrorToast();

        ShowErrorToast() {
            super(1);
        }

        public final void invoke(Throwable it) {
            Intrinsics.checkNotNullExpressionValue(it, "it");
            ErrorToaster.showOrDefault(it, R.string.kk);
        }

        @Override
        public Unit invoke(Object p1) {
            invoke((Throwable) p1);
            return Unit.INSTANCE;
        }
    }

    /**
     * Function applied to the Intent before startActivity; it stores the post id under the key
     * "dynamicId".
     */
    static final class DynamicIdExtra extends Lambda implements Function1 {
        final FeedPost post;

        public DynamicIdExtra(FeedPost post) {
            super(1);
            this.post = post;
        }

        public final void putId(Intent intent) {
            Intrinsics.checkNotNullParameter(intent, "$this$startActivity");
            intent.putExtra("dynamicId", this.post.getId());
        }

        @Override
        public Unit invoke(Object p1) {
            putId((Intent) p1);
            return Unit.INSTANCE;
        }
    }

    /**
     * Compares the post's author with the current user's idx. For an own post it shows a confirm
     * dialog, and only a result of -1 deletes the post; any other result leaves it. For another
     * user's post it opens that user's detail page.
     */
    private final void confirmDeleteDynamic(final FeedPost post) {
        if (post.getUseridx() == UserInfoHolder.get().getIdx()) {
            ConfirmDialog dialog = ConfirmDialog.FACTORY.newInstance(this.getString(R.string.a18));
            class DeleteConfirmListener extends Lambda implements Function1 {
                public DeleteConfirmListener() {
                    super(1);
                }

                public final void onResult(int result) {
                    if (result == -1) {
                        DynamicListFragment.viewModelOf(DynamicListFragment.this).deleteMoment(post);
                    }
                }

                @Override
                public Unit invoke(Object p1) {
                    onResult(((Number) p1).intValue());
                    return Unit.INSTANCE;
                }
            }
            dialog.setOnClickListener(new DeleteConfirmListener());
            dialog.show(this.getChildFragmentManager());
        } else {
            ActivityNavigationKt.openUserDetail((Fragment)this, post.getUseridx());
        }

    }

    /**
     * Wraps each append item's original in a MediaItem, keeping the append order, and opens the
     * viewer at index. For example, a tap on iv_photo3 gives index 2, so the viewer starts at the
     * third image. The null and 6 are passed through unchanged.
     */
    private final void previewImages(int index, FeedPost post) {
        ArrayList<MediaItem> images = new ArrayList<>();
        Iterator<FeedPost.MediaItem> iterator = post.getAppend().iterator();
        while (iterator.hasNext()) {
            final FeedPost.MediaItem media = iterator.next();
            images.add(new MediaItem(media.getOriginal()));
        }

        PhotoViewerFragment.newInstance(images, null, index, 6).show(this.getChildFragmentManager(), "");
    }

    /**
     * Null comes from getOrNull when the post has fewer topics than the tapped slot; it is
     * ignored.
     */
    private final void openTopic(Topic topic) {
        if (topic != null) {
            ActivityNavigationKt.openTopic(this, topic);
        }
    }

    /**
     * index comes from the tapped avatar slot, so the like-user list must hold at least index + 1
     * entries.
     */
    private final void openLikeUser(int index, FeedPost post) {
        ActivityNavigationKt.openUser(this, post.getLikeUsers().get(index).getUserIdx());
    }


    /**
     * A tap on the item outside the handled child views opens the post's detail by its id.
     */
    @Override
    public void onItemClick(ViewGroup parent, View view, FeedPost item, int position) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(item, "item");
        ActivityNavigationKt.openDynamic(this, item.getId());
    }

    /**
     * Runs with each new binding. Event and data observers use the view lifecycle owner, so they
     * stop when the view is destroyed.
     */
    @Override
    public void onBindingCreated(CounterSwitchBinding binding, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(binding, "<this>");
        final DynamicListFragment fragment = this;

        // reload or remove dynamics on events posted through LiveEventBus
        LiveEventBus.get(DynamicEvent.class).observe(this.getViewLifecycleOwner(), (event) -> {
            // Event actions 1 and 2 are handled in handleDynamicEvent; other actions are ignored.
            handleDynamicEvent(fragment, event);
        });

        // The refresh spinner is shown only while no adapter exists; DynamicListObserver turns it
        // off on the first emission.
        if (binding.switchView.getAdapter() == null) {
            binding.toggleView.setRefreshing(true);
        }

        // The recommended topics sit above the moments (fl_recommend_topic).
        if (getChildFragmentManager().findFragmentById(R.id.fl_recommend_topic) == null) {
            getChildFragmentManager().beginTransaction().replace(R.id.fl_recommend_topic, new TopicFragment()).commit();
        }
        // The list view receives loadMore's boolean result directly.
        binding.switchView.setOnLoadMoreListener(() -> canLoadMore(fragment));
        binding.toggleView.setOnRefreshListener(() -> refreshData(fragment));
        LiveData data = this.getViewModel().getLiveData();
        LifecycleOwner owner = this.getViewLifecycleOwner();
        DynamicListObserver observer = new DynamicListObserver(binding, this);
        // A fresh observer is built per binding so its updates target the current views.
        data.observe(owner, (value) -> {
            invokeDataObserver(observer, value);
        });
    }

    /**
     * Action 1 reloads the whole list; action 2 removes the post whose id the event carries.
     */
    static void handleDynamicEvent(final DynamicListFragment fragment, DynamicEvent event) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (event.getAction() == 1) {
            fragment.getViewModel().reload();
        } else if (event.getAction() == 2) { // delete dynamic
            fragment.getViewModel().removeMoment(event.getDynamicId());
        }
    }

    /**
     * Returns the view model's loadMore result to the list view's load-more listener.
     */
    static boolean canLoadMore(final DynamicListFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        return fragment.getViewModel().loadMore();
    }

    /**
     * Pull-to-refresh handler; it calls the same reload as event action 1.
     */
    static void refreshData(final DynamicListFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getViewModel().reload();
    }

    /**
     * Bridges the LiveData observer to the Function1 held by DynamicListObserver.
     */
    static void invokeDataObserver(final Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }

    /**
     * The layout is set here so the base class can inflate it later. setFirstTime receives the
     * current user's idx before refresh starts loading, which happens before the view exists; the
     * data arrives once onBindingCreated observes the live data.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setHasOptionsMenu(true);
        this.setLayoutRes(R.layout.my_dynamic_fragment);
        this.getViewModel().setFirstTime(UserInfoHolder.get().getIdx());
        this.getViewModel().refresh();
    }

    /**
     * Adds menu i after the superclass's items.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.i, menu);
    }

    /**
     * The publish item opens AddDynamicDialog, but the method still returns the superclass's
     * result rather than true.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getItemId() == R.id.menu_id_publish_dynamic) {
            (new AddDynamicDialog()).show(this.getChildFragmentManager());
        }

        return super.onOptionsItemSelected(item);
    }
}
