package app.room

import androidx.sqlite.db.SupportSQLiteOpenHelper

typealias DatabaseCallback = SupportSQLiteOpenHelper.Callback
