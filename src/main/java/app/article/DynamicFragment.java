/*
 * Shows a paged list of feed posts backed by a MomentsViewModel, and turns taps in each row into
 * navigation, likes, follows, deletions and replies. onCreate sets the list type from the fragment
 * arguments and the topic from the host activity's intent on the view model, then starts the first
 * refresh. onViewCreated subscribes to post events, load-more requests, newly blocked users and
 * the post list, all scoped to the view lifecycle. The list observer builds the adapter and
 * registers this fragment as its click listener, so onClick2 and onItemClick receive row taps.
 * Small package-level function classes carry reply, comment and follow results back through the
 * static bridges forwardReply and viewModelOf.
 */
package app.article;

import android.app.Activity;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.api.FansApi;

import app.binding.SwitchRowBinding;
import app.core.BlackListManager;
import app.fragment.BaseFragment;
import app.gallery.PhotoViewerFragment;
import app.live.model.DynamicEvent;
import app.live.model.FeedPost;
import app.live.model.Topic;
import app.live.model.UserProfile2;
import app.live.model.UserInfoHolder;
import app.navigation.ActivityNavigationKt;
import app.room.ChatActivity;
import app.room.EdgeToEdgePageActivity;
import app.ui2.ConfirmDialog;
import app.ui2.ReplyFragment;
import app.ui2.VideoDialog;
import app.util.ToastUtils;
import app.viewmodel.MomentsViewModel;

import kotlin.LazyThreadSafetyMode;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rxjava.rxlife.KotlinExtensionKt;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import jx.lv.gt.R;

import app.media.MediaItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import ui.binding.OnItemClickListener;
import ui.binding.OnViewClickListener;

public final class DynamicFragment extends BaseFragment<SwitchRowBinding> implements OnViewClickListener, OnItemClickListener<FeedPost> {
    /**
     * Holds the factory that builds fragments with the "type" argument already set.
     */
    public static final Companion Companion = new Companion(null);

    /** The factory as Kotlin callers reach it, where the name Companion means the nested class. */
    public static DynamicFragment newInstance(int type) {
        return Companion.newInstance(type);
    }
    /**
     * Resolved on first read, so it sees the arguments that newInstance set before the fragment
     * was attached.
     */
    private final kotlin.Lazy fragmentType;
    /**
     * The lazy delays creating the view model until its first use, which comes after the fragment
     * is attached.
     */
    private final kotlin.Lazy viewModel;

