/*
 * Runs on a connected TelemetryGmsClient: it uploads the stored TelemetryData through the service
 * proxy, then completes the task with null.
 */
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
   * The callback is completed only if upload returns normally.
   */
  @Override
  public final void accept(final Object client, final Object callback) throws android.os.RemoteException {
    final TelemetryData data = this.data;
    int index = TelemetryClient.index;
    ((TelemetryServiceProxy) ((TelemetryGmsClient) client).getService()).upload(data);
    ((TaskCompletionSource) callback).setResult(null);
  }
}
