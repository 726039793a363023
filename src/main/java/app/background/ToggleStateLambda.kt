/*
 * Zero-argument callback over one optional MutableState, chosen by kind. It can read the value as
 * a list, a Boolean or a RippleAlpha, flip a Boolean, set the value to false or Unit, or pass the
 * state to FeeRateSection or SettingsComposables. For every kind except 0, 6 and 7, a null state
 * throws at the !! assertion.
 */
package app.background

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.runtime.MutableState
import app.ui.fees.FeeRateSection
import app.ui.fees.SettingsComposables
import kotlin.jvm.internal.Lambda

class ToggleStateLambda(
    val state: MutableState<Any?>?,
    val kind: Int,
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            // Yields null for both a null state and a null value, and a value that is not a list
            // fails the cast.
            0 -> state?.value as List<*>?
            1 -> state!!.value as Boolean
            2 -> {
                // Toggle kinds 2, 3, 8, 10, 16 and 20 invert a Boolean and return Unit, the value
                // of an assignment block. A value that is not a Boolean throws.
                state!!.value = !(state.value as Boolean)
            }
            3 -> {
                state!!.value = !(state.value as Boolean)
            }
            4 -> {
                state!!.value = false
            }
            5 -> {
                state!!.value = false
            }
            6 -> {
                FeeRateSection.updateToggle(state = state, toggle = false)
            }
            7 -> {
                SettingsComposables.updateFlag(state, false)
            }
            8 -> {
                state!!.value = !(state.value as Boolean)
            }
            9 -> {
                state!!.value = false
            }
            10 -> {
                state!!.value = !(state.value as Boolean)
            }
            11 -> {
                state!!.value = false
            }
            12 -> {
                state!!.value = false
            }
            13 -> {
                state!!.value = false
            }
            14 -> {
                state!!.value = false
            }
            15 -> {
                state!!.value = false
            }
            16 -> {
                state!!.value = !(state.value as Boolean)
            }
            17 -> {
                state!!.value = false
            }
            18 -> state!!.value as RippleAlpha
            19 -> {
                // The same Unit is both stored and returned.
                val value = Unit
                state!!.value = value
                value
            }
            20 -> {
                state!!.value = !(state.value as Boolean)
            }
            else -> {
                state!!.value = false
            }
        }
}
