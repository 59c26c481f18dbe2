/*
 * Singleton error callback that wraps each Throwable in a new ErrorHandler and calls handle on it.
 * Unit is returned only because Function1 must produce a value.
 */
package app.ui2;

import app.net.ErrorHandler;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class ErrorReporter extends Lambda implements Function1 {
  public static final ErrorReporter INSTANCE = new ErrorReporter();

  ErrorReporter() {
    super(1);
  }

  @Override
  public Object invoke(Object value) {
    this.invoke((Throwable) value);
    return Unit.INSTANCE;
  }

  public final void invoke(Throwable throwable) {
    (new ErrorHandler(throwable)).handle();
  }
}
