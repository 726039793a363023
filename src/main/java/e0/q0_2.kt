package e0

import androidx.compose.foundation.text.selection.LocalTextSelectionColors

object q0_2 { @JvmField val a = LocalTextSelectionColors }
