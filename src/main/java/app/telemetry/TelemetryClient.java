package app.telemetry;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.TelemetryLoggingClient;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

public final class TelemetryClient extends s7.e_2<TelemetryLoggingOptions> implements TelemetryLoggingClient {
  public static final int index;

  private static final s7.a_2.g_2<TelemetryGmsClient> clientKey;

  private static final s7.a_2.a_3<TelemetryGmsClient, TelemetryLoggingOptions> clientBuilder;

  private static final s7.a_2<TelemetryLoggingOptions> api;

  public TelemetryClient(final Context context, final TelemetryLoggingOptions options) {
    super(context, api, options, s7.e_2.a_2.c);
  }

  static {
    // api is built last because its constructor takes clientBuilder and clientKey. Assigned
    // earlier, they would still be null.
    index = 0;
    clientKey = new s7.a_2.g_2<>();
    clientBuilder = new w7.c_2();
    api = new s7.a_2<>("ClientTelemetry.API", clientBuilder, clientKey);
  }

  /**
   * Each call wraps data in a new TelemetryUploadCall and submits it through d.
   */
  @Override
  public final Task<Void> a(final TelemetryData data) {
    final com.google.android.gms.common.api.internal.d_2.a_2 builder = com.google.android.gms.common.api.internal.d_2.a();
    builder.d(f8.d_2.a);
    builder.c(false);
    builder.b(new TelemetryUploadCall(data));
    return d(builder.a());
  }
}
