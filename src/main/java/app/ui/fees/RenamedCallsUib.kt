package app.ui.fees

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.graphics.GraphicsLayerScope

fun Composer.y(): Boolean = skipping
fun Composer.M() = skipToGroupEnd()
fun MutableLongState.g(): Long = longValue
fun MutableLongState.h(value: Long) { longValue = value }
fun GraphicsLayerScope.c(alpha: Float) { this.alpha = alpha }
fun SaveableStateRegistry.Entry.q() = unregister()
fun MutableState<Boolean>.getStateValue(): Boolean = value
fun MutableState<Boolean>.setStateValue(value: Boolean) { this.value = value }
