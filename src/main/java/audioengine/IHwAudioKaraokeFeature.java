/*
 * Client side of a Binder interface to a remote karaoke feature. asInterface returns the
 * in-process implementation registered under the descriptor when one exists, and a proxy
 * otherwise. Each proxy method obtains two Parcels, writes the interface token followed by its
 * arguments and transacts with its own code (2, 4 or 5). It then rethrows a remote failure via
 * readException and recycles both parcels in finally.
 */
package audioengine;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IHwAudioKaraokeFeature extends IInterface {
    int I(boolean able) throws RemoteException;

    int R(String key, int value) throws RemoteException;

    void r(String mode) throws RemoteException;

    abstract class a_2 extends Binder implements IHwAudioKaraokeFeature {

        /**
         * A null binder yields null, so callers must check the result before use.
         */
        public static IHwAudioKaraokeFeature asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("com.huawei.multimedia.audioengine.IHwAudioKaraokeFeature");
                return (iin == null || !(iin instanceof IHwAudioKaraokeFeature)) ? new a_3(obj) : (IHwAudioKaraokeFeature) iin;
            }
        }

        private static class a_3 implements IHwAudioKaraokeFeature {
            private IBinder remote;

            a_3(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            /**
             * The flag travels as an int, 1 for true and 0 for false, under code 2; the reply int
             * is returned unchanged.
             */
            @Override
            public int I(boolean able) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken("com.huawei.multimedia.audioengine.IHwAudioKaraokeFeature");
                    data.writeInt((int) (!able ? 0 : 1));
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                    _result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }

            /**
             * Under code 4 the string is written before the int, and the reply's int is the return
             * value.
             */
            @Override
            public int R(String key, int value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;

                try {
                    data.writeInterfaceToken("com.huawei.multimedia.audioengine.IHwAudioKaraokeFeature");
                    data.writeString(key);
                    data.writeInt(value);
                    this.remote.transact(4, data, reply, 0);
                    reply.readException();
                    _result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }

            /**
             * Code 5 sends only the string and reads no value back, but a failure reported by the
             * service still surfaces as an exception from readException.
             */
            @Override
            public void r(String mode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.multimedia.audioengine.IHwAudioKaraokeFeature");
                    data.writeString(mode);
                    this.remote.transact(5, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }
        }
    }
}
