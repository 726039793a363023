package textinput

import android.view.View

/** The view an input connection is made for. */
class InputConnectionHost(val view: View)
