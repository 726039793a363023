/*
 * Refreshes one widget instance and schedules periodic background refreshes. run gets the API
 * client, has the widget fill the shared RemoteViews via fetchData, and pushes those views to the
 * AppWidgetManager on every non-cancelled path, after showError when the fetch returns false or
 * throws. The exit log in finally always runs.
 */
package app.widget

import logging.WidgetLogger
import android.appwidget.AppWidgetManager
import android.content.Context
import android.util.Log
import android.widget.RemoteViews
import com.example.mempal.api.WidgetNetworkClient
import com.example.mempal.widget.MempoolWidget
import java.util.concurrent.CancellationException
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.example.mempal.repository.SettingsRepository
import com.example.mempal.widget.WidgetUpdateWorker
import java.util.concurrent.TimeUnit

class WidgetUpdater(
    private val widget: MempoolWidget,
    private val widgetId: Int,
    private val context: Context,
    private val views: RemoteViews,
    private val manager: AppWidgetManager
) {
    suspend fun run() {
        try {
            Log.d(widget.logTag(), "Starting network request for widget update for ID: $widgetId")
            val api = WidgetNetworkClient.getMempoolApi(context)

            // Both branches push the same views, and showError overwrites them first when
            // fetchData returns false.
            if (widget.fetchData(context, api, views)) {
                manager.updateAppWidget(widgetId, views)
                Log.d(widget.logTag(), "Widget $widgetId UI updated with new data")
            } else {
                widget.showError(views)
                manager.updateAppWidget(widgetId, views)
                Log.d(widget.logTag(), "Error state set for widget ID: $widgetId after data fetch attempt")
            }

        } catch (e: CancellationException) {
            Log.d(widget.logTag(), "Job for widget $widgetId was cancelled.")
            // Rethrown so cancellation reaches the coroutine's caller rather than falling into the
            // generic handler below and showing an error.
            throw e
        } catch (e: Exception) {
            Log.e(widget.logTag(), "Exception during widget update for ID: $widgetId", e)
            widget.showError(views)
            manager.updateAppWidget(widgetId, views)
            Log.d(widget.logTag(), "Error state set for widget ID: $widgetId due to exception")
        } finally {
            WidgetLogger.logExit(widget::class.java, widgetId)
        }
    }

    companion object {
        /** (Re)schedules the periodic [WidgetUpdateWorker] at the widget interval from the settings. */
        fun scheduleUpdates(context: Context) {
            val minutes = SettingsRepository.getInstance(context).getWidgetUpdateInterval()
            // WorkManager raises any period below its 15-minute minimum to that minimum.
            val request = PeriodicWorkRequest.Builder(WidgetUpdateWorker::class.java, minutes, TimeUnit.MINUTES).build()
            // The UPDATE policy keeps a single job named widget_updates and applies the new
            // interval to it instead of enqueuing a second copy.
            WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork("widget_updates", ExistingPeriodicWorkPolicy.UPDATE, request)
        }
    }
}
