package platform

import android.view.View

/** The view text input runs on. */
class TextInputHost(val view: View)
