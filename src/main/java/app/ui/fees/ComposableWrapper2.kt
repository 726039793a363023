package app.ui.fees

/**
 * Kind decides how payload and action are cast. The first constructor stores the text as payload.
 * The second stores onChange as payload and content as action.
 */
class ComposableWrapper2 private constructor(
    val kind: Int,
    val payload: Any?,
    val flag: Boolean,
    val action: Function<*>,
    val modifier: z0.q_2,
    val changed: Int,
    val defaults: Int
) : (Any?, Any?) -> Unit {

    constructor(
        text: String,
        flag: Boolean,
        onClick: () -> Unit,
        modifier: z0.q_2,
        changed: Int,
        defaults: Int
    ) : this(0, text, flag, onClick, modifier, changed, defaults)

    constructor(
        flag: Boolean,
        onChange: (Any?) -> Unit,
        modifier: z0.q_2,
        content: u0.b_2,
        changed: Int,
        defaults: Int
    ) : this(1, onChange, flag, content, modifier, changed, defaults)

    override fun invoke(composerArg: Any?, changedArg: Any?) {
        val composer = composerArg as m0.p_2
        when (kind) {
            // Both branches set bit 0 of changed with "or 1" before forwarding. defaults is passed
            // unchanged.
            0 -> SettingsComposables.selectableOption(payload as String, flag, action as () -> Unit, modifier, composer, m0.d_2.N(changed or 1), defaults)
            else -> i0.y0_2.a(flag, payload as (Any?) -> Unit, modifier, action as u0.b_2, composer, m0.d_2.N(changed or 1), defaults)
        }
    }
}
