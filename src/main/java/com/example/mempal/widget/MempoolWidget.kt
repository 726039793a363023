package com.example.mempal.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import app.widget.CacheStore
import app.widget.MempoolRequest
import app.widget.WidgetUpdater
import com.example.mempal.R
import com.example.mempal.api.MempoolApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

/**
 * Base of the home-screen widgets. Each update runs one [WidgetUpdater] per placed widget on fresh
 * views of [layoutId]; a newer update of the same widget cancels the running one.
 */
abstract class MempoolWidget : AppWidgetProvider() {
    abstract val layoutId: Int

    abstract fun logTag(): String

    /** Fills [views] from [api]; false leaves them to [showError]. */
    abstract suspend fun fetchData(context: Context, api: MempoolApi, views: RemoteViews): Boolean

    fun showError(views: RemoteViews) = views.setViewVisibility(R.id.error_text, View.VISIBLE)

    override fun onEnabled(context: Context) = WidgetUpdater.scheduleUpdates(context)

    override fun onUpdate(context: Context, manager: AppWidgetManager, ids: IntArray) {
        CacheStore.initialize(context)
        val appContext = context.applicationContext
        for (id in ids) {
            val views = RemoteViews(appContext.packageName, layoutId)
            jobs.put(id, scope.launch { WidgetUpdater(this@MempoolWidget, id, appContext, views, manager).run() })
                ?.cancel()
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == ACTION_REFRESH) {
            val manager = AppWidgetManager.getInstance(context)
            onUpdate(context, manager, manager.getAppWidgetIds(ComponentName(context, javaClass)))
        } else {
            super.onReceive(context, intent)
        }
    }

    companion object {
        /** Sent to a widget class to update all of its placed widgets. */
        const val ACTION_REFRESH = "com.example.mempal.widget.ACTION_REFRESH"

        val WIDGET_CLASSES = listOf(
            BlockHeightWidget::class.java, MempoolSizeWidget::class.java,
            FeeRatesWidget::class.java, CombinedStatsWidget::class.java
        )

        /** The running update of each widget id. */
        val jobs = ConcurrentHashMap<Int, Job>()

        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

        /** The body of a successful [MempoolRequest] of [requestType], else null. */
        suspend fun request(requestType: Int, api: MempoolApi): Any? =
            MempoolRequest(requestType, api).send()?.takeIf { it.isSuccessful }?.body()
    }
}
