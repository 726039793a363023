package androidx.compose.foundation.text.selection;

/** Holds foundation's TextFieldSelectionManager (an internal class, public in bytecode) for its callers. */
public final class SelectionManagerHolder {
    public final TextFieldSelectionManager manager;

    public SelectionManagerHolder(TextFieldSelectionManager manager) {
        this.manager = manager;
    }
}
