/*
 * Lists users that can be challenged. The user switches between two list types by tab, filters by
 * the typed name and pages on scroll. Lists flow from UserListViewModel's live data through
 * ChallengeListObserver into a PkChallengeAdapter, and row taps return through onClick2 with the
 * row position. A tapped row becomes a LaunchPk carrying both users' id, photo, name and level,
 * which is passed to a parent TransferFragment before this fragment is dismissed. The
 * searchEnabled flag is shared by the tab clicks and the text watcher, so a tab switch's clearing
 * of the box does not also run a filter.
 */
package app.ui2;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;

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

import java.util.Collection;
import java.util.List;

import app.viewmodel.UserListViewModel;

import app.live.model.LaunchPk;
import app.live.model.UserBrief2;
import app.live.model.UserInfoHolder;

import app.ui.SimpleTextWatcher;

import app.feed.PkChallengeAdapter;

import app.binding.EditableInputBaseBinding;
import app.binding.GuidedStatsBinding;

import ui.binding.BindingViewHolder;
import ui.binding.ItemAdapter;
import ui.binding.OnViewClickListener;

import app.fragment.BaseFragment;

import jx.lv.gt.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.text.StringsKt;

public final class ChallengeFriendFragment extends BaseFragment<EditableInputBaseBinding> implements View.OnClickListener, OnViewClickListener {

    /**
     * Resolved on the first getValue call. Store, extras and factory all come from ownerLazy,
     * which yields this fragment, so the view model lives in this fragment's own store and is
     * cleared with it.
     */
    private final Lazy viewModel;

