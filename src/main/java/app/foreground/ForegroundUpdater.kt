/*
 * Names WorkManager's WorkForegroundUpdater ForegroundUpdater inside the app package.
 */
package app.foreground

typealias ForegroundUpdater = androidx.work.impl.utils.WorkForegroundUpdater