    public DynamicFragment() {
        // Reads the "type" argument, 0 when no arguments are set
        final class TypeProvider extends Lambda<Integer> implements Function0<Integer> {
            TypeProvider() {
                super(0);
            }

            @Override
            public final Integer invoke() {
                // getArguments is null when the fragment was built without setArguments, and
                // getInt also gives 0 when the key is missing.
                BaseBundle args = DynamicFragment.this.getArguments();
                return args != null ? args.getInt("type") : 0;
            }
        }
        this.fragmentType = kotlin.LazyKt.lazy(new TypeProvider());
        // This provider returns this fragment itself, so the view model's owner chain starts from
        // this fragment.
        ParentFragmentProvider fragmentProvider = new ParentFragmentProvider(this);
        // One owner lazy is shared by the store, extras and factory producers, so all three
        // resolve the same owner. NONE skips locking, so this value must be read from one thread
        // only.
        kotlin.Lazy ownerLazy = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(fragmentProvider));
        // androidx createViewModelLazy asks the producers for the store, the creation extras and
        // the factory only on the first read. It then caches the MomentsViewModel for later reads.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MomentsViewModel.class), new StoreProvider(ownerLazy), new DynamicExtrasProvider(null, ownerLazy), new DynamicFactoryProvider(this, ownerLazy));
    }

    /**
     * Static bridge that lets ReplyListener, in the same package, reach the private
     * openReplyDialog.
     */
    public static final void forwardReply(DynamicFragment fragment, int dynamicId, int idx, String replyName) {
        fragment.openReplyDialog(dynamicId, idx, replyName);
    }

    /**
     * Static bridge used by the package's callback classes, since getViewModel is private.
     */
    public static final MomentsViewModel viewModelOf(DynamicFragment fragment) {
        return fragment.getViewModel();
    }

    private final void openReplyDialog(final int dynamicId, final int idx, String replyName) {
        ReplyFragment replyFragment = new ReplyFragment();
        Bundle argBundle = new Bundle();
        argBundle.putString("replyName", replyName);
        replyFragment.setArguments(argBundle);
        // The listener receives the entered text and sends it for dynamicId, with idx as the
        // comment index.
        replyFragment.setReplyListener(
                new PostCommentAction(dynamicId, idx, this)
        );
        // Shown on the child fragment manager, so the dialog belongs to this fragment rather than
        // to the activity.
        replyFragment.show(getChildFragmentManager());
    }

    private final int getFragmentType() {
        // The lazy stores the value boxed, hence the Number cast.
        return ((Number) this.fragmentType.getValue()).intValue();
    }

    private final MomentsViewModel getViewModel() {
        return (MomentsViewModel) this.viewModel.getValue();
    }

    /**
     * This method and the matching forwarders below adapt a Kotlin Function1 to the RxJava and
     * LiveData callback lambdas. Each one only null-checks the function and then passes the value
     * on.
     */
    private static final void onFollowSuccess(Function1 tmp0, Object p0) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    private static final void onFollowError(Function1 tmp0, Object p0) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    /**
     * Action 1 reloads only when the event has a non-null topic set and CollectionsKt.D accepts that set
     * with the current topic. Action 2 removes the post with the event's id. Any other action is
     * ignored.
     */
    private static final void handleDynamicEvent(DynamicFragment this$0, DynamicEvent it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (it.getAction() == 1) {
            Set<String> topicSet = it.getTopicSet();
            if (topicSet != null && CollectionsKt.contains(topicSet, this$0.getViewModel().getTopic())) {
                this$0.getViewModel().reload();
            }
        } else if (it.getAction() == 2) {
            this$0.getViewModel().removeDynamic(it.getDynamicId());
        }
    }

    /**
     * Serves as the list's load-more listener and returns whatever the view model's loadMore
     * reports.
     */
    private static final boolean loadMore(DynamicFragment this$0) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        return this$0.getViewModel().loadMore();
    }

    private static final void dispatchBlockedUser(Function1 tmp0, Object p0) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    private static final void onDynamicsLoaded(Function1 tmp0, Object p0) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    /**
     * A post whose author idx equals the signed-in user's idx gets a delete confirmation. Anyone
     * else's post opens the author's user detail instead.
     */
    private final void confirmDeleteDynamic(final FeedPost dynamic) {
        if (dynamic.getUseridx() == UserInfoHolder.get().getIdx()) {
            ConfirmDialog.Factory factory = ConfirmDialog.FACTORY;
            String string = getString(R.string.a18);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.sure_delete_dynamic)");
            ConfirmDialog popup = factory.newInstance(string);
            // Deletes the post once the positive button (-1) is chosen
            final class DeleteConfirmListener extends Lambda implements Function1 {
                DeleteConfirmListener() {
                    super(1);
                }

                public final void onResult(int which) {
                    // Any other button value leaves the post untouched.
                    if (which == -1) {
                        DynamicFragment.viewModelOf(DynamicFragment.this).deleteMoment(dynamic);
                    }
                }

                @Override
                public Object invoke(Object o) {
                    onResult(((Number) o).intValue());
                    return kotlin.Unit.INSTANCE;
                }
            }
            popup.setOnClickListener(new DeleteConfirmListener());
            popup.show(getChildFragmentManager());
            return;
        }
        ActivityNavigationKt.openUserDetail(this, dynamic.getUseridx());
    }

    private final void previewPhotos(int index, FeedPost dynamic) {
        // Builds the viewer list from the original URL of every attachment, in attachment order,
        // so index selects the starting page. For example, tapping the third photo of a four-photo
        // post passes 2 and opens on that photo, with all four in the list.
        ArrayList<MediaItem> result = new ArrayList<>();
        List<FeedPost.MediaItem> append = dynamic.getAppend();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(append, "dynamic.append");
        for (FeedPost.MediaItem media : append) {
            result.add(new MediaItem(media.getOriginal()));
        }
        PhotoViewerFragment viewer = PhotoViewerFragment.newInstance(result, null, index, 6);
        viewer.show(getChildFragmentManager(), "");
    }

    private final void openTopic(Topic topic) {
        if (topic == null) {
            return;
        }
        ActivityNavigationKt.openTopic(this, topic);
    }

    private final void openLikeUser(int position, FeedPost dynamic) {
        // position picks one of the like-user avatars. It must be below the size of getLikeUsers,
        // or get throws.
        ActivityNavigationKt.openUser(this, ((UserProfile2) dynamic.getLikeUsers().get(position)).getUserIdx());
    }

    @Override
    public void onClick2(View view, int position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        // The tapped row is looked up by position in the view model's list, so that list must stay
        // in step with what the adapter shows.
        FeedPost fe = (FeedPost) getViewModel().getList().get(position);
        int id = view.getId();
        // Dispatch by view id. Follow, report-or-delete and comment-count are tested first, then
        // nested switches cover avatars, photos, topics and like counts. Any id not listed falls
        // through to an empty default.
        if (id != R.id.iv_follow) {
            if (id != R.id.iv_report_or_delete) {
                if (id != R.id.tv_comment_count) {
                    switch (id) {
                        case R.id.iv_head:
                            ActivityNavigationKt.openUser(this, fe.getUseridx());
                            return;
                        case R.id.iv_head1:
                            openLikeUser(0, fe);
                            return;
                        case R.id.iv_head2:
                            openLikeUser(1, fe);
                            return;
                        case R.id.iv_head3:
                            openLikeUser(2, fe);
                            return;
                        case R.id.iv_head4:
                            openLikeUser(3, fe);
                            return;
                        case R.id.iv_head5:
                            openLikeUser(4, fe);
                            return;
                        default:
                            switch (id) {
                                case R.id.iv_photo1:
                                    // For a video post only the first attachment is played,
                                    // passing its video URL, its sec value and its original URL to
                                    // VideoDialog.
                                    if (fe.isVideo()) {
                                        FeedPost.MediaItem m = (FeedPost.MediaItem) fe.getAppend().get(0);
                                        VideoDialog.Factory factory = VideoDialog.FACTORY;
                                        String video = m.getVideo();
                                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(video, "media.video");
                                        long sec = m.getSec();
                                        String original = m.getOriginal();
                                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(original, "media.original");
                                        factory.newInstance(video, sec, original).show(getChildFragmentManager());
                                        return;
                                    }
                                    previewPhotos(0, fe);
                                    return;
                                case R.id.iv_photo2:
                                    // Photo slots two to six map to viewer indexes 1 to 5.
                                    previewPhotos(1, fe);
                                    return;
                                case R.id.iv_photo3:
                                    previewPhotos(2, fe);
                                    return;
                                case R.id.iv_photo4:
                                    previewPhotos(3, fe);
                                    return;
                                case R.id.iv_photo5:
                                    previewPhotos(4, fe);
                                    return;
                                case R.id.iv_photo6:
                                    previewPhotos(5, fe);
                                    return;
                                default:
                                    switch (id) {
                                        case R.id.topic_layout1:
                                            List<Topic> topics = fe.getTopics();
                                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(topics, "dynamic.topics");
                                            // getOrNull returns null when the post has fewer
                                            // topics than the slot number, and openTopic then does
                                            // nothing. For example, a post with two topics does
                                            // nothing when its third slot is tapped.
                                            openTopic((Topic) CollectionsKt.getOrNull(topics, 0));
                                            return;
                                        case R.id.topic_layout2:
                                            List<Topic> topics2 = fe.getTopics();
                                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(topics2, "dynamic.topics");
                                            openTopic((Topic) CollectionsKt.getOrNull(topics2, 1));
                                            return;
                                        case R.id.topic_layout3:
                                            List<Topic> topics3 = fe.getTopics();
                                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(topics3, "dynamic.topics");
                                            openTopic((Topic) CollectionsKt.getOrNull(topics3, 2));
                                            return;
                                        case R.id.topic_layout4:
                                            List<Topic> topics4 = fe.getTopics();
                                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(topics4, "dynamic.topics");
                                            openTopic((Topic) CollectionsKt.getOrNull(topics4, 3));
                                            return;
                                        case R.id.topic_layout5:
                                            List<Topic> topics5 = fe.getTopics();
                                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(topics5, "dynamic.topics");
                                            openTopic((Topic) CollectionsKt.getOrNull(topics5, 4));
                                            return;
                                        default:
                                            switch (id) {
                                                case R.id.tv_like_count:
                                                    // An already-liked post only shows a toast; like is
                                                    // sent only while isLike is false.
                                                    if (fe.isLike()) {
                                                        ToastUtils.showShortResource(R.string.ui);
                                                        return;
                                                    } else {
                                                        getViewModel().like(fe);
                                                        return;
                                                    }
                                                case R.id.tv_like_count1:
                                                    // The initializer puts the post id into the intent
                                                    // before the activity starts.
                                                    Function1 detailInit = new DetailIntentInit(fe);
                                                    Intent intent = new Intent(getActivity(), EdgeToEdgePageActivity.class);
                                                    detailInit.invoke(intent);
                                                    startActivity(intent);
                                                    return;
                                                default:
                                                    return;
                                            }
                                    }
                            }
                    }
                } else {
                    // A tap on the comment count opens a reply to the post itself, with comment
                    // index 0 and an empty reply name.
                    openReplyDialog(fe.getId(), 0, "");
                }
            } else {
                confirmDeleteDynamic(fe);
            }
        } else {
            // The follow request is bound to this fragment's lifecycle through life(). On success
            // FollowCallback hides the tapped follow button and shows a toast; on failure
            // FollowErrorHandler handles the error.
            com.rxjava.rxlife.ObservableLife rxLifeScope = KotlinExtensionKt.life(FansApi.follow(fe.getUseridx(), 1), this);
            Function1 followCallback = new FollowCallback(view);
            io.reactivex.rxjava3.functions.Consumer consumer = r1 -> DynamicFragment.onFollowSuccess(followCallback, r1);
            Function1 errorHandler = FollowErrorHandler.INSTANCE;
            rxLifeScope.subscribe(consumer, r1 -> DynamicFragment.onFollowError(errorHandler, r1));
        }
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, FeedPost item, int position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
        // A post with unread messages opens ChatActivity instead of the post detail.
        if (item.getUnreadCount() > 0) {
            startActivity(new Intent(getActivity(), ChatActivity.class));
        } else {
            ActivityNavigationKt.openDynamic(this, item.getId());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutId(R.layout.topic_dynamic_list_fragment);
        // Type and topic are set before refresh, so the first load already uses them.
        getViewModel().setType(getFragmentType());
        MomentsViewModel viewModel = getViewModel();
        Activity activity = getActivity();
        Intent activityIntent;
        Topic topic;
        String str;
        // The topic filter comes from the host activity's "topic" extra. With no activity, intent
        // or extra, the topic stays null.
        if (activity != null && (activityIntent = activity.getIntent()) != null
                && (topic = (Topic) activityIntent.getParcelableExtra("topic")) != null) {
            str = topic.getTopic();
        } else {
            str = null;
        }
        viewModel.setTopic(str);
        getViewModel().refresh();
    }

    @Override
    public void onViewCreated(SwitchRowBinding $this$onViewCreated, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$onViewCreated, "<this>");
        // Every observer here uses the view lifecycle owner. Each stops when the view is destroyed
        // and is registered again on the next onViewCreated.
        LiveEventBus.get(DynamicEvent.class).observe(getViewLifecycleOwner(), event -> DynamicFragment.handleDynamicEvent(this, event));
        $this$onViewCreated.secondaryView.setOnLoadMoreListener(() -> DynamicFragment.loadMore(this));
        LiveData blockedLiveData = BlackListManager.getLastBlockedUserIdx();
        LifecycleOwner blockedOwner = getViewLifecycleOwner();
        // Removes the posts of a user who was just blocked
        final class BlockedUserHandler extends Lambda implements Function1 {
            BlockedUserHandler() {
                super(1);
            }

            public final void onUserDeleted(Long useridx) {
                if (useridx == null) {
                    return;
                }
                // The current list is edited in place, not replaced, so the LiveData does not emit
                // again and the adapter has to be notified below.
                List<FeedPost> list = (List) DynamicFragment.viewModelOf(DynamicFragment.this).getLiveData().getValue();
                if (list == null) {
                    return;
                }
                Iterator iterator = list.iterator();
                boolean removed = false;
                // Removal goes through the iterator, because removing from the list directly while
                // iterating would throw ConcurrentModificationException. For example, blocking
                // user 42 with posts by 42, 7 and 42 leaves only the post by 7 and sets removed.
                while (iterator.hasNext()) {
                    if (((FeedPost) iterator.next()).getUseridx() == useridx.longValue()) {
                        iterator.remove();
                        removed = true;
                    }
                }
                // The list is refreshed only when something was removed, and only if an adapter
                // exists; it is null until the first list arrives.
                if (removed) {
                    RecyclerView.Adapter adapter = $this$onViewCreated.secondaryView.getAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public Object invoke(Object o) {
                onUserDeleted((Long) o);
                return kotlin.Unit.INSTANCE;
            }
        }
        Function1 blockedObserver = new BlockedUserHandler();
        blockedLiveData.observe(blockedOwner, o -> DynamicFragment.dispatchBlockedUser(blockedObserver, o));
        LiveData dataLiveData = getViewModel().getLiveData();
        LifecycleOwner owner = getViewLifecycleOwner();
        Function1 dataObserver = new DynamicListObserver($this$onViewCreated, this);
        // Each emission goes to DynamicListObserver, which creates the adapter on the first list
        // and refreshes it after that.
        dataLiveData.observe(owner, o -> DynamicFragment.onDynamicsLoaded(dataObserver, o));
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The type travels in the arguments bundle, which is kept across fragment re-creation, and
         * TypeProvider reads it back from there.
         */
        public final DynamicFragment newInstance(int type) {
            DynamicFragment fragment = new DynamicFragment();
            Bundle argBundle = new Bundle();
            argBundle.putInt("type", type);
            fragment.setArguments(argBundle);
            return fragment;
        }
    }
}
