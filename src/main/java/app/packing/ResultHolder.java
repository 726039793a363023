package app.packing;

/** Compose's IntOffset packing: x in the upper 32 bits, y in the lower 32. */
public final class ResultHolder {
    private ResultHolder() {
    }

    public static long pack(int x, int y) {
        return androidx.compose.ui.unit.IntOffsetKt.IntOffset(x, y);
    }
}
