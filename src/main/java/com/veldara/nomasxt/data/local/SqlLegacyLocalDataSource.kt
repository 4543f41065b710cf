/*
 * Reads every telefono value from the misbloqueos table of a SQLite database and emits the values
 * as one list through a Single.
 */
package com.veldara.nomasxt.data.local

import android.database.Cursor
import android.database.sqlite.SQLiteOpenHelper
import io.reactivex.Single

class SqlLegacyLocalDataSource(val sqLiteOpenHelper: SQLiteOpenHelper) : LegacyLocalDataSource {

    override fun getLegacyReports(): Single<List<String>> {

        // fromCallable runs the query only on subscription, on the subscriber's scheduler, and any
        // thrown exception reaches the subscriber as an error.
        return Single.fromCallable {
            val list: ArrayList<String> = arrayListOf()
            var cursor: Cursor? = null

            val selectQuery = "SELECT * FROM misbloqueos"

            val db = sqLiteOpenHelper.readableDatabase

            cursor = db.rawQuery(selectQuery, null)

            cursor?.let {

                // An empty table has no first row to read
                if (cursor.moveToFirst()) {
                    list.add(cursor.getString(cursor.getColumnIndex("telefono")))

                    while (cursor.moveToNext()) {
                        list.add(cursor.getString(cursor.getColumnIndex("telefono")))
                    }
                }
            }

            cursor.close()
            return@fromCallable list
        }
    }
}
