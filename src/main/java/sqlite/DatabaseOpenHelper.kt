/*
 * Adapts the framework open helper's lifecycle to a SupportSQLiteOpenHelper.Callback, giving every
 * step the same wrapped database kept in a shared reference. The helper's version comes from the
 * callback, so upgrades and downgrades follow that version.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package sqlite

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase

/** A framework SQLiteOpenHelper that hands each lifecycle step to a SupportSQLiteOpenHelper.Callback. */
class DatabaseOpenHelper(
    context: Context,
    name: String?,
    private val reference: DatabaseReference,
    private val callback: SupportSQLiteOpenHelper.Callback,
    private val allowDataLossOnRecovery: Boolean,
) : SQLiteOpenHelper(context, name, null, callback.version) {
    /**
     * Wraps only once: later steps and anyone holding the reference reuse the first wrapper, even
     * when handed a different SQLiteDatabase.
     */
    private fun wrap(db: SQLiteDatabase): SupportSQLiteDatabase =
        reference.db ?: FrameworkSQLiteDatabase(db).also { reference.db = it }

    /**
     * The framework calls configure first, so this step usually creates the wrapper the later
     * steps reuse.
     */
    override fun onConfigure(db: SQLiteDatabase) = callback.onConfigure(wrap(db))
    override fun onCreate(db: SQLiteDatabase) = callback.onCreate(wrap(db))
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = callback.onUpgrade(wrap(db), oldVersion, newVersion)
    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = callback.onDowngrade(wrap(db), oldVersion, newVersion)
    override fun onOpen(db: SQLiteDatabase) = callback.onOpen(wrap(db))
}
