package app.telemetry;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.TelemetryData;

public final class TelemetryUploadCall implements RemoteCall {
  public final TelemetryData data;

  public TelemetryUploadCall(final TelemetryData data) {
    this.data = data;
  }

  /**
   * The callback is completed only if h0 returns normally.
   */
  @Override
  public final void accept(final Object client, final Object callback) {
    final TelemetryData data = this.data;
    // Reading index makes sure TelemetryClient's static initializer has run.
    int index = TelemetryClient.index;
    ((w7.a_2) ((TelemetryGmsClient) client).C()).h0(data);
    ((TaskCompletionSource) callback).c(null);
  }
}
