package sqlite

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper

/** FrameworkSQLiteOpenHelper's settings for its lazily made open helper. */
class HelperConfig(
    val context: Context,
    val name: String?,
    val callback: SupportSQLiteOpenHelper.Callback,
    val useNoBackupDirectory: Boolean,
    val openFlag: Boolean,
    val writeAheadLoggingEnabled: Boolean,
)
