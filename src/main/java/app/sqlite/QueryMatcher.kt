package app.sqlite

import android.text.TextUtils
import app.span.SpanCallback
import app.span.SpanInfo

/**
 * Holds a query string. As a [SqlQuery] it returns the string as its SQL
 * and binds nothing; as a [SpanCallback] it flags the first span whose
 * text equals the string and stops there.
 */
class QueryMatcher(val query: String, offset: Int) : SqlQuery, SpanCallback {
    /**
     * The matcher itself is the result.
     */
    override fun getResult(): Any = this

    override fun getSql(): String = query

    override fun bindTo(statement: SqlStatementBinder) { /* no-op */ }

    /**
     * Compares the text in [start, end) with the query character by character.
     */
    override fun handleSpan(charSequence: CharSequence, start: Int, end: Int, info: SpanInfo): Boolean {
        val matched = TextUtils.equals(
            charSequence.subSequence(start, end),
            query
        )
        if (matched) {
            // Keep the low two bits and set bit 0x4; returning false stops the scan.
            info.flags = (info.flags and 0x3) or 0x4
            return false
        }
        return true
    }
}
