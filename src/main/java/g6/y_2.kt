package g6

typealias y_2 = kotlinx.coroutines.channels.SendChannel<Any?>
