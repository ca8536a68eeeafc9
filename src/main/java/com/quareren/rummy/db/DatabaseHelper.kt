/*
 * Opens the app's SQLite database through OrmLite, using the application context held by
 * MyApplication, and makes sure the TourneyTable schema exists. onCreate and onUpgrade both create
 * the table only if it is missing, and they log any SQL failure instead of throwing it. clearDB
 * empties the rows and lets its SQLException reach the caller.
 */
package com.quareren.rummy.db

import android.database.sqlite.SQLiteDatabase
import com.quareren.rummy.MyApplication
import com.quareren.rummy.extensions.printTrace
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper
import com.j256.ormlite.support.ConnectionSource
import com.j256.ormlite.table.TableUtils
import java.sql.SQLException

object DatabaseHelper : OrmLiteSqliteOpenHelper(
    MyApplication.instance,
    "TourneyDetails.db", null, 1
) {
    override fun onCreate(database: SQLiteDatabase?, connectionSource: ConnectionSource?) {
        try {
            TableUtils.createTableIfNotExists(connectionSource, TourneyTable::class.java)
        } catch (e: SQLException) {
            e.printTrace()
        }
    }

    override fun onUpgrade(database: SQLiteDatabase?, connectionSource: ConnectionSource?, oldVersion: Int, newVersion: Int) {
        if (oldVersion == 1)
            try {
                TableUtils.createTableIfNotExists(connectionSource, TourneyTable::class.java)
            } catch (e: SQLException) {
                e.printTrace()
            }
    }

    @Throws(SQLException::class)
    fun clearDB(){
        // Deletes every row but keeps the table; unlike the hooks above, a failure here propagates
        // to the caller.
        TableUtils.clearTable(connectionSource, TourneyTable::class.java)
    }
}
