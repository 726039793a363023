package androidx.work.impl.constraints.trackers;

import android.net.ConnectivityManager;

import androidx.work.Logger;
import androidx.work.impl.constraints.NetworkState;

/** NetworkStateTracker's log tag (private in WorkManager, built the same way) and active-network reader. */
public final class NetworkStateTrackerCalls {
    public static final String TAG = Logger.tagWithPrefix("NetworkStateTracker");

    private NetworkStateTrackerCalls() {
    }

    public static NetworkState activeNetworkState(ConnectivityManager connectivityManager) {
        return NetworkStateTrackerKt.getActiveNetworkState(connectivityManager);
    }
}
