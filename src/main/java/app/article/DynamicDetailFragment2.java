/*
 * Shows a list of posts backed by a MomentListPresenter. The presenter is resolved from the host
 * activity's ViewModelStore, so it lives as long as that activity and is shared with anything else
 * using that store. onCreate sets the layout and starts a refresh. onViewCreated wires load-more,
 * an optional DynamicEvent bus subscription and a LiveData observer that drives
 * CommentListObserver. Clicks inside rows reach onClick2 with the row position and are dispatched
 * by view id to follow, reply, delete or report, like, topic, profile, photo and video actions.
 * The helper Function classes call back through the static showReplyDialog and viewModelOf
 * accessors.
 */
package app.article;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.api.FansApi;
import app.binding.ListItemBinding;
import app.fragment.BaseFragment;
import app.gallery.PhotoViewerFragment;
import app.live.model.DynamicEvent;
import app.live.model.FeedPost;
import app.live.model.Topic;
import app.live.model.UserProfile2;
import app.live.model.UserInfoHolder;
import app.functional.ThrowingConsumer;
import app.navigation.ActivityNavigationKt;
import app.media.MediaItem;
import app.room.InfoPageActivity;
import app.ui2.ConfirmDialog;
import app.ui2.ReplyFragment;
import app.ui2.VideoDialog;
import app.util.ToastUtils;
import app.viewmodel.MomentListPresenter;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rxjava.rxlife.KotlinExtensionKt;
import com.rxjava.rxlife.ObservableLife;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import ui.binding.OnItemClickListener;
import ui.binding.OnViewClickListener;

