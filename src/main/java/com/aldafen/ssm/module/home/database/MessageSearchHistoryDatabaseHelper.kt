/*
 * Provides one shared SQLiteOpenHelper for the message search history database. onCreate makes the
 * table with the isGroup column, and onUpgrade from any lower version drops the table and runs
 * onCreate again, so stored history is lost.
 */
package com.aldafen.ssm.module.home.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class MessageSearchHistoryDatabaseHelper private constructor(context : Context) : SQLiteOpenHelper(context,DATABASE_NAME,null,DATABASE_VERSION) {

    companion object {
        private const val DATABASE_NAME = "message_search_history.db"
        private const val DATABASE_VERSION = 2

        const val TAB_NAME = "message_search_history"

        private var _stance: MessageSearchHistoryDatabaseHelper? = null
        /**
         * The first call builds the helper from its context; later calls return that helper and
         * ignore their context.
         */
        fun instance(context: Context) =
            _stance
                ?: MessageSearchHistoryDatabaseHelper(context).also {
                    _stance = it
                }
    }
    override fun onCreate(db: SQLiteDatabase?) {
        db?.apply {
            // The AUTOINCREMENT id grows with every insert and gives the newest-first order used
            // when reading.
            execSQL("CREATE TABLE IF NOT EXISTS $TAB_NAME (id INTEGER PRIMARY KEY AUTOINCREMENT, userId TEXT, name TEXT, avatar TEXT)")
            // Since version 2: 1 when the entry is a group conversation, so it opens as one.
            execSQL("ALTER TABLE $TAB_NAME ADD COLUMN isGroup INTEGER DEFAULT 0")
        }
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        db?.apply {
            execSQL("DROP TABLE IF EXISTS $TAB_NAME")
        }

        onCreate(db)
    }

}
