package app.gesture

import android.view.View
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.platform.PlatformTextInputMethodRequest

/** Foundation's legacy text-input adapter (AndroidLegacyPlatformTextInputServiceAdapter, internal there). */
interface LegacyTextInputAdapter {
    /** The request of the running input session, null when none runs. */
    var currentRequest: PlatformTextInputMethodRequest?

    /** A new input-method request for [view]; [localToScreen] maps the text field's coordinates to the screen. */
    fun newRequest(view: View, localToScreen: (Matrix) -> Unit): PlatformTextInputMethodRequest
}
