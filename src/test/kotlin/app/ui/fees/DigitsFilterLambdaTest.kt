/*
 * Checks that DigitsFilterLambda passes a cleaned value on only in Custom mode. It keeps digits,
 * keeps the dot when decimal is set, and drops values above one million.
 */
package app.ui.fees

import org.junit.Assert.assertEquals
import org.junit.Test

class DigitsFilterLambdaTest {
    private fun accepted(mode: String, decimal: Boolean, input: String): List<String> {
        val seen = mutableListOf<String>()
        // The callback collects each value the filter forwards, so an empty list means the input
        // was rejected.
        DigitsFilterLambda(mode, decimal) { seen += it }(input)
        return seen
    }

    @Test
    fun filtersCustomInputUpToOneMillion() {
        assertEquals(listOf("12"), accepted("Custom", false, "1a.2"))
        assertEquals(listOf("1.25"), accepted("Custom", true, "1.2x5"))
        assertEquals(listOf("1000000"), accepted("Custom", false, "1000000"))
        assertEquals(emptyList<String>(), accepted("Custom", false, "1000001"))
        assertEquals(emptyList<String>(), accepted("Next Block", false, "5"))
    }
}
