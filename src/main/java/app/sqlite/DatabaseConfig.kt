package app.sqlite

import android.content.Context
import app.room.DatabaseCallback

/**
 * Settings for opening a database: [context], database [name]
 * (may be null), [callback] and two flags, [multiInstance] and [wal].
 */
class DatabaseConfig(
    val context: Context?,
    val name: String?,
    val callback: DatabaseCallback,
    val multiInstance: Boolean,
    val wal: Boolean,
)
