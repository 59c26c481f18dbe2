/*
 * Binds to the Play services telemetry service and adapts the returned binder into a
 * TelemetryServiceProxy. It starts the service with one action string and identifies the remote
 * interface with a separate descriptor. The options given at construction supply the extra
 * arguments of the service request. TelemetryClient's builder creates these clients, and
 * TelemetryUploadCall calls getService() on them to upload.
 */
package app.telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

public final class TelemetryGmsClient extends GmsClient {
  private final TelemetryLoggingOptions options;

  public TelemetryGmsClient(final Context context, final Looper looper, final ClientSettings clientSettings, final TelemetryLoggingOptions options, final ConnectionCallbacks connectionCallbacks, final OnConnectionFailedListener connectionFailedListener) {
    super(context, looper, 270, clientSettings, connectionCallbacks, connectionFailedListener);
    this.options = options;
  }

  @Override
  protected final IInterface createServiceInterface(final IBinder binder) {
    // A null binder yields a null service interface.
    TelemetryServiceProxy telemetryService = null;
    if (binder != null) {
      // This descriptor must match the one returned by getServiceDescriptor().
      final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
      // queryLocalInterface returns an object only when the service lives in the same process.
      // Otherwise a proxy is built over the raw binder.
      if (queryLocalInterface instanceof TelemetryServiceProxy) {
        telemetryService = ((TelemetryServiceProxy) queryLocalInterface);
      } else {
        telemetryService = new TelemetryServiceProxy(binder);
      }
    }
    return telemetryService;
  }

  /**
   * This is the action used to reach the service, which differs from the descriptor in getServiceDescriptor().
   */
  @Override
  protected final String getStartServiceAction() {
    return "com.google.android.gms.common.telemetry.service.START";
  }

  @Override
  protected final boolean getUseDynamicLookup() { return true; }

  @Override
  protected final Bundle getGetServiceRequestExtraArgs() {
    // The extra request arguments come from the options object held since construction.
    return this.options.zaa();
  }

  @Override
  protected final String getServiceDescriptor() {
    return "com.google.android.gms.common.internal.service.IClientTelemetryService";
  }

  @Override
  public final int getMinApkVersion() {
    // Play services installs older than this APK version are treated as unable to serve this
    // client.
    return 203400000;
  }

  @Override
  public final Feature[] getApiFeatures() {
    return com.google.android.gms.internal.base.zaf.zab;
  }
}
