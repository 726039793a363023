package androidx.compose.foundation.layout;

/** The ColumnScopeInstance object that R8 merged into ColumnScope. */
public final class ColumnScopes {
    private ColumnScopes() {}

    public static final ColumnScope instance = ColumnScopeInstance.INSTANCE;
}
