/*
 * Makes BackgroundWorker another name for WorkManager's ListenableWorker.
 */
package app.work

typealias BackgroundWorker = androidx.work.ListenableWorker
