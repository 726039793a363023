/*
 * Shared stateless callback that does nothing, for parameters that require a no-argument function.
 */
package app.ui.fees

object NoOpLambda : () -> Unit {
    override fun invoke() = Unit
}
