/*
 * Handles each new post list from the view model's LiveData. It turns off the loading state on the
 * thumbnail RecyclerView and sets the binding's expanded flag from whether the list has items. On
 * the first call it builds a PostAdapter over that list. It wires the fragment as the view and
 * item click listener, plus a reply handler and a like listener that opens the comment menu. Later
 * calls reuse the existing adapter and only ask it to redraw.
 */
package app.article;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ListItemBinding;
import app.feed.PostAdapter;
import app.live.model.FeedPost;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * A Kotlin Function1 with arity 1 that the fragment passes to LiveData.observe through a bridging
 * lambda.
 */
final class CommentListObserver extends Lambda implements Function1 {
    final ListItemBinding binding;
    final DynamicDetailFragment2 fragment;
    CommentListObserver(ListItemBinding binding, DynamicDetailFragment2 fragment) {
        super(1);
        this.binding = binding;
        this.fragment = fragment;
    }
    @Override
    public Object invoke(Object p0) {
        // The LiveData delivers an untyped Object, so it is cast to the post list here.
        onCommentsLoaded((List<FeedPost>) p0);
        return Unit.INSTANCE;
    }
    public final void onCommentsLoaded(List<FeedPost> feedPosts) {
        binding.thumbnail.setLoading(false);
        ListItemBinding binding = this.binding;
        Intrinsics.checkNotNullExpressionValue(feedPosts, "it");
        // An empty list sets expanded to false, but an adapter is still created on the first call.
        binding.setExpanded(!feedPosts.isEmpty());
        RecyclerView.Adapter adapter = binding.thumbnail.getAdapter();
        // A null adapter means this is the first emission for this binding, so the listeners are
        // attached exactly once per binding.
        if (adapter == null) {
            RecyclerView thumbnail = binding.thumbnail;
            PostAdapter article_Sheet_Adapter = new PostAdapter(feedPosts);
            DynamicDetailFragment2 dynamicDetailFragment2 = fragment;
            ListItemBinding listItemBinding2 = binding;
            article_Sheet_Adapter.setOnViewClickListener(dynamicDetailFragment2);
            article_Sheet_Adapter.setOnItemClickListener(dynamicDetailFragment2);
            article_Sheet_Adapter.setCommentListener(new ReplyClickHandler(dynamicDetailFragment2));

            article_Sheet_Adapter.setLikeListener(new CommentMenuShower(dynamicDetailFragment2, listItemBinding2));
            thumbnail.setAdapter(article_Sheet_Adapter);
            return;
        }
        // An adapter already exists, so only a full refresh is requested; the list passed in on
        // this call is not handed to it here.
        adapter.notifyDataSetChanged();

    }
}
