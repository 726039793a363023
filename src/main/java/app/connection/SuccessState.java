/*
 * A success status carrying one flag, isCache, from which equality, hashing and the text form are
 * all derived, so it behaves as a plain value.
 */
package app.connection;

/**
 * Success status. Two instances are equal exactly when their isCache values match.
 */
public final class SuccessState extends ConnectionStatus {
    public final boolean isCache;

    public SuccessState(boolean isCache) {
        this.isCache = isCache;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof SuccessState) && this.isCache == ((SuccessState) obj).isCache;
        }
        return true;
    }

    public final int hashCode() {
        // Boolean.hashCode returns 1231 for true and 1237 for false, so instances that are equal
        // always share a hash.
        return Boolean.hashCode(this.isCache);
    }

    public final String toString() {
        return "Success(isCache=" + this.isCache + ')';
    }
}
