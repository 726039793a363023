/*
 * IInterface type carrying only its descriptor, androidx.room.IMultiInstanceInvalidationService,
 * built by replacing '$' with '.'.
 */
package app.room;

import android.os.IInterface;

public interface MultiInstanceInvalidationService extends IInterface {
    public static final String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationService".replace('$', '.');
}
