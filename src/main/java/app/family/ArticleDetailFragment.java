/*
 * Shows one post with its images, likes, gifts, collection state and comments, and turns taps into
 * requests. onCreate loads the post through an activity-scoped ArticleDetailViewModel, using the
 * id from the activity intent. onBindingCreated then observes the view model's error code,
 * changed-comment index and article, and renders them through DeletedStatusHandler,
 * CommentChangeHandler and ArticleDataHandler. Click handlers read the current article from the
 * view model, do nothing while it is null, and start like, follow, comment, collect, delete and
 * gift requests. The results of those requests go to small Function1 handler objects through the
 * static accept methods.
 */
package app.family;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;

import app.api.FansApi;
import app.binding.PostEditorBinding;
import app.core.ActionLogger;
import app.ui2.ConfirmDialog;
import app.ui2.GiftDialog;
import app.fragment.BaseFragment;
import app.gallery.PhotoViewerFragment;
import app.live.model.UserProfile2;
import app.live.model.Post;
import app.live.model.UserInfoHolder;
import app.media.MediaItem;
import app.navigation.ActivityNavigationKt;
import app.navigation.ImageLoader;
import app.util.RapidClickChecker;
import app.util.ToastUtils;
import app.viewmodel.ArticleDetailViewModel;

import com.rxjava.rxlife.KotlinExtensionKt;

import java.util.ArrayList;
import java.util.List;

import jx.lv.gt.R;

import ui.binding.OnItemClickListener;
import ui.binding.OnViewClickListener;

