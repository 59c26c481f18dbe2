/*
 * Collects user action events in memory, writes them in batches to a cache file, and later uploads
 * and trims that file. The log methods append EventLog entries to a shared list, and most also
 * call Analytics. When the observed loading state becomes false, flushActions writes a snapshot on
 * an I/O thread, then removes the written entries on the main thread. uploadActionLog sends the
 * file contents as a JSON array and then cuts the uploaded prefix from the file. File appends, the
 * upload read and the rewrite after upload each run under fileLock.
 */
package app.core;

import androidx.lifecycle.LiveData;

import app.analytics.Analytics;
import app.base.LiveApplication;
import app.json.JsonParser;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.live.model.EventLog;

/** 记录用户行为日志：先追加到缓存文件，之后上传到服务器。 */
public final class ActionLogger {
    public static final ActionLogger INSTANCE = new ActionLogger();
    /**
     * Events not yet written to the file. Each add, copy and removal synchronizes on this list
     * itself, which is also the object getActions returns.
     */
    private static final List<EventLog> actionLogs = new ArrayList();
    /**
     * Serializes appends, upload reads and post-upload rewrites of actionLog.txt across the I/O
     * threads and the main-thread trim.
     */
    private static final Object fileLock = new Object();
    /**
     * Size of the snapshot most recently appended to the file. It is set on the I/O thread and
     * read by the main-thread clear, hence volatile.
     */
    private static volatile int writtenCount;

    private ActionLogger() {
    }

    /**
     * Success handler for a flush: removes from the front of the list as many entries as were just
     * written.
     */
    private static final class ActionLogClearObserver extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public static final ActionLogClearObserver INSTANCE = new ActionLogClearObserver();

        ActionLogClearObserver() {
            super(1);
        }

        public final void clearActions(  Boolean bool) {
            List<EventLog> actions = ActionLogger.INSTANCE.getActions();
            synchronized (actions) {
                // Entries added after the snapshot sit past index writtenCount and survive. The
                // min guards against a shorter list: writtenCount 5 with 3 entries clears only
                // those 3.
                actions.subList(0, Math.min(writtenCount, actions.size())).clear();
            }
        }

        @Override
        public Object invoke(Object o) {
            clearActions((Boolean) o);
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Receives each loading-state value; only an explicit false triggers a flush, so true and null
     * are ignored.
     */
    private static final class LoginStateObserver extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public static final LoginStateObserver INSTANCE = new LoginStateObserver();

        LoginStateObserver() {
            super(1);
        }

        public final void onLoginStateChanged(  Boolean bool) {
            if (Boolean.FALSE.equals(bool)) {
                ActionLogger.opt_one(ActionLogger.INSTANCE);
            }
        }

        @Override
        public Object invoke(Object o) {
            onLoginStateChanged((Boolean) o);
            return kotlin.Unit.INSTANCE;
        }
    }

    // the collected actions are written to the file each time the loading state turns false
    static {
        // observeForever has no lifecycle owner, so the trigger lasts for the life of the process.
        // LiveData requires this call on the main thread, so this class must first be loaded
        // there.
        LiveData data = LoadingState.getInstance().getLoading();
        kotlin.jvm.functions.Function1 observer = LoginStateObserver.INSTANCE;
        data.observeForever(obj -> dispatchInit(observer, obj));
    }


    /**
     * Error handler for a flush. If the file grew past its pre-write length, the append may be
     * partial, so the whole file is deleted. The list is not cleared, so its entries are written
     * again on the next flush.
     */
    private static final class ActionLogDeleteOnError extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        final File file;
        final long initialSize;

        ActionLogDeleteOnError(File file, long startSize) {
            super(1);
            this.file = file;
            this.initialSize = startSize;
        }

        public final void invoke( Throwable th) {
            if (file.length() > initialSize) {
                file.delete();
            }
        }

        @Override
        public Object invoke(Object obj) {
            invoke((Throwable) obj);
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Static entry the loading-state observer uses to reach the private flush.
     */
    public static final void opt_one(ActionLogger logger) {
        logger.flushActions();
    }

    /**
     * Turns the bracketed JSON text into a POST whose form field list carries it; the response
     * body is emitted as a string for DeleteCallback.
     */
    private static final class ActionUploadMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public static final ActionUploadMapper INSTANCE = new ActionUploadMapper();

        ActionUploadMapper() {
            super(1);
        }

        public final io.reactivex.rxjava3.core.ObservableSource invoke(String string) {
            return app.http.RxHttp.post("/userinfo/userActionInstal")
                    .add("list", string)
                    .toObservableString();
        }

        @Override
        public Object invoke(Object obj) {
            return invoke((String) obj);
        }
    }

