/*
 * Keeps server-driven feature switches in static state: a list of flag names and two LiveData
 * booleans for the obtain switch and the exit-game state. loadAuthList fills the list through
 * FeatureListSetter, and loadSwitchStates fills the booleans through ObtainSwitchSetter and
 * ExitGameSetter. Both booleans take their defaults from ChannelConfig.isNotGoogleChannel(), and
 * resetStates restores them.
 */
package app.core;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import app.http.RxHttp;
import app.util.ChannelConfig;

import app.live.model.UserInfoHolder;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KTypeProjection;

public final class FeatureFlags {
    public static final FeatureFlags instance = new FeatureFlags();

    private static final List<String> featureFlags = new ArrayList<>();
    /**
     * Starts at the channel default, so observers see a value before any response arrives.
     */
    private static final MutableLiveData<Boolean> exitGameState = new MutableLiveData<>(ChannelConfig.isNotGoogleChannel());
    /**
     * Has no initial value, so getValue returns null until something is set; isObtainSwitchOn
     * covers that case.
     */
    private static final MutableLiveData<Boolean> obtainSwitchState = new MutableLiveData<>();

    private FeatureFlags() {
    }

    public static List<String> getFeatureFlags() {
        return featureFlags;
    }

    /**
     * setValue must be called on the main thread, unlike the postValue calls the setters make.
     */
    public static void resetStates() {
        exitGameState.setValue(ChannelConfig.isNotGoogleChannel());
        obtainSwitchState.setValue(ChannelConfig.isNotGoogleChannel());
    }

    public static MutableLiveData<Boolean> getObtainSwitchState() {
        return obtainSwitchState;
    }

    public static MutableLiveData<Boolean> getExitGameState() {
        return exitGameState;
    }

    public boolean isObtainSwitchOn() {
        Boolean value = obtainSwitchState.getValue();
        // Null means no value has been set yet, so the channel default stands in.
        return value == null ? ChannelConfig.isNotGoogleChannel() : value;
    }

    public boolean hasInviteOpenInstall() {
        return featureFlags.contains("inviteOpneinstall");
    }

    public static boolean hasRechargeLuckDraw() {
        return featureFlags.contains("rechargeV2LuckDraw");
    }

    /**
     * The list is replaced on the main thread. A failed request only prints its stack trace and
     * leaves the old flags in place.
     */
    public static void loadAuthList() {
        RxHttp.post("/game/AuthList")
                .addParam("useridx", UserInfoHolder.get().getIdx())
                .toObservable(kotlin.reflect.TypesJVMKt.getJavaType(Reflection.mutableCollectionType(Reflection.typeOf(List.class,
                        KTypeProjection.Companion.invariant(Reflection.typeOf(String.class))))))
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(o -> FeatureListSetter.INSTANCE.invoke((List<String>) o))
                .subscribe(o -> { }, Throwable::printStackTrace);
    }

    public static void loadSwitchStates(String monetaryUnit) {
        // In that channel neither request is sent, so both LiveData keep their defaults.
        if (ChannelConfig.isNotGoogleChannel()) return;

        // The two requests run independently. Nothing orders their responses, and each error is
        // only printed.
        RxHttp.get("/About/ObtainSwitch")
                .addParam("MonetaryUnit", monetaryUnit)
                .addParam("id", ChannelConfig.getAppId())
                .addParam("version", 111)
                .addParam("useridx", UserInfoHolder.get().getIdx())
                .toObservable(kotlin.reflect.TypesJVMKt.getJavaType(Reflection.typeOf(int.class)))
                .subscribe(o -> ObtainSwitchSetter.INSTANCE.invoke((Integer) o), Throwable::printStackTrace);

        RxHttp.get("/Game/ExitGame")
                .addParam("MonetaryUnit", monetaryUnit)
                .addParam("id", ChannelConfig.getAppId())
                .addParam("version", 111)
                .addParam("useridx", UserInfoHolder.get().getIdx())
                .toObservable(kotlin.reflect.TypesJVMKt.getJavaType(Reflection.typeOf(int.class)))
                .subscribe(o -> ExitGameSetter.INSTANCE.invoke((Integer) o), Throwable::printStackTrace);
    }
}
