/*
 * Shows one comment of the article held in the shared ArticleDetailViewModel, with its replies,
 * and lets the user reply, like and delete. initView finds the comment whose id came in the
 * fragment arguments, stores it as mainComment and binds it to the header views. Later handlers
 * read mainComment, so they rely on initView having found it first. A new reply is sent to
 * replyTarget when a reply row was tapped, and to mainComment otherwise. Network calls are tied to
 * the fragment lifecycle on the main thread, and their success handlers patch the in-memory reply
 * list, the RecyclerView adapter and the view model's status.
 */
package app.family;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.CommentAdapter;

import app.api.FansApi;

import app.binding.CommentDetailBinding;

import kotlin.collections.CollectionsKt;

import com.rxjava.rxlife.KotlinExtensionKt;
import com.rxjava.rxlife.ObservableLife;

import app.ui2.ConfirmDialog;

import app.fragment.BaseFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.List;
import java.util.ListIterator;

import jx.lv.gt.R;
import app.live.model.Post;
import app.live.model.Post.Comment;
import app.live.model.UserInfoHolder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import ui.binding.OnItemClickListener;
import ui.binding.OnViewClickListener;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.text.StringsKt;

import app.util.DateFormatter;
import app.util.RapidClickChecker;
import app.util.ToastUtils;

import app.viewmodel.ArticleDetailViewModel;

