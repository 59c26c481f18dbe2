/*
 * Client side of a Binder interface to a remote audio engine service. asInterface turns an IBinder
 * into an IHwAudioEngine. It returns either the in-process object registered under the descriptor
 * string or a private proxy. The proxy writes the interface token and arguments into a Parcel and
 * calls transact with a fixed code per method. It then rethrows any remote exception before
 * reading a result.
 */
package audioengine;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IHwAudioEngine extends IInterface {
    boolean e0(int number) throws RemoteException;

    void C(String key, String value) throws RemoteException;

    abstract class a_3 extends Binder implements IHwAudioEngine {

        /**
         * A null binder gives null. Otherwise a proxy is built only when no local object of this
         * type is registered under the descriptor.
         */
        public static IHwAudioEngine asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("com.huawei.multimedia.audioengine.IHwAudioEngine");
                return (iin == null || !(iin instanceof IHwAudioEngine)) ? new a_4(obj) : (IHwAudioEngine) iin;
            }
        }

        private static class a_4 implements IHwAudioEngine {

            private IBinder remote;

            a_4(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            /**
             * Sends the int under transaction code 2 and treats any nonzero reply int as true.
             * Both parcels are recycled in finally, also when transact or readException throws.
             */
            public boolean e0(int feature) throws RemoteException {

                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result;
                try {
                    data.writeInterfaceToken("com.huawei.multimedia.audioengine.IHwAudioEngine");
                    data.writeInt(feature);
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                    result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            /**
             * Code 3 carries key, then value; the service must read the two strings in that same
             * order.
             */
            @Override
            public void C(String key, String value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.multimedia.audioengine.IHwAudioEngine");
                    data.writeString(key);
                    data.writeString(value);
                    this.remote.transact(3, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

        }

    }
}
