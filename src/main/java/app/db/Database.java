package app.db;

/** androidx.sqlite's SupportSQLiteDatabase. */
public interface Database extends androidx.sqlite.db.SupportSQLiteDatabase {
}
