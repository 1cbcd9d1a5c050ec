/*
 * Binder interface of Room's multi-instance invalidation service: a callback registers under a
 * name to get a client id, which then identifies it when unregistering or broadcasting invalidated
 * table names.
 */
package app.core;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.room.IMultiInstanceInvalidationCallback;

public  interface MultiInstanceInvalidationService extends IInterface
{
  int registerInvalidationCallback(IMultiInstanceInvalidationCallback callback, String name) throws RemoteException;
  void unregisterInvalidationCallback(IMultiInstanceInvalidationCallback callback, int clientId) throws RemoteException;
  void broadcastInvalidation(int clientId, String[] tables) throws RemoteException;
  static final String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationService".replace('$', '.');
}
