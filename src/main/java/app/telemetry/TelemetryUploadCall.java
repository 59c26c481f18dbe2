package app.telemetry;

import o8.j_2;
import t7.i_2;
import u7.t_2;

public final class TelemetryUploadCall implements i_2 {
  public final t_2 data;

  public TelemetryUploadCall(final t_2 data) {
    this.data = data;
  }

  /**
   * The callback is completed only if h0 returns normally.
   */
  @Override
  public final void accept(final Object client, final Object callback) {
    final t_2 data = this.data;
    // Reading index makes sure TelemetryClient's static initializer has run.
    int index = TelemetryClient.index;
    ((w7.a_2) ((TelemetryGmsClient) client).C()).h0(data);
    ((j_2) callback).c(null);
  }
}
