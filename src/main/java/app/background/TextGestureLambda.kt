package app.background

import kotlin.coroutines.Continuation

/** The dropdown anchor's tap gesture: SuspendingLambda kind 1. */
fun TextGestureLambda(label: String, action: () -> Unit, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) =
    SuspendingLambda(label, action)
