/*
 * A Binder that registers itself as the local interface under the given descriptor. For codes
 * above LAST_CALL_TRANSACTION, Binder's own handling is tried first. Codes up to that limit have
 * the caller's interface token checked against the descriptor. Any transaction that is not handled
 * goes to dispatchTransaction.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteInterfaceStub extends Binder implements IInterface {

    public RemoteInterfaceStub(String descriptor) {
        // This lets queryLocalInterface in the same process return this object directly.
        attachInterface(this, descriptor);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled = false;
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            handled = super.onTransact(code, data, reply, flags);
        } else {
            // enforceInterface throws SecurityException when the token in the parcel differs from
            // the descriptor.
            data.enforceInterface(getInterfaceDescriptor());
        }
        if (handled) {
            return true;
        } else {
            return dispatchTransaction(code, data, reply, flags);
        }
    }


    @Override
    public IBinder asBinder() {
        return this;
    }

    public boolean dispatchTransaction(int code, Parcel java_data, Parcel java_reply, int flags) {
        throw null;
    }
}
