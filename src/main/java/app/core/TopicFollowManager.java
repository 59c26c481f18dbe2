/*
 * Tracks the topics the user follows in one shared LiveData set and changes it through HTTP calls.
 * follow and cancelFollow send a GET with the topic on the io scheduler and handle the reply on
 * the main thread. On success, FollowOnSuccess or UnfollowOnSuccess update the set through
 * updateTopic, show a toast and run the optional callback; on failure, the error loggers show the
 * error. fetchFollowedTopics merges the server's list into the set. The private invoke helpers
 * only pass an Rx value to a Kotlin Function1.
 */
package app.core;

import androidx.lifecycle.MutableLiveData;

import java.util.HashSet;
import java.util.List;

import app.functional.ThrowingConsumer;
import app.http.RxHttp;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.live.model.Topic;
import io.reactivex.rxjava3.core.Observable;
import response.ListResponse;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.reflect.KTypeProjection;
import kotlin.reflect.TypesJVMKt;

public final class TopicFollowManager {

    public static final TopicFollowManager INSTANCE = new TopicFollowManager();

    private TopicFollowManager() {}

    /**
     * Starts as an empty set, not null. The same HashSet is edited in place by updateTopic,
     * clearFollowedTopics and AddTopicsToSet.
     */
    public static final MutableLiveData<HashSet<String>> followedTopics = new MutableLiveData<>(new HashSet());

    public static final void updateFollowed(TopicFollowManager manager, String topic, boolean isCancel) {
        manager.updateTopic(topic, isCancel);
    }

    private static final void invokeCancelSuccess(Function1 function, Object value) {
        function.invoke(value);
    }

    private static final void invokeCancelError(Function1 function, Object value) {
        function.invoke(value);
    }

    /**
     * Clears in place and sets no new value. Returns null only when the LiveData holds null.
     */
    public static final Unit clearFollowedTopics() {
        HashSet<String> set = followedTopics.getValue();
        Unit result;
        if (set != null) {
            set.clear();
            result = Unit.INSTANCE;
        } else {
            result = null;
        }
        return result;
    }

    /** follow with no callback, as Kotlin callers reach it: TopicFollowManager.follow(topic). */
    public static void follow(String topic) {
        INSTANCE.follow(topic, null);
    }

    public static void followDefault(TopicFollowManager manager, String topic, Function0 callback, int mask, Object marker) {
        // Bit 2 of mask drops the given callback; for example, mask 2 calls follow(topic, null)
        // whatever callback was passed. marker is not read.
        if ((mask & 2) != 0) callback = null;
        manager.follow(topic, callback);
    }

    private static final void invokeFollowSuccess(Function1 function, Object value) {
        function.invoke(value);
    }

    private static final void invokeFollowError(Function1 function, Object value) {
        function.invoke(value);
    }

    private static final List invokeExtractTopics(Function1 function, Object value) {
        return (List) function.invoke(value);
    }

    private static final void invokeAddTopics(Function1 function, Object value) {
        function.invoke(value);
    }

    public final MutableLiveData<HashSet<String>> getFollowedTopics() {
        return followedTopics;
    }

    public final boolean isFollowed(String topic) {
        Intrinsics.checkNotNullParameter(topic, "topic");
        HashSet<String> set = followedTopics.getValue();
        // A null set answers false; the match is on exact, case-sensitive topic text.
        return set != null ? set.contains(topic) : false;
    }

    public final void follow(String topic, Function0<Unit> callback) {
        // A null topic returns before any request, so the callback never runs.
        if (topic == null) return;
        Observable flowable = RxHttp.get("https://proxy.api.example/FollowTopic").add("topic", topic)
                .toObservableString()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Function1 onSuccess = new FollowOnSuccess(topic, callback);
        io.reactivex.rxjava3.functions.Consumer nextHandler = value -> invokeFollowSuccess(onSuccess, value);
        Function1 onError = FollowErrorLogger.INSTANCE;
        flowable.subscribe(nextHandler, value -> invokeFollowError(onError, value));
    }

    public final void cancelFollow(String topic, Function0<Unit> callback) {
        if (topic == null) return;
        Observable flowable = RxHttp.get("https://proxy.api.example/CancelFollowTopic").add("topic", topic)
                .toObservableString()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Function1 onSuccess = new UnfollowOnSuccess(topic, callback);
        io.reactivex.rxjava3.functions.Consumer nextHandler = value -> invokeCancelSuccess(onSuccess, value);
        Function1 onError = UnfollowErrorLogger.INSTANCE;
        flowable.subscribe(nextHandler, value -> invokeCancelError(onError, value));
    }

    /**
     * Adds the server's topics to the current set without clearing it first, so local entries
     * remain. A failed request is ignored.
     */
    public static final void fetchFollowedTopics() {
        Observable flowable = RxHttp.get("https://proxy.api.example/MyFollowTopic")
                .toObservable(TypesJVMKt.getJavaType(Reflection.typeOf(ListResponse.class, KTypeProjection.Companion.invariant(Reflection.typeOf(Topic.class)))));
        // Unlike follow there is no observeOn, so AddTopicsToSet runs on an io thread and edits
        // the set there.
        Function1 extract = ExtractTopicList.INSTANCE;
        Observable flowable2 = flowable.map(value -> invokeExtractTopics(extract, value))
                .subscribeOn(Schedulers.io());
        Function1 addToSet = AddTopicsToSet.INSTANCE;
        // The empty error consumer keeps a failed request from reaching RxJava's global error
        // handler.
        flowable2.subscribe(value -> invokeAddTopics(addToSet, value), e -> { });
    }

    private final void updateTopic(String topic, boolean isCancel) {
        // The callers shown here run on the main thread, which setValue needs. A null current
        // value is replaced by a fresh set.
        MutableLiveData<HashSet<String>> liveData = followedTopics;
        HashSet<String> currentSet = liveData.getValue();
        if (currentSet == null) {
            currentSet = new HashSet<>();
        }
        if (isCancel) {
            // Removing an absent topic or adding one already present leaves the set unchanged, but
            // the value is still set again, so observers run.
            currentSet.remove(topic);
        } else {
            currentSet.add(topic);
        }
        liveData.setValue(currentSet);
    }

}
