/*
 * One transaction's confirmation status. The block height, hash and time are null when the JSON
 * leaves them out.
 */
package com.example.mempal.api

import com.google.gson.annotations.SerializedName

data class TransactionStatus(
    val confirmed: Boolean,
    @SerializedName("block_height") val blockHeight: Int? = null,
    @SerializedName("block_hash") val blockHash: String? = null,
    @SerializedName("block_time") val blockTime: Long? = null
)
