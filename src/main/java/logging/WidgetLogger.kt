package logging

import android.util.Log

object WidgetLogger {
    /** Logs the end of a widget's update job under the widget class's name. */
    @JvmStatic
    fun logExit(widgetClass: Class<*>, widgetId: Int) {
        Log.d(widgetClass.simpleName, "Update job finished for widget ID: $widgetId")
    }
}
