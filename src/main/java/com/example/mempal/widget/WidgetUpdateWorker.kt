package com.example.mempal.widget

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.widget.CacheStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WidgetUpdateWorker(
    val appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {

    val logTag = "WidgetUpdateWorker"

    /**
     * Runs on the IO dispatcher and always returns success, even when initialization throws.
     * WorkManager therefore never retries this work, and failures appear only in the log.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        initializeServices(appContext)
        Result.success()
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
