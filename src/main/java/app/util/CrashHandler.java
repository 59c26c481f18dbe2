package app.util;

import android.content.Context;
import android.util.Log;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Process-wide uncaught exception handler. Every crash is logged with its thread, then restarts the
 * app (AppUtils.restartApp), which receives neither the thread nor the throwable.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private Thread.UncaughtExceptionHandler defaultHandler;
    private static CrashHandler INSTANCE = new CrashHandler();
    //上下文对象
    private Context context;
    private CrashHandler(){

    }
    private Map<String,String> crashInfos = new HashMap<>();
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);

    public static CrashHandler getInstance(){
        return INSTANCE ;
    }
    public void init(Context ctx){
        this.context = ctx;
        // The previous handler is stored but never called here. A second init would store this
        // instance itself.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        Log.e("CrashHandler", "Uncaught on " + t.getName(), e);
        AppUtils.restartApp();
    }
}
