package l0;

/** material3 NavigationBarTokens (internal object). */
public final class l_2 {
    private l_2() {}

    public static final Object a = androidx.compose.material3.tokens.NavigationBarTokens.INSTANCE;
}
