/*
 * A fee-rates widget that hands the work to FeeRatesUpdater with the context, views and API.
 * coroutineScope makes fetchData wait for it and return its result.
 */
package com.example.mempal.widget

import android.content.Context
import android.widget.RemoteViews
import app.widget.FeeRatesUpdater
import com.example.mempal.R
import com.example.mempal.api.MempoolApi
import kotlinx.coroutines.coroutineScope

class FeeRatesWidget : MempoolWidget() {
    override val layoutId = R.layout.widget_fee_rates

    override fun logTag() = "FeeRatesWidget"

    override suspend fun fetchData(context: Context, api: MempoolApi, views: RemoteViews) =
        coroutineScope { FeeRatesUpdater(context, views, api)(this) }
}
