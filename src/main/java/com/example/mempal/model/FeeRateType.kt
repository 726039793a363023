/*
 * The confirmation target whose rate checkFeeRates compares, each mapped to one FeeRates field.
 */
package com.example.mempal.model

enum class FeeRateType {
    NEXT_BLOCK,
    THREE_BLOCKS,
    SIX_BLOCKS,
    DAY_BLOCKS
}
