/*
 * A growable array list. Elements sit in the first size slots of content. add grows the array when
 * it is full, and removals shift the tail left so the used slots stay contiguous and in insertion
 * order.
 */
package app.vector;

import app.collection.ItemList;

import java.util.Arrays;
import java.util.Comparator;

/**
 * Compose's MutableVector with its content and size as fields: a growable array whose first size
 * slots hold the elements.
 */
public final class NodeVector implements ItemList {
    public Object[] content;
    public int size;

    public NodeVector(Object[] content) {
        this.content = content;
    }

    @Override
    public boolean add(Object element) {
        if (size == content.length) {
            // The new length is twice the size but at least 16, so a zero-length array becomes 16
            // slots and a full 16-slot array becomes 32.
            content = Arrays.copyOf(content, Math.max(size * 2, 16));
        }
        content[size++] = element;
        return true;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    public boolean isNotEmpty() {
        return size != 0;
    }

    public Object removeAt(int index) {
        Object removed = content[index];
        System.arraycopy(content, index + 1, content, index, size - index - 1);
        // The slot freed at the end is cleared after the tail moves left, so the array holds no
        // reference beyond size.
        content[--size] = null;
        return removed;
    }

    public boolean remove(Object element) {
        for (int i = 0; i < size; i++) {
            if (java.util.Objects.equals(content[i], element)) {
                removeAt(i);
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    public void sortWith(Comparator comparator) {
        Arrays.sort(content, 0, size, comparator);
    }
}
