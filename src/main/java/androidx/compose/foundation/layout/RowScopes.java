package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

/** The RowScopeInstance object and its weight(1f), merged into RowScope. */
public final class RowScopes {
    private RowScopes() {}

    public static final RowScope instance = RowScopeInstance.INSTANCE;

    public static Modifier weightOne(RowScope scope, Modifier modifier) {
        return scope.weight(modifier, 1f, true);
    }
}
