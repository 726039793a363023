/*
 * A WorkManager job that runs on the IO dispatcher, initializes CacheStore and then runs one
 * WidgetUpdateCoroutine per MempoolWidget widget class with the refresh action.
 */
package com.example.mempal.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.room.WidgetUpdateCoroutine
import app.widget.CacheStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WidgetUpdateWorker(
    val appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {

    val logTag = "WidgetUpdateWorker"

    val context: Context get() = appContext

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        // Failures are only logged, so the updates still run and the worker still returns success.
        initializeServices(appContext)
        updateWidgets()
        Result.success()
    }

    /** Asks each widget class with placed widgets to update them. */
    private suspend fun updateWidgets() {
        val manager = AppWidgetManager.getInstance(appContext)
        // The list index is the request code, so the first class gets 0, the second gets 1, and
        // each class gets a distinct code.
        MempoolWidget.WIDGET_CLASSES.forEachIndexed { requestCode, cls ->
            WidgetUpdateCoroutine(this, manager, cls, MempoolWidget.ACTION_REFRESH, requestCode).invoke(null)
        }
    }

    private fun initializeServices(context: Context) {
        try {
            CacheStore.initialize(context)
        } catch (e: Exception) {
            Log.e(logTag, "Error initializing services: " + e.message)
            e.printStackTrace()
        }
    }

}
