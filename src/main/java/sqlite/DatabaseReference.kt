package sqlite

import androidx.sqlite.db.SupportSQLiteDatabase

/** The open helper's one wrapped database (FrameworkSQLiteOpenHelper's DBRefHolder). */
class DatabaseReference {
    var db: SupportSQLiteDatabase? = null
}
