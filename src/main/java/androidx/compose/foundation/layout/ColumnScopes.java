package androidx.compose.foundation.layout;

/** The ColumnScopeInstance object, merged into ColumnScope. */
public final class ColumnScopes {
    private ColumnScopes() {}

    public static final ColumnScope instance = ColumnScopeInstance.INSTANCE;
}
