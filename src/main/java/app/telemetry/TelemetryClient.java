/*
 * Exposes the Play services client telemetry API as a GoogleApi. A static block builds the Api
 * object from a new ClientKey and a TelemetryClientBuilder. log packs the data into a
 * TelemetryUploadCall and submits it with doBestEffortWrite, returning the resulting Task.
 */
package app.telemetry;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.TelemetryLoggingClient;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

public final class TelemetryClient extends GoogleApi<TelemetryLoggingOptions> implements TelemetryLoggingClient {
  /**
   * Set to 0 in the static block and read by TelemetryUploadCall.
   */
  public static final int index;

  private static final Api.ClientKey<TelemetryGmsClient> clientKey;

  private static final Api.AbstractClientBuilder<TelemetryGmsClient, TelemetryLoggingOptions> clientBuilder;

  private static final Api<TelemetryLoggingOptions> api;

  public TelemetryClient(final Context context, final TelemetryLoggingOptions options) {
    super(context, api, options, GoogleApi.Settings.DEFAULT_SETTINGS);
  }

  static {
    index = 0;
    clientKey = new Api.ClientKey<>();
    clientBuilder = new TelemetryClientBuilder();
    // The static initializer runs before any constructor, so api is non-null when passed to super.
    api = new Api<>("ClientTelemetry.API", clientBuilder, clientKey);
  }

  /**
   * Each call wraps data in a new TelemetryUploadCall and submits it through doBestEffortWrite.
   */
  @Override
  public final Task<Void> log(final TelemetryData data) {
    final TaskApiCall.Builder<TelemetryGmsClient, Void> builder = TaskApiCall.builder();
    // The call declares the required service features. With automatic resolution disabled, a
    // service that lacks them is not prompted to resolve the gap.
    builder.setFeatures(com.google.android.gms.internal.base.zaf.zaa);
    builder.setAutoResolveMissingFeatures(false);
    builder.run(new TelemetryUploadCall(data));
    return doBestEffortWrite(builder.build());
  }
}
