/*
 * Builds, once at class load, a table indexed by FeeRateType ordinal that gives 1 to 4 for
 * NEXT_BLOCK through DAY_BLOCKS and 0 for any other constant.
 */
package app.mempool;

import com.example.mempal.model.FeeRateType;

public abstract class FeeRateSwitchMap {
    public static final int[] $SwitchMap$com$example$mempal$model$FeeRateType;

    static {
        int[] map = new int[FeeRateType.values().length];
        // Each lookup has its own try, so a constant missing at run time leaves only that entry at
        // 0.
        try {
            map[FeeRateType.NEXT_BLOCK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[FeeRateType.THREE_BLOCKS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[FeeRateType.SIX_BLOCKS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[FeeRateType.DAY_BLOCKS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$example$mempal$model$FeeRateType = map;
    }
}
