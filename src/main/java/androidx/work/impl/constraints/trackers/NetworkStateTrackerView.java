package androidx.work.impl.constraints.trackers;

import android.net.ConnectivityManager;

import androidx.work.impl.constraints.NetworkState;

/**
 * WorkManager's network state tracker as its network callback sees it: the connectivity manager
 * (connectivityManager) and the state setter (setState) of a real ConstraintTracker.
 */
public final class NetworkStateTrackerView {
    public final ConnectivityManager connectivityManager;
    private final ConstraintTracker<NetworkState> tracker;

    public NetworkStateTrackerView(ConstraintTracker<NetworkState> tracker, ConnectivityManager connectivityManager) {
        this.tracker = tracker;
        this.connectivityManager = connectivityManager;
    }

    public void setState(NetworkState state) {
        tracker.setState(state);
    }
}
