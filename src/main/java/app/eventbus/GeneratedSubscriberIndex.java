/*
 * Gives EventBus a precomputed map from each subscriber class to its handler methods, so
 * registration can look handlers up instead of scanning each class's methods. The static block
 * fills SUBSCRIBERS through putIndex once, during class initialization, and getSubscriberInfo only
 * reads it afterwards. Every handler is named onEvent and is told apart by its event type and
 * thread mode. Some event types are listed under more than one subscriber, such as Reserved,
 * RoomResult, PhoneBindInfo, MessageEvent and List, and EventBus delivers a posted event to each
 * registered subscriber of its type.
 */
package app.eventbus;

import header.FileHeader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.LoginController;

import app.article.BillingFragment;
import app.article.IncomeFragment;
import app.article.LivePlayerFragment;
import app.article.PkMatchFragment;
import app.article.UpPhoneFragment;
import app.article.UserInfoFragment;
import app.article.UserLevelFragment;
import app.article.UserListFragment;

import app.live.model.ActionRequest;
import app.live.model.BufferPacket;
import app.live.model.CancelMicRequest;
import app.live.model.CashResult;
import app.live.model.MicDownRequest;
import app.live.model.EggResult;
import app.live.model.FamilyCodeEvent;
import app.live.model.FamilyIncome;
import app.live.model.FamilyRoomResult;
import app.live.model.FarmActionResult;
import app.live.model.FarmInfo;
import app.live.model.FarmRef;
import app.live.model.IncomeReport;
import app.live.model.LoginRoomPassword;
import app.live.model.MediaStatus;
import app.live.model.MvInviteInfo;
import app.live.model.MvPhoneInfo;
import app.live.model.PidInfo;
import app.live.model.PushStats;
import app.live.model.PushTarget;
import app.live.model.RealNameAuth;
import app.live.model.Reserved;
import app.live.model.RoomInfo;
import app.live.model.RoomName;
import app.live.model.RoomResult;
import app.live.model.RtmpInfo;
import app.live.model.ScoreResult;
import app.live.model.StreamUrlChange;
import app.live.model.StringResult;
import app.live.model.SuperRef;
import app.live.model.UpPhoneInfo;
import app.live.model.MicDownRequest;
import app.live.model.UpPhoneRequestList;
import app.live.model.UserCard;
import app.live.model.UserLevelInfo;
import app.live.model.UserRetResult;
import app.event.AnchorCursor;
import app.event.CashInfo;
import app.event.EmptyInfo;
import app.event.TimesInfo;
import app.live.model.FreeQuota;
import app.event.KickOutInfo;
import app.event.LiveInfo;
import app.event.ContentInfo;
import app.event.MessageEvent;
import app.event.CheckHeadInfo;
import app.event.NickResult;
import app.event.PhoneBindInfo;
import app.event.RedPacketCashEvent;
import app.event.LevelInfo;
import app.event.RoomUpdateEvent;
import app.event.AutoExitConfig;
import app.event.ShareResult;
import app.event.SignResult;
import app.event.SwitchEvent;
import app.event.ErrorInfo;

import app.family.FamilyFragment2;
import app.family.FamilyCodeFragment;
import family.LiveRoomFragment;
import app.event.EmptyEvent;
import app.family.GenderSelectFragment;

import app.room.RoomActivity;
import app.room.StartupActivity;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

import sign.SignResultEvent;

import app.ui2.BreakEggFragment;
import app.ui2.FarmFragment;
import app.ui2.PushStatsDialog;
import app.ui2.RechargeFragment;
import app.ui2.FireworkRewardListFragment;
import app.ui2.SignListFragment;
import app.ui2.RedPacketDialogFragment2;

