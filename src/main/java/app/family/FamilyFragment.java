/*
 * Builds a family page: a header with the family image, name, online and total member counts, and
 * notice; a member list; and a feed of posts that can be liked, commented on, deleted and paged.
 * Family data comes from a RoomNoticeViewModel held in the hosting activity's store, and posts
 * come from a MomentViewModel held in this fragment's own store. onCreate starts the loads,
 * initView observes the view models' LiveData to fill the views and build the adapters, and the
 * click callbacks send users to other screens, open dialogs or make API calls. Changing the header
 * image runs through the options dialog, a permission request and the photo picker (both use
 * request code 100), then onActivityResult and uploadImage. Owner-only actions compare the view
 * model's user id with the logged-in user's room id, while "my family" behaviour compares it with
 * the family id.
 */
package app.family;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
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

import app.room.InfoPageActivity;

import app.api.FansApi;

import app.binding.ExpandableListBinding;

import app.error.ErrorToaster;

import app.feed.LiveAdapter;
import app.feed.PostAdapter;

import app.fragment.BaseFragment;

import app.gallery.PhotoViewerFragment;

import app.media.CropConfig;
import app.media.MediaItem;

import app.navigation.ActivityNavigationKt;
import app.navigation.ImageLoader;

import app.permission.PermissionHelper;

import app.picker.PhotoPickerIntents;

import app.ui2.AddDynamicDialog;
import app.ui2.ConfirmDialog;
import app.ui2.ReplyFragment;
import app.ui2.VideoDialog;

import app.util.ToastUtils;

import app.viewmodel.MomentViewModel;
import app.viewmodel.RoomNoticeViewModel;

import app.widget.ActionPopup;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rxjava.rxlife.KotlinExtensionKt;
import com.rxjava.rxlife.ObservableLife;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.live.model.DynamicEvent;
import app.live.model.FamilyRoster;
import app.live.model.FeedPost;
import app.live.model.Topic;
import app.live.model.UserProfile2;
import app.live.model.UserInfoHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import io.reactivex.rxjava3.disposables.Disposable;

import ui.binding.ItemAdapter;
import ui.binding.OnItemClickListener;
import ui.binding.OnViewClickListener;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Serves as the click listener for the header views, the permission callback target, the member
 * list's item listener and the post list's per-view listener, so all of these callbacks arrive
 * here.
 */
