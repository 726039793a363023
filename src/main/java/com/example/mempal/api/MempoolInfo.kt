/*
 * Mempool transaction count, virtual size in vbytes and total fee, the last read from JSON
 * total_fee.
 */
package com.example.mempal.api

import com.google.gson.annotations.SerializedName

data class MempoolInfo(
    val count: Int,
    val vsize: Long,
    @SerializedName("total_fee") val totalFee: Long
)
