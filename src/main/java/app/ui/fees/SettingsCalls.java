/*
 * Lets code in this package call the settings screen's RadioOption through SettingsScreenKt. The
 * text, selection, click handler, modifier, composer and both masks are passed through unchanged.
 */
package app.ui.fees;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The settings screen's compiled RadioOption(text, selected, onClick, modifier). */
final class SettingsCalls {
    private SettingsCalls() {}

    static void radioOption(String text, boolean selected, Function0<Unit> onClick, Modifier modifier, Composer composer,
                            int changed, int defaults) {
        SettingsScreenKt.RadioOption(text, selected, onClick, modifier, composer, changed, defaults);
    }
}
