/*
 * Shows one user's articles in a swipe-refresh, load-more list backed by an ArticleListViewModel
 * scoped to this fragment. Factory.newInstance stores the user id and type as arguments, onCreate
 * hands them to the view model and starts the first refresh, and onBindingCreated observes the
 * view model's list to create or update an ArticleAdapter. Clicks on parts of a row come back
 * through onClick2, which follows, opens, deletes, gifts or likes. The like and gift paths patch
 * the Article in place and redraw its row, and blocking a user strips that user's articles from
 * the shown list.
 */
package app.article;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.RecyclerView;

import app.api.FansApi;
import app.binding.BaseSwitchBinding;
import app.core.BlackListManager;
import app.error.ErrorToaster;
import app.feed.ArticleAdapter;
import app.fragment.BaseFragment;
import app.live.model.Article;
import app.live.model.UserInfoHolder;
import app.navigation.ActivityNavigationKt;
import app.ui2.ConfirmDialog;
import app.ui2.GiftDialog;
import app.util.PrefsHelper;
import app.util.ToastUtils;
import app.viewmodel.ArticleListViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import com.rxjava.rxlife.KotlinExtensionKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jx.lv.gt.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import ui.binding.OnItemClickListener;
import ui.binding.OnViewClickListener;

/**
 * Row clicks come back through both listener interfaces because the adapter is given this fragment
 * as its item and view click listener.
 */
public final class UserDynamicFragment extends BaseFragment<BaseSwitchBinding> implements OnViewClickListener, OnItemClickListener<Article> {
    public static final Factory Companion = new Factory(null);
    /**
     * Resolved on first getValue, so the view model is created only when getViewModel is first
     * called, which happens in onCreate.
     */
    private final Lazy<ArticleListViewModel> viewModelDelegate;

