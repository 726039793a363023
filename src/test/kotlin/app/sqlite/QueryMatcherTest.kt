/*
 * QueryMatcher serves both as a SQL query source and as a span handler. As a query it keeps its
 * text as sql and binds nothing to the statement. As a span handler it leaves flags alone and
 * returns true for a span whose text differs from its own, rewrites flags and returns false for an
 * equal one, and gives itself as the result.
 */
package app.sqlite

import app.span.SpanInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QueryMatcherTest {
    @Test
    fun isAQueryWithoutArguments() {
        val matcher = QueryMatcher("SELECT * FROM WorkSpec", 0)
        val calls = mutableListOf<String>()
        // Every bind method records its call, so an empty list afterwards shows bindTo called none
        // of them.
        val binder = object : SqlStatementBinder {
            override fun bindBlob(value: ByteArray?, index: Int) { calls += "blob" }
            override fun bindDouble(value: Double, index: Int) { calls += "double" }
            override fun bindLong(value: Long, index: Int) { calls += "long" }
            override fun bindNull(index: Int) { calls += "null" }
            override fun bindString(index: Int, value: String?) { calls += "string" }
            override fun close() {}
        }
        matcher.bindTo(binder)
        assertEquals("SELECT * FROM WorkSpec", matcher.sql)
        assertEquals(emptyList<String>(), calls)
    }

    @Test
    fun flagsTheSpanEqualToItsTextAndStops() {
        val matcher = QueryMatcher(":-)", 0)
        val info = SpanInfo().apply { flags = 0b1011 }
        // The text between 2 and 5 is ":-(", which differs from the matcher's ":-)", so the span
        // is passed over with flags unchanged.
        assertTrue(matcher.handleSpan("a :-( b", 2, 5, info))
        assertEquals(0b1011, info.flags)
        // On a match the bit of value 8 is cleared and the bit of value 4 set, with the lower two
        // bits kept: 0b1011 becomes 0b0111, and false is returned.
        assertFalse(matcher.handleSpan("a :-) b", 2, 5, info))
        assertEquals(0b0111, info.flags)
        assertSame(matcher, matcher.getResult())
    }
}
