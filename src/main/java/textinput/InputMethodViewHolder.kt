package textinput

/** Holds the view whose context gives the input method manager. */
class InputMethodViewHolder(val view: Any)