    /**
     * Builds the lazy view model with this fragment as the store owner.
     */
    public UserDynamicFragment() {
        Function0<Fragment> ownerProducer = () -> this;
        // The owner is resolved lazily and without locking; here it always resolves to this
        // fragment.
        Lazy<ViewModelStoreOwner> owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> (ViewModelStoreOwner) ownerProducer.invoke());
        Function0<CreationExtras> extrasProducer = null;
        // The store lambda ties the view model to this fragment's own ViewModelStore, so it lives
        // as long as the fragment and not the activity.
        this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ArticleListViewModel.class), () -> {
            ViewModelStore viewModelStore = ((androidx.lifecycle.ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            return viewModelStore;
        }, () -> {
            // extrasProducer is always null, so the extras come from the owner's default creation
            // extras, falling back to CreationExtras.Empty when there are none.
            CreationExtras extras;
            if (extrasProducer != null) {
                extras = extrasProducer.invoke();
                if (extras != null) {
                    return extras;
                }
            }
            ViewModelStoreOwner storeOwner = ((androidx.lifecycle.ViewModelStoreOwner) owner.getValue());
            HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
            if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) storeOwner;
            } else {
                hasDefaultViewModelProviderFactory = null;
            }
            if (hasDefaultViewModelProviderFactory != null) {
                extras = hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
            } else {
                extras = null;
            }
            if (extras == null) {
                extras = CreationExtras.Empty.INSTANCE;
            }
            return extras;
        }, () -> {
            ViewModelStoreOwner storeOwner = ((androidx.lifecycle.ViewModelStoreOwner) owner.getValue());
            HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
            if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) storeOwner;
            } else {
                hasDefaultViewModelProviderFactory = null;
            }
            ViewModelProvider.Factory factory;
            // Prefers the owner's default factory; since the owner is this fragment, both branches
            // end with the fragment's default factory.
            if (hasDefaultViewModelProviderFactory == null || (factory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null) {
                factory = getDefaultViewModelProviderFactory();
            }
            return factory;
        });
    }

    /**
     * Only the author of an article gets the delete confirmation; the same control on someone
     * else's article opens that user's detail screen instead.
     */
    private final void confirmDelete(final Article article) {
        if (article.getUseridx() == UserInfoHolder.get().getIdx()) {
            ConfirmDialog.Factory factory = ConfirmDialog.FACTORY;
            String message = getString(R.string.sure_delete_article);
            ConfirmDialog dialog = factory.createWithButtons(message);
            dialog.setOnClickListener(which -> {
                // -1 is the confirming button
                if (which == -1) {
                    getViewModel().deleteArticle(article);
                }
                return Unit.INSTANCE;
            });
            dialog.show(getChildFragmentManager());
        } else {
            ActivityNavigationKt.openUserDetail(this, article.getUseridx());
        }
    }

    /**
     * Forces the lazy delegate, creating the view model on the first call.
     */
    private final ArticleListViewModel getViewModel() {
        return (ArticleListViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * i10 is the article's adapter position, used only to redraw that row once the request
     * succeeds.
     */
    private final void likeDynamic(BaseSwitchBinding baseSwitchBinding, final Article article, final int i10) {
        // An article already liked sends no request and only shows a notice.
        if (article.isLike()) {
            ToastUtils.showShortResource(R.string.already_liked);
            return;
        }
        getViewModel().likeArticle(article).subscribe(result -> {
            // Updates the cached Article instead of reloading, e.g. a like count of 4 becomes 5,
            // and the animation flag is set for the row's next bind.
            article.setLikeCount(article.getLikeCount() + 1);
            article.setShowLikeAnim(true);
            article.setLiked();
            RecyclerView.Adapter<?> adapter = baseSwitchBinding.contentView.getAdapter();
            if (adapter != null) {
                adapter.notifyItemChanged(i10);
            }
            ToastUtils.showShortResource(R.string.like_success);
        }, error -> ErrorToaster.show(error, R.string.like_failed));
    }

    /**
     * The dialog is created for the article id; when it reports a sent amount, that amount is
     * added to the article's gift count, e.g. 10 plus 3 shows 13, and row i10 is redrawn.
     */
    private final void showDonateDialog(BaseSwitchBinding baseSwitchBinding, final Article article, final int i10) {
        GiftDialog donateDialog = GiftDialog.FACTORY.create(article.getId());
        donateDialog.setListener(count -> {
            article.setGiftCount(article.getGiftCount() + count);
            RecyclerView.Adapter<?> adapter = baseSwitchBinding.contentView.getAdapter();
            if (adapter != null) {
                adapter.notifyItemChanged(i10);
            }
            return Unit.INSTANCE;
        });
        donateDialog.show(getChildFragmentManager());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setLayoutId(R.layout.article_list_fragment);
        // Both arguments come from Factory.newInstance; requireArguments throws if the fragment
        // was created without arguments.
        getViewModel().setPeerIdx(requireArguments().getLong("userId"));
        getViewModel().setHot(requireArguments().getInt("type"));
        // Loading starts before the view exists; the LiveData keeps the result and delivers it
        // once onBindingCreated observes it.
        getViewModel().refresh();
    }

    @Override
    public void onBindingCreated(final BaseSwitchBinding baseSwitchBinding, Bundle bundle) {
        // Shows the spinner until the first list arrives; the list observer turns it off.
        baseSwitchBinding.footerView.setRefreshing(true);
        baseSwitchBinding.contentView.setOnLoadMoreListener(() -> getViewModel().loadMore());
        baseSwitchBinding.footerView.setOnRefreshListener(() -> getViewModel().refresh());
        // drop every article of a user that has just been blocked
        BlackListManager.getBlockedByMe().observe(getViewLifecycleOwner(), userIdx -> {
            if (userIdx == null) {
                return;
            }
            // Edits the list held in the view model's LiveData in place without posting a new
            // value, so only the adapter is told; e.g. [A by 5, B by 7, C by 5] with blocked idx 5
            // leaves [B].
            List<Article> list = (List<Article>) getViewModel().getLiveData().getValue();
            if (list == null) {
                return;
            }
            Iterator<Article> it = list.iterator();
            boolean removed = false;
            while (it.hasNext()) {
                if (it.next().getUseridx() == userIdx.longValue()) {
                    it.remove();
                    removed = true;
                }
            }
            // The adapter is updated only when at least one article was removed.
            if (removed) {
                RecyclerView.Adapter<?> adapter = baseSwitchBinding.contentView.getAdapter();
                ArticleAdapter articleAdapter;
                if (adapter instanceof ArticleAdapter) {
                    articleAdapter = (ArticleAdapter) adapter;
                } else {
                    articleAdapter = null;
                }
                if (articleAdapter != null) {
                    articleAdapter.updateItems(list);
                }
            }
        });
        // Every delivery, from refresh or loadMore alike, ends both loading indicators.
        getViewModel().getLiveData().observe(getViewLifecycleOwner(), (androidx.lifecycle.Observer<List<Article>>) list -> {
            if (list != null) {
                // remember the first article that is not pinned
                Article newest = null;
                // e.g. [pinned, pinned, X, Y] stores X's id under new_dynamic_id; a list of only
                // pinned articles writes nothing.
                for (Article article : list) {
                    if (!article.isTop()) {
                        newest = article;
                        break;
                    }
                }
                if (newest != null) {
                    PrefsHelper.writeInt("new_dynamic_id", newest.getId());
                }
            }
            baseSwitchBinding.footerView.setRefreshing(false);
            baseSwitchBinding.contentView.setLoading(false);
            // The binding is checked only when there is at least one article.
            baseSwitchBinding.setChecked(!list.isEmpty());
            RecyclerView.Adapter<?> adapter = baseSwitchBinding.contentView.getAdapter();
            ArticleAdapter itemAdapter;
            if (adapter instanceof ArticleAdapter) {
                itemAdapter = (ArticleAdapter) adapter;
            } else {
                itemAdapter = null;
            }
            if (itemAdapter == null) {
                // The first delivery creates the adapter with a copy of the list and registers
                // this fragment for clicks; later deliveries only pass the new list to
                // updateItems.
                ArticleAdapter newAdapter = new ArticleAdapter(new ArrayList<>(list));
                newAdapter.setOnItemClickListener(this);
                newAdapter.setOnViewClickListener(this);
                baseSwitchBinding.contentView.setAdapter(newAdapter);
            } else {
                itemAdapter.updateItems(list);
            }
        });
    }

    @Override
    public void onClick2(View view, final int i10) {
        // The clicked position is looked up in the view model's list, so rows are expected to
        // match that list index for index.
        final Article article = (Article) getViewModel().getList().get(i10);
        int id2 = view.getId();
        // Dispatches on the clicked view's id; any id other than the five handled ones does
        // nothing.
        if (id2 != R.id.iv_follow) {
            if (id2 != R.id.iv_head) {
                if (id2 != R.id.iv_report_or_delete) {
                    if (id2 != R.id.tv_donate_count) {
                        if (id2 == R.id.tv_like_count) {
                            likeDynamic(getBinding(), article, i10);
                            return;
                        }
                        return;
                    }
                    showDonateDialog(getBinding(), article, i10);
                    return;
                }
                confirmDelete(article);
                return;
            }
            ActivityNavigationKt.openUser(this, article.getUseridx());
            return;
        }
        // Follows the article's author with 1 as the second argument, tied to this fragment's
        // lifecycle through life; on success the follow button is hidden, 8 being View.GONE.
        KotlinExtensionKt.life(FansApi.follow(article.getUseridx(), 1), this).subscribe(followStats -> {
            view.setVisibility(8);
            ToastUtils.showShortResource(R.string.follow_success);
        }, error -> ErrorToaster.show(error, R.string.follow_failed));
    }

    @Override
    public void onItemClick(ViewGroup viewGroup, View view, Article article, int i10) {
        // A row tap opens the article by its id.
        ActivityNavigationKt.openArticle(this, article.getId());
    }

    /**
     * Builds the fragment with the arguments that onCreate reads back.
     */
    public static final class Factory {
        /**
         * Takes an unused marker and delegates to the private constructor; Companion is built
         * through it with null.
         */
        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * j10 is stored as "userId" and i10 as "type", the keys onCreate reads.
         */
        public final UserDynamicFragment newInstance(long j10, int i10) {
            UserDynamicFragment userDynamicFragment = new UserDynamicFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", i10);
            bundle.putLong("userId", j10);
            userDynamicFragment.setArguments(bundle);
            return userDynamicFragment;
        }

        private Factory() {
        }
    }
}
