/*
 * Shows one user's articles in a paged list and handles taps on each card: follow the author, open
 * the author, delete your own article or open the author's page, send gifts, and like. The list
 * lives in an ArticleListViewModel scoped to the hosting activity. onCreate passes the user id
 * from the arguments to that view model and calls refresh. onBindingCreated then observes the view
 * model's LiveData, creating the ArticleAdapter on the first emission and updating it on later
 * ones. Likes and gifts change the tapped Article in place and then call notifyItemChanged at its
 * position. A blocked-user LiveData removes that user's articles from the current list.
 */
package app.article;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.ArticleListViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import com.rxjava.rxlife.KotlinExtensionKt;
import com.rxjava.rxlife.ObservableLife;

import app.api.FansApi;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.core.BlackListManager;

import app.live.model.Article;
import app.live.model.UserInfoHolder;
import jx.lv.gt.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import ui.binding.BindingViewHolder;
import ui.binding.ItemAdapter;
import ui.binding.OnItemClickListener;
import ui.binding.OnViewClickListener;

import app.fragment.BaseFragment;

import app.util.ToastUtils;

import app.navigation.ActivityNavigationKt;

import app.feed.ArticleAdapter;

import app.ui2.ConfirmDialog;
import app.ui2.GiftDialog;

import app.binding.ToggleBinding2;
import app.binding.UserCardBinding2;