    public ChallengeFriendFragment() {
        Function0 ownerProducer = new ParentFragmentProvider(this);
        // An unsynchronized lazy: the owner is computed once on first access and is not guarded
        // against concurrent first calls.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(ownerProducer));
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(UserListViewModel.class),
                new OwnerStoreProvider(ownerLazy),
                new OwnerExtrasProvider(null, ownerLazy),
                new OwnerFactoryProvider(this, ownerLazy));
    }

    /**
     * Starts true. Tab clicks set it false just before clearing the input; the watcher then skips
     * that one filter call and sets it back to true, so the next keystroke filters again.
     */
    private boolean searchEnabled = true;

    private UserListViewModel getViewModel() {
        return (UserListViewModel) viewModel.getValue();
    }

    /**
     * Bridges a LiveData Observer callback to the Kotlin function object; a null function fails
     * the runtime check with NullPointerException.
     */
    private static void invokeObserver(Function1 function1, Object value) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(value);
    }

    /**
     * Load-more hook for the list view; its result is whatever the view model's loadMore returns.
     */
    private static boolean onLoadMore(ChallengeFriendFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        return fragment.getViewModel().loadMore();
    }

    @Override
    public void setupBinding(EditableInputBaseBinding setup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(setup, "<this>");
        setup.setClickListener(this);
        setup.imageView.setOnLoadMoreListener(() -> onLoadMore(this));
        // Marks textB as the selected tab at setup; each tab click then selects the clicked view
        // and clears textA or textB.
        setup.textB.setSelected(true);
        LiveData liveData = getViewModel().getLiveData();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Function1 listObserver = new ChallengeListObserver(setup, this);
        // Bound to the view lifecycle, so updates stop with the view; LiveData delivers its latest
        // list once the observer becomes active.
        liveData.observe(viewLifecycleOwner, value -> invokeObserver(listObserver, value));
        setup.input.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                Intrinsics.checkNotNullParameter(s, "s");
                // This is false right after a tab click, so the programmatic clear runs no filter.
                if (isSearchEnabled()) {
                    // Leading and trailing whitespace is dropped: typed "  ann " filters by "ann",
                    // and a box of only spaces filters by an empty string.
                    String name = StringsKt.trim((CharSequence) s.toString()).toString();
                    viewModelOf(ChallengeFriendFragment.this).filter(name);
                }
                // Reset on every change, whether or not the filter ran.
                setSearchEnabled(true);
            }
        });
    }

    public final boolean isSearchEnabled() {
        return searchEnabled;
    }

    public final void setSearchEnabled(boolean searchEnabled) {
        this.searchEnabled = searchEnabled;
    }

    public static final UserListViewModel viewModelOf(ChallengeFriendFragment fragment) {
        return fragment.getViewModel();
    }

    @Override
    public void onStart() {
        super.onStart();
        applyDefaultWindowLayout();
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // Ids other than the three handled ones fall through to default and do nothing.
        switch (v.getId()) {
            default:
                break;
            case R.id.iv_back:
                dismiss();
                break;
            case R.id.tv_challenge_friend:
                // Must come before the setText below, whose change callback would otherwise filter
                // the new list by an empty name.
                setSearchEnabled(false);
                getBinding().input.setText("");
                v.setSelected(true);
                getBinding().textA.setSelected(false);
                // The list type is set before reload so the reload runs with the newly chosen
                // type: 1 for this tab, 2 for the other.
                getViewModel().setListType(1);
                getViewModel().reload();
                break;
            case R.id.tv_challenge_all:
                setSearchEnabled(false);
                getBinding().input.setText("");
                v.setSelected(true);
                getBinding().textB.setSelected(false);
                getViewModel().setListType(2);
                getViewModel().reload();
                break;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setLayoutId(R.layout.launch_challenge_df);
        // Loading starts here, before any view exists; the result is picked up once setupBinding
        // starts observing the live data.
        getViewModel().refresh();
    }

    @Override
    public void onClick2(View view, int position) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The row position is used directly as an index into the view model's current list.
        UserBrief2 pkUser = (UserBrief2) getViewModel().getList().get(position);
        UserInfoHolder fromUser = UserInfoHolder.get();
        LaunchPk launchPk = new LaunchPk();
        // Sender fields come from UserInfoHolder's current user. A null photo or nickname there,
        // or a null head or nickname on the tapped user, throws NullPointerException from the
        // runtime checks.
        launchPk.setFromId(fromUser.getIdx());
        String photo = fromUser.getPhoto();
        Intrinsics.checkNotNullExpressionValue(photo, "fromUser.photo");
        launchPk.setFromHead(photo);
        String nickname = fromUser.getNickname();
        Intrinsics.checkNotNullExpressionValue(nickname, "fromUser.nickname");
        launchPk.setFromName(nickname);
        launchPk.setFromPkLevel(fromUser.getPkLevel());
        launchPk.setToId(pkUser.getId());
        String head = pkUser.getHead();
        Intrinsics.checkNotNullExpressionValue(head, "pkUser.head");
        launchPk.setToHead(head);
        String nickname1 = pkUser.getNickname();
        Intrinsics.checkNotNullExpressionValue(nickname1, "pkUser.nickname");
        launchPk.setToName(nickname1);
        launchPk.setToPkLevel(pkUser.getPkLevel());
        // Only a TransferFragment parent receives the request; under any other parent the tap
        // builds the LaunchPk, drops it and leaves this fragment open.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof TransferFragment) {
            // mask 2 leaves the second argument at its default value
            TransferFragment.launchWithDefaults((TransferFragment) parentFragment, launchPk, false, 2, null);
            dismiss();
        }
    }

    /**
     * Yields the fragment it was given; the constructor passes this fragment, which makes it the
     * view model owner.
     */
    public static final class ParentFragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
        final Fragment fragment;

        public ParentFragmentProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Fragment invoke() {
            return fragment;
        }
    }

    public static final class OwnerProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
        final Function0 ownerProducer;

        public OwnerProvider(Function0 ownerProducer) {
            super(0);
            this.ownerProducer = ownerProducer;
        }

        @Override
        public final ViewModelStoreOwner invoke() {
            return (ViewModelStoreOwner) ownerProducer.invoke();
        }
    }

    public static final class OwnerStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        final Lazy ownerLazy;

        public OwnerStoreProvider(Lazy ownerLazy) {
            super(0);
            this.ownerLazy = ownerLazy;
        }

        @Override
        public final ViewModelStore invoke() {
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerLazy.getValue()).getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
            return viewModelStore;
        }
    }

    /**
     * Picks creation extras in this order: the explicit producer's non-null result, then the
     * owner's default extras if the owner implements HasDefaultViewModelProviderFactory, else
     * CreationExtras.Empty. The constructor passes a null producer, so the first branch never runs
     * here.
     */
    public static final class OwnerExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
        final Function0 extrasProducer;
        final Lazy ownerLazy;

        public OwnerExtrasProvider(Function0 extrasProducer, Lazy ownerLazy) {
            super(0);
            this.extrasProducer = extrasProducer;
            this.ownerLazy = ownerLazy;
        }

        @Override
        public final CreationExtras invoke() {
            Function0 producer = extrasProducer;
            CreationExtras extras;
            if (producer != null) {
                extras = (CreationExtras) producer.invoke();
                if (extras != null) {
                    return extras;
                }
            }
            ViewModelStoreOwner owner = ((ViewModelStoreOwner) ownerLazy.getValue());
            HasDefaultViewModelProviderFactory factory;
            if (owner instanceof HasDefaultViewModelProviderFactory) {
                factory = (HasDefaultViewModelProviderFactory) owner;
            } else {
                factory = null;
            }
            if (factory != null) {
                extras = factory.getDefaultViewModelCreationExtras();
            } else {
                extras = null;
            }
            return extras == null ? CreationExtras.Empty.INSTANCE : extras;
        }
    }

    /**
     * Uses the owner's default factory when the owner offers one, otherwise the given fragment's
     * default factory; here both are this fragment.
     */
    public static final class OwnerFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
        final Fragment fragment;
        final Lazy ownerLazy;

        public OwnerFactoryProvider(Fragment fragment, Lazy ownerLazy) {
            super(0);
            this.fragment = fragment;
            this.ownerLazy = ownerLazy;
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            ViewModelStoreOwner owner = ((ViewModelStoreOwner) ownerLazy.getValue());
            ViewModelProvider.Factory factory;
            if (owner instanceof HasDefaultViewModelProviderFactory) {
                factory = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory();
            } else {
                factory = null;
            }
            if (factory == null) {
                factory = fragment.getDefaultViewModelProviderFactory();
            }
            Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
            return factory;
        }
    }

    /**
     * Receives each emitted user list and keeps the RecyclerView's adapter, its loading state and
     * the binding's editing flag in step with it.
     */
    static final class ChallengeListObserver extends Lambda implements Function1 {
        final EditableInputBaseBinding binding;
        final ChallengeFriendFragment fragment;

        ChallengeListObserver(EditableInputBaseBinding binding, ChallengeFriendFragment fragment) {
            super(1);
            this.binding = binding;
            this.fragment = fragment;
        }

        public final void updateList(List<UserBrief2> list) {
            binding.imageView.setLoading(false);
            Collection<UserBrief2> collection = list;
            // Editing is true only for a non-null, non-empty list; for example, an empty list
            // gives false.
            binding.setEditing(!(collection == null || collection.isEmpty()));
            RecyclerView.Adapter adapter = binding.imageView.getAdapter();
            // The first emission builds the adapter from that list and routes row clicks to the
            // fragment's onClick2. Later emissions only call notifyDataSetChanged and never pass
            // the new list object to the adapter.
            if (adapter == null) {
                RecyclerView recyclerView = binding.imageView;
                // A null first emission throws NullPointerException here.
                Intrinsics.checkNotNullExpressionValue(list, "it");
                ItemAdapter<UserBrief2, BindingViewHolder<GuidedStatsBinding>> challengeAdapter = new PkChallengeAdapter(list);
                challengeAdapter.setOnViewClickListener(fragment);
                recyclerView.setAdapter(challengeAdapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public Object invoke(Object value) {
            updateList((List) value);
            return Unit.INSTANCE;
        }
    }
}
