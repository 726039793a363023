/*
 * Immutable record of a difficulty adjustment's progress, expected change, and remaining blocks
 * and time.
 */
package com.example.mempal.api

data class DifficultyAdjustment(
    val progressPercent: Double,
    val difficultyChange: Double,
    val estimatedRetargetDate: Long,
    val remainingBlocks: Int,
    val remainingTime: Long,
    val previousRetarget: Double,
    val timeAvg: Long? = null,
    val adjustedTimeAvg: Long? = null,
    val timeOffset: Long? = null,
    val expectedBlocks: Double? = null,
    val previousTime: Long? = null,
    val nextRetargetHeight: Int? = null
)
