/*
 * Polls every 500 ms on one background thread to see whether this app's process is listed as not
 * responding, and if so saves the main thread's stack as instrument data. start schedules
 * checkTask, which gets the ActivityManager from the SDK's application context and passes it to
 * reportAnr. lastStack is kept between polls, so the same stack is saved only once. Each method
 * returns early while CrashShieldHandler marks this object as crashing, and passes throwables to
 * it.
 */
package app.anr

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.os.Process
import com.facebook.FacebookSdk
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

object AnrMonitor {
    /**
     * Compared with each error entry's uid, so only entries for this app's uid are considered.
     */
    private val uid = Process.myUid()
    private val scheduler = Executors.newSingleThreadScheduledExecutor()
    /**
     * Last stack saved by reportAnr, compared against the stack seen on later polls.
     */
    private var lastStack: String? = ""

    private val checkTask = Runnable {
        checkAnr()
    }

    @JvmStatic
    private fun checkAnr() {
        if (CrashShieldHandler.isObjectCrashing(AnrMonitor::class.java)) return
        try {
            val am = FacebookSdk.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            reportAnr(am)
        } catch (e: Exception) {
            // ignored
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, AnrMonitor::class.java)
        }
    }

    @JvmStatic
    fun reportAnr(am: ActivityManager?) {
        if (CrashShieldHandler.isObjectCrashing(AnrMonitor::class.java)) return
        try {
            // A null manager or a null list of error-state processes ends the check without saving
            // anything.
            val processes = am?.processesInErrorState ?: return
            for (info in processes) {
                if (info.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING && info.uid == uid) {
                    val thread = Looper.getMainLooper().thread
                    val stack = InstrumentUtility.getStackTrace(thread)
                    // A stack equal to the last one sent is skipped, so one hang seen on several
                    // 500 ms polls is reported once; the main thread must also be in SDK code.
                    if (stack != lastStack && InstrumentUtility.isSDKRelatedThread(thread)) {
                        lastStack = stack
                        InstrumentData.Builder.build(info.shortMsg, stack).save()
                    }
                }
            }
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, AnrMonitor::class.java)
        }
    }

    @JvmStatic
    fun start() {
        if (CrashShieldHandler.isObjectCrashing(AnrMonitor::class.java)) return
        try {
            // The zero initial delay runs the first check at once; later checks follow every 500
            // ms.
            scheduler.scheduleAtFixedRate(checkTask, 0, 500, TimeUnit.MILLISECONDS)
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, AnrMonitor::class.java)
        }
    }
}
