/*
 * Immutable value holding the notifications-enabled flag, the mempool frequency and the mempool
 * threshold. Equality compares field by field, with a matching hash and a readable toString.
 */
package app.mempool;

public final class MempoolSettingsSnapshot {
    public final boolean enabled;
    public final int frequency;
    public final float threshold;

    public MempoolSettingsSnapshot(boolean notificationsEnabled, int mempoolFrequency, float mempoolThreshold) {
        enabled = notificationsEnabled;
        frequency = mempoolFrequency;
        threshold = mempoolThreshold;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MempoolSettingsSnapshot)) {
            return false;
        }
        MempoolSettingsSnapshot another = (MempoolSettingsSnapshot) other;
        if (enabled != another.enabled) {
            return false;
        }
        if (frequency != another.frequency) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and keeps 0.0f and -0.0f apart, unlike ==.
        return Float.compare(threshold, another.threshold) == 0;
    }

    @Override
    public final int hashCode() {
        // For example enabled=true, frequency=10 and threshold=0f give (1231*31+10)*31+0 =
        // 1183301.
        return Float.hashCode(threshold) + (frequency + Boolean.hashCode(enabled) * 31) * 31;
    }

    @Override
    public final String toString() {
        return "MempoolSettingsSnapshot(enabled=" + enabled + ", frequency=" + frequency + ", threshold=" + threshold + ")";
    }
}
