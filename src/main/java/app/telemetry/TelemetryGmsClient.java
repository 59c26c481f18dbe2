package app.telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

public final class TelemetryGmsClient extends GmsClient {
  private final TelemetryLoggingOptions options;

  public TelemetryGmsClient(final Context context, final Looper looper, final u7.d_2 clientSettings, final TelemetryLoggingOptions options, final t7.c_2 connectionCallbacks, final OnConnectionFailedListener connectionFailedListener) {
    super(context, looper, 270, clientSettings, connectionCallbacks, connectionFailedListener);
    this.options = options;
  }

  /**
   * A null binder yields null. An in-process service is used directly; otherwise the binder is
   * wrapped.
   */
  @Override
  protected final IInterface r(final IBinder binder) {
    w7.a_2 telemetryService = null;
    if (binder != null) {
      // This descriptor must match the one returned by D().
      final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
      if (queryLocalInterface instanceof w7.a_2) {
        telemetryService = ((w7.a_2) queryLocalInterface);
      } else {
        telemetryService = new w7.a_2(binder);
      }
    }
    return telemetryService;
  }

  /**
   * This is the action used to reach the service, which differs from the descriptor in D().
   */
  @Override
  protected final String E() {
    return "com.google.android.gms.common.telemetry.service.START";
  }

  @Override
  protected final boolean H() { return true; }

  /**
   * The connection bundle comes from the options given at construction.
   */
  @Override
  protected final Bundle z() {
    return this.options.c();
  }

  @Override
  protected final String D() {
    return "com.google.android.gms.common.internal.service.IClientTelemetryService";
  }

  @Override
  public final int k() {
    return 203400000;
  }

  @Override
  public final r7.c_2[] u() {
    return f8.d_2.b;
  }
}
