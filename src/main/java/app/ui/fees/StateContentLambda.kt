package app.ui.fees

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/** Popup's `currentContent()`: invokes the composable held in [state]. [kind] is R8's merged-lambda index (12). */
class StateContentLambda(private val state: MutableState<Any?>, private val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        @Suppress("UNCHECKED_CAST")
        (state.value as Function2<Composer, Int, Any?>).invoke(composer, 0)
    }
}
