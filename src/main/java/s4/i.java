package s4;

import android.net.ConnectivityManager;

import androidx.work.Logger;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.constraints.trackers.NetworkStateTrackerKt;

/** NetworkStateTracker's log tag (private in WorkManager, built the same way) and active-network reader. */
public final class i {
    public static final String a = Logger.tagWithPrefix("NetworkStateTracker");

    private i() {
    }

    public static NetworkState a(ConnectivityManager connectivityManager) {
        return NetworkStateTrackerKt.getActiveNetworkState(connectivityManager);
    }
}
