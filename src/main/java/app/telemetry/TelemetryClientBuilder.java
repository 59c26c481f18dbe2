package app.telemetry;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

/**
 * Builds the TelemetryGmsClient of TelemetryClient's API.
 */
final class TelemetryClientBuilder extends Api.AbstractClientBuilder<TelemetryGmsClient, TelemetryLoggingOptions> {

    @Override
    public TelemetryGmsClient buildClient(Context context, Looper looper, ClientSettings clientSettings,
            TelemetryLoggingOptions options, ConnectionCallbacks connectionCallbacks,
            OnConnectionFailedListener connectionFailedListener) {
        return new TelemetryGmsClient(context, looper, clientSettings, options, connectionCallbacks, connectionFailedListener);
    }
}
