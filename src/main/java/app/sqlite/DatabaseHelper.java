package app.sqlite;

import app.db.Database;

import java.io.Closeable;

/**
 * Closeable owner of the writable Database.
 */
public interface DatabaseHelper extends Closeable {
    Database getWritableDatabase();

    void setWriteAheadLoggingEnabled(boolean enabled);
}
