package app.connection

/** The Tor connection's state; the order is the ordinals ConnectionStateCollector switches on. */
enum class ConnectionState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED,
    ERROR
}