    /**
     * Touches memory only; nothing reaches the file until the next flush.
     */
    private void addAction(String ts, String p) {
        synchronized (actionLogs) {
            actionLogs.add(new EventLog(ts, p, null, 4, null));
        }
    }

    private static void dispatchInit(  kotlin.jvm.functions.Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    /**
     * Each log method records its event code, and all but logActionD0101 and logActionA01034Or6
     * also forward to the matching Analytics call.
     */
    public final void logActionC010202()               {
        addAction("C010202", "");
        Analytics.logArticleDetail();
    }
    public static final void logActionD0101()               {
        INSTANCE.addAction("D0101", "");
    }
    public final void logActionD0102()               {
        addAction("D0102", "");
        Analytics.logGameCenter();
    }
    public final void logActionC010105()               {
        addAction("C010105", "");
        Analytics.logDynamicDetail();
    }
    public final void logActionC0101Or0102(int i)               {
        // Index 0 maps to C0101 with the dynamic-tab event; any other value, negatives included,
        // maps to C0102 with the article tab.
        addAction(i == 0 ? "C0101" : "C0102", "");
        if (i == 0) {
            Analytics.logDynamicTab();
        } else {
            Analytics.logArticleTab();
        }
    }
    public static final void logActionA01()               {
        INSTANCE.addAction("A01", "");
        Analytics.logHome();
    }
    public final void logActionA0101(int i)               {
        // The tab index is stored as the event parameter, e.g. 2 becomes "2".
        addAction("A0101", String.valueOf(i));
        Analytics.logHomeTab(i);
    }

    /** A tab page was selected: page 0 logs A01034, any other page A01036. */
    public final void logActionA01034Or6(int i) {
        addAction(i == 0 ? "A01034" : "A01036", "");
    }

    public final void logActionA010401Or010402(int i)               {
        // Index 0 yields A010402 with the anchor rank event; any other value yields A010401 with
        // the user rank event.
        addAction(i == 0 ? "A010402" : "A010401", "");
        if (i == 0) {
            Analytics.logAnchorRank();
        } else {
            Analytics.logUserRank();
        }
    }
    public final void logActionA0102(String a)               {
        // A null banner value is stored as an empty parameter, while Analytics still receives the
        // original, possibly null, value.
        addAction("A0102", a == null ? "" : a);
        Analytics.logHomeBanner(a);
    }
    public static final void logSearchClick()               {
        INSTANCE.addAction("A0103", "");
        Analytics.logHomeSearch();
    }
    public static final void logRankClick()               {
        INSTANCE.addAction("A0104", "");
        Analytics.logHomeRank();
    }
    public static final void logActionA0205()               {
        INSTANCE.addAction("A0205", "");
        Analytics.logRoomFamilyList();
    }
    public static final void logActionA0206()               {
        INSTANCE.addAction("A0206", "");
        Analytics.logRoomPublicChat();
    }
    public static final void logActionA0210()               {
        INSTANCE.addAction("A0210", "");
        Analytics.logRoomGiftPanel();
    }
    public static void logActionA021001()               {
        INSTANCE.addAction("A021001", "");
        Analytics.logRoomGiftPanelPay();
    }
    public static final void logActionA021002()               {
        INSTANCE.addAction("A021002", "");
        Analytics.logRoomGiftPanelVip();
    }
    public static final void logActionC01()               {
        INSTANCE.addAction("C01", "");
        Analytics.logHomeDynamic();
    }
    public static final void logActionD01()               {
        INSTANCE.addAction("D01", "");
        Analytics.logHomeMe();
    }
    public static final void logActionB01()               {
        INSTANCE.addAction("B01", "");
        Analytics.logHomeMessage();
    }
    public static void logActionD0103()               {
        INSTANCE.addAction("D0103", "");
        Analytics.logStore();
    }

    /**
     * Returns the live list, not a copy; anyone mutating it must synchronize on it, as
     * clearActions does.
     */
    public final List<EventLog> getActions() {
        return actionLogs;
    }

    private void flushActions() {
        // Nothing pending means no file work and no clear.
        if (actionLogs.isEmpty()) {
            return;
        }
        File file = new File(LiveApplication.getInstance().getCacheDir(), "actionLog.txt");
        // Captured before the write so writeActions knows whether a separator is needed and the
        // error handler can tell whether the file grew; a missing file reads as 0.
        long startSize = file.length();
        kotlin.jvm.functions.Function1 onError = new ActionLogDeleteOnError(file, startSize);
        io.reactivex.rxjava3.core.Observable.fromCallable(() -> ActionLogger.writeActions(startSize, file))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(obj -> dispatchFlushResult(ActionLogClearObserver.INSTANCE, obj),
                        obj -> dispatchFlushError(onError, obj));
    }

    // appends the logs to the file as comma-separated JSON objects without the enclosing brackets
    private static final Boolean writeActions(long j, File file) throws IOException {
        List<EventLog> snapshot;
        synchronized (actionLogs) {
            // Copying under the list lock lets addAction continue while JSON encoding and disk I/O
            // happen outside it.
            snapshot = new ArrayList<>(actionLogs);
        }
        String json = JsonParser.toJson(snapshot);
        synchronized (fileLock) {
            // A non-empty file already ends with an object, so the comma keeps the joined text a
            // valid array body: {a} plus {b},{c} gives {a},{b},{c}.
            if (j > 0) {
                kotlin.io.FilesKt.appendText(file, ",", kotlin.text.Charsets.UTF_8);
            }
            // Strips the outer brackets of the encoded array so batches can be concatenated;
            // readActionLog restores them.
            String substring = json.substring(1, json.length() - 1);
            kotlin.io.FilesKt.appendText(file, substring, kotlin.text.Charsets.UTF_8);
        }
        // Reached only after both appends succeed; an exception skips it and goes to the error
        // handler instead.
        writtenCount = snapshot.size();
        return true;
    }

    private static final void dispatchFlushResult( kotlin.jvm.functions.Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    private static final void dispatchFlushError(  kotlin.jvm.functions.Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    public static final void uploadActionLog() {
        final File file = new File(LiveApplication.getInstance().getCacheDir(), "actionLog.txt");
        // An absent or empty file means there is nothing to upload.
        if (!file.exists() || file.length() <= 0) return;
        final DeleteCallback callback = new DeleteCallback(file);
        io.reactivex.rxjava3.core.Observable.fromCallable(() -> {
                    synchronized (fileLock) {
                        String text = ActionLogger.readActionLog(file);
                        // Subtracting the two added brackets gives the raw file length in
                        // characters: file {a},{b} has 7 chars, uploads as 9 and records 7.
                        callback.uploadedLength = text.length() - 2;
                        return text;
                    }
                })
                .flatMap(obj -> (io.reactivex.rxjava3.core.ObservableSource) ActionUploadMapper.INSTANCE.invoke(obj))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(obj -> dispatchDelete(callback, obj), throwable -> { });
    }

    private static final String readActionLog( File file) throws IOException {
        // Wraps the comma-joined objects back into a JSON array.
        return '[' + kotlin.io.FilesKt.readText(file, kotlin.text.Charsets.UTF_8) + ']';
    }

    private static final void dispatchDelete(  kotlin.jvm.functions.Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    private static final class DeleteCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        private final File file;
        private int uploadedLength;

        DeleteCallback(File file) {
            super(1);
            this.file = file;
        }

        public final void invoke( String deleteSuccess) {
            synchronized (fileLock) {
                // Drops exactly the uploaded prefix, keeping anything a flush appended meanwhile.
                // Continuing the example, if ,{c} was appended, the file is {a},{b},{c} and the
                // rest is ,{c}.
                String rest = kotlin.io.FilesKt.readText(file, kotlin.text.Charsets.UTF_8).substring(uploadedLength);
                // That leading comma belongs to the later append and would make the next upload
                // [,{c}], so it is removed, leaving {c}.
                if (rest.startsWith(",")) {
                    rest = rest.substring(1);
                }
                if (rest.isEmpty()) {
                    // Everything was sent, so the file goes away; the next flush then sees length
                    // 0 and writes no separator.
                    file.delete();
                } else {
                    kotlin.io.FilesKt.writeText(file, rest, kotlin.text.Charsets.UTF_8);
                }
            }
        }

        @Override
        public Object invoke( Object deleteResult) {
            invoke((String) deleteResult);
            return kotlin.Unit.INSTANCE;
        }
    }
}
