package e0;

import androidx.compose.foundation.text.selection.TextFieldSelectionManager;

/** Holds foundation's TextFieldSelectionManager (an internal class, public in bytecode) for the decompiled callers. */
public final class j0_2 {
    public final TextFieldSelectionManager manager;

    public j0_2(TextFieldSelectionManager manager) {
        this.manager = manager;
    }
}
