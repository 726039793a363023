package app.ui.fees

import kotlinx.coroutines.flow.StateFlow

/** `viewModel.difficultyAdjustment.d()` in ComposeLambda: the StateFlow's value. */
fun <T> StateFlow<T>.d(): T = value
