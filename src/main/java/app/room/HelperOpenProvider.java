/*
 * Single-method contract for any type that exposes a DatabaseHelper through getOpenHelper.
 */
package app.room;

import app.sqlite.DatabaseHelper;

public interface HelperOpenProvider {
    DatabaseHelper getOpenHelper();
}
