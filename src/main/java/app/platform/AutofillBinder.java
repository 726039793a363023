/*
 * Binds a host view to the system AutofillManager. The constructor looks the manager up from the
 * view's context and throws IllegalStateException when there is none. Only after that does it mark
 * the view as important for autofill.
 */
package app.platform;

import android.view.autofill.AutofillManager;

import app.ui.HostView;

public final class AutofillBinder implements AutofillCallbacks {
    public final AutofillManager autofillManager;
    public final HostView view;
    public final AutofillRegistry handler;

    public AutofillBinder(HostView hostView, AutofillRegistry handler) {
        this.view = hostView;
        this.handler = handler;
        AutofillManager manager = this.view.getContext().getSystemService(AutofillManager.class);
        if (manager == null) {
            throw new IllegalStateException("Autofill service could not be located.");
        }
        this.autofillManager = manager;
        PlatformHelper.setImportantForAutofill(this.view);
    }
}
