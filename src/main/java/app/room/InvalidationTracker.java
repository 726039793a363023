package app.room;

import java.util.ArrayList;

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
            int col = 0;
            // For example, counts {3,0} with last state {false,true} give {1,2}.
            for (long count : (long[]) this.lock) {
                int next = col + 1;
                boolean isLogging = count > 0;
                if (isLogging != ((boolean[]) this.lastState)[col]) {
                    int[] result = (int[]) this.changes;
                    int state = isLogging ? 1 : 2;
                    result[col] = state;
                } else {
                    ((int[]) this.changes)[col] = 0;
                }
                ((boolean[]) this.lastState)[col] = isLogging;
                col = next;
            }
            this.dirty = false;
            // A copy is returned so callers cannot alter the array that the next call reuses.
            return (int[]) ((int[]) this.changes).clone();
        }
    }
}