public final class ArticleDetailFragment
        extends BaseFragment<PostEditorBinding>
        implements View.OnClickListener, OnItemClickListener<String>, OnViewClickListener
{

    /**
     * Store, creation extras and factory all come from requireActivity(), so the instance outlives
     * this fragment's view and is shared with other fragments of the same activity. Nothing is
     * built until getViewModel first reads the lazy value.
     */
    private final kotlin.Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ArticleDetailViewModel.class),
            new ActivityViewModelStoreProvider(this),
            new CreationExtrasProvider(null, this),
            new ViewModelFactoryProvider(this)
    );

    /**
     * Read from the activity intent once, on first use. A missing extra yields 0, which is passed
     * to loadArticle unchanged.
     */
    private final kotlin.Lazy articleId = kotlin.LazyKt.lazy(new kotlin.jvm.functions.Function0<Integer>() {
        @Override
        public final Integer invoke() {
            return requireActivity()
                    .getIntent()
                    .getIntExtra("articleId", 0);
        }
    });

    @Override
    public void onBindingCreated(PostEditorBinding binding, Bundle savedInstanceState) {
        // Sends every click wired in the layout to onClick.
        binding.setClickListener(this);

        kotlin.jvm.functions.Function1 handleDeleted = new DeletedStatusHandler(binding, this);
        // The observers use the view lifecycle, so they stop with the view and are registered
        // again for a new view. LiveData then delivers its latest value to each new observer.
        getViewModel()
                .getErrorCode()
                .observe(getViewLifecycleOwner(), value -> acceptErrorCode(handleDeleted, value));

        kotlin.jvm.functions.Function1 handleChange = new CommentChangeHandler(binding);
        getViewModel()
                .getStatus()
                .observe(getViewLifecycleOwner(), value -> acceptStatusChange(handleChange, value));

        // The current user's id is captured here, and ArticleDataHandler keeps it for every later
        // bind of this view.
        long mine = UserInfoHolder.get().getIdx();

        kotlin.jvm.functions.Function1 handleData =
                new ArticleDataHandler(binding, mine, this);
        LiveData data = getViewModel().getArticle();
        data.observe(getViewLifecycleOwner(), value -> acceptArticle(handleData, value));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionLogger.INSTANCE.logActionC010202();
        setContentLayout(R.layout.article_detail_fragment);
        // Loading starts before any view exists. The result is kept in the article LiveData and
        // reaches the views once onBindingCreated subscribes.
        getViewModel().loadArticle(getArticleId());
    }

    @Override
    public void onClick(View view)
    {
        // Taps that come too close together are dropped before anything else is read.
        if (RapidClickChecker.isRapidClick()) {
            return;
        }

        // Every action needs the loaded post, so taps do nothing until it has arrived.
        Post article = (Post) getViewModel()
                .getArticle()
                .getValue();

        if (article == null) {
            return;
        }

        final int id = view.getId();

        switch (id) {
            case R.id.iv_head:
                ActivityNavigationKt.openUser(this, article.getUseridx());
                break;
            case R.id.iv_report_or_delete:
                // Passing no comment makes confirmDeleteComment treat this as the post's own
                // button.
                confirmDeleteComment(article, null);
                break;
            case R.id.iv_add_comment:
                submitComment(getBinding(), article.getId());
                break;
            case R.id.tv_like_count:
                // A null comment means the like targets the post itself.
                likeComment(article, null);
                break;
            case R.id.iv_follow: {
                kotlin.jvm.functions.Function1 handleFollowed = new FollowSuccessHandler(view);

                // The follow request is bound to this fragment through life. On success the tapped
                // follow button is hidden; on failure an error toast is shown.
                KotlinExtensionKt.life(FansApi.follow(article.getUseridx(), 1), this)
                        .subscribe(
                                result -> acceptFollowResult(handleFollowed, result),
                                error -> acceptFollowError(FollowErrorHandler.INSTANCE, error)
                        );
                break;
            }
            case R.id.iv_head1:
                // The five avatar ids map to indexes 0 to 4 of the like-user list. Only avatars
                // that bindArticle made visible can be tapped, and those exist only for indexes
                // below the list size.
                openLikeUser(0, article);
                break;
            case R.id.iv_head2:
                openLikeUser(1, article);
                break;
            case R.id.iv_head3:
                openLikeUser(2, article);
                break;
            case R.id.iv_head4:
                openLikeUser(3, article);
                break;
            case R.id.iv_head5:
                openLikeUser(4, article);
                break;
            case R.id.tv_donate_count:
                navigateDonateList(article.getId());
                break;
            case R.id.iv_donate:
                showDonate(getBinding(), article);
                break;
            case R.id.tv_collect_count:
                toggleCollect(getBinding(), article);
                break;
            case R.id.tv_like_count1:
                ImageLoader.navigate(
                        this,
                        R.id.to_article_like_list_fragment
                );
                break;
        }
    }

    /**
     * Likes the post or one of its comments.
     *
     * @param article the current post.
     * @param comment the target comment, null means the post itself.
     */
    private void likeComment(
            final Post article,
            final Post.Comment comment)
    {
        // An already-liked comment, or an already-liked post when no comment is given, only
        // produces a toast and sends no request.
        if (comment != null && comment.isLike()) {
            ToastUtils.showShortResource(R.string.ui);
            return;
        }

        if (article.isLike() && comment == null) {
            ToastUtils.showShortResource(R.string.ui);
            return;
        }

        // On success the handler refreshes the comment's row if the comment is still in the list,
        // then shows a toast.
        kotlin.jvm.functions.Function1 onLiked = new LikeUpdateHandler(comment, article, this);

        getViewModel()
                .like(article, comment)
                .subscribe(
                        value -> acceptLikeResult(onLiked, value),
                        value -> acceptLikeError(LikeErrorHandler.INSTANCE, value)
                );
    }

    /**
     * Receives taps on views inside a comment row; position indexes the post's current comment
     * list.
     */
    @Override
    public void onClick2(View view, int position)
    {
        if (RapidClickChecker.isRapidClick()) {
            return;
        }

        Post article = (Post) getViewModel()
                .getArticle()
                .getValue();

        if (article == null) {
            return;
        }

        List<Post.Comment> comments = article.getComments();
        if (comments == null) return;

        // getOrNull returns null for an index outside the list, for example position 5 with 5
        // comments, and the tap is then dropped.
        Post.Comment comment = (Post.Comment) kotlin.collections.CollectionsKt.getOrNull(comments, position);
        if (comment == null) return;

        int id = view.getId();

        switch (id) {
            case R.id.iv_head:
                ActivityNavigationKt.openUser(this, comment.getUserIdx());
                break;
            case R.id.iv_delete:
                confirmDeleteComment(article, comment);
                break;
            case R.id.tv_like_count:
                likeComment(article, comment);
                break;
        }
    }

    /**
     * Receives image taps from TagAdapter. position matches the attachment index because the
     * adapter's URLs were built in attachment order.
     */
    @Override
    public void onItemClick(
            ViewGroup parent,
            View view,
            String item,
            int position)
    {
        Post detail = (Post) getViewModel()
                .getArticle()
                .getValue();

        if (detail == null) {
            return;
        }

        showImages(position, detail);

    }

    private void showImages(
            final int position,
            final Post article)
    {
        List<Post.Attachment> appendImages = article.getAppend();

        ArrayList<MediaItem> mediaList = new ArrayList<>();

        // Each attachment becomes one MediaItem in the same order, so position selects the image
        // that was tapped.
        for (Post.Attachment item : appendImages) {
            MediaItem media = new MediaItem(item.getOriginal());
            mediaList.add(media);
        }

        PhotoViewerFragment fragment =
                PhotoViewerFragment
                        .newInstance(
                                mediaList,
                                null,
                                position,
                                6
                        );

        fragment
                .show(
                        getChildFragmentManager(),
                        ""
                );
    }


    /**
     * Opens the profile of the like user at index. It requires a non-null list with more than
     * index entries, which holds for any avatar that bindArticle showed.
     */
    private void openLikeUser(
            int index,
            Post article)
    {
        ActivityNavigationKt
                .openUser(
                        this,
                        ((UserProfile2) article
                                .getLikeUsers()
                                .get(index))
                                .getUserIdx()
                );
    }

    /**
     * Gives package handlers such as LikeUpdateHandler access to the binding.
     */
    public static final PostEditorBinding getBindingOf(ArticleDetailFragment fragment) {
        return fragment.getBinding();
    }

    /**
     * Gives package handlers such as CommentSubmitCallback and DeleteConfirmHandler access to the
     * otherwise private view model.
     */
    public static final ArticleDetailViewModel getViewModelOf(ArticleDetailFragment fragment) {
        return fragment.getViewModel();
    }

    private void submitComment(
            PostEditorBinding binding,
            int postId)
    {
        String content =
                binding
                        .titleInput
                        .getText()
                        .toString();

        // isBlank counts whitespace-only text as empty, so input of three spaces shows the toast
        // and sends nothing.
        if (kotlin.text.StringsKt.isBlank(content)) {
            ToastUtils.showShortResource(R.string.n_);
            return;
        }

        // On success the callback clears the input and passes the returned comment and this post
        // id to the view model.
        kotlin.jvm.functions.Function1 onSubmitted = new CommentSubmitCallback(
                binding,
                this,
                postId
        );

        KotlinExtensionKt
                .lifeOnMain(
                        FansApi
                                .INSTANCE
                                .submitComment(
                                        postId,
                                        0,
                                        content
                                ),
                        this
                )
                .subscribe(
                        result -> acceptSubmitResult(onSubmitted, result),
                        error -> acceptSubmitError(ShowFetchErrorAction.INSTANCE, error)
                );
    }

    private void confirmDeleteComment(
            Post article,
            Post.Comment comment)
    {
        // Only the signed-in user's own comment leads to the delete dialog. A null comment, which
        // is how the post's own button calls this method, is never counted as the user's own.
        boolean mine =
                comment != null
                        && comment.getUserIdx() == UserInfoHolder.get().getIdx();

        // In every other case the author's profile opens, unless the author is the current user;
        // then nothing happens.
        if (!mine) {
            long author = article.getUseridx();
            long me = UserInfoHolder.get().getIdx();
            if (author != me) {
                ActivityNavigationKt.openUserDetail(this, author);
            }
            return;
        }

        ConfirmDialog dialog =
                ConfirmDialog.createWithButtons(getString(R.string.a17));

        // The handler is only created with a non-null comment, because the branch above returns
        // whenever comment is null.
        dialog
                .setOnClickListener(new DeleteConfirmHandler(this, article, comment));

        dialog
                .show(
                        getChildFragmentManager()
                );
    }

    private void toggleCollect(
            final PostEditorBinding binding,
            final Post article)
    {
        // The current collected flag picks the request: a collected post is uncollected, any other
        // post is collected. Each success handler redraws the count and the icon.
        if (article.isCollected()) {

            kotlin.jvm.functions.Function1 onUncollected = new UncollectSuccessHandler(binding, article, this);

            getViewModel().cancelCollect(article)
                    .subscribe(value -> acceptUncollectResult(onUncollected, value),
                            error -> acceptUncollectError(UncollectErrorHandler.INSTANCE, error));
        } else {

            kotlin.jvm.functions.Function1 onCollected = new CollectSuccessHandler(binding, article);

            getViewModel().collect(article)
                    .subscribe(value -> acceptCollectResult(onCollected, value),
                            value -> acceptCollectError(CollectErrorHandler.INSTANCE, value));
        }
    }

    /**
     * Shows the gift dialog for the article and adds the count it reports
     * to the displayed gift count.
     *
     * @param binding the binding for this fragment.
     * @param article the article being displayed.
     */
    private void showDonate(
            PostEditorBinding binding,
            Post article)
    {
        GiftDialog dialog =
                GiftDialog.FACTORY.create(
                        article.getId()
                );

        // The dialog reports gift amounts to GiftCountHandler, which adds them to the post's count
        // and redraws it.
        kotlin.jvm.functions.Function1 onDonateChanged = new GiftCountHandler(
                article,
                binding
        );

        dialog.setListener(onDonateChanged);

        dialog.show(
                getChildFragmentManager()
        );
    }

    private void navigateDonateList(int articleId) {
        // The target screen receives the post id in its arguments under the key articleId.
        ImageLoader.navigateWithArgs(
                this,
                R.id.donate_list_fragment,
                new ArticleIdBundler(articleId)
        );
    }

    private final int getArticleId(
    ) {
        // Forces the lazy intent read; the first call happens in onCreate.
        return ((Number) articleId.getValue()).intValue();
    }

    private final ArticleDetailViewModel getViewModel(

    ) {
        return (ArticleDetailViewModel) viewModel.getValue();
    }

    /**
     * Each accept method forwards the emitted value unchanged to its Function1 handler and
     * discards the handler's return value.
     */
    private static void acceptLikeResult(kotlin.jvm.functions.Function1 function, Object p0) {
        function.invoke(p0);
    }

    private static void acceptLikeError(kotlin.jvm.functions.Function1 function, Object p0) {
        function.invoke(p0);
    }

    private static void acceptErrorCode(kotlin.jvm.functions.Function1 function, Object p0) {
        function.invoke(p0);
    }

    private static void acceptStatusChange(kotlin.jvm.functions.Function1 function, Object p0) {
        function.invoke(p0);
    }

    private static void acceptArticle(kotlin.jvm.functions.Function1 function, Object p0) {
        function.invoke(p0);
    }

    private static void acceptSubmitResult(kotlin.jvm.functions.Function1 function, Object p0) {
        function.invoke(p0);
    }

    private static void acceptSubmitError(kotlin.jvm.functions.Function1 function, Object p0) {
        function.invoke(p0);
    }

    private static void acceptCollectResult(kotlin.jvm.functions.Function1 function, Object p0) {
        function.invoke(p0);
    }

    private static void acceptCollectError(kotlin.jvm.functions.Function1 function, Object p0) {
        function.invoke(p0);
    }

    private static void acceptUncollectResult(kotlin.jvm.functions.Function1 function, Object p0) {
        function.invoke(p0);
    }

    private static void acceptUncollectError(kotlin.jvm.functions.Function1 function, Object p0) {
        function.invoke(p0);
    }

    private static void acceptFollowResult(kotlin.jvm.functions.Function1 function, Object p0) {
        function.invoke(p0);
    }

    private static void acceptFollowError(kotlin.jvm.functions.Function1 function, Object p0) {
        function.invoke(p0);
    }
}