public final class CommentDetailFragment extends BaseFragment<CommentDetailBinding>
        implements OnItemClickListener<Comment>, View.OnClickListener, OnViewClickListener {

    /**
     * Resolved on first use from the hosting activity's ViewModelStore and default factory, so
     * this fragment shares the ArticleDetailViewModel instance, and the article it holds, with
     * other users of the same activity scope.
     */
    private final Lazy viewModel;

    /**
     * On first access reads the int "commentId" argument and caches it. requireArguments throws if
     * the fragment has no arguments, and a missing key yields 0 under Bundle.getInt.
     */
    private final Lazy commentId$delegate;
    /**
     * Set only by initView when a comment with the argument id is found. The checks at each use
     * throw UninitializedPropertyAccessException while it is still null.
     */
    private Comment mainComment;
    /**
     * Reply chosen by tapping a reply row. Null means new replies are sent against mainComment. It
     * is cleared again when the comment-count view is clicked.
     */
    private Comment replyTarget;

    public CommentDetailFragment() {
        // Both lazies are only built here. Neither calls requireActivity or requireArguments until
        // first getValue, which must happen after the fragment is attached.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(ArticleDetailViewModel.class),
                new FragmentViewModelStoreProvider(this),
                new FragmentCreationExtrasProvider(null, this),
                new FragmentViewModelFactoryProvider(this));

        final class CommentIdInitializer extends Lambda<Integer> implements Function0<Integer> {
            CommentIdInitializer() {
                super(0);
            }

            @Override
            public final Integer invoke() {
                return CommentDetailFragment.this.requireArguments().getInt("commentId");
            }
        }
        this.commentId$delegate = LazyKt.lazy(new CommentIdInitializer());
    }

    // accessors used by the callback classes
    public static final CommentDetailBinding getBinding(CommentDetailFragment fragment) {
        return fragment.getViewBinding();
    }

    /**
     * Returns the raw field, so a caller gets null rather than an exception while initView has not
     * set it. Every caller in this document checks for null and throws itself.
     */
    public static final Comment getMainComment(CommentDetailFragment fragment) {
        return fragment.mainComment;
    }

    public static final ArticleDetailViewModel getViewModelOf(CommentDetailFragment fragment) {
        return fragment.getViewModel();
    }

    /**
     * Sends the input text as a reply. Blank input, whether empty or whitespace only, shows a
     * toast and stops, and with no article loaded the method returns silently. The text is cleared
     * only in the success callback, so after a failed send the user keeps what they typed.
     */
    private final void addComment(final CommentDetailBinding commentDetailBinding) {
        final String text = commentDetailBinding.commentInput.getText().toString();
        if (StringsKt.isBlank(text)) {
            ToastUtils.showShortResource(R.string.n_);
            return;
        }
        final Post postValue = getViewModel().getArticle().getValue();
        if (postValue == null) {
            return;
        }
        // reply to the selected reply, or to the main comment if none is selected
        Comment comment = this.replyTarget;
        if (comment == null) {
            comment = this.mainComment;
            if (comment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mainComment");
                comment = null;
            }
        }
        // The request carries the article id and the target comment's id. That target may be a
        // reply, but the returned item is still appended under mainComment below, so the screen
        // keeps one flat list of replies.
        final FansApi.Companion companion = FansApi.Companion;
        final int id = postValue.getId();
        final int id2 = comment.getId();
        // lifeOnMain delivers results on the main thread and binds the subscription to this
        // fragment's lifecycle, which the callbacks rely on because they touch the binding.
        final ObservableLife lifeObservable = KotlinExtensionKt.lifeOnMain(companion.addComment(id, id2, text), this);

        final class AddReplyCallback extends Lambda implements Function1 {
            AddReplyCallback() {
                super(1);
            }

            /**
             * Posts the main comment's position in the article's comment list to the view model's
             * status. indexOf uses equals, so as the third comment it posts 2, and it posts -1 if
             * the comment is no longer in that list.
             */
            public final void handleAddResult(Comment reply) {
                final MutableLiveData<Integer> status = getViewModelOf(CommentDetailFragment.this).getStatus();
                final List<Comment> comments = postValue.getComments();
                Comment comment2 = getMainComment(CommentDetailFragment.this);
                if (comment2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainComment");
                    comment2 = null;
                }
                status.setValue(comments.indexOf(comment2));
                ToastUtils.showShortResource(R.string.gb);
                commentDetailBinding.commentInput.setText("");
                Comment comment3 = getMainComment(CommentDetailFragment.this);
                if (comment3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainComment");
                    comment3 = null;
                }
                // The append must happen before the label and the adapter are updated. With 4
                // replies before it, the list size becomes 5 and position 4 is reported as
                // inserted.
                comment3.getReplyList().add(reply);
                final TextView replyLabel = commentDetailBinding.replyLabel;
                final CommentDetailFragment commentDetailFragment2 = CommentDetailFragment.this;
                Comment comment4 = getMainComment(commentDetailFragment2);
                if (comment4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainComment");
                    comment4 = null;
                }
                // The label is rebuilt from getReplySize after the append rather than incremented
                // in place.
                replyLabel.setText(commentDetailFragment2.getString(R.string.b_, comment4.getReplySize()));

                RecyclerView.Adapter adapter = commentDetailBinding.replyRecycler.getAdapter();
                if (adapter != null) {
                    Comment comment5 = getMainComment(CommentDetailFragment.this);
                    if (comment5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mainComment");
                        comment5 = null;
                    }
                    adapter.notifyItemInserted(comment5.getReplyList().size() - 1);
                }
            }

            @Override
            public Object invoke(Object obj) {
                handleAddResult((Comment) obj);
                return Unit.INSTANCE;
            }
        }

        final AddReplyCallback addReplyCallback = new AddReplyCallback();
        // Success goes to AddReplyCallback and any error goes to LogThrowableAction. Neither path
        // changes replyTarget.
        final Consumer throwingConsumer = o -> consumeAddResult(addReplyCallback, o);
        lifeObservable.subscribe(throwingConsumer, o -> consumeAddError(LogThrowableAction.INSTANCE, o));
    }

    /**
     * Adapts a Function1 to an Rx Consumer. The function is null-checked on each emission and its
     * Unit result is dropped. The three pairs below work the same way.
     */
    private static final void consumeAddResult(final Function1 function1, final Object object) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(object);
    }

    private static final void consumeAddError(final Function1 function1, final Object object) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(object);
    }

    /**
     * Asks for confirmation before deleting a reply. DeleteReplyConfirmCallback then sends the
     * request and removes the row. Nothing is shown when no article is loaded.
     */
    private final void confirmDeleteReply(final Comment comment) {
        final Post postValue = getViewModel().getArticle().getValue();
        if (postValue == null) {
            return;
        }
        final ConfirmDialog.Factory factory = ConfirmDialog.FACTORY;
        final String message = getString(R.string.a17);
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.sure_delete_article_comment)");
        final ConfirmDialog withButtons$default = factory.createWithButtons(message);
        withButtons$default.setOnClickListener(new DeleteReplyConfirmCallback(postValue, comment, this));
        withButtons$default.show(getChildFragmentManager());
    }

    /**
     * Deletes the main comment itself, through the view model rather than FansApi directly. On
     * success DismissDeleteCommentDialogAction pops the activity's back stack; on error
     * ShowDeleteCommentError shows a message and the screen stays.
     */
    private final void confirmDeleteComment(final Comment comment) {
        final Post postValue = getViewModel().getArticle().getValue();
        if (postValue == null) {
            return;
        }
        final ConfirmDialog.Factory factory = ConfirmDialog.FACTORY;
        final String message = getString(R.string.a17);
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.sure_delete_article_comment)");
        final ConfirmDialog withButtons$default = factory.createWithButtons(message);

        final class DeleteCommentCallback extends Lambda implements Function1 {
            DeleteCommentCallback() {
                super(1);
            }

            public final void onConfirm(int which) {
                // Only the value -1 starts the deletion. Any other button value leaves the comment
                // in place.
                if (which == -1) {
                    final ObservableLife lifeObservable = getViewModelOf(CommentDetailFragment.this).deleteComment(postValue, comment.getId());
                    final DismissDeleteCommentDialogAction onClickListener = new DismissDeleteCommentDialogAction(CommentDetailFragment.this);
                    final Consumer throwingConsumer = o -> consumeDeleteResult(onClickListener, o);
                    lifeObservable.subscribe(throwingConsumer, o -> consumeDeleteError(ShowDeleteCommentError.INSTANCE, o));
                }
            }

            @Override
            public Object invoke(Object obj) {
                onConfirm(((Number) obj).intValue());
                return Unit.INSTANCE;
            }
        }

        withButtons$default.setOnClickListener(new DeleteCommentCallback());
        withButtons$default.show(getChildFragmentManager());
    }

    private static final void consumeDeleteResult(final Function1 onClickListener, final Object object) {
        Intrinsics.checkNotNullParameter(onClickListener, "$tmp0");
        onClickListener.invoke(object);
    }

    private static final void consumeDeleteError(final Function1 function1, final Object object) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(object);
    }

    private final int getCommentId() {
        return ((Number) commentId$delegate.getValue()).intValue();
    }

    private final ArticleDetailViewModel getViewModel() {
        return (ArticleDetailViewModel) viewModel.getValue();
    }

    /**
     * Only adds a like: a comment already liked gets a toast and no request is sent. This one
     * method serves both the header comment and reply rows.
     */
    private final void toggleLike(final Comment comment) {
        final Post postValue = getViewModel().getArticle().getValue();
        if (postValue == null) {
            return;
        }
        if (comment.isLike()) {
            ToastUtils.showShortResource(R.string.ui);
            return;
        }
        final ObservableLife lifeObservable = getViewModel().like(postValue, comment);

        final class LikeResultCallback extends Lambda implements Function1 {
            LikeResultCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((String) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(String result) {
                Comment main = getMainComment(CommentDetailFragment.this);
                Comment main2 = null;
                if (main == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainComment");
                    main = null;
                }
                // The main comment is drawn in the fragment's own header views, not in the
                // RecyclerView. So it is restyled directly with the liked drawable and color that
                // bindItem uses for a liked comment.
                if (Intrinsics.areEqual(main, comment)) {
                    getBinding(CommentDetailFragment.this).likeView.setText(String.valueOf(comment.getLikeCount()));
                    getBinding(CommentDetailFragment.this).likeView.setTextColor(Color.parseColor("#FF348A"));
                    getBinding(CommentDetailFragment.this).likeView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.o3, 0, 0, 0);
                } else {
                    Comment main3 = getMainComment(CommentDetailFragment.this);
                    if (main3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mainComment");
                    } else {
                        main2 = main3;
                    }
                    // Replies are refreshed by position. A reply removed while the request was in
                    // flight gives -1 and is skipped, so no stale row is notified.
                    int indexOf = main2.getReplyList().indexOf(comment);
                    if (indexOf != -1) {
                        RecyclerView.Adapter adapter = getBinding(CommentDetailFragment.this).replyRecycler.getAdapter();
                        if (adapter != null) {
                            adapter.notifyItemChanged(indexOf);
                        }
                    }
                }
                ToastUtils.showShortResource(R.string.ox);
            }
        }

        final LikeResultCallback likeResultCallback = new LikeResultCallback();
        final Consumer throwingConsumer = o -> consumeLikeResult(likeResultCallback, o);
        lifeObservable.subscribe(throwingConsumer, o -> consumeLikeError(ShowLikeError.INSTANCE, o));
    }

    private static final void consumeLikeResult(final Function1 function1, final Object object) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(object);
    }

    private static final void consumeLikeError(final Function1 function1, final Object object) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(object);
    }

    /**
     * Handles clicks on child views inside a reply row, where i indexes mainComment's reply list.
     * Rapid repeat clicks are dropped first. getOrNull returns null for an out-of-range position,
     * for example i = 5 with 5 replies, so a stale click does nothing.
     */
    @Override
    public void onClick2(final View view, final int i) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (RapidClickChecker.isRapidClick()) {
            return;
        }
        Comment comment = this.mainComment;
        if (comment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainComment");
            comment = null;
        }
        final List<Comment> replyList = comment.getReplyList();
        Intrinsics.checkNotNullExpressionValue(replyList, "mainComment.replyList");
        final Comment orNull = (Comment) CollectionsKt.getOrNull(replyList, i);
        if (orNull == null) {
            return;
        }
        final int id = view.getId();
        // Only the delete icon and the like count act; other view ids are ignored.
        if (id != R.id.iv_delete) {
            if (id == R.id.tv_like_count) {
                toggleLike(orNull);
            }
        } else {
            confirmDeleteReply(orNull);
        }
    }

    /**
     * Fills the header views from one comment and builds a fresh CommentAdapter over its reply
     * list, with this fragment as the row and child-view click listener. With no article loaded,
     * the author id falls back to 0L for both the author tag and the adapter.
     */
    public final void bindItem(CommentDetailBinding commentDetailBinding, Comment comment) {
        Intrinsics.checkNotNullParameter(commentDetailBinding, "<this>");
        Intrinsics.checkNotNullParameter(comment, "item");
        commentDetailBinding.avatar.setImageSquareDp(comment.getHeadPic(), 32);
        commentDetailBinding.nickname.setText(comment.getNickname());
        commentDetailBinding.userIdLabel.setText(getString(R.string.mm, new Object[]{comment.getUserIdx()}));
        commentDetailBinding.content.setText(comment.getContent());
        commentDetailBinding.time.setText(DateFormatter.format(comment.getTime()));
        commentDetailBinding.likeView.setText(String.valueOf(comment.getLikeCount()));
        commentDetailBinding.replyCount.setText(String.valueOf(comment.getReplySize()));
        commentDetailBinding.replyLabel.setText(getString(R.string.b_, new Object[]{Integer.valueOf(comment.getReplySize())}));
        commentDetailBinding.commentInput.setHint(getString(R.string.xz, comment.getNickname()));
        Post postValue = getViewModel().getArticle().getValue();
        // 0 is View.VISIBLE and 8 is View.GONE. The author tag shows only when the commenter's id
        // equals the article's user id.
        commentDetailBinding.authorTag.setVisibility(comment.getUserIdx() == (postValue != null ? postValue.getUseridx() : 0L) ? 0 : 8);
        RecyclerView recyclerView = commentDetailBinding.replyRecycler;
        List<Comment> replyList = comment.getReplyList();
        Intrinsics.checkNotNullExpressionValue(replyList, "item.replyList");
        CommentAdapter commentAdapter = new CommentAdapter(replyList);
        commentAdapter.setCurrentUserId(postValue != null ? postValue.getUseridx() : 0L);
        commentAdapter.setOnViewClickListener(this);
        commentAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(commentAdapter);
        boolean is = comment.isLike();
        // The liked state picks both the drawable and the text color, so the two always change
        // together.
        int i = R.drawable.o3;
        if (!is) {
            i = R.drawable.a0f;
        }
        commentDetailBinding.likeView.setCompoundDrawablesWithIntrinsicBounds(i, 0, 0, 0);
        commentDetailBinding.likeView.setTextColor(Color.parseColor(is ? "#FF348A" : "#9CA4AD"));
        // The delete button is visible only when the comment belongs to the logged-in user from
        // UserInfoHolder.
        commentDetailBinding.deleteButton.setVisibility(comment.getUserIdx() != UserInfoHolder.get().getIdx() ? 8 : 0);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentLayout(R.layout.comment_detail_fragment);
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, Comment comment, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(comment, "item");
        this.replyTarget = comment;
        getViewBinding().commentInput.setHint(getString(R.string.xz, comment.getNickname()));
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        // The delete and like cases act on mainComment. Adding resolves its own target inside
        // addComment.
        switch (view.getId()) {
            case R.id.iv_add_comment:
                addComment(getViewBinding());
                break;
            case R.id.iv_delete:
                Comment comment = this.mainComment;
                if (comment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainComment");
                    comment = null;
                }
                confirmDeleteComment(comment);
                break;
            case R.id.tv_comment_count:
                // Resets the target so the next reply goes to the main comment, and restores the
                // hint to the main comment's nickname.
                this.replyTarget = null;
                TextView textView = getViewBinding().commentInput;
                CommentDetailFragment commentDetailFragment = this;
                int i = R.string.xz;
                Object[] objArr = new Object[1];
                Comment comment2 = this.mainComment;
                if (comment2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainComment");
                    comment2 = null;
                }
                objArr[0] = comment2.getNickname();
                textView.setHint(commentDetailFragment.getString(i, objArr));
                break;
            case R.id.tv_like_count:
                Comment comment3 = this.mainComment;
                if (comment3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainComment");
                    comment3 = null;
                }
                toggleLike(comment3);
                break;
        }
    }

    @Override
    public void initView(CommentDetailBinding commentDetailBinding, Bundle bundle) {
        Intrinsics.checkNotNullParameter(commentDetailBinding, "<this>");
        // Registered before the early returns, so clicks reach onClick even when no comment is
        // found.
        commentDetailBinding.setClickHandler(this);
        Post postValue = getViewModel().getArticle().getValue();
        List comments = postValue != null ? postValue.getComments() : null;
        Comment comment = null;
        if (comments == null) {
            return;
        }
        // search from the end for the comment this screen was opened for
        ListIterator it = comments.listIterator(comments.size());
        while (true) {
            if (!it.hasPrevious()) {
                break;
            }
            Object previous = it.previous();
            // The scan runs backwards, so if several comments share the id, the last one in the
            // list wins. getCommentId is cached by its lazy after the first read.
            if (((Comment) previous).getId() == getCommentId()) {
                comment = (Comment) previous;
                break;
            }
        }
        Comment comment2 = comment;
        if (comment2 == null) {
            return;
        }
        this.mainComment = comment2;
        bindItem(commentDetailBinding, comment2);
    }

}
