/*
 * Fee rates in sat/vB, from the next-block rate down to the minimum.
 */
package com.example.mempal.api

data class FeeRates(
    val fastestFee: Double,
    val halfHourFee: Double,
    val hourFee: Double,
    val economyFee: Double,
    val minimumFee: Double
)