/** Index mapping each subscriber class to its event handler methods. */
public class GeneratedSubscriberIndex implements SubscriberInfoIndex {
    /**
     * Keyed by subscriber class; written only from the static block via putIndex and read only by
     * getSubscriberInfo.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBERS;

    static {
        SUBSCRIBERS = new HashMap<Class<?>, SubscriberInfo>();

        // The key EventBus matches on is the raw Map type. Generic arguments are erased, so with
        // EventBus's default event inheritance, any posted Map, such as a HashMap, reaches this
        // handler whatever its contents. The true argument, passed for every subscriber in this
        // block, is SimpleSubscriberInfo's shouldCheckSuperclass flag.
        putIndex(new SimpleSubscriberInfo(LiveRoomFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", Map.class, ThreadMode.MAIN),
        }));

        // MessageEvent is also handled by RoomActivity.
        putIndex(new SimpleSubscriberInfo(FireworkRewardListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", MessageEvent.class, ThreadMode.MAIN),
        }));

        // RedPacketCashEvent has this fragment as its only indexed subscriber.
        putIndex(new SimpleSubscriberInfo(RedPacketDialogFragment2.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", RedPacketCashEvent.class, ThreadMode.MAIN),
        }));

        // ThreadMode.MAIN runs the handler on the Android main thread: a post from the main thread
        // calls it directly, and a post from another thread is queued to the main thread.
        putIndex(new SimpleSubscriberInfo(IncomeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", IncomeReport.class, ThreadMode.MAIN),
        }));

        // FarmFragment needs five onEvent overloads, one per listed type. EventBus finds each with
        // getDeclaredMethod on this class, so a handler that is renamed, removed, inherited only
        // from a superclass or given another parameter type makes registration fail with an
        // EventBusException.
        putIndex(new SimpleSubscriberInfo(FarmFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", FarmRef.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", UserRetResult.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", FarmActionResult.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", CashResult.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", FarmInfo.class, ThreadMode.MAIN),
        }));

        // Reserved is also indexed for RechargeFragment, so a posted Reserved reaches both
        // fragments when both are registered.
        putIndex(new SimpleSubscriberInfo(BillingFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", Reserved.class, ThreadMode.MAIN),
        }));

        // RoomResult is also indexed for the app.article UserInfoFragment below.
        putIndex(new SimpleSubscriberInfo(FamilyCodeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", FamilyRoomResult.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", RoomResult.class, ThreadMode.MAIN),
        }));

        // This is app.article.UserInfoFragment from the imports. app.family.UserInfoFragment has
        // its own entry, and because they are distinct classes, the two keys do not overwrite each
        // other in putIndex.
        putIndex(new SimpleSubscriberInfo(UserInfoFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", FamilyIncome.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", RoomResult.class, ThreadMode.MAIN),
        }));

        // Ten handlers, all on the main thread; adding another event type means adding both the
        // onEvent method and a line here.
        putIndex(new SimpleSubscriberInfo(UpPhoneFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", MvPhoneInfo.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", UpPhoneInfo.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", MicDownRequest.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", UpPhoneRequestList.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", UserCard.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", CancelMicRequest.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", MvInviteInfo.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", RoomInfo.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", RoomName.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", MediaStatus.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(UserListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", KickOutInfo.class, ThreadMode.MAIN),
        }));

        // The event type is written fully qualified as app.event.UserInfo; a different class named
        // UserInfo would not match this handler.
        putIndex(new SimpleSubscriberInfo(GenderSelectFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", app.event.UserInfo.class, ThreadMode.MAIN),
        }));

        // Both handlers here deliver on the main thread, one for ActionRequest and one for
        // StreamUrlChange.
        putIndex(new SimpleSubscriberInfo(LivePlayerFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", ActionRequest.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", StreamUrlChange.class, ThreadMode.MAIN),
        }));

        // List is matched as a raw type and is shared with PushStatsDialog, so any posted List
        // reaches both when both are registered, and each handler receives lists meant for the
        // other.
        putIndex(new SimpleSubscriberInfo(FamilyFragment2.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", List.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", FamilyCodeEvent.class, ThreadMode.MAIN),
        }));

        // Written fully qualified to tell it apart from the imported app.article.UserInfoFragment.
        // PhoneBindInfo is also handled by LoginController.
        putIndex(new SimpleSubscriberInfo(app.family.UserInfoFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", PhoneBindInfo.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", NickResult.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", SignResult.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(PkMatchFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", BufferPacket.class, ThreadMode.MAIN),
        }));

        // Three handlers here; FreeQuota comes from app.live.model even though its import sits
        // among the app.event imports.
        putIndex(new SimpleSubscriberInfo(BreakEggFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", PidInfo.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", FreeQuota.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", EggResult.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(UserLevelFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", UserLevelInfo.class, ThreadMode.MAIN),
        }));

        // Besides List, shared with FamilyFragment2, this dialog handles PushStats and
        // StringResult.
        putIndex(new SimpleSubscriberInfo(PushStatsDialog.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", PushStats.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", List.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", StringResult.class, ThreadMode.MAIN),
        }));

        // Twelve handlers, the most of any subscriber in this index. The subscriber is a
        // controller rather than a fragment or activity; the index entry has the same form either
        // way.
        putIndex(new SimpleSubscriberInfo(LoginController.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", FileHeader.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", LoginRoomPassword.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", ErrorInfo.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", ContentInfo.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", CashInfo.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", RealNameAuth.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", LiveInfo.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", TimesInfo.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", LevelInfo.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", CheckHeadInfo.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", PhoneBindInfo.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", ScoreResult.class, ThreadMode.MAIN),
        }));

        // Shares Reserved with BillingFragment.
        putIndex(new SimpleSubscriberInfo(RechargeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", Reserved.class, ThreadMode.MAIN),
        }));

        // EmptyInfo and EmptyEvent are separate app.event types, so each needs its own onEvent
        // overload.
        putIndex(new SimpleSubscriberInfo(StartupActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EmptyInfo.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", EmptyEvent.class, ThreadMode.MAIN),
        }));

        // Two entries omit the thread mode. The two-argument SubscriberMethodInfo constructor
        // defaults to ThreadMode.POSTING, so AutoExitConfig and ShareResult are handled on
        // whichever thread posts them. SuperRef uses BACKGROUND: a post from the main thread is
        // handed to a background thread, and a post from any other thread runs on that thread.
        putIndex(new SimpleSubscriberInfo(RoomActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", AnchorCursor.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", AutoExitConfig.class),
            new SubscriberMethodInfo("onEvent", MessageEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", RtmpInfo.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", PushTarget.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", SuperRef.class, ThreadMode.BACKGROUND),
            new SubscriberMethodInfo("onEvent", ShareResult.class),
            new SubscriberMethodInfo("onEvent", SwitchEvent.class, ThreadMode.MAIN),
        }));

        // SignResultEvent from the sign package is a different type from app.event.SignResult,
        // which app.family.UserInfoFragment handles.
        putIndex(new SimpleSubscriberInfo(SignListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", SignResultEvent.class, ThreadMode.MAIN),
        }));

    }

    /**
     * The map is keyed by what info.getSubscriberClass() returns. If two entries have the same key, the later one
     * replaces the earlier, because HashMap.put overwrites.
     */
    private static void putIndex(SubscriberInfo info) {
        // All 23 classes registered in the static block are distinct, so no entry is overwritten
        // while it runs.
        SUBSCRIBERS.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Returns the indexed info, or null for any class never passed to putIndex, in which case
        // EventBus finds that class's handlers by reflection instead.
        SubscriberInfo info = SUBSCRIBERS.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
