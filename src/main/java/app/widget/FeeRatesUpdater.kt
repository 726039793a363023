/*
 * Fetches recommended fee rates and writes the fastest, half-hour and hour values into three text
 * views of the given RemoteViews. The precise-fees setting picks which of the two API calls is
 * made, and the call runs as an async child of the caller's scope. The return value is true only
 * when a successful response with a non-null body was applied. A failed or empty response, or any
 * thrown exception, leaves the views unchanged and returns false.
 */
package app.widget

import app.room.WidgetRefresher

import app.util.LogUtils

import android.content.Context
import android.widget.RemoteViews

import com.example.mempal.R
import com.example.mempal.api.MempoolApi
import com.example.mempal.repository.SettingsRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class FeeRatesUpdater(private val appContext: Context, private val views: RemoteViews, private val api: MempoolApi) {
    
    suspend operator fun invoke(scope: CoroutineScope): Boolean {
        try {
            // Reads the current settings value once, so a setting changed during the request does
            // not affect this run.
            val settings = SettingsRepository.getInstance(appContext).getSettings().value
            val usePrecise = settings.usePreciseFees

            val call = scope.async(
                Dispatchers.IO + scope.coroutineContext) { 
                if (usePrecise) api.getRecommendedFees() else api.getRecommendedFeesSimple() 
            }
            
            val response = call.await()
            
            // A null response, a non-2xx status or a null body all fall through to return false.
            if (response != null && response.isSuccessful) {
                val feeRates = response.body()
                if (feeRates != null) {
                    views.setTextViewText(R.id.priority_fee, WidgetRefresher.formatFeeRate(feeRates.fastestFee))
                    views.setTextViewText(R.id.standard_fee, WidgetRefresher.formatFeeRate(feeRates.halfHourFee))
                    views.setTextViewText(R.id.economy_fee, WidgetRefresher.formatFeeRate(feeRates.hourFee))
                    return true
                }
            }
        } catch (e: Exception) {
            LogUtils.log("Error in fetchAndUpdateData: ", e.message, "FeeRatesWidget")
        }
        return false
    }
}
