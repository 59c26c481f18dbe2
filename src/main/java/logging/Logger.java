/*
 * A singleton facade for logging: each method reads LogConfig's enabled flag, fetches the current
 * sink and forwards the tag and message to the matching level. A call is dropped without any
 * output when logging is off or the sink is null. Every error overload ends in the sink's
 * three-argument e, passing either null or the given throwable.
 */
package logging;

public final class Logger {
   public static final Logger INSTANCE = new Logger();

   private Logger() {
   }

   public final void d(String tag, String msg) {
      LogConfig config = LogConfig.INSTANCE;
      if (config.isEnabled()) {
         LogSink sink = config.getSink();
         if (sink != null) {
            sink.d(tag, msg);
         }

      }
   }

   public final void e(String tag, String msg) {
      LogConfig config = LogConfig.INSTANCE;
      if (config.isEnabled()) {
         LogSink sink = config.getSink();
         if (sink != null) {
            sink.e(tag, msg, null);
         }

      }
   }

   public final void e(String tag, String msg, Throwable throwable) {
      LogConfig config = LogConfig.INSTANCE;
      if (config.isEnabled()) {
         LogSink sink = config.getSink();
         if (sink != null) {
            sink.e(tag, msg, throwable);
         }

      }
   }

   /**
    * Uses the throwable's own message as the text, which may be null; a null throwable throws
    * NullPointerException here once logging is enabled.
    */
   public final void e(String tag, Throwable throwable) {
      LogConfig config = LogConfig.INSTANCE;
      if (config.isEnabled()) {
         LogSink sink = config.getSink();
         if (sink != null) {
            sink.e(tag, throwable.getMessage(), throwable);
         }

      }
   }

   public final void i(String tag, String msg) {
      LogConfig config = LogConfig.INSTANCE;
      if (config.isEnabled()) {
         LogSink sink = config.getSink();
         if (sink != null) {
            sink.i(tag, msg);
         }

      }
   }

   public final void w(String tag, String msg) {
      LogConfig config = LogConfig.INSTANCE;
      if (config.isEnabled()) {
         LogSink sink = config.getSink();
         if (sink != null) {
            sink.w(tag, msg);
         }

      }
   }
}
