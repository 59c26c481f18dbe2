/*
 * A destination for four log levels; Logger forwards its calls here.
 */
package logging;

public interface LogSink {
   void d(String tag, String msg);

   void e(String tag, String msg, Throwable throwable);

   void i(String tag, String msg);

   void w(String tag, String msg);
}