public final class ArticleInteractFragment extends BaseFragment<ToggleBinding2> implements OnViewClickListener, OnItemClickListener<Article> {
    /**
     * Holds the factory method; the DefaultConstructorMarker constructor just delegates to the
     * private one.
     */
    public static final Companion companion = new Companion(null);
    /**
     * Resolved on first access from the "userId" argument, falling back to 0 when no arguments
     * were set.
     */
    private final Lazy userId;
    /**
     * Resolved on first access; onCreate is the first caller, by which point the fragment is
     * attached to its activity.
     */
    private final Lazy viewModel;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * Stores the id under the same "userId" key the lazy in the constructor reads, so callers
         * should create the fragment through this method.
         */
        public final ArticleInteractFragment newInstance(long userId) {
            ArticleInteractFragment articleInteractFragment = new ArticleInteractFragment();
            Bundle bundle = new Bundle();
            bundle.putLong("userId", userId);
            articleInteractFragment.setArguments(bundle);
            return articleInteractFragment;
        }
    }

    public ArticleInteractFragment() {
        // Never assigned, so the extras lambda below always falls back to the activity's default
        // creation extras.
        final Function0 instanceProducer = null;
        // The view model is shared with the hosting activity.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(ArticleListViewModel.class),
                new Function0() {
                    public final ViewModelStore invoke() {
                        // requireActivity throws if the fragment is not yet attached, which is why
                        // the lazy must not be read from the constructor.
                        ViewModelStore viewModelStore = ArticleInteractFragment.this.requireActivity().getViewModelStore();
                        return viewModelStore;
                    }
                },
                new Function0() {
                    public final androidx.lifecycle.viewmodel.CreationExtras invoke() {
                        androidx.lifecycle.viewmodel.CreationExtras extras;
                        Function0 function0 = instanceProducer;
                        if (function0 == null || (extras = (androidx.lifecycle.viewmodel.CreationExtras) function0.invoke()) == null) {
                            extras = ArticleInteractFragment.this.requireActivity().getDefaultViewModelCreationExtras();
                        }
                        return extras;
                    }
                },
                new Function0() {
                    public final androidx.lifecycle.ViewModelProvider.Factory invoke() {
                        androidx.lifecycle.ViewModelProvider.Factory defaultViewModelProviderFactory = ArticleInteractFragment.this.requireActivity().getDefaultViewModelProviderFactory();
                        return defaultViewModelProviderFactory;
                    }
                });
        this.userId = LazyKt.lazy(new Function0() {
            public final Long invoke() {
                BaseBundle bundle = ArticleInteractFragment.this.getArguments();
                // Missing arguments give 0L rather than an exception.
                return bundle != null ? bundle.getLong("userId") : 0L;
            }
        });
    }

    /**
     * Static accessor that lets the anonymous callbacks below reach the activity-scoped view
     * model.
     */
    public static final ArticleListViewModel getViewModel(ArticleInteractFragment articleInteractFragment) {
        return articleInteractFragment.getViewModelInstance();
    }

    /**
     * Opens a gift dialog for the article id and, for each count the dialog reports, adds it to
     * the article's gift count and redraws row i; for example, 5 gifts plus a reported 3 gives 8.
     */
    private final void onDonateClicked(final ToggleBinding2 toggleBinding2, final Article article, final int i) {
        GiftDialog dialog = GiftDialog.FACTORY.create(article.getId());
        dialog.setListener(new Function1() {
            public final Unit invoke(Object obj) {
                int count = ((Number) obj).intValue();
                article.setGiftCount(article.getGiftCount() + count);

                RecyclerView.Adapter adapter = toggleBinding2.labelView.getAdapter();
                if (adapter != null) {
                    // Only the tapped row is redrawn; the Article was changed in place, so no list
                    // update is sent.
                    adapter.notifyItemChanged(i);
                }
                return Unit.INSTANCE;
            }
        });
        dialog.show(getChildFragmentManager());
    }

    private final long getUserId() {
        return ((Number) this.userId.getValue()).longValue();
    }

    private final ArticleListViewModel getViewModelInstance() {
        return (ArticleListViewModel) this.viewModel.getValue();
    }

    /**
     * Static trampolines like this one just forward an Rx or LiveData value to a Kotlin Function1.
     */
    private static final void onFollowSuccess(Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    private static final void onFollowError(Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    /**
     * An article already liked only shows a toast and sends no request. Otherwise the view model
     * sends the like. On success the count goes up by one (10 becomes 11), the animation flag and
     * liked state are set, and row i is redrawn.
     */
    private final void onLikeClicked(final ToggleBinding2 toggleBinding2, final Article article, final int i) {
        if (article.isLike()) {
            ToastUtils.showShortResource(R.string.ui);
            return;
        }
        ObservableLife call = getViewModelInstance().likeArticle(article);
        Function1 onLiked = new Function1() {
            public final Unit invoke(Object obj) {
                article.setLikeCount(article.getLikeCount() + 1);
                article.setShowLikeAnim(true);
                article.setLiked();

                RecyclerView.Adapter adapter = toggleBinding2.labelView.getAdapter();
                if (adapter != null) {
                    adapter.notifyItemChanged(i);
                }

                ToastUtils.showShortResource(R.string.ox);
                return Unit.INSTANCE;
            }
        };
        // Failures go to the shared LikeErrorHandler, which shows an error toast; the success
        // callback only runs once the request completes.
        call.subscribe(obj -> onLikeSuccess(onLiked, obj), obj -> onLikeError(LikeErrorHandler.INSTANCE, obj));
    }

    private static final void onLikeSuccess(Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    private static final void onLikeError(Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    /**
     * Returns the view model's loadMore() result to the list's load-more listener.
     */
    private static final boolean canLoadMore(ArticleInteractFragment articleInteractFragment) {
        return articleInteractFragment.getViewModelInstance().loadMore();
    }

    private static final void onUserRemovedEvent(Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    private static final void onListChangedEvent(Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    // Own article: confirm and delete it; otherwise hand over to the author's page.
    private final void onReportOrDelete(final Article article) {
        if (article.getUseridx() == UserInfoHolder.get().getIdx()) {
            ConfirmDialog.Factory factory = ConfirmDialog.FACTORY;
            String string = getString(R.string.a16);
            ConfirmDialog dialog = factory.newInstance(string);
            dialog.setOnClickListener(new Function1() {
                public final Unit invoke(Object obj) {
                    // Deletes only when the dialog reports -1; any other value closes it without
                    // deleting.
                    if (((Number) obj).intValue() == -1) {
                        ArticleInteractFragment.getViewModel(ArticleInteractFragment.this).deleteArticle(article);
                    }
                    return Unit.INSTANCE;
                }
            });
            dialog.show(getChildFragmentManager());
            return;
        }
        ActivityNavigationKt.openUserDetail(this, article.getUseridx());
    }

    @Override
    public void onClick2(final View view, int i) {
        // Position i indexes the view model's list directly, so it assumes that list and the
        // adapter rows are in the same order.
        final Article article = (Article) getViewModelInstance().getList().get(i);
        switch (view.getId()) {
            case R.id.iv_follow:
                // The follow request is tied to this fragment's lifecycle through life(), and the
                // author idx and the flag 1 are passed as they are.
                ObservableLife call = KotlinExtensionKt.life(FansApi.follow(article.getUseridx(), 1), this);
                Function1 onFollowed = new Function1() {
                    public final Unit invoke(Object obj) {
                        // Hides the tapped follow button (8 is View.GONE) once the follow
                        // succeeds.
                        view.setVisibility(8);
                        ToastUtils.showShortResource(R.string.kn);
                        return Unit.INSTANCE;
                    }
                };
                call.subscribe(obj -> onFollowSuccess(onFollowed, obj), obj -> onFollowError(FollowErrorHandler.INSTANCE, obj));
                return;
            case R.id.iv_head:
                ActivityNavigationKt.openUser(this, article.getUseridx());
                return;
            case R.id.iv_report_or_delete:
                onReportOrDelete(article);
                return;
            case R.id.tv_donate_count:
                // The current binding is passed so the callbacks can reach the list's adapter when
                // the result arrives.
                onDonateClicked(getBinding(), article, i);
                return;
            case R.id.tv_like_count:
                onLikeClicked(getBinding(), article, i);
                return;
            default:
                return;
        }
    }

    @Override
    public void onItemClick(ViewGroup viewGroup, View view, Article article, int i) {
        // A tap on a card outside its buttons opens the article by its id.
        ActivityNavigationKt.openArticle(this, article.getId());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setLayoutId(R.layout.user_article_fragment);
        // Because the view model is shared with the activity, the user id and the refresh are
        // visible to anything else using it.
        getViewModelInstance().setPeerIdx(getUserId());
        getViewModelInstance().refresh();
    }

    @Override
    public void onBindingCreated(final ToggleBinding2 toggleBinding2, Bundle bundle) {
        // The list asks the view model for the next page when scrolled to its end.
        toggleBinding2.labelView.setOnLoadMoreListener(() -> canLoadMore(this));
        LiveData lastBlockedUserIdx = BlackListManager.getLastBlockedUserIdx();
        LifecycleOwner owner = getViewLifecycleOwner();
        // Drops the articles of a user who has just been blocked.
        Function1 onUserBlocked = new Function1() {
            public final Unit invoke(Object obj) {
                Long l = (Long) obj;
                if (l == null) {
                    return Unit.INSTANCE;
                }

                // Edits the view model's current list in place without posting a new value, so
                // only the adapter is updated below.
                List<Article> value = (List<Article>) ArticleInteractFragment.getViewModel(ArticleInteractFragment.this).getLiveData().getValue();
                if (value == null) {
                    return Unit.INSTANCE;
                }

                // For example, if the article authors are 7, 9 and 7 and user 7 is blocked, two
                // items are removed, one remains, and removed becomes true.
                Iterator it = ((Iterable) value).iterator();
                boolean removed = false;
                while (it.hasNext()) {
                    if (((Article) it.next()).getUseridx() == l) {
                        it.remove();
                        removed = true;
                    }
                }

                if (removed) {
                    RecyclerView.Adapter adapter = toggleBinding2.labelView.getAdapter();
                    ArticleAdapter articleAdapter;
                    // Nothing is updated if the adapter has not been created yet.
                    if (adapter instanceof ArticleAdapter) {
                        articleAdapter = (ArticleAdapter) adapter;
                    } else {
                        articleAdapter = null;
                    }

                    if (articleAdapter != null) {
                        articleAdapter.updateItems(value);
                    }
                }

                return Unit.INSTANCE;
            }
        };
        lastBlockedUserIdx.observe(owner, obj -> onUserRemovedEvent(onUserBlocked, obj));

        LiveData items = getViewModelInstance().getLiveData();
        LifecycleOwner listOwner = getViewLifecycleOwner();
        Function1 onListChanged = new Function1() {
            public final Unit invoke(Object obj) {
                List list = (List) obj;
                // Every emission clears the loading state set for load-more.
                toggleBinding2.labelView.setLoading(false);
                Collection collection = (Collection) list;
                // The toggle is checked only when the list has items, so an empty list unchecks
                // it.
                toggleBinding2.setChecked(!collection.isEmpty());
                RecyclerView.Adapter adapter = toggleBinding2.labelView.getAdapter();
                ArticleAdapter articleAdapter;
                if (adapter instanceof ArticleAdapter) {
                    articleAdapter = (ArticleAdapter) adapter;
                } else {
                    articleAdapter = null;
                }
                if (articleAdapter == null) {
                    // The first emission builds the adapter from a copy of the list that holds the
                    // same Article objects, and registers this fragment for both item and button
                    // clicks.
                    ItemAdapter<Article, BindingViewHolder<UserCardBinding2>> articleAdapter2 = new ArticleAdapter(new ArrayList(collection));
                    articleAdapter2.setOnViewClickListener(ArticleInteractFragment.this);
                    articleAdapter2.setOnItemClickListener(ArticleInteractFragment.this);
                    toggleBinding2.labelView.setAdapter(articleAdapter2);
                } else {
                    // Later emissions hand the new list to the adapter that already exists.
                    articleAdapter.updateItems(list);
                }
                return Unit.INSTANCE;
            }
        };
        // Both observers use the view's lifecycle, so they stop when the view is destroyed and are
        // added again on the next binding.
        items.observe(listOwner, obj -> onListChangedEvent(onListChanged, obj));
    }
}
