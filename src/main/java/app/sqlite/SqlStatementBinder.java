/*
 * Closeable target for binding typed SQL arguments by index; bindString takes the index first,
 * unlike the other methods.
 */
package app.sqlite;

import java.io.Closeable;

public interface SqlStatementBinder extends Closeable {
    void bindBlob(byte[] value, int index);

    void bindDouble(double value, int index);

    void bindLong(long value, int index);

    void bindNull(int index);

    void bindString(int index, String value);
}
