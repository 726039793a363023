package app.connection2

/** The dashboard's data status: [LoadingState], [ErrorState] or [SuccessState]. */
abstract class ConnectionStatus

object LoadingState : ConnectionStatus() {
    override fun toString(): String = "Loading"
}