public final class FamilyFragment extends BaseFragment<ExpandableListBinding>
        implements View.OnClickListener,
        PermissionHelper.PermissionCallbacks,
        OnItemClickListener<FamilyRoster.FamilyMember>,
        OnViewClickListener {

    /**
     * Created lazily on first getFamilyViewModel call. Its store, extras and factory all come from
     * requireActivity(), so every fragment of the same activity that asks for RoomNoticeViewModel
     * this way gets the same instance. Because requireActivity() throws while the fragment is
     * detached, the first access must happen while attached.
     */
    private final Lazy familyViewModel = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(RoomNoticeViewModel.class),
            () -> {
                ViewModelStore viewModelStore = requireActivity().getViewModelStore();
                return viewModelStore;
            },
            new Function0<CreationExtras>() {
                // Always null, so invoke below always falls through to the activity's default
                // creation extras.
                private final Function0 extrasProducer = null;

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
                    extras = FamilyFragment.this.requireActivity().getDefaultViewModelCreationExtras();
                    return extras;
                }
            }
            ,
            () -> {
                ViewModelProvider.Factory defaultViewModelProviderFactory = requireActivity().getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            }
    );

    /**
     * Fragment-scoped view model for the post feed, built in the constructor because its owner
     * lazy must be created first.
     */
    private final Lazy dynamicViewModel;

    public FamilyFragment() {
        // The owner is this fragment itself. The lazy only defers the cast, and NONE skips
        // locking, which assumes access from a single thread.
        Function0<Fragment> fragmentProvider = () -> FamilyFragment.this;
        Lazy ownerLazy = LazyKt.lazy(
                LazyThreadSafetyMode.NONE,
                () -> (ViewModelStoreOwner) fragmentProvider.invoke()
        );
        dynamicViewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(MomentViewModel.class),
                () -> {
                    ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerLazy.getValue()).getViewModelStore();
                    return viewModelStore;
                },
                new Function0<CreationExtras>() {
                    private final Function0 extrasProducer = null;

                    @Override
                    public final CreationExtras invoke() {
                        // extrasProducer is always null, so the result is the owner's default
                        // extras, or CreationExtras.Empty when the owner provides none.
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
                        if (extras == null) {
                            extras = CreationExtras.Empty.INSTANCE;
                        }
                        return extras;
                    }
                }
                ,
                () -> {
                    ViewModelStoreOwner owner = ((ViewModelStoreOwner) ownerLazy.getValue());
                    HasDefaultViewModelProviderFactory factory;
                    if (owner instanceof HasDefaultViewModelProviderFactory) {
                        factory = (HasDefaultViewModelProviderFactory) owner;
                    } else {
                        factory = null;
                    }
                    ViewModelProvider.Factory defaultViewModelProviderFactory;
                    // The owner is this fragment, so the fallback to the fragment's own default
                    // factory only matters if the owner's factory comes back null.
                    if (factory == null || (defaultViewModelProviderFactory = factory.getDefaultViewModelProviderFactory()) == null) {
                        defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
                    }
                    return defaultViewModelProviderFactory;
                }
        );
    }

    /**
     * Lists the options from a string array resource; the handler treats index 0 as viewing the
     * current image and index 1 as changing it.
     */
    private final void showPhotoOptionsDialog() {
        String[] stringArray = getResources().getStringArray(jx.lv.gt.R.array.photo_operation1);
        FamilyFragment fragment = this;
        new AlertDialog.Builder(requireContext())
                .setItems((CharSequence[]) stringArray, (dialog, which) -> FamilyFragment.handlePhotoOption(fragment, dialog, which))
                .show();
    }

    private static final void handlePhotoOption(FamilyFragment fragment, DialogInterface dialog, int which) {
        // Any index other than 0 or 1 does nothing.
        if (which != 0) {
            if (which == 1) {
                // Asks for storage and camera permissions with request code 100. A grant opens the
                // picker through onPermissionsGranted, and a denial shows the settings dialog
                // through onPermissionsDenied.
                PermissionHelper.with(fragment)
                        .requestCode(100)
                        .permissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")
                        .rationale(fragment.getString(jx.lv.gt.R.string.permission_rationale_photo))
                        .request();
            }
            return;
        }
        // Reads the roster already cached in the LiveData without loading anything, so before the
        // first roster arrives the image is null and no viewer opens.
        FamilyRoster value = (FamilyRoster) fragment.getFamilyViewModel().getRoomInfo().getValue();
        final FamilyRoster.FamilyInfo familyInfo;
        final String familyImg;
        if (value != null && (familyInfo = value.getFamilyInfo()) != null) {
            familyImg = familyInfo.getFamilyImg();
        } else {
            familyImg = null;
        }
        // A null or empty image URL skips the viewer entirely.
        if (familyImg != null && familyImg.length() != 0) {
            final ArrayList<MediaItem> list = new ArrayList<>();
            list.add(new MediaItem(familyImg));
            // Opens a one-item viewer at start index 0.
            PhotoViewerFragment.newInstance(list, null, 0, 1)
                    .show(fragment.getChildFragmentManager(), "");
        }
    }

    private final void openPhotoPicker() {
        // The picker crops to 800 by 800, and its result returns through onActivityResult with
        // request code 100.
        CropConfig cropConfig = new CropConfig(800, 800);
        startActivityForResult(
                PhotoPickerIntents.createIntent(requireContext(), cropConfig),
                100
        );
    }

    private final void navigateToManageFragment() {
        ImageLoader.navigate(this, jx.lv.gt.R.id.to_anchor_manage_fragment);
    }

    private final void openTopic(Topic topic) {
        // A null topic comes from CollectionsKt.getOrNull in onClick2 when the post has fewer
        // topics than the tapped slot, so the tap is ignored.
        if (topic == null) {
            return;
        }
        ActivityNavigationKt.openTopic(this, topic);
    }

    /**
     * index is the slot of the tapped liker avatar, 0 for iv_head1 up to 4 for iv_head5, and it
     * selects that entry of the post's like-user list.
     */
    private final void openLikeUser(int index, FeedPost feedPost) {
        ActivityNavigationKt.openUser(
                this,
                ((UserProfile2) feedPost.getLikeUsers().get(index)).getUserIdx()
        );
    }

    private final Disposable uploadImage(File file) {
        ExpandableListBinding binding = getBinding();
        ObservableLife lifeObservable = getFamilyViewModel().uploadHeadPicture(file);
        Function1 onSuccess = (result) -> {
            binding.content.setImageSquareDp("file://" + file.getAbsoluteFile(), 60);
            ToastUtils.showShortResource(jx.lv.gt.R.string.upload_success);
            return Unit.INSTANCE;
        };
        // The Consumer lambdas only adapt RxJava callbacks to the Kotlin Function1 blocks through
        // the dispatch helpers below.
        Consumer onNext = value -> dispatchUploadResult(onSuccess, value);
        Function1<Throwable, Unit> onError = e -> {
            ErrorToaster.showWithFallback(e, jx.lv.gt.R.string.upload_failed);
            return Unit.INSTANCE;
        };
        return lifeObservable.subscribe(onNext, value -> dispatchUploadError(onError, value));
    }

    /**
     * Forwards an RxJava emission to a Function1. The other one-line dispatch helpers in this
     * class do the same for their own streams.
     */
    private static final void dispatchUploadResult(Function1 block, Object value) {
        block.invoke(value);
    }

    private static final void dispatchUploadError(Function1 block, Object value) {
        block.invoke(value);
    }

    /**
     * Static bridge used by the post adapter's comment listener in initView to open the reply
     * dialog.
     */
    public static final void replyToComment(
            final FamilyFragment fragment,
            final int dynamicId,
            int commentId,
            final String replyName
    ) {
        fragment.showReplyDialog(dynamicId, commentId, replyName);
    }

    /**
     * Static accessors let the lambdas and local classes here reach the lazily created view
     * models. Calling either one creates the view model if it doesn't exist yet.
     */
    public static final MomentViewModel requireDynamicViewModel(FamilyFragment fragment) {
        return fragment.getDynamicViewModel();
    }

    public static final RoomNoticeViewModel requireFamilyViewModel(FamilyFragment fragment) {
        return fragment.getFamilyViewModel();
    }

    /**
     * Passes replyName to the dialog under the "replyName" argument key. When the user submits
     * text, it posts the reply for dynamicId and commentId on the main thread, with this fragment
     * as the lifecycle owner. The returned comment is added to the MomentViewModel under dynamicId
     * so the feed can show it, and errors are shown through ErrorToaster.
     */
    private final void showReplyDialog(final int dynamicId, int commentId, final String replyName) {
        final ReplyFragment replyFragment = new ReplyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("replyName", replyName);
        replyFragment.setArguments(bundle);
        replyFragment.setReplyListener(text -> {
            // The listener delivers the typed text as an Object, and it is cast to String before
            // it is sent.
            String content = (String) text;
            ObservableLife lifeObservable = KotlinExtensionKt.lifeOnMain(
                    FansApi.INSTANCE.replyComment(dynamicId, commentId, content),
                    this
            );
            Function1<FeedPost.PostComment, Unit> resultConsumer = comment -> {
                FamilyFragment.requireDynamicViewModel(this).addComment(comment, dynamicId);
                return Unit.INSTANCE;
            };
            Consumer onNext = result -> invokeReplyResult(resultConsumer, result);
            Function1<Throwable, Unit> errorLogger = e -> {
                ErrorToaster.show(e);
                return Unit.INSTANCE;
            };
            lifeObservable.subscribe(onNext, error -> invokeReplyError(errorLogger, error));
            return Unit.INSTANCE;
        });
        replyFragment.show(getChildFragmentManager());
    }

    // Bit 2 of mask resets the comment id to 0, bit 4 the reply name to "".
    static void showReplyDialogWithDefaults(FamilyFragment fragment, int dynamicId, int commentId, String replyName, int mask, Object unused) {
        // onClick2 passes mask 6, which sets both bits, so tapping a post's comment count opens a
        // top-level reply with comment id 0 and an empty reply name.
        fragment.showReplyDialog(
                dynamicId,
                (mask & 2) != 0 ? 0 : commentId,
                (mask & 4) != 0 ? "" : replyName
        );
    }

    private final MomentViewModel getDynamicViewModel() {
        // The first call creates the view model through the lazy built in the constructor. Later
        // calls return the same instance.
        return (MomentViewModel) dynamicViewModel.getValue();
    }

    private final RoomNoticeViewModel getFamilyViewModel() {
        return (RoomNoticeViewModel) familyViewModel.getValue();
    }

    private static final void onFollowResult(Function1 block, Object value) {
        block.invoke(value);
    }

    private static final void onFollowError(Function1 block, Object value) {
        block.invoke(value);
    }

    /**
     * Passed as the listener of the permission settings dialog. It ignores its arguments and only
     * shows the permission-denied toast.
     */
    private static final void showNoPermissionToast(DialogInterface dialog, int which) {
        ToastUtils.showShortResource(jx.lv.gt.R.string.permission_denied_tip);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> permissions) {
        // Ignores requestCode. In this class permissions are only requested for the photo flow, so
        // any grant goes straight to the picker.
        openPhotoPicker();
    }

    private static final void onEventMessage(FamilyFragment fragment, DynamicEvent event) {
        // Action 1 reloads the feed, action 2 removes the post with the event's dynamic id, and
        // any other action is ignored.
        if (event.getAction() == 1) {
            fragment.getDynamicViewModel().refresh();
        } else if (event.getAction() == 2) {
            fragment.getDynamicViewModel().removeMoment(event.getDynamicId());
        }
    }

    private static final void onFamilyInfoChanged(Function1 block, Object value) {
        block.invoke(value);
    }

    private static final void onNoticeChanged(Function1 block, Object value) {
        block.invoke(value);
    }

    /**
     * The boolean from MomentViewModel.loadMore is handed back to the list's load-more listener.
     */
    private static final boolean onLoadMore(FamilyFragment fragment) {
        return fragment.getDynamicViewModel().loadMore();
    }

    private static final void onDynamicsChanged(Function1 block, Object value) {
        block.invoke(value);
    }

    private final void confirmDeleteDynamic(final FeedPost feedPost) {
        // Only the post's author (matching the logged-in user's idx) gets a delete confirmation.
        // For anyone else the same button opens the author's profile.
        if (feedPost.getUseridx() == UserInfoHolder.get().getIdx()) {
            ConfirmDialog.Factory factory = ConfirmDialog.FACTORY;
            String s = getString(jx.lv.gt.R.string.sure_delete_dynamic);
            ConfirmDialog confirmDialog = factory.createWithButtons(s);
            class DeleteConfirmHandler extends Lambda implements Function1 {
                DeleteConfirmHandler() {
                    super(1);
                }

                public final void onConfirm(int which) {
                    // -1 is DialogInterface.BUTTON_POSITIVE, so only the confirm button deletes.
                    // Any other button just closes the dialog.
                    if (which == -1) {
                        FamilyFragment.requireDynamicViewModel(FamilyFragment.this)
                                .deleteMoment(feedPost);
                    }
                }

                @Override
                public Object invoke(Object value) {
                    // Function1 delivers the button id boxed, so it is unboxed through Number
                    // before it is checked.
                    onConfirm(((Number) value).intValue());
                    return Unit.INSTANCE;
                }
            }
            confirmDialog.setOnClickListener(new DeleteConfirmHandler());
            confirmDialog.show(getChildFragmentManager());
            return;
        }
        ActivityNavigationKt.launchUser(requireContext(), feedPost.getUseridx());
    }

    /**
     * Builds the viewer list from each appended item's original URL and opens it at position. For
     * example, tapping iv_photo3 passes 2, so the viewer starts on the third image.
     */
    private final void showDynamicPhotos(int position, FeedPost feedPost) {
        final ArrayList<MediaItem> list = new ArrayList<>();
        List<FeedPost.MediaItem> append = feedPost.getAppend();
        Iterator iterator = append.iterator();
        while (iterator.hasNext()) {
            FeedPost.MediaItem item = (FeedPost.MediaItem) iterator.next();
            list.add(new MediaItem(item.getOriginal()));
        }
        PhotoViewerFragment.newInstance(list, null, position, 6)
                .show(getChildFragmentManager(), "");
    }

    private static final void invokeReplyResult(Function1 block, Object value) {
        block.invoke(value);
    }

    private static final void invokeReplyError(Function1 block, Object value) {
        block.invoke(value);
    }

    private static final void resetBackground(View view) {
        // Undoes the grey highlight that the comment popup in initView puts on the row, and runs
        // when the popup is dismissed.
        view.setBackgroundResource(jx.lv.gt.R.drawable.bg_comment_item);
    }

    private static final void onLikeAction(FamilyFragment fragment, int dynamicId, int commentId, View view, int position) {
        // Deletes comment commentId of post dynamicId through MomentViewModel. The view and
        // position are ignored because the popup has only one item, delete.
        FamilyFragment.requireDynamicViewModel(fragment).deleteComment(dynamicId, commentId);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> permissions) {
        // Shows a dialog that points to the app settings, using the same rationale as the request.
        // The denied toast is wired to that dialog's click listener.
        PermissionHelper.showSettingsDialog(
                this,
                getString(jx.lv.gt.R.string.permission_rationale_photo),
                jx.lv.gt.R.string.permission_settings_positive,
                jx.lv.gt.R.string.permission_settings_negative,
                (dialog, which) -> FamilyFragment.showNoPermissionToast(dialog, which),
                permissions
        );
    }

    @Override
    public void onClick2(final View view, int position) {
        Object item;
        Intent intent;
        Function1<Intent, Unit> putDynamicId;
        // position indexes the MomentViewModel's current list, the same list the PostAdapter was
        // built from, so the clicked row maps to its post.
        final FeedPost feedPost = (FeedPost) getDynamicViewModel().getList().get(position);
        int id = view.getId();
        // Dispatches on the clicked view's id. Follow and report/delete are tested first, then the
        // comment count, then nested switches for avatars, photos, topics and likes. Unmatched ids
        // fall through to the final default and do nothing.
        if (id != jx.lv.gt.R.id.iv_follow) {
            if (id != jx.lv.gt.R.id.iv_report_or_delete) {
                if (id == jx.lv.gt.R.id.tv_comment_count) {
                    showReplyDialogWithDefaults(this, feedPost.getId(), 0, null, 6, null);
                    return;
                }
                switch (id) {
                    case jx.lv.gt.R.id.iv_head:
                        ActivityNavigationKt.openUser(this, feedPost.getUseridx());
                        return;
                    case jx.lv.gt.R.id.iv_head1:
                        openLikeUser(0, feedPost);
                        return;
                    case jx.lv.gt.R.id.iv_head2:
                        openLikeUser(1, feedPost);
                        return;
                    case jx.lv.gt.R.id.iv_head3:
                        // item and id are reused as scratch variables here, so id no longer holds
                        // the view id after this assignment. Each case then returns immediately.
                        item = feedPost;
                        id = 2;
                        openLikeUser(id, (FeedPost) item);
                        return;
                    case jx.lv.gt.R.id.iv_head4:
                        item = feedPost;
                        id = 3;
                        openLikeUser(id, (FeedPost) item);
                        return;
                    case jx.lv.gt.R.id.iv_head5:
                        item = feedPost;
                        id = 4;
                        openLikeUser(id, (FeedPost) item);
                        return;
                    default:
                        switch (id) {
                            case jx.lv.gt.R.id.iv_photo1:
                                // Only the first photo slot checks for video. It plays the first
                                // appended item's video URL with its seconds and original URL,
                                // while image posts open the viewer at index 0.
                                if (feedPost.isVideo()) {
                                    FeedPost.MediaItem media = (FeedPost.MediaItem) feedPost.getAppend().get(0);
                                    VideoDialog.Factory factory = VideoDialog.FACTORY;
                                    String video = media.getVideo();
                                    long sec = media.getSec();
                                    String original = media.getOriginal();
                                    factory.newInstance(video, sec, original).show(getChildFragmentManager());
                                } else {
                                    showDynamicPhotos(0, feedPost);
                                }
                                return;
                            case jx.lv.gt.R.id.iv_photo2:
                                item = feedPost;
                                id = 1;
                                showDynamicPhotos(id, (FeedPost) item);
                                return;
                            case jx.lv.gt.R.id.iv_photo3:
                                item = feedPost;
                                id = 2;
                                showDynamicPhotos(id, (FeedPost) item);
                                return;
                            case jx.lv.gt.R.id.iv_photo4:
                                item = feedPost;
                                id = 3;
                                showDynamicPhotos(id, (FeedPost) item);
                                return;
                            case jx.lv.gt.R.id.iv_photo5:
                                item = feedPost;
                                id = 4;
                                showDynamicPhotos(id, (FeedPost) item);
                                return;
                            case jx.lv.gt.R.id.iv_photo6:
                                item = feedPost;
                                id = 5;
                                showDynamicPhotos(id, (FeedPost) item);
                                return;
                            default:
                                // Topic slots map to indexes 0 through 4. CollectionsKt.getOrNull
                                // returns null past the end, so a post with two topics ignores
                                // taps on topic_layout3 through topic_layout5.
                                int firstIndex = 0;
                                switch (id) {
                                    case jx.lv.gt.R.id.topic_layout1:
                                        {
                                            List<Topic> topics = feedPost.getTopics();
                                            final Topic topic = (Topic) CollectionsKt.getOrNull(topics, firstIndex);
                                            openTopic(topic);
                                            return;
                                        }
                                    case jx.lv.gt.R.id.topic_layout2:
                                        {
                                            List<Topic> topics = feedPost.getTopics();
                                            final Topic topic = (Topic) CollectionsKt.getOrNull(topics, 1);
                                            openTopic(topic);
                                            return;
                                        }
                                    case jx.lv.gt.R.id.topic_layout3:
                                        {
                                            List<Topic> topics = feedPost.getTopics();
                                            final Topic topic = (Topic) CollectionsKt.getOrNull(topics, 2);
                                            openTopic(topic);
                                            return;
                                        }
                                    case jx.lv.gt.R.id.topic_layout4:
                                        {
                                            List<Topic> topics = feedPost.getTopics();
                                            final Topic topic = (Topic) CollectionsKt.getOrNull(topics, 3);
                                            openTopic(topic);
                                            return;
                                        }
                                    case jx.lv.gt.R.id.topic_layout5:
                                        {
                                            List<Topic> topics = feedPost.getTopics();
                                            final Topic topic = (Topic) CollectionsKt.getOrNull(topics, 4);
                                            openTopic(topic);
                                            return;
                                        }
                                    default:
                                        switch (id) {
                                            case jx.lv.gt.R.id.tv_like_count:
                                                // An already-liked post only shows a toast, so
                                                // likeMoment is never sent twice from this button.
                                                if (feedPost.isLike()) {
                                                    ToastUtils.showShortResource(jx.lv.gt.R.string.already_liked);
                                                    return;
                                                } else {
                                                    getDynamicViewModel().likeMoment(feedPost);
                                                    return;
                                                }
                                            case jx.lv.gt.R.id.tv_like_count1:
                                                // Opens InfoPageActivity with the post id under the
                                                // "dynamicId" extra.
                                                putDynamicId = startIntent -> {
                                                    startIntent.putExtra("dynamicId", feedPost.getId());
                                                    return Unit.INSTANCE;
                                                };
                                                intent = new Intent(getActivity(), InfoPageActivity.class);
                                                putDynamicId.invoke(intent);
                                                startActivity(intent);
                                                return;
                                            default:
                                                return;
                                        }
                                }
                        }
                }
            } else {
                confirmDeleteDynamic(feedPost);
            }
        } else {
            // Follows the post's author, passing 1 as the second argument, with this fragment as
            // the lifecycle owner.
            ObservableLife lifeObservable = KotlinExtensionKt.life(FansApi.follow(feedPost.getUseridx(), 1), this);
            Function1 followSuccess = followStats -> {
                // 8 is View.GONE, so the follow button disappears after a successful follow and
                // can't be tapped again for this row.
                view.setVisibility(8);
                ToastUtils.showShortResource(jx.lv.gt.R.string.follow_success);
                return Unit.INSTANCE;
            };
            Consumer onNext = result -> onFollowResult(followSuccess, result);
            Function1<Throwable, Unit> followError = e -> {
                ErrorToaster.showWithFallback(e, jx.lv.gt.R.string.follow_failed);
                return Unit.INSTANCE;
            };
            lifeObservable.subscribe(onNext, error -> onFollowError(followError, error));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Handles only a picker result with RESULT_OK (-1). A null intent or an empty
        // "selectPhotoList" is ignored. With several photos selected, only the first one at index
        // 0 is uploaded.
        if (requestCode == 100 && resultCode == -1) {
            ArrayList parcelableArrayListExtra;
            if (intent != null) {
                parcelableArrayListExtra = intent.getParcelableArrayListExtra("selectPhotoList");
            } else {
                parcelableArrayListExtra = null;
            }
            if (parcelableArrayListExtra == null || parcelableArrayListExtra.isEmpty()) {
                return;
            }
            uploadImage(new File(((MediaItem) parcelableArrayListExtra.get(0)).getPath()));
            return;
        }
        // For request code 16061 it checks both permissions again, opens the picker if they are
        // now held, and otherwise shows a toast.
        if (requestCode == 16061) {
            if (PermissionHelper.hasPermissions(getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")) {
                openPhotoPicker();
            } else {
                ToastUtils.showShortResource(jx.lv.gt.R.string.permission_not_granted);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without this call, onCreateOptionsMenu would not run and the owner menu would never
        // appear.
        setHasOptionsMenu(true);
        setContentLayout(jx.lv.gt.R.layout.fragment_family);
        // Hands the family view model's user id to setLastTime before the first refresh, then
        // loads the roster. The order of these steps is the order the feed view model receives
        // them.
        getDynamicViewModel().setLastTime(getFamilyViewModel().getUserId());
        getDynamicViewModel().refresh();
        getFamilyViewModel().loadRoomInfo();
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, FamilyRoster.FamilyMember item, int position) {
        ActivityNavigationKt.openUser(this, item.getUseridx());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The menu is inflated only when the family view model's user id equals the logged-in
        // user's room id.
        if (getFamilyViewModel().getUserId() == UserInfoHolder.get().getRoomId()) {
            inflater.inflate(jx.lv.gt.R.menu.menu_family, menu);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case jx.lv.gt.R.id.iv_add_dynamic:
                // Opens the post-creation dialog for this family's user id.
                AddDynamicDialog.FACTORY.newInstance(getFamilyViewModel().getUserId()).show(getChildFragmentManager());
                break;
            case jx.lv.gt.R.id.iv_head:
                // Changing the image and editing the notice are limited by the same room-id check
                // as the menu. Member management from the member count is open to everyone.
                if (getFamilyViewModel().getUserId() == UserInfoHolder.get().getRoomId()) {
                    showPhotoOptionsDialog();
                }
                break;
            case jx.lv.gt.R.id.tv_member_count:
                navigateToManageFragment();
                break;
            case jx.lv.gt.R.id.tv_notice:
                if (getFamilyViewModel().getUserId() == UserInfoHolder.get().getRoomId()) {
                    ImageLoader.navigate(this, jx.lv.gt.R.id.to_edit_family_notice_fragment);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the raw system result to PermissionHelper so it can answer through this class's
        // PermissionCallbacks methods.
        PermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void initView(ExpandableListBinding binding, Bundle bundle) {
        // When this is the user's own family (user id equals the family id), it sets the "my
        // family" title, shows the icon and listens for post events for as long as the view lives.
        // Other families get neither the icon nor event-driven refreshes.
        if (getFamilyViewModel().getUserId() == UserInfoHolder.get().getFamilyId()) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.setTitle(getString(jx.lv.gt.R.string.my_family));
            }
            binding.icon.setVisibility(0);
            FamilyFragment fragment = this;
            LiveEventBus.get(DynamicEvent.class).observe(
                    getViewLifecycleOwner(),
                    event -> FamilyFragment.onEventMessage(fragment, event)
            );
        }
        binding.setClickHandler(this);
        // Every observer uses the view lifecycle owner, so it stops when the view is destroyed and
        // is registered again the next time initView runs.
        LiveData roomInfoData = getFamilyViewModel().getRoomInfo();
        LifecycleOwner roomInfoOwner = getViewLifecycleOwner();
        Function1<FamilyRoster, Unit> familyInfoHandler = familyRoster -> {
            binding.content.setImageSquareDp(familyRoster.getFamilyInfo().getFamilyImg(), 60);
            // The title is set from the roster only for other families and only while the fragment
            // is visible. onHiddenChanged sets it again when the fragment is shown.
            if (FamilyFragment.requireFamilyViewModel(this).getUserId() != UserInfoHolder.get().getFamilyId() && !isHidden()) {
                Activity activity = getActivity();
                if (activity != null) {
                    activity.setTitle(familyRoster.getFamilyInfo().getFamilyName());
                }
            }
            binding.titleText.setText(familyRoster.getFamilyInfo().getFamilyName());
            // For example, 3 online out of 10 members gives the subtitle "3/10 >".
            binding.subtitleText.setText(familyRoster.getOnlineCount() + "/" + familyRoster.getAllCount() + " >");
            RecyclerView.Adapter adapter = binding.list.getAdapter();
            // The adapter is built from the first roster's member list. Later emissions swap in an
            // adapter built from the new member list.
            if (adapter == null) {
                RecyclerView view = binding.list;
                List<FamilyRoster.FamilyMember> familyUserList = familyRoster.getFamilyUserList();
                ItemAdapter itemAdapter = new LiveAdapter(familyUserList);
                itemAdapter.setOnItemClickListener(this);
                view.setAdapter(itemAdapter);
            } else {
                ItemAdapter itemAdapter = new LiveAdapter(familyRoster.getFamilyUserList());
                itemAdapter.setOnItemClickListener(this);
                binding.list.swapAdapter(itemAdapter, false);
            }
            return Unit.INSTANCE;
        };
        roomInfoData.observe(
                roomInfoOwner,
                value -> FamilyFragment.onFamilyInfoChanged(familyInfoHandler, value)
        );
        LiveData noticeData = getFamilyViewModel().getNotice2();
        LifecycleOwner noticeOwner = getViewLifecycleOwner();
        Function1 noticeHandler = s -> {
            // The notice text is put into the family_notice_format string before it is shown.
            binding.captionText.setText(getString(
                    jx.lv.gt.R.string.family_notice_format,
                    s
            ));
            binding.captionText.setSelected(true);
            return Unit.INSTANCE;
        };
        noticeData.observe(
                noticeOwner,
                value -> FamilyFragment.onNoticeChanged(noticeHandler, value)
        );
        FamilyFragment fragment = this;
        // Paging is driven by the post list: scrolling near its end calls onLoadMore.
        binding.thumbnail.setOnLoadMoreListener(() -> FamilyFragment.onLoadMore(fragment));
        LiveData dynamicsData = getDynamicViewModel().getLiveData();
        LifecycleOwner dynamicsOwner = getViewLifecycleOwner();
        Function1<List<FeedPost>, Unit> dynamicsHandler = list -> {
            // Clears the loading state on each emission, and the section is expanded only when the
            // list has at least one post.
            binding.thumbnail.setLoading(false);
            binding.setExpanded(!((Collection) list).isEmpty());
            RecyclerView.Adapter adapter = binding.thumbnail.getAdapter();
            // The PostAdapter keeps the first list it was built with, and later emissions only
            // refresh it.
            if (adapter == null) {
                RecyclerView thumbnail = binding.thumbnail;
                PostAdapter postAdapter = new PostAdapter(list);
                postAdapter.setOnViewClickListener(this);
                postAdapter.setOnItemClickListener(new OnItemClickListener<FeedPost>() {
                    @Override
                    public void onItemClick(ViewGroup parent, View view, FeedPost item, int position) {
                        ActivityNavigationKt.openDynamic(FamilyFragment.this, item.getId());
                    }
                });
                // The adapter passes boxed ids, which are unboxed when passed to replyToComment.
                postAdapter.setCommentListener((Integer dynamicId, Integer commentId, String replyName) -> {
                    FamilyFragment.replyToComment(FamilyFragment.this, dynamicId, commentId, replyName);
                    return Unit.INSTANCE;
                });
                postAdapter.setLikeListener((Integer dynamicId, Integer commentId, View view, Point point) -> {
                    // Highlights the touched comment row and shows a single-item popup at the
                    // touch point. Dismissing the popup restores the row's background through
                    // resetBackground, and choosing its item deletes the comment.
                    view.setBackgroundColor(Color.parseColor("#DDDDDD"));
                    ActionPopup popup = new ActionPopup(FamilyFragment.this.getContext(), binding.getRoot());
                    popup.setOnDismissListener(() -> FamilyFragment.resetBackground(view));
                    popup.addItem(FamilyFragment.this.getString(jx.lv.gt.R.string.delete_comment));
                    popup.showAt(point);
                    popup.setOnItemClickListener((itemView, itemPosition) -> FamilyFragment.onLikeAction(FamilyFragment.this, dynamicId, commentId, itemView, itemPosition));
                    return Unit.INSTANCE;
                });
                thumbnail.setAdapter(postAdapter);
            } else {
                // Refreshes the whole list without rebuilding the adapter, because the adapter
                // keeps the list it was built with.
                adapter.notifyDataSetChanged();
            }
            return Unit.INSTANCE;
        };
        dynamicsData.observe(
                dynamicsOwner,
                value -> FamilyFragment.onDynamicsChanged(dynamicsHandler, value)
        );
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Whenever the fragment becomes visible, it sets the title again: "my family" for the
        // user's own family, otherwise the roster's family name. The title is null if the roster
        // has not loaded yet.
        if (!hidden) {
            Activity activity = requireActivity();
            String title;
            if (getFamilyViewModel().getUserId() == UserInfoHolder.get().getFamilyId()) {
                title = getString(jx.lv.gt.R.string.my_family);
            } else {
                FamilyRoster value = (FamilyRoster) getFamilyViewModel().getRoomInfo().getValue();
                if (value != null) {
                    FamilyRoster.FamilyInfo familyInfo = value.getFamilyInfo();
                    if (familyInfo != null) {
                        title = familyInfo.getFamilyName();
                    } else {
                        title = null;
                    }
                } else {
                    title = null;
                }
            }
            activity.setTitle(title);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The live-data item opens its screen with 0L, 1 and null, and the manage item goes to the
        // same manage screen as the member count. Both cases still return the superclass result.
        switch (item.getItemId()) {
            case jx.lv.gt.R.id.menu_id_live_data:
                ActivityNavigationKt.openLiveData(this, 0L, 1, null);
                break;
            case jx.lv.gt.R.id.menu_id_manage:
                navigateToManageFragment();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
