package app.appset;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder stub for the app set ID callback interface, or for any other
 * interface descriptor passed to the second constructor.
 */
public class AppSetIdCallbackStub extends Binder implements IInterface {
    // 0: app set ID callback, 1: interface given by descriptor
    public final int variant;

    public AppSetIdCallbackStub() {
        super();
        variant = 0;
        this.attachInterface(this, "com.google.android.gms.appset.internal.IAppSetIdCallback");
    }

    public AppSetIdCallbackStub(String descriptor) {
        super();
        variant = 1;
        this.attachInterface(this, descriptor);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes up to 0xFFFFFF are the user transaction range. They must carry this interface
        // token, or enforceInterface throws SecurityException. Higher codes go to Binder first.
        if (code <= 16777215) {
            data.enforceInterface(this.getInterfaceDescriptor());
        } else if (super.onTransact(code, data, reply, flags)) {
            return true;
        }

        boolean handled = this.handleTransaction(code, data, reply, flags);
        if (!handled) {
            // Returning false reports the code as unhandled to the caller.
            return false;
        }
        return true;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    /**
     * Subclasses override this to dispatch codes; the variant given a descriptor handles none.
     */
    public boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
        switch (variant) {
            case 0:
                // the callback variant is always handled by a subclass
                throw null;
            default:
                return false;
        }
    }
}
