/*
 * The current hashrate and difficulty from the 3-day hashrate endpoint.
 */
package com.example.mempal.api

data class HashrateInfo(
    val currentHashrate: Double,
    val currentDifficulty: Double
)
