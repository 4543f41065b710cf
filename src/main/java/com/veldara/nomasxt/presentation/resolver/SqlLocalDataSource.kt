/*
 * Opens the SQLite file numeros.db at schema version 2 through SQLiteOpenHelper; onCreate and
 * onUpgrade do nothing, so no tables are created or migrated here.
 */
package com.veldara.nomasxt.presentation.resolver

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class SqlLocalDataSource(context: Context) : SQLiteOpenHelper(context, NOMBRE_BD, null, VERSION_BD) {

    override fun onCreate(db: SQLiteDatabase?) {
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
    }

    companion object {
        private const val NOMBRE_BD = "numeros.db"
        private const val VERSION_BD = 2
    }

}
