/*
 * A singleton holding the on or off flag and the LogSink that Logger reads; enabled starts as
 * false.
 */
package logging;

public final class LogConfig {
   private static boolean enabled;
   public static final LogConfig INSTANCE = new LogConfig();
   private static LogSink sink = new AndroidLogSink();

   private LogConfig() {
   }

   public final LogSink getSink() {
      return sink;
   }

   public final boolean isEnabled() {
      return enabled;
   }
}
