/*
 * Drives the socket login and reacts to the server events it produces. attach binds the current
 * activity and resets two flags. login2 or loginWithOptions sends the arguments through
 * BaseSocket, and EventBus delivers results to the onEvent methods on the main thread. A
 * FileHeader fills UserInfoHolder and, on a first login, saves it, starts the per-user loads and
 * may open the home page. ErrorInfo and ContentInfo can clear the bound activity and callback.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.util.Base64;

import app.analytics.Analytics;
import app.base.LiveApplication;
import app.database.DataRepository;
import app.room.FragmentContainerActivity;
import app.room.MainActivity;
import ce.IntentRouter;
import ne.Cipher;
import app.ui.ToggleListener;
import app.util.DeviceUtils;
import app.util.DeviceUtils2;
import app.util.PromoApi;
import app.util.ToastUtils;

import com.appsflyer.AppsFlyerLib;
import com.tencent.bugly.crashreport.CrashReport;

import header.FileHeader;

import app.live.model.LoginRoomPassword;
import app.live.model.RealNameAuth;
import app.live.model.ScoreResult;
import app.live.model.UserInfoHolder;
import app.event.CashInfo;
import app.event.CheckHeadInfo;
import app.event.ContentInfo;
import app.event.ErrorInfo;
import app.event.LevelInfo;
import app.event.LiveInfo;
import app.event.PhoneBindInfo;
import app.event.TimesInfo;
import jx.lv.gt.R;
import jx.soc.BaseSocket;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

/** Starts the socket login and handles its responses: caching user info, opening the home page, and handling errors. */
public class LoginController {

    /**
     * First login argument from the latest loginWithOptions call, forwarded to BaseSocket.
     */
    private String  do_lookback  ;
    /**
     * Activity bound by attach; it opens the home or error screen and is cleared by resetState.
     */
    private Activity  generateconstant ;
    /**
     * When true, a login error opens FragmentContainerActivity; it is also sent to the socket
     * login as 1 or 0.
     */
    private boolean  handling_divider ;

    /**
     * Login type from the latest call; it is stored in UserInfoHolder and saved with the login.
     */
    private int  fillmultiplication  ;

    /**
     * Optional listener, told true after a first login and false on an error.
     */
    private ToggleListener  product_box ;

    // whether the home page is opened once login completes
    private boolean  setuint16 ;

    private static LoginController instance;

    /**
     * Creates the singleton once and rebinds it on every call, setting the error flag to false and
     * home launch to true; the callback and login arguments carry over.
     */
    public static LoginController attach(Activity activity) {
        if (instance == null) {
            synchronized (LoginController.class) {
                if (instance == null) {
                    instance = new LoginController();
                }
            }
        }
        instance.generateconstant  = activity;
        instance.handling_divider  = false;
        instance.setuint16  = true;
        return instance;
    }

    private LoginController() {
        // Registering here means the singleton receives events from its creation onward.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    private void startHome(){
        UserInfoHolder s  = UserInfoHolder.get()  ;
        // A holder that refuses the home page blocks the launch and leaves the activity bound, so
        // a later RealNameAuth event can retry.
        if (s != null && !s.canGoToHome()){
            return;
        }
        if (generateconstant  == null){
            return;
        }
        MainActivity.launch(generateconstant );
        // Clearing after the launch stops later events from reopening the home page.
        resetState  ();
    }

    private void resetState  (){
        generateconstant  = null;
        product_box  = null;
    }

    public void login2(String _do_lookback  , String user8 , int priority_identify) {
        // Defaults: not incremental, home page opened on success.
        loginWithOptions(  _do_lookback  , user8 , priority_identify, false, true   );
    }

    public void loginWithOptions(String  _do_lookback  , String user8 , int priority_identify, boolean isIncremental, boolean setuint16 ) {
        this.do_lookback  = _do_lookback  ;
        this.fillmultiplication  = priority_identify;
        this.ReductionFactor = user8;
        this.ptr = isIncremental;
        this.setuint16  = setuint16 ;
        int exportstatic_volume = this.handling_divider ? 1 : 0;
        BaseSocket.getInstance().login(this.do_lookback  , this.ReductionFactor , this.fillmultiplication , exportstatic_volume);
        BaseSocket.getInstance().startServer();
    }



