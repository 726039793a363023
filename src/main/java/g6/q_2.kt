package g6

/** The boxed ChannelResult that trySend returns (kotlinx.coroutines ChannelResult.box-impl). */
object q_2 {
    @JvmStatic fun a(result: Any?): Any? = result
}
