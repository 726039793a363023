/*
 * A widget showing the chain tip's height and hash. fetchData requests both through request,
 * writes them as text into the RemoteViews and reports success. If either result is null, it
 * returns false before writing anything.
 */
package com.example.mempal.widget

import android.content.Context
import android.widget.RemoteViews
import app.widget.MempoolRequest
import com.example.mempal.R
import com.example.mempal.api.MempoolApi

class BlockHeightWidget : MempoolWidget() {
    override val layoutId = R.layout.widget_block_height

    override fun logTag() = "BlockHeightWidget"

    override suspend fun fetchData(context: Context, api: MempoolApi, views: RemoteViews): Boolean {
        val height = request(MempoolRequest.BLOCK_HEIGHT_ONLY, api) ?: return false
        val hash = request(MempoolRequest.BLOCK_HASH_ONLY, api) ?: return false
        views.setTextViewText(R.id.block_height, height.toString())
        views.setTextViewText(R.id.block_hash, hash.toString())
        return true
    }
}
