package app.room;

import java.util.ArrayList;

/**
 * With the (int) constructor it tracks tables: lock holds each table's observer count (long[]),
 * lastState whether each table was last reported as observed (boolean[]) and changes the last
 * collected result (int[]). The no-argument constructor puts a lock object and two lists in those
 * fields instead, and collectChanges cannot be used on such an instance.
 */
public final class InvalidationTracker {
    public boolean dirty;
    public Object lastState;
    public Object changes;
    public final Object lock;

    public InvalidationTracker() {
        this.lock = new Object();
        this.lastState = new ArrayList<>();
        this.changes = new ArrayList<>();
        this.dirty = true;
    }

    public InvalidationTracker(int size) {
        this.lock = new long[size];
        this.lastState = new boolean[size];
        this.changes = new int[size];
    }

    /**
     * Returns null when nothing is dirty. Otherwise each slot is 1 when its count turned positive,
     * 2 when it fell to zero, and 0 when unchanged.
     */
    public int[] collectChanges() {
        synchronized (this) {
            if (!this.dirty) {
                return null;
            }
            int table = 0;
            // For example, counts {3,0} with last state {false,true} give {1,2}.
            for (long count : (long[]) this.lock) {
                boolean observed = count > 0;
                if (observed != ((boolean[]) this.lastState)[table]) {
                    ((int[]) this.changes)[table] = observed ? 1 : 2;
                } else {
                    ((int[]) this.changes)[table] = 0;
                }
                ((boolean[]) this.lastState)[table] = observed;
                table++;
            }
            this.dirty = false;
            // A copy is returned so callers cannot alter the array that the next call reuses.
            return ((int[]) this.changes).clone();
        }
    }
}
