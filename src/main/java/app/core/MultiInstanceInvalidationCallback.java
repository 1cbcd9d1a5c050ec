package app.core;

import android.os.IInterface;
import android.os.RemoteException;

/** Told which tables another instance changed. */
public interface MultiInstanceInvalidationCallback extends IInterface {
    void onInvalidation(String[] tables) throws RemoteException;
}
