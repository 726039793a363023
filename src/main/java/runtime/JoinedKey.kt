package runtime

/** A key and an object key as one map key (the runtime's JoinedKey is internal). */
data class JoinedKey(val left: Any?, val right: Any?)
