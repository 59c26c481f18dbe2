/*
 * A LogSink that forwards each level unchanged to android.util.Log; LogConfig installs it as the
 * default sink.
 */
package logging;

import android.util.Log;

public final class AndroidLogSink implements LogSink {
   public void d(String tag, String msg) {
      Log.d(tag, msg);
   }

   public void e(String tag, String msg, Throwable throwable) {
      Log.e(tag, msg, throwable);
   }

   public void i(String tag, String msg) {
      Log.i(tag, msg);
   }

   public void w(String tag, String msg) {
      Log.w(tag, msg);
   }
}
