package app.background

import androidx.compose.runtime.Composer

/** CoreTextField's SelectionToolbarAndHandles(manager, show) in compiled form. */
fun SelectionToolbarAndHandles(manager: e0.j0_2, show: Boolean, composer: Composer, changed: Int) =
    TextFieldHandles.selectionToolbarAndHandles(manager, show, composer, changed)
