package app.widget

import androidx.work.Logger
import androidx.work.impl.constraints.ConstraintsState
import app.util.TaskChannel

fun Logger.a(tag: String, message: String) = debug(tag, message)

operator fun TaskChannel.invoke(state: ConstraintsState) = trySend(state)
