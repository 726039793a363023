/*
 * Holds a DismissDialogsAction and, depending on which constructor built it, either draws a
 * full-width accent button itself or hands the action to StateUtils.actionButton. The choice is
 * fixed once the instance exists.
 */
package app.ui.fees

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui.theme.AppColors
import androidx.compose.material3.MaterialComponents
import kotlin.jvm.internal.Lambda
import androidx.compose.material3.ButtonDefaultsCalls

/**
 * Renders the full-width accent-colored control for [action], or recomposes
 * [StateUtils.actionButton] depending on [variant].
 */
class CardSurfaceContent : Lambda<Unit>, (Composer, Int) -> Unit {
    val variant: Int
    val action: DismissDialogsAction

    constructor(action: DismissDialogsAction) : super(2) {
        variant = 0
        this.action = action
    }

    /**
     * marker is never read; choosing this overload is the only thing that sets variant 1.
     */
    constructor(action: DismissDialogsAction, marker: Int) : super(2) {
        variant = 1
        this.action = action
    }

    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // Skip check: changed 2 or 6 masked with 0xb gives 2, so the group is skipped
                // while the composer is skipping; changed 3 gives 3 and the button is drawn.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    ButtonDefaults
                    val colors = ButtonDefaultsCalls.buttonColors(AppColors.accent, 0L, composer, 14)
                    val modifier = Modifier.fillMaxWidth(1.0f)
                    val label = SharedComposables.actionContent
                    // The only arguments that vary are action, the full-width modifier, the accent
                    // colors and the shared label; the other slots get false or null.
                    MaterialComponents.Button(action, modifier, false, null, colors, null, null, label, composer, 805306416, 492)
                }
            }

            else -> {
                // Variant 1 ignores changed and always passes 1 through updateChangedFlags.
                StateUtils.actionButton(action, composer, updateChangedFlags(1))
            }
        }
    }
}
