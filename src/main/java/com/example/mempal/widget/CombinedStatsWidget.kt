/*
 * A widget combining tip height, tip hash and mempool size. Each value comes from request. If any
 * is null, fetchData returns false before touching the views.
 */
package com.example.mempal.widget

import android.content.Context
import android.widget.RemoteViews
import app.widget.MempoolRequest
import com.example.mempal.R
import com.example.mempal.api.MempoolApi
import com.example.mempal.api.MempoolInfo
import java.util.Locale

class CombinedStatsWidget : MempoolWidget() {
    override val layoutId = R.layout.widget_combined_stats

    override fun logTag() = "CombinedStatsWidget"

    override suspend fun fetchData(context: Context, api: MempoolApi, views: RemoteViews): Boolean {
        val height = request(MempoolRequest.COMBINED_STATS_HEIGHT, api) ?: return false
        val hash = request(MempoolRequest.COMBINED_STATS_HASH, api) ?: return false
        // The cast to MempoolInfo? lets a null result return false. Height and hash only need
        // toString.
        val info = request(MempoolRequest.COMBINED_STATS_INFO, api) as MempoolInfo? ?: return false
        views.setTextViewText(R.id.block_height, height.toString())
        views.setTextViewText(R.id.block_hash, hash.toString())
        // vsize 12,345,678 shows as "12.35 vMB".
        views.setTextViewText(R.id.mempool_size, String.format(Locale.US, "%.2f vMB", info.vsize / 1_000_000.0))
        return true
    }
}
