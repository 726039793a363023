package m2

import androidx.compose.ui.text.font.FontWeight

object k_2 { @JvmField val g: FontWeight = FontWeight.Normal }
