/*
 * Persists PingRecord summaries in one SQLite table and reads them back. Every public call goes
 * through submit. Submit queues the work on a single background thread, so calls run one at a time
 * in call order, and then posts the result to the main looper. An SQLException inside the work
 * becomes the caller's fallback value. The database comes from database(), which opens a helper
 * for the current Application and replaces a helper bound to another one.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.os.Handler
import android.os.Looper
import com.jallenia.base.util.Utils
import java.util.concurrent.Executors

/**
 * Saved ping runs in a local SQLite table. Work runs on one background thread, in call order;
 * callbacks come on the main thread.
 */
object PingRecordRepository {

    private const val TABLE = "ping_record"

    private val worker = Executors.newSingleThreadExecutor { r ->
        Thread(r, "ping-records").apply { isDaemon = true }
    }

    /**
     * Read and replaced only inside the synchronized database().
     */
    private var helper: Helper? = null

    /** Stores [record] (its [PingRecord.id] is set), then calls [onDone]. */
    fun insert(record: PingRecord, onDone: () -> Unit) = submit({ db ->
        val values = ContentValues().apply {
            put("time", record.time)
            put("host", record.host)
            put("tx", record.tx)
            put("rx", record.rx)
            put("loss_rate", record.lossRate)
            put("max_delay", record.maxDelay)
            put("min_delay", record.minDelay)
            put("avg_delay", record.avgDelay)
        }
        // SQLiteDatabase.insert returns the new row id, or -1 when the row could not be stored,
        // and that value goes into the record as it is.
        record.id = db.insert(TABLE, null, values)
    }, { onDone() }, Unit)

    /** Removes every record; [onDone] gets false when the database could not be changed. */
    fun deleteAll(onDone: (Boolean) -> Unit) = submit({ db ->
        db.delete(TABLE, null, null)
        // Any number of deleted rows, zero included, counts as success; only an SQLException gives
        // the false fallback.
        true
    }, onDone, false)

    /** All records, newest first (empty when the database cannot be read). */
    fun loadPingRecords(onLoaded: (List<PingRecord>) -> Unit) = submit({ db ->
        db.query(TABLE, null, null, null, null, null, "time DESC, id DESC").use { c ->
            val list = ArrayList<PingRecord>(c.count)
            while (c.moveToNext()) {
                list += PingRecord().apply {
                    id = c.getLong(c.getColumnIndexOrThrow("id"))
                    time = c.getLong(c.getColumnIndexOrThrow("time"))
                    // orEmpty turns a null column value into an empty host instead of a null.
                    host = c.getString(c.getColumnIndexOrThrow("host")).orEmpty()
                    tx = c.getInt(c.getColumnIndexOrThrow("tx"))
                    rx = c.getInt(c.getColumnIndexOrThrow("rx"))
                    lossRate = c.getFloat(c.getColumnIndexOrThrow("loss_rate"))
                    maxDelay = c.getLong(c.getColumnIndexOrThrow("max_delay"))
                    minDelay = c.getLong(c.getColumnIndexOrThrow("min_delay"))
                    avgDelay = c.getLong(c.getColumnIndexOrThrow("avg_delay"))
                }
            }
            list
        }
    }, onLoaded, emptyList())

    /**
     * When work throws SQLException, deliver gets failureResult. Other exceptions are not caught,
     * so deliver is never called for that submission.
     */
    private fun <T> submit(work: (SQLiteDatabase) -> T, deliver: (T) -> Unit, failureResult: T) {
        // Posting through a main-looper handler delivers the result on the main thread, whatever
        // thread called submit.
        val main = Handler(Looper.getMainLooper())
        worker.execute {
            val result = try {
                work(database())
            } catch (e: SQLException) {
                failureResult
            }
            main.post { deliver(result) }
        }
    }

    /** The open database of the current Application (a new one replaces a stale helper). */
    @Synchronized
    private fun database(): SQLiteDatabase {
        val app = Utils.getApp()
        // Identity check against Utils.getApp(): a helper opened for a different Application
        // object is closed and replaced by a new one.
        val current = helper?.takeIf { it.context === app }
            ?: Helper(app).also {
                helper?.close()
                helper = it
            }
        // Opens or creates ping_records.db, running Helper.onCreate the first time the file is
        // created.
        return current.writableDatabase
    }

    private class Helper(val context: Context) : SQLiteOpenHelper(context, "ping_records.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL(
                "CREATE TABLE $TABLE (id INTEGER PRIMARY KEY AUTOINCREMENT, time INTEGER NOT NULL, " +
                    "host TEXT NOT NULL, tx INTEGER NOT NULL, rx INTEGER NOT NULL, " +
                    "loss_rate REAL NOT NULL, max_delay INTEGER NOT NULL, " +
                    "min_delay INTEGER NOT NULL, avg_delay INTEGER NOT NULL)"
            )
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }
}