public final class DynamicDetailFragment2 extends BaseFragment<ListItemBinding> implements View.OnClickListener,
        OnViewClickListener, OnItemClickListener<FeedPost> {

    /**
     * Shown on the child fragment manager so the dialog is tied to this fragment. The entered text
     * goes to ReplyContentHandler, which sends it for the given post and comment ids.
     */
    private final void showReplyInputDialog(final int dynamicId, int commentId, String replyName) {
        final ReplyFragment replyFragment = new ReplyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("replyName", replyName);
        replyFragment.setArguments(bundle);
        replyFragment.setReplyListener(new ReplyContentHandler(dynamicId, commentId, this));
        replyFragment.show(getChildFragmentManager());
    }



    /**
     * Resolved lazily on first use; each provider calls requireActivity(), so this must only run
     * while the fragment is attached.
     */
    private final MomentListPresenter getViewModel() {
        return (MomentListPresenter) viewModel.getValue();
    }

    /**
     * Bridges an RxJava Consumer callback to a Kotlin Function1 and drops the returned Unit.
     */
    private static final void forwardFollowResult(Function1 function1, Object object) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(object);
    }

    /**
     * Same bridge as for the follow result, used for the error path.
     */
    private static final void forwardFollowError(Function1 function1, Object object) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(object);
    }

    /**
     * Passes loadMore's boolean result straight back to the RecyclerView's load-more listener.
     */
    private static final boolean requestLoadMore(DynamicDetailFragment2 dynamicDetailFragment2) {
        Intrinsics.checkNotNullParameter(dynamicDetailFragment2, "this$0");
        return dynamicDetailFragment2.getViewModel().loadMore();
    }

    /**
     * Own posts ask for confirmation before deletion; posts of other users are reported.
     */
    private final void confirmDelete(final FeedPost feedPost) {
        // Ownership is decided by comparing the post author's idx with the logged-in user's idx
        // from UserInfoHolder.
        if (feedPost.getUseridx() == UserInfoHolder.get().getIdx()) {
            ConfirmDialog.Factory factory = ConfirmDialog.FACTORY;
            String message = this.getString(jx.lv.gt.R.string.a18);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.sure_delete_dynamic)");
            ConfirmDialog createDefault = factory.newInstance(message);
            // Only BUTTON_POSITIVE triggers deletion; any other result code leaves the post
            // untouched.
            class DeleteConfirmListener extends Lambda implements Function1 {
                DeleteConfirmListener() {
                    super(1);
                }

                public final void onDialogResult(int which) {
                    if (which == DialogInterface.BUTTON_POSITIVE)
                        DynamicDetailFragment2.viewModelOf(DynamicDetailFragment2.this).deleteMoment(feedPost);
                }

                @Override

                public Object invoke(Object p0) {
                    onDialogResult(((Number) p0).intValue());
                    return Unit.INSTANCE;
                }

            }
            createDefault.setOnClickListener(new DeleteConfirmListener());
            createDefault.show(this.getChildFragmentManager());
        } else {
            // For someone else's post the report screen opens with the author's idx, and no dialog
            // is shown.
            ActivityNavigationKt.openReport(this, feedPost.getUseridx());
        }

    }

    /**
     * Each attachment's original value becomes one MediaItem, and position selects which photo the
     * viewer opens on.
     */
    private final void showPhotos(int position, FeedPost feedPost) {
        ArrayList<MediaItem> photoItems = new ArrayList<>();
        for (FeedPost.MediaItem item : feedPost.getAppend()){
            photoItems.add(new MediaItem(item.getOriginal()));
        }
        PhotoViewerFragment.newInstance(photoItems, null, position, 6).show(getChildFragmentManager(), "");
    }

    /**
     * Callers use getOrNull, so a topic slot past the end of the post's topics yields null here
     * and nothing happens. For example, with two topics, topic_layout3 asks for index 2, gets null
     * and returns.
     */
    private final void openTopic(Topic topic) {
        if(topic==null)return;
        ActivityNavigationKt.openTopic(this, topic);
    }

    /**
     * Expects index to lie within getLikeUsers(); the iv_head1 to iv_head5 ids map to indices 0 to
     * 4.
     */
    private final void openLikeUserProfile(int index, FeedPost dynamic) {
        UserProfile2 userProfile2 = (UserProfile2) dynamic.getLikeUsers().get(index);
        ActivityNavigationKt.openUser(this, userProfile2.getUserIdx());
    }

    @Override
    public void onClick2(View view, int position) {

        Intrinsics.checkNotNullParameter(view, "view");
        // The position indexes the presenter's list directly, so it must match the adapter's row
        // order. The lookup runs for every click, including ids the switch ignores.
        FeedPost dynamic = (FeedPost) getViewModel().getList().get(position);
        switch (view.getId()) {
            default:
                return;
            // The follow request is bound to this fragment's lifecycle through rxlife. On success
            // the clicked view is hidden and a toast is shown; a failure goes to the shared error
            // handler.
            case jx.lv.gt.R.id.iv_follow:
                ObservableLife followLife = KotlinExtensionKt.life(FansApi.follow(dynamic.getUseridx(), 1), this);
                FollowButtonHider success = new FollowButtonHider(view);
                io.reactivex.rxjava3.functions.Consumer followSuccess = result -> forwardFollowResult(success, result);
                FollowErrorHandler error = FollowErrorHandler.INSTANCE;
                followLife.subscribe(followSuccess,
                        throwable -> forwardFollowError(error, throwable));
                return;
            case jx.lv.gt.R.id.tv_comment_count:
                // A reply to the post itself uses comment id 0 and an empty reply name.
                this.showReplyInputDialog(dynamic.getId(), 0, "");
                return;
            case jx.lv.gt.R.id.iv_report_or_delete:
                this.confirmDelete(dynamic);
                return;
            case jx.lv.gt.R.id.tv_like_count:
                // An already-liked post only shows a toast; this path never removes a like.
                if (dynamic.isLike()) {
                    ToastUtils.showShortResource(jx.lv.gt.R.string.ui);
                    return;
                }
                getViewModel().likeMoment(dynamic);
                return;
            case jx.lv.gt.R.id.tv_like_count1:
                // Opens InfoPageActivity with the post id stored under the "dynamicId" extra.
                Intent intent = new Intent(getActivity(), InfoPageActivity.class);
                new DynamicIdExtraSetter(dynamic).invoke(intent);
                this.startActivity(intent);
                return;

            case jx.lv.gt.R.id.topic_layout1:
                openTopic((Topic) CollectionsKt.getOrNull(dynamic.getTopics(), 0));
                return;
            case jx.lv.gt.R.id.topic_layout2:
                openTopic((Topic) CollectionsKt.getOrNull(dynamic.getTopics(), 1));
                return;
            case jx.lv.gt.R.id.topic_layout3:
                openTopic((Topic) CollectionsKt.getOrNull(dynamic.getTopics(), 2));
                return;
            case jx.lv.gt.R.id.topic_layout4:
                openTopic((Topic) CollectionsKt.getOrNull(dynamic.getTopics(), 3));
                return;
            case jx.lv.gt.R.id.topic_layout5:
                openTopic((Topic) CollectionsKt.getOrNull(dynamic.getTopics(), 4));
                return;

            case jx.lv.gt.R.id.iv_head:
                ActivityNavigationKt.openUser(this, dynamic.getUseridx());
                return;
            case jx.lv.gt.R.id.iv_head1:
                openLikeUserProfile(0,dynamic);
                return;
            case jx.lv.gt.R.id.iv_head2:
                openLikeUserProfile(1,dynamic);
                return;
            case jx.lv.gt.R.id.iv_head3:
                openLikeUserProfile(2,dynamic);
                return;
            case jx.lv.gt.R.id.iv_head4:
                openLikeUserProfile(3,dynamic);
                return;
            case jx.lv.gt.R.id.iv_head5:
                openLikeUserProfile(4,dynamic);
                return;

            case jx.lv.gt.R.id.iv_photo1:
                // Only the first media slot checks for video. A video post opens VideoDialog with
                // the first attachment's video, seconds and original values. Every other slot
                // always opens the photo viewer.
                if (dynamic.isVideo()) {
                    FeedPost.MediaItem video = (FeedPost.MediaItem) dynamic.getAppend().get(0);
                    VideoDialog.Factory factory = VideoDialog.FACTORY;
                    String video1 = video.getVideo();
                    Intrinsics.checkNotNullExpressionValue(video1, "media.video");

                    long sec = video.getSec();
                    String original = video.getOriginal();
                    Intrinsics.checkNotNullExpressionValue(original, "media.original");
                    factory.newInstance(video1, sec, original).show(getChildFragmentManager());
                    return;
                }
                showPhotos(0, dynamic);
                return;
            case jx.lv.gt.R.id.iv_photo2:

                showPhotos(1, dynamic);
                return;
            case jx.lv.gt.R.id.iv_photo3:
                showPhotos(2, dynamic);
                return;
            case jx.lv.gt.R.id.iv_photo4:
                showPhotos(3, dynamic);
                return;
            case jx.lv.gt.R.id.iv_photo5:
                showPhotos(4, dynamic);
                return;
            case jx.lv.gt.R.id.iv_photo6:
                showPhotos(5, dynamic);
                return;
        }
    }


    @Override
    public void onItemClick(ViewGroup viewGroup, View view, FeedPost dynamic, int position) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(dynamic, "item");
        // A click on the whole row opens the post detail by its id.
        ActivityNavigationKt.openDynamic(this, dynamic.getId());
    }

    @Override
    public void onViewCreated(ListItemBinding listItemBinding, Bundle bundle) {
        Intrinsics.checkNotNullParameter(listItemBinding, "<this>");
        // The binding's click handler is this fragment, whose onClick does nothing beyond its null
        // check.
        listItemBinding.setClickHandler(this);
        ListItemBinding binding = listItemBinding;
        DynamicDetailFragment2 fragment = this;
        binding.thumbnail.setOnLoadMoreListener(
                () -> requestLoadMore(fragment));
        // The DynamicEvent subscription is registered only when getLastLoadTime() equals the
        // logged-in user's idx. It is tied to the view lifecycle, so it ends when the view is
        // destroyed.
        if (getViewModel().getLastLoadTime() == UserInfoHolder.get().getIdx()) {
            LiveEventBus.get(DynamicEvent.class).observe(this.getViewLifecycleOwner(), dynamicEvent -> {
                handleDynamicEvent(fragment, dynamicEvent);
            });
        }
        LiveData<List<FeedPost>> liveData = this.getViewModel().getLiveData();
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        CommentListObserver JsObject = new CommentListObserver(listItemBinding, this);
        // The observer uses the view lifecycle owner, so it is removed with the view and added
        // again, with the new binding, when the view is recreated.
        liveData.observe(viewLifecycleOwner, value -> forwardDataChange(JsObject, value));
    }

    private static final void handleDynamicEvent(DynamicDetailFragment2 fragment, DynamicEvent event) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // An action value of 1 reloads the whole list and a value of 2 removes one post by id; any
        // other value is ignored.
        if (event.getAction() == 1) {
            fragment.getViewModel().reload();
        } else if (event.getAction() == 2) {
            fragment.getViewModel().removeMoment(event.getDynamicId());
        }
    }

    private static final void forwardDataChange(Function1 function1, Object object) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(object);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setLayout(jx.lv.gt.R.layout.user_dynamic_fragment);
        // The refresh runs in onCreate, before any view exists, so loading starts without waiting
        // for the view. Results reach the UI once onViewCreated observes the LiveData.
        getViewModel().refresh();
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
    }

    /**
     * The store, the default creation extras (the producer is null) and the default factory all
     * come from requireActivity(), so the presenter is scoped to the activity rather than to this
     * fragment.
     */
    private final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(MomentListPresenter.class), new ActivityViewModelStoreProvider(this),
            new ActivityCreationExtrasProvider(null, this), new ActivityViewModelFactoryProvider(this));

    /**
     * A static entry point that lets ReplyClickHandler open the private reply dialog.
     */
    public static final void showReplyDialog(DynamicDetailFragment2 fragment, int dynamicId, int commentId,
                                             String replyName) {
        fragment.showReplyInputDialog(dynamicId, commentId, replyName);
    }

    /**
     * A static entry point that lets the helper callbacks reach the private lazy presenter.
     */
    public static final MomentListPresenter viewModelOf(DynamicDetailFragment2 fragment) {
        return fragment.getViewModel();
    }


}
