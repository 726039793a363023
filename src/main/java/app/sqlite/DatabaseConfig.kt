package app.sqlite

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * Settings for opening a database: [context], database [name]
 * (may be null), [callback] and two flags, [multiInstance] and [wal].
 */
class DatabaseConfig(
    val context: Context?,
    val name: String?,
    val callback: SupportSQLiteOpenHelper.Callback,
    val multiInstance: Boolean,
    val wal: Boolean,
)
