package androidx.compose.foundation.layout;

import androidx.compose.ui.Alignment;

/** Reads Box.kt's package-private BoxChildDataNode (a child's Modifier.align) from its parent data. */
public final class BoxChildAlignment {
    private BoxChildAlignment() {}

    public static Alignment of(Object parentData) {
        return parentData instanceof BoxChildDataNode ? ((BoxChildDataNode) parentData).getAlignment() : null;
    }
}
