/*
 * Immutable value holding one block's id, height and timestamp.
 */
package com.example.mempal.api

data class BlockInfo(
    val id: String,
    val height: Int,
    val timestamp: Long
)
