package app.room

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.example.mempal.widget.MempoolWidget
import java.util.Locale

object WidgetRefresher {
    /** "12 sat/vB" for a whole rate, else two decimals: "3.57 sat/vB". */
    fun formatFeeRate(rate: Double): CharSequence =
        if (rate % 1.0 == 0.0) String.format(Locale.US, "%d sat/vB", rate.toLong())
        else String.format(Locale.US, "%.2f sat/vB", rate)

    /** Asks every widget class with a placed instance to update all of its instances. */
    fun refreshWidgets(context: Context) {
        val manager = AppWidgetManager.getInstance(context)
        for (cls in MempoolWidget.WIDGET_CLASSES) {
            if (manager.getAppWidgetIds(ComponentName(context, cls)).isNotEmpty()) {
                context.sendBroadcast(Intent(context, cls).setAction(MempoolWidget.ACTION_REFRESH))
            }
        }
    }

    fun updateAllWidgets(context: Context) = refreshWidgets(context)
}
