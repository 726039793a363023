/*
 * Supplies the magnifier center on demand: each call reads the selection manager from its holder
 * and the latest magnifier size from shared state.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.background

import androidx.compose.foundation.text.selection.calculateSelectionMagnifierCenterAndroid
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.text.selection.SelectionManagerHolder

/** textFieldMagnifier's magnifierCenter: the selection's magnifier center for the current magnifier size. */
class SelectionLambda(private val kind: Int, private val manager: SelectionManagerHolder, private val size: MutableState<Any?>) :
    Lambda<Offset>(0), () -> Offset {
    /**
     * size must hold an IntSize by the first call, or the cast throws, null included; kind is not
     * read.
     */
    override fun invoke(): Offset = calculateSelectionMagnifierCenterAndroid(manager.manager, size.value as IntSize)
}
