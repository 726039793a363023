package g6

typealias c_2 = kotlinx.coroutines.channels.Channel<Any?>
