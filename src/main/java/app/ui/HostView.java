package app.ui;

import android.content.Context;

/** The view that hosts the composition (Compose's AndroidComposeView, a final class). */
public class HostView extends android.view.View {
    public HostView(Context context) {
        super(context);
    }
}
