/*
 * A mempool-size widget that delegates to BackgroundWorkLambda with the API, views and 3. Its
 * result is cast to Boolean and returned from inside coroutineScope.
 */
package com.example.mempal.widget

import android.content.Context
import android.widget.RemoteViews
import app.background.BackgroundWorkLambda
import com.example.mempal.R
import com.example.mempal.api.MempoolApi
import kotlinx.coroutines.coroutineScope

class MempoolSizeWidget : MempoolWidget() {
    override val layoutId = R.layout.widget_mempool_size

    override fun logTag() = "MempoolSizeWidget"

    override suspend fun fetchData(context: Context, api: MempoolApi, views: RemoteViews) =
        coroutineScope { BackgroundWorkLambda(api, views, 3)(this) as Boolean }
}
