/*
 * Abstract DatabaseHelper that can also hand out its open DatabaseHelper.
 */
package app.room;

import app.sqlite.DatabaseHelper;

public abstract class DelegatingDatabase implements DatabaseHelper, HelperOpenProvider {
}
