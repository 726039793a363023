package app.connection

import androidx.work.Logger

fun Logger.log(tag: String, message: String) = debug(tag, message)
