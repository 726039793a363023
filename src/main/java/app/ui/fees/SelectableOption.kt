package app.ui.fees

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The radio-option row under its compiled name: the settings screen's RadioOption, in compiled form. */
fun SettingsComposables.selectableOption(
    text: String, selected: Boolean, onClick: () -> Unit, modifier: Modifier, composer: Composer, changed: Int, default: Int
) = SettingsCalls.radioOption(text, selected, onClick, modifier, composer, changed, default)