    public void setLaunchOnError(boolean xrangest) {
        this.handling_divider  = xrangest;
    }

    public void setCallback(ToggleListener autoselected) {
        this.product_box  = autoselected;
    }

    private String ReductionFactor;
    private boolean ptr;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FileHeader fileHeader) {
        // encrypted password; the plain one is used when encryption fails
        String upsert_two = ReductionFactor;
        byte[] checkprime = Cipher.getInstance().encrypt("YOUR_32_BYTE_ENCRYPTION_KEY_HERE".getBytes(), ReductionFactor);
        if (checkprime != null){
            upsert_two = Base64.encodeToString(checkprime, Base64.NO_WRAP);
        }
        UserInfoHolder pre_row  = UserInfoHolder.get();
        pre_row .setFamilyId (  fileHeader.getFileSize()  );
        // The holder keeps the plain value; only DataRepository.saveLogin receives the encoded
        // one.
        pre_row .setPassword(ReductionFactor);
        pre_row .setWebToken(fileHeader.getLabel());
        pre_row .setIdx(fileHeader.getIndex());
        pre_row .setFansNum(fileHeader.getWidth());
        pre_row .setFollowNum(fileHeader.getHeight());
        pre_row .setFriend(fileHeader.getTotal());
        pre_row .setLevel(  fileHeader.getVersion()  );
        pre_row .setGradeLevel (  fileHeader.getLevel()  );
        pre_row .setNickname(fileHeader.getKey());
        pre_row .setPhoto (  fileHeader.getDescription()  );
        pre_row .setSex (  fileHeader.getStatus()  );
        pre_row .setSign(  fileHeader.getPath()  );
        pre_row .setLoginType  ( this.fillmultiplication  );
        pre_row .setHot (  fileHeader.getDuration()  );
        pre_row .setRoomId (  fileHeader.getOffset()  );
        pre_row .setMvRoomId (  fileHeader.getCreated()  );
        pre_row .setServerId (  fileHeader.getGroup()  );
        pre_row .setMvServerId(  fileHeader.getOrder()  );
        pre_row .setRtmpId (  fileHeader.getCount()  );
        pre_row .setFamily (  fileHeader.getEnabled()  );
        // A size of 0 or less leaves any existing phone number unchanged; otherwise it is stored
        // as its decimal string.
        if (  fileHeader.getSize()  > 0L){
            pre_row.setPhoneNum(  String.valueOf(fileHeader.getSize())  );
        }


        pre_row.setShortIdx (  fileHeader.getLayer()  );
        pre_row .setShortColor(  fileHeader.getSpacing()  );
        pre_row .setHeadId (  fileHeader.getMargin()  );
        pre_row .setShortGoodsId (  fileHeader.getPadding2()  );
        pre_row .setGps(  fileHeader.getPadding()  );
        pre_row .setBirthday (  fileHeader.getAuthor()  );
        pre_row .setAgoraId (  fileHeader.getSummary()  );
        pre_row .setHide ( fileHeader.getExtra() );

        // The post-login work runs only when getLogin() is false; otherwise only the holder fields
        // above are refreshed.
        if (!fileHeader.getLogin()) {
            IntentRouter.onLogin();
            DataRepository.saveLogin(fileHeader.getIndex(), upsert_two, this.fillmultiplication );
            AppsFlyerLib.getInstance().setCustomerUserId(String.valueOf(UserInfoHolder.get().getIdx()));
            Analytics.logLoginSuccess(this.fillmultiplication );
            // These loads mirror the resets done in CacheCleaner.clearUserData.
            PkLevelConfig.fetchPkLevels();
            FeatureFlags.loadAuthList();
            BlackListManager.do_lookback ();
            TopicFollowManager.fetchFollowedTopics();
            InteractiveGames.loadInteractiveGames();
            CrashReport.setUserId(String.valueOf(fileHeader.getIndex()));
            BaseSocket.getInstance().setPushToken("jx.lv.gt", "AndroidFCM", "", fileHeader.getSummary());
            String model = Build.MODEL;
            // Emulators report a fixed model value instead of Build.MODEL.
            if (DeviceUtils2.isEmulator()){
                model = "00000";
            }
            BaseSocket.getInstance().setDeviceInfo(model, DeviceUtils.getImei(), DeviceUtils.getAndroidId(), DeviceUtils.getMeid(), DeviceUtils.getImsi(), DeviceUtils.getSimSerial());
            // The listener is told before startHome, whose resetState clears it.
            if (product_box  != null) {
                product_box .onToggle(true);
            }
            if (setuint16 ){
                startHome();
            }
            PromoApi.addDeviceLog(pre_row .getIdx(), pre_row .getWebToken()   );
            // Any action log left in the cache file is uploaded once the user is logged in.
            ActionLogger.uploadActionLog ();
        }

    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent( LoginRoomPassword loginRoomPassword) {
        UserInfoHolder x = UserInfoHolder.get();
        x.setRoomPasswordPermission  (loginRoomPassword.getPermission());
        int hhx = loginRoomPassword.getPassword();
        // The first value is stored without a toast; later changes show one string when the new
        // value is 0 and another otherwise, and an unchanged value does nothing.
        Integer trigger = (Integer) x.getLiveRoomPsw().getValue();
        if (trigger == null) {
            x.setRoomPassword(hhx);
            return;
        }
        if (hhx != trigger) {
            x.setRoomPassword(hhx);
            if (hhx == 0) {
                ToastUtils.showShortResource( R.string.wc);
            } else {
                ToastUtils.showShortResource( R.string.wd);
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ErrorInfo errorInfo) {
        // Taken before resetState can clear the field.
        final Activity ying = this.generateconstant ;
        ToastUtils.showShort(errorInfo.getContent());
        if ("Login Error!".equals(errorInfo.getContent())) {
            Analytics.logLoginError();
        }
        if (handling_divider  && ying != null) {
            ying.startActivity(new Intent(ying, FragmentContainerActivity.class));
        }
        if (product_box  != null) {
            product_box .onToggle(false);
            CrashReport.postCatchedException(new Throwable("socket 登录失败 " + errorInfo.getContent()));
        }
        // Error number 2 keeps the activity and callback bound, so a later successful login can
        // still open home; any other error clears them.
        if (errorInfo.getErrNum() != 2){
            resetState  ();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContentInfo contentInfo) {
        ToastUtils.showShort(contentInfo.getContent());
        // Uses the current foreground activity, not the bound one, and finishes it after starting
        // the login screen.
        Activity ying = LiveApplication.getInstance().getCurrentActivity();
        CacheCleaner.clearUserData(ying);
        ying.startActivity(new Intent(ying, FragmentContainerActivity.class));
        ying.finish();
        resetState  ();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CashInfo cashInfo) {
        // Type 0 updates cash; any other type updates hot.
        if (cashInfo.getType() == 0) {
            UserInfoHolder.get().setCash(cashInfo.getCash());
        } else {
            UserInfoHolder.get().setHot(cashInfo.getCash());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RealNameAuth auth) {
        UserInfoHolder.get().setRealNameAuth  (auth);
        if (setuint16 ){
            startHome();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LiveInfo liveInfo) {
        UserInfoHolder local_dissolve01_idx  = UserInfoHolder.get();
        // Copies the stored server id, so it relies on a FileHeader having set that id first.
        local_dissolve01_idx .setLiveId(local_dissolve01_idx.getServerId());
        local_dissolve01_idx .setLiveUrl(liveInfo.getLiveUrl());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TimesInfo timesInfo) {
        UserInfoHolder.get().setModSexTimes  (timesInfo.getTimes());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LevelInfo levelInfo) {
        UserInfoHolder.get().setGradeLevel(levelInfo.getGradeLevel());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CheckHeadInfo checkHeadInfo) {
        UserInfoHolder.get().setnCheckHeadStatus(checkHeadInfo.getCheckHeadStatus());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PhoneBindInfo phoneBindInfo) {
        UserInfoHolder x = UserInfoHolder.get();
        x.setPhoneNum(phoneBindInfo.getPhoneNum());
        x.setBindPhone(  ( phoneBindInfo.isBind())  );
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ScoreResult scoreResult) {
        // Only ret 1 applies the coin and score; other results are ignored.
        if (scoreResult.getRet() == 1) {
            UserInfoHolder.get().setCash(scoreResult.getCoin());
            UserInfoHolder.get().setHot(scoreResult.getScore());
        }
    }


}
