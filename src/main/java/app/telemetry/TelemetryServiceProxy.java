package app.telemetry;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.TelemetryData;

/**
 * Binder proxy of Play services' IClientTelemetryService: one one-way call that hands over a
 * TelemetryData.
 */
public final class TelemetryServiceProxy implements IInterface {
    private static final String DESCRIPTOR = "com.google.android.gms.common.internal.service.IClientTelemetryService";

    private final IBinder remote;

    public TelemetryServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public void upload(TelemetryData data) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeInterfaceToken(DESCRIPTOR);
            parcel.writeInt(1);
            data.writeToParcel(parcel, 0);
            remote.transact(IBinder.FIRST_CALL_TRANSACTION, parcel, null, IBinder.FLAG_ONEWAY);
        } finally {
            parcel.recycle();
        }
    }
}
