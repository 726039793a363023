/*
 * Wraps a scatter set and copies its size into a public field after each add, so size changes only
 * through add.
 */
package app.collection;

import androidx.collection.MutableScatterSet;

/** androidx.collection's MutableScatterSet with its size as a field. */
public final class SizedScatterSet {
    private final MutableScatterSet<Object> set = new MutableScatterSet<>();
    public int size;

    public boolean add(Object element) {
        boolean added = set.add(element);
        size = set.getSize();
        return added;
    }

    public boolean isNotEmpty() {
        return set.isNotEmpty();
    }
}
