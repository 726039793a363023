package app.span

/** emoji2's EmojiProcessCallback: handles each span found while scanning text. */
interface SpanCallback {
    fun getResult(): Any

    /** Returns false to stop the scan. */
    fun handleSpan(charSequence: CharSequence, start: Int, end: Int, info: SpanInfo): Boolean
}
