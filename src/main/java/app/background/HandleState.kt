package app.background

/** Which text-field handles show (foundation's HandleState). */
enum class HandleState { None, Selection, Cursor }
