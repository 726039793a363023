/*
 * Keeps the app's settings in a private SharedPreferences file. The notification settings are one
 * Gson JSON string mirrored in a StateFlow. The server URL, saved servers, visible cards, widget
 * interval, time unit and Tor flag each have their own key. Sets are stored as newline-joined
 * strings. getInstance shares one instance per application context, and saving the widget interval
 * also reschedules widget updates.
 */
package com.example.mempal.repository

import android.content.Context
import android.content.SharedPreferences
import app.widget.WidgetUpdater
import com.example.mempal.api.NetworkClient
import com.example.mempal.model.NotificationSettings
import com.google.gson.Gson
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The app's settings, kept in SharedPreferences. */
class SettingsRepository(context: Context) {
    private val appContext: Context = context.applicationContext
    private val prefs: SharedPreferences = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    private val gson = Gson()
    /**
     * Must stay after prefs and gson, because Kotlin runs property initializers in order and
     * loadSettings reads both of them.
     */
    private val state = MutableStateFlow(loadSettings())

    /**
     * Renames the JVM getter, which would otherwise clash with the getSettings function below.
     */
    @get:JvmName("settingsFlow")
    val settings: StateFlow<NotificationSettings> = state.asStateFlow()

    fun getSettings(): StateFlow<NotificationSettings> = settings

    fun updateSettings(newSettings: NotificationSettings) {
        // apply writes in the background, and the state is published at once, so collectors see
        // the new value before the disk write finishes.
        prefs.edit().putString(KEY_SETTINGS, gson.toJson(newSettings)).apply()
        state.value = newSettings
    }

    /**
     * Renames the JVM getter so it does not clash with the getApiUrl function.
     */
    @get:JvmName("apiUrlValue")
    val apiUrl: String
        get() = prefs.getString(KEY_API_URL, null) ?: DEFAULT_API_URL

    fun getApiUrl(): String = apiUrl

    /** Saves the server URL; a custom one also joins the saved servers (each listed once). */
    fun saveApiUrl(url: String) {
        val editor = prefs.edit().putString(KEY_API_URL, url)
        if (url != DEFAULT_API_URL) {
            // Adding to a set keeps the saved order and drops duplicates. Saving a URL that is
            // already listed leaves the list unchanged.
            editor.putString(KEY_SAVED_SERVERS, (getSavedServers() + url).joinToString("\n"))
        }
        editor.apply()
    }

    fun removeSavedServer(url: String) {
        prefs.edit().putString(KEY_SAVED_SERVERS, (getSavedServers() - url).joinToString("\n")).apply()
    }

    fun getSavedServers(): Set<String> =
        prefs.getString(KEY_SAVED_SERVERS, null)?.split("\n")?.filter { it.isNotEmpty() }?.toCollection(LinkedHashSet())
            ?: emptySet()

    /** The cards the dashboard shows, in their order. */
    fun getVisibleCards(): Set<String> =
        prefs.getString(KEY_VISIBLE_CARDS, null)?.split("\n")?.filter { it.isNotEmpty() }?.toCollection(LinkedHashSet())
            ?: DEFAULT_VISIBLE_CARDS

    /**
     * An empty set is stored as an empty string, which getVisibleCards reads back as no cards, not
     * as the defaults.
     */
    fun saveVisibleCards(cards: Set<String>) {
        prefs.edit().putString(KEY_VISIBLE_CARDS, cards.joinToString("\n")).apply()
    }

    /** The widget update interval under the name SettingsAction saves it by before it reschedules the widget worker. */
    fun getUpdateFrequency(): Long = getWidgetUpdateInterval()

    fun saveUpdateFrequency(minutes: Long) {
        prefs.edit().putLong(KEY_WIDGET_INTERVAL, minutes).apply()
    }

    /** Minutes between widget updates. */
    fun getWidgetUpdateInterval(): Long = prefs.getLong(KEY_WIDGET_INTERVAL, DEFAULT_WIDGET_INTERVAL)

    fun saveWidgetUpdateInterval(context: Context, minutes: Long) {
        saveUpdateFrequency(minutes)
        WidgetUpdater.scheduleUpdates(context)
    }

    /** "minutes" or "seconds": the unit of the notification check frequencies. */
    fun getNotificationTimeUnit(): String = prefs.getString(KEY_TIME_UNIT, null) ?: "minutes"

    fun saveNotificationTimeUnit(unit: String) {
        prefs.edit().putString(KEY_TIME_UNIT, unit).apply()
    }

    fun saveTimeUnit(unit: String) = saveNotificationTimeUnit(unit)

    fun isTorEnabled(): Boolean = prefs.getBoolean(KEY_TOR_ENABLED, false)

    fun saveTorEnabled(enabled: Boolean) {
        prefs.edit().putBoolean(KEY_TOR_ENABLED, enabled).apply()
    }

    /** True when the running API client uses another server than the saved one. */
    fun needsRestartForServer(): Boolean = NetworkClient.activeUrl.let { it != null && it != getApiUrl() }

    /**
     * Only a missing key gives the defaults. Fields missing from stored JSON keep their defaults,
     * because the all-default data class has a no-argument constructor that Gson can use.
     */
    private fun loadSettings(): NotificationSettings =
        prefs.getString(KEY_SETTINGS, null)?.let { gson.fromJson(it, NotificationSettings::class.java) }
            ?: NotificationSettings()

    companion object {
        const val DEFAULT_API_URL = "https://mempool.space"
        const val DEFAULT_WIDGET_INTERVAL = 15L
        // A linked set, so the default cards keep this order.
        val DEFAULT_VISIBLE_CARDS: Set<String> = linkedSetOf("Block Height", "Hashrate", "Mempool Size", "Fee Rates")

        private const val PREFS_NAME = "mempal_settings"
        private const val KEY_SETTINGS = "notification_settings"
        private const val KEY_API_URL = "api_url"
        private const val KEY_SAVED_SERVERS = "saved_servers"
        private const val KEY_VISIBLE_CARDS = "visible_cards"
        private const val KEY_WIDGET_INTERVAL = "widget_update_interval"
        private const val KEY_TIME_UNIT = "notification_time_unit"
        private const val KEY_TOR_ENABLED = "tor_enabled"

        @Volatile
        private var instance: SettingsRepository? = null

        @JvmStatic
        fun getInstance(context: Context): SettingsRepository {
            val app = context.applicationContext
            // The first check runs without the lock, and a second check runs inside it, so racing
            // first calls build just one instance. An instance made for another application
            // context is replaced.
            return instance?.takeIf { it.appContext === app } ?: synchronized(this) {
                instance?.takeIf { it.appContext === app } ?: SettingsRepository(app).also { instance = it }
            }
        }
    }
}
