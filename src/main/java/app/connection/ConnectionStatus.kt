package app.connection

/** The view model's connection status: [LoadingState], [SuccessState] or [ErrorState]. */
abstract class ConnectionStatus

object LoadingState : ConnectionStatus() {
    override fun toString() = "Loading"
}
