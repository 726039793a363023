package g6

typealias z_2 = kotlinx.coroutines.channels.ProducerScope<Any?>
