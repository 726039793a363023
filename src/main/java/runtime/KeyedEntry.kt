package runtime

/** An entry with its key and optional object key. */
class KeyedEntry(val key: Any, val objectKey: Any?)
