/*
 * Immutable error status holding a message and a reconnecting flag. Equality, hashing and toString
 * all use both fields, so two errors with the same text but different flags are not equal.
 */
package app.connection;

public final class ErrorState extends ConnectionStatus {
    public final boolean isReconnecting;
    public final String message;

    public ErrorState(String message, boolean isReconnecting) {
        this.message = message;
        this.isReconnecting = isReconnecting;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ErrorState) {
                ErrorState errorState = (ErrorState) obj;
                if (this.message.equals(errorState.message) && this.isReconnecting == errorState.isReconnecting) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Example: with message hash h and a true flag, the result is h*31 + 1231, since 1231 is
        // Boolean's hash for true.
        return Boolean.hashCode(this.isReconnecting) + (this.message.hashCode() * 31);
    }

    public final String toString() {
        return "Error(message=" + this.message + ", isReconnecting=" + this.isReconnecting + ')';
    }
}
