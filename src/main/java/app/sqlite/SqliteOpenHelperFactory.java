/*
 * Builds a DatabaseHelper, the owner of the writable database, from a DatabaseConfig.
 */
package app.sqlite;

public interface SqliteOpenHelperFactory {
    DatabaseHelper createOpenHelper(DatabaseConfig databaseConfig);
}
