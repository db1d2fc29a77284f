package com.jallenia.wifi.ui.wifi.dao

import android.app.Application
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.jallenia.base.data.model.WifiEntity
import com.jallenia.base.util.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The networks this phone has joined, in the app's SQLite database `wifi.db` (table `wifi`, one
 * row per MAC address).
 */
class WifiDao private constructor(private val app: Application) :
    SQLiteOpenHelper(app, "wifi.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE wifi (mac TEXT PRIMARY KEY, name TEXT NOT NULL, " +
                "password TEXT NOT NULL, last_connect_time INTEGER NOT NULL)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /** The rows stored for [mac]: empty or one. Runs on the IO dispatcher. */
    suspend fun queryByMac(mac: String): List<WifiEntity> = withContext(Dispatchers.IO) {
        readableDatabase.query(
            "wifi", arrayOf("mac", "name", "password", "last_connect_time"),
            "mac = ?", arrayOf(mac), null, null, null
        ).use { c ->
            generateSequence {
                if (c.moveToNext()) WifiEntity(c.getString(0), c.getString(1), c.getString(2), c.getLong(3))
                else null
            }.toList()
        }
    }

    /** Stores [wifi], replacing the row of the same MAC. Runs on the IO dispatcher. */
    suspend fun saveWifi(wifi: WifiEntity) {
        val values = ContentValues().apply {
            put("mac", wifi.mac)
            put("name", wifi.name)
            put("password", wifi.password)
            put("last_connect_time", wifi.lastConnectTime)
        }
        withContext(Dispatchers.IO) {
            writableDatabase.insertWithOnConflict("wifi", null, values, SQLiteDatabase.CONFLICT_REPLACE)
        }
    }

    companion object {
        private var dao: WifiDao? = null

        /** The DAO of the running Application (a new one, and the old one closed, if it changed). */
        val instance: WifiDao
            @Synchronized get() = dao?.takeIf { it.app === Utils.getApp() }
                ?: WifiDao(Utils.getApp()).also { dao?.close(); dao = it }
    }
}
