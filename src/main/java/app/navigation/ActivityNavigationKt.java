/*
 * Builds Intents that open the app's screens from a Fragment, an Activity or a Context, putting
 * the needed ids and texts as extras under fixed string keys. Most methods define a local Lambda
 * subclass that implements Function1 and captures the method's parameters. The method then creates
 * an Intent for the target activity, applies that function to write the extras, and calls
 * startActivity. Fragment variants take their Context from getActivity(), while Activity and
 * Context variants use the receiver itself. Two overloads take an int mask and use a value from
 * UserInfoHolder when bit 0 is set. Several methods write the same keys for the same target, so a
 * change to a key or its type has to be made in each of them.
 */
package app.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.live.model.Topic;
import app.live.model.UserInfoHolder;

import app.room.AnchorPageActivity;
import app.room.NavigationPageActivity;
import app.room.EdgeToEdgePageActivity;
import app.room.FamilyActivity;
import app.room.FragmentHostActivity;
import app.room.HelpPageActivity;
import app.room.NavigationHostSecondActivity;
import app.room.RoomActivity;
import app.room.TopicActivity;
import app.room.UserDetailActivity;
import app.room.UserProfileActivity;
import app.room.WebActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ActivityNavigationKt {
    /**
     * The Intent is returned rather than started, so the caller decides how to launch it; the
     * three keys are the same ones launchArticleWithInfo and openArticleWithInfo write for
     * FragmentHostActivity.
     */
    public static final Intent createArticleIntent(@NotNull Context $this$createArticleIntent, long otherIdx, String title, String headImage) {

        return new Intent($this$createArticleIntent, FragmentHostActivity.class)
                .putExtra("otherIdx", otherIdx)
                .putExtra("title", title)
                .putExtra("headImage", headImage);
    }

    public static final void openArticle(@NotNull Fragment $this$openArticle, final int articleId) {

        // Local class that captures articleId; super(1) gives the Kotlin Lambda base the
        // function's arity of one parameter.
        final class PutArticleId extends Lambda implements Function1 {
            PutArticleId() {
                super(1);
            }

            public final void putArticleId(@NotNull Intent $this$startActivity) {

                // articleId is an int, so the extra is stored as an int and has to be read back as
                // an int, not a long.
                $this$startActivity.putExtra("articleId", articleId);
            }

            @Override
            public Object invoke(Object intent) {
                putArticleId((Intent) intent);
                return Unit.INSTANCE;
            }
        }
        Function1<Intent, Unit> putArticleId = new PutArticleId();
        // getActivity() returns null when the fragment is not attached, and an Intent cannot
        // resolve its component from a null Context, so these Fragment variants should only be
        // called while the fragment is attached.
        Intent intent = new Intent($this$openArticle.getActivity(), NavigationPageActivity.class);

        // The extras must be written before startActivity, because the Intent is handed over in
        // whatever state it has at that call.
        putArticleId.invoke(intent);
        $this$openArticle.startActivity(intent);
    }

    /**
     * Activity counterpart of openArticleWithInfo, with the same target and the same keys; the
     * Activity itself serves as the Context, so no attachment is involved.
     */
    public static final void launchArticleWithInfo(@NotNull Activity $this$launchArticleWithInfo, final long otherIdx, final String title, final String headImage) {

        final class PutArticleInfo extends Lambda implements Function1 {
            PutArticleInfo() {
                super(1);
            }

            public final void putArticleInfo(@NotNull Intent $this$startActivity) {

                // putExtra returns the same Intent, which allows the chaining. otherIdx is stored
                // as a long and title and headImage as Strings, and a null String is stored as
                // null.
                $this$startActivity.putExtra("otherIdx", otherIdx).putExtra("title", title).putExtra("headImage", headImage);
            }

            @Override
            public Object invoke(Object intent) {
                putArticleInfo((Intent) intent);
                return Unit.INSTANCE;
            }
        }
        Function1<Intent, Unit> putArticleInfo = new PutArticleInfo();
        Intent intent = new Intent($this$launchArticleWithInfo, FragmentHostActivity.class);

        putArticleInfo.invoke(intent);
        $this$launchArticleWithInfo.startActivity(intent);
    }

    /**
     * The Fragment form of launchArticleWithInfo. openPrivateChat also routes through it, so
     * changing keys or the target here changes the private chat too.
     */
    public static final void openArticleWithInfo(@NotNull Fragment $this$openArticleWithInfo, final long otherIdx, final String title, final String headImage) {

        final class PutArticleInfo extends Lambda implements Function1 {
            PutArticleInfo() {
                super(1);
            }

            public final void putArticleInfo(@NotNull Intent $this$startActivity) {
                $this$startActivity.putExtra("otherIdx", otherIdx).putExtra("title", title).putExtra("headImage", headImage);
            }

            @Override
            public Object invoke(Object intent) {
                putArticleInfo((Intent) intent);
                return Unit.INSTANCE;
            }
        }
        Function1<Intent, Unit> putArticleInfo = new PutArticleInfo();
        Intent intent = new Intent($this$openArticleWithInfo.getActivity(), FragmentHostActivity.class);

        putArticleInfo.invoke(intent);
        $this$openArticleWithInfo.startActivity(intent);
    }

    /**
     * Sends the int dynamicId to EdgeToEdgePageActivity under "dynamicId".
     */
    public static final void openDynamic(@NotNull Fragment $this$openDynamic, final int dynamicId) {

        final class PutDynamicId extends Lambda implements Function1 {
            PutDynamicId() {
                super(1);
            }

            public final void putDynamicId(@NotNull Intent $this$startActivity) {
                $this$startActivity.putExtra("dynamicId", dynamicId);
            }

            @Override
            public Object invoke(Object intent) {
                putDynamicId((Intent) intent);
                return Unit.INSTANCE;
            }
        }
        Function1<Intent, Unit> putDynamicId = new PutDynamicId();
        Intent intent = new Intent($this$openDynamic.getActivity(), EdgeToEdgePageActivity.class);

        putDynamicId.invoke(intent);
        $this$openDynamic.startActivity(intent);
    }

    /**
     * familyId is a long, so FamilyActivity has to read "familyId" as a long.
     */
    public static final void openFamily(@NotNull Fragment $this$openFamily, final long familyId) {

        final class PutFamilyId extends Lambda implements Function1 {
            PutFamilyId() {
                super(1);
            }

            public final void putFamilyId(@NotNull Intent $this$startActivity) {

                $this$startActivity.putExtra("familyId", familyId);
            }

            @Override
            public Object invoke(Object intent) {
                putFamilyId((Intent) intent);
                return Unit.INSTANCE;
            }
        }
        Function1<Intent, Unit> putFamilyId = new PutFamilyId();
        Intent intent = new Intent($this$openFamily.getActivity(), FamilyActivity.class);

        putFamilyId.invoke(intent);
        $this$openFamily.startActivity(intent);
    }

    /**
     * Single place that fixes RoomActivity and the long "roomId" key; the mask overload below
     * delegates here.
     */
    public static final void openRoom(@NotNull Fragment $this$openRoom, final long roomId) {

        final class PutRoomId extends Lambda implements Function1 {
            PutRoomId() {
                super(1);
            }

            public final void putRoomId(@NotNull Intent $this$startActivity) {

                $this$startActivity.putExtra("roomId", roomId);
            }

            @Override
            public Object invoke(Object intent) {
                putRoomId((Intent) intent);
                return Unit.INSTANCE;
            }
        }
        Function1<Intent, Unit> putRoomId = new PutRoomId();
        Intent intent = new Intent($this$openRoom.getActivity(), RoomActivity.class);

        putRoomId.invoke(intent);
        $this$openRoom.startActivity(intent);
    }

    // Bit 0 of the mask means no room id was passed; the current user's idx is used instead.
    public static void openRoom(Fragment fragment, long roomId, int mask, Object marker) {
        // Only bit 0 is tested: mask 1 or 3 replaces the passed roomId, while mask 0 or 2 keeps
        // it, because 2 & 1 is 0.
        if ((mask & 1) != 0) {
            roomId = UserInfoHolder.get().getIdx();
        }
        // Delegating keeps the target activity and extra key defined once, in the two-argument
        // overload.
        openRoom(fragment, roomId);
    }

    /**
     * Sends a long "userId" to UserProfileActivity; launchUserProfile writes the same key but
     * opens a different activity.
     */
    public static final void openUserProfile(@NotNull Fragment $this$openUserProfile, final long userId) {

        final class PutUserId extends Lambda implements Function1 {
            PutUserId() {
                super(1);
            }

            public final void putUserId(@NotNull Intent $this$startActivity) {

                $this$startActivity.putExtra("userId", userId);
            }

            @Override
            public Object invoke(Object intent) {
                putUserId((Intent) intent);
                return Unit.INSTANCE;
            }
        }
        Function1<Intent, Unit> putUserId = new PutUserId();
        Intent intent = new Intent($this$openUserProfile.getActivity(), UserProfileActivity.class);

        putUserId.invoke(intent);
        $this$openUserProfile.startActivity(intent);
    }

    /**
     * Sends a long "anchorId" to AnchorPageActivity.
     */
    public static final void openAnchor(@NotNull Fragment $this$openAnchor, final long anchorId) {

        final class PutAnchorId extends Lambda implements Function1 {
            PutAnchorId() {
                super(1);
            }

            public final void putAnchorId(@NotNull Intent $this$startActivity) {

                $this$startActivity.putExtra("anchorId", anchorId);
            }

            @Override
            public Object invoke(Object intent) {
                putAnchorId((Intent) intent);
                return Unit.INSTANCE;
            }
        }
        Function1<Intent, Unit> putAnchorId = new PutAnchorId();
        Intent intent = new Intent($this$openAnchor.getActivity(), AnchorPageActivity.class);

        putAnchorId.invoke(intent);
        $this$openAnchor.startActivity(intent);
    }

    /**
     * Despite the similar name, this opens NavigationHostSecondActivity, the same target and key
     * that openUserDetail uses, not UserProfileActivity as openUserProfile does.
     */
    public static final void launchUserProfile(@NotNull Activity $this$launchUserProfile, final long userId) {

        final class PutUserId extends Lambda implements Function1 {
            PutUserId() {
                super(1);
            }

            public final void putUserId(@NotNull Intent $this$startActivity) {
                $this$startActivity.putExtra("userId", userId);
            }

            @Override
            public Object invoke(Object intent) {
                putUserId((Intent) intent);
                return Unit.INSTANCE;
            }
        }
        Function1<Intent, Unit> putUserId = new PutUserId();
        Intent intent = new Intent($this$launchUserProfile, NavigationHostSecondActivity.class);

        putUserId.invoke(intent);
        $this$launchUserProfile.startActivity(intent);
    }

    /**
     * openReport delegates to this method, so a change to the target or the "userId" key here also
     * changes how reports open.
     */
    public static final void openUserDetail(@NotNull Fragment $this$openUserDetail, final long userId) {

        final class PutUserId extends Lambda implements Function1 {
            PutUserId() {
                super(1);
            }

            public final void putUserId(@NotNull Intent $this$startActivity) {

                $this$startActivity.putExtra("userId", userId);
            }

            @Override
            public Object invoke(Object intent) {
                putUserId((Intent) intent);
                return Unit.INSTANCE;
            }
        }
        Function1<Intent, Unit> putUserId = new PutUserId();
        Intent intent = new Intent($this$openUserDetail.getActivity(), NavigationHostSecondActivity.class);

        putUserId.invoke(intent);
        $this$openUserDetail.startActivity(intent);
    }

    /**
     * Topic has to be a type accepted by one of the putExtra overloads, such as Parcelable or
     * Serializable, or this call would not compile; TopicActivity then reads it under "topic".
     */
    public static final void launchTopic(@NotNull Activity $this$launchTopic, final Topic topic) {

        final class PutTopic extends Lambda implements Function1 {
            PutTopic() {
                super(1);
            }

            public final void putTopic(@NotNull Intent $this$startActivity) {
                $this$startActivity.putExtra("topic", topic);
            }

            @Override
            public Object invoke(Object intent) {
                putTopic((Intent) intent);
                return Unit.INSTANCE;
            }
        }
        Function1<Intent, Unit> putTopic = new PutTopic();
        Intent intent = new Intent($this$launchTopic, TopicActivity.class);

        putTopic.invoke(intent);
        $this$launchTopic.startActivity(intent);
    }

    /**
     * Fragment form of launchTopic, with the same target and key.
     */
    public static final void openTopic(@NotNull Fragment $this$openTopic, final Topic topic) {

        final class PutTopic extends Lambda implements Function1 {
            PutTopic() {
                super(1);
            }

            public final void putTopic(@NotNull Intent $this$startActivity) {

                $this$startActivity.putExtra("topic", topic);
            }

            @Override
            public Object invoke(Object intent) {
                putTopic((Intent) intent);
                return Unit.INSTANCE;
            }
        }
        Function1<Intent, Unit> putTopic = new PutTopic();
        Intent intent = new Intent($this$openTopic.getActivity(), TopicActivity.class);

        putTopic.invoke(intent);
        $this$openTopic.startActivity(intent);
    }

    /**
     * No flags are added to the Intent, so the Context is expected to be an Activity; Android
     * requires FLAG_ACTIVITY_NEW_TASK to start an activity from any other kind of Context.
     */
    public static final void launchUser(@NotNull Context $this$launchUser, final long userId) {

        final class PutUserId extends Lambda implements Function1 {
            PutUserId() {
                super(1);
            }

            public final void putUserId(@NotNull Intent $this$startActivity) {

                $this$startActivity.putExtra("userId", userId);
            }

            @Override
            public Object invoke(Object intent) {
                putUserId((Intent) intent);
                return Unit.INSTANCE;
            }
        }
        Function1<Intent, Unit> putUserId = new PutUserId();
        Intent intent = new Intent($this$launchUser, UserDetailActivity.class);

        putUserId.invoke(intent);
        $this$launchUser.startActivity(intent);
    }

    /**
     * Fragment form of launchUser, writing the same long "userId" for UserDetailActivity.
     */
    public static final void openUser(@NotNull Fragment $this$openUser, final long userId) {

        final class PutUserId extends Lambda implements Function1 {
            PutUserId() {
                super(1);
            }

            public final void putUserId(@NotNull Intent $this$startActivity) {

                $this$startActivity.putExtra("userId", userId);
            }

            @Override
            public Object invoke(Object intent) {
                putUserId((Intent) intent);
                return Unit.INSTANCE;
            }
        }
        Function1<Intent, Unit> putUserId = new PutUserId();
        Intent intent = new Intent($this$openUser.getActivity(), UserDetailActivity.class);

        putUserId.invoke(intent);
        $this$openUser.startActivity(intent);
    }

    /**
     * The key "web_url" uses snake case, unlike the camel-case keys used elsewhere, so WebActivity
     * has to read exactly this spelling. A null url is stored as null.
     */
    public static final void openWebPage(@NotNull Fragment $this$openWebPage, final String url) {

        final class PutWebUrl extends Lambda implements Function1 {
            PutWebUrl() {
                super(1);
            }

            public final void putWebUrl(@NotNull Intent $this$startActivity) {

                $this$startActivity.putExtra("web_url", url);
            }

            @Override
            public Object invoke(Object intent) {
                putWebUrl((Intent) intent);
                return Unit.INSTANCE;
            }
        }
        Function1<Intent, Unit> putWebUrl = new PutWebUrl();
        Intent intent = new Intent($this$openWebPage.getActivity(), WebActivity.class);

        putWebUrl.invoke(intent);
        $this$openWebPage.startActivity(intent);
    }

    /**
     * The private chat with a user: FragmentHostActivity's ChatFragment, under the keys that
     * openArticleWithInfo writes (the user's idx, name and photo).
     */
    public static void openPrivateChat(@NotNull Fragment fragment, long userIdx, String nickname, String photo) {
        // The parameters are renamed into the article keys: for example, openPrivateChat(f, 42,
        // "nick", "p.png") results in otherIdx=42, title="nick" and headImage="p.png" on
        // FragmentHostActivity.
        openArticleWithInfo(fragment, userIdx, nickname, photo);
    }

    /** Reporting a user: the report graph of NavigationHostSecondActivity, as openUserDetail opens it. */
    public static void openReport(@NotNull Fragment fragment, long userId) {
        // Because this delegates, reports and user detail share both the target activity and the
        // long "userId" extra.
        openUserDetail(fragment, userId);
    }

    /**
     * The live data (income) of a room: HelpPageActivity's IncomeFragment reads "roomId". Bit 0 of
     * the mask means no room id was passed: the current user's room is shown.
     */
    public static void openLiveData(@NotNull Fragment fragment, long roomId, int mask, Object marker) {
        // This overload falls back to getRoomId(), whereas the mask overload of openRoom falls
        // back to getIdx(). For example, mask 1 here uses the current user's room id, while mask 0
        // keeps the passed value.
        if ((mask & 1) != 0) {
            roomId = UserInfoHolder.get().getRoomId();
        }
        // Built inline without a Lambda. It uses the same long "roomId" key as openRoom but sends
        // it to HelpPageActivity, and the same rule applies that getActivity() must not be null.
        fragment.startActivity(new Intent(fragment.getActivity(), HelpPageActivity.class).putExtra("roomId", roomId));
    }
}
