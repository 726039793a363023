package q4

import androidx.work.impl.constraints.ConstraintsState

object a_2 {
    @JvmField
    val a: ConstraintsState = ConstraintsState.ConstraintsMet
}
