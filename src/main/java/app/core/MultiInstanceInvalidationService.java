package app.core;

import android.os.IInterface;
import android.os.RemoteException;

public  interface MultiInstanceInvalidationService extends IInterface
{
  int registerInvalidationCallback(MultiInstanceInvalidationCallback callback, String name) throws RemoteException;
  void unregisterInvalidationCallback(MultiInstanceInvalidationCallback callback, int clientId) throws RemoteException;
  void broadcastInvalidation(int clientId, String[] tables) throws RemoteException;
  /**
   * Binder descriptor built by turning '$' into '.'. It must equal the string used on the service
   * side.
   */
  static final String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationService".replace('$', '.');
}
