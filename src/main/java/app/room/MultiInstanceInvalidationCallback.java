/*
 * IInterface type whose onInvalidation receives table names. DESCRIPTOR turns '$' into '.', giving
 * androidx.room.IMultiInstanceInvalidationCallback.
 */
package app.room;

import android.os.IInterface;
import android.os.RemoteException;

public interface MultiInstanceInvalidationCallback extends IInterface {

    public static final String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationCallback".replace('$', '.');

    void onInvalidation(String[] tableNames) throws RemoteException;
}
