/*
 * Checks InvalidationTracker.collectChanges over a per-table count array. It returns null unless
 * dirty is set, and each collection clears the flag. Otherwise a table whose count became nonzero
 * gets 1, one whose count dropped to zero gets 2, and an unchanged one gets 0. For example, counts
 * 3,0,1 give 1,0,1, and then 0,0,4 give 2,0,0.
 */
package app.room

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertNull
import org.junit.Test

class InvalidationTrackerTest {
    @Test
    fun collectsStartAndStopPerTableOnlyWhenDirty() {
        val tracker = InvalidationTracker(3)
        // The tracker's lock object is the count array itself, so writing counts here is what the
        // tracker sees.
        val counts = tracker.lock as LongArray
        assertNull(tracker.collectChanges())

        counts[0] = 3
        counts[2] = 1
        tracker.dirty = true
        val first = tracker.collectChanges()!!
        assertArrayEquals(intArrayOf(1, 0, 1), first)
        assertNull(tracker.collectChanges())

        // Writing into the returned array does not change the next result.
        first[1] = 9
        counts[0] = 0
        counts[2] = 4
        tracker.dirty = true
        assertArrayEquals(intArrayOf(2, 0, 0), tracker.collectChanges())
    }
}
