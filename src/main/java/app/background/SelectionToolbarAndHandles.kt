package app.background

import androidx.compose.runtime.Composer
import androidx.compose.foundation.text.selection.SelectionManagerHolder

/** CoreTextField's SelectionToolbarAndHandles(manager, show) in compiled form. */
fun SelectionToolbarAndHandles(manager: SelectionManagerHolder, show: Boolean, composer: Composer, changed: Int) =
    TextFieldHandles.selectionToolbarAndHandles(manager, show, composer, changed)
