package app.scroll

import app.text.LayoutCompat
import app.text.TextLayout

/**
 * Reuses the last horizontal position read from a [TextLayout] and
 * accumulates the values returned by a scroll-by function into [total].
 *
 * Not thread-safe.
 */
class LineOffsetCache {
    var total = 0f
    var lastKey = -1
    val source: Any

    constructor(lastKey: Int, source: suspend (Float) -> Float) {
        this.lastKey = lastKey
        this.source = source
    }

    constructor(source: TextLayout) {
        this.source = source
        this.lastKey = -1
    }

    /**
     * Returns the primary or secondary horizontal position of [offset].
     * The key combines [offset], [primary] and, when [upstream] is set,
     * whether [offset] lies at the start or end of its line. A matching key
     * returns the stored value; with [cache] set a new result is stored.
     */
    fun computeCursorOffset(
        offset: Int,
        upstream: Boolean,
        cache: Boolean,
        primary: Boolean,
    ): Float {
        // Only valid on an instance built from a TextLayout; otherwise this cast throws.
        val textLayout = source as TextLayout
        val atLineBoundary = if (!upstream) {
            0
        } else {
            val line = LayoutCompat.getLineForOffset(textLayout.layout, offset, upstream)
            val lineStart = textLayout.layout.getLineStart(line)
            val lineEnd = textLayout.getLineEnd(line)
            if (offset == lineStart || offset == lineEnd) 1 else 0
        }

        // Four slots per offset keep keys distinct, e.g. offset 5, primary, not at a line boundary
        // gives 5*4+1 = 21.
        val key = offset * 4 + if (primary) {
            if (atLineBoundary != 0) 0 else 1
        } else {
            if (atLineBoundary != 0) 2 else 3
        }
        // A hit returns total, so this cache and accumulate share that field.
        if (lastKey == key) return total

        val result: Float = if (primary) {
            textLayout.getPrimaryHorizontal(offset, upstream)
        } else {
            textLayout.getSecondaryHorizontal(offset, upstream)
        }

        // Without cache the result is returned but the previous key and value stay.
        if (cache) {
            lastKey = key
            total = result
        }
        return result
    }

    /**
     * Passes [delta] to the scroll-by function source and adds the returned
     * number to [total].
     */
    suspend fun accumulate(delta: Float) {
        val number = (source as suspend (Float) -> Number).invoke(delta)
        total += number.toFloat()
    }
}
