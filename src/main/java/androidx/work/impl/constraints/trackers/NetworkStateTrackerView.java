package androidx.work.impl.constraints.trackers;

import android.net.ConnectivityManager;

import androidx.work.impl.constraints.NetworkState;

/**
 * WorkManager's network state tracker as its network callback sees it: the connectivity manager
 * (f) and the state setter (b) of a real ConstraintTracker.
 */
public final class NetworkStateTrackerView {
    public final ConnectivityManager f;
    private final ConstraintTracker<NetworkState> tracker;

    public NetworkStateTrackerView(ConstraintTracker<NetworkState> tracker, ConnectivityManager connectivityManager) {
        this.tracker = tracker;
        this.f = connectivityManager;
    }

    public void b(NetworkState state) {
        tracker.setState(state);
    }
}
