package app.platform;

import androidx.compose.ui.autofill.AutofillTree;

/** Holds Compose's AutofillTree, the autofill nodes of a composition. */
public final class AutofillRegistry {
    public final AutofillTree tree = new AutofillTree();
}
