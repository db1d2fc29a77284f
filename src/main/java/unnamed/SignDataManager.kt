package unnamed

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jallenia.base.util.MMKVUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Stored sign-in data: one [SignRecord] per day and the red-packet history. The goal is
 * [TARGET_AMOUNT] yuan; progress is the sum of all days' amounts.
 */
object SignDataManager {

    const val TARGET_AMOUNT = 100.0

    /** The first reward of a new user, in cents. */
    private const val FIRST_REWARD_CENTS = 8000L

    private const val KEY_SIGN_RECORDS = "sign_records"
    private const val KEY_RED_PACKET_RECORDS = "red_packet_records"

    private val gson = Gson()

    /** All stored day records, oldest first; empty when nothing was stored. */
    fun getSignRecords(): ArrayList<SignRecord> =
        read(KEY_SIGN_RECORDS, object : TypeToken<ArrayList<SignRecord>>() {})

    fun saveSignRecords(records: ArrayList<SignRecord>) {
        MMKVUtil.save(KEY_SIGN_RECORDS, gson.toJson(records))
    }

    /** Today's record in [records]; a fresh one is appended to the list when there is none. */
    fun findTodayRecord(records: ArrayList<SignRecord>): SignRecord {
        val today = dayKey()
        return records.firstOrNull { it.date == today }
            ?: SignRecord(today).also { records.add(it) }
    }

    /**
     * The next reward for [records]: a new user's first reward, then a tenth of what is left to
     * the target (at least 0.01), and 0.0 once the target is reached.
     */
    fun calculateRewardAmount(records: List<SignRecord>): Double {
        val earnedCents = records.sumOf { toCents(it.amount) }
        val leftCents = toCents(TARGET_AMOUNT) - earnedCents
        if (leftCents <= 0) return 0.0
        val cents = if (earnedCents == 0L) {
            minOf(FIRST_REWARD_CENTS, leftCents)
        } else {
            maxOf(1L, leftCents / 10)
        }
        return cents / 100.0
    }

    /** Sum of the stored amounts, at most [TARGET_AMOUNT]. */
    fun getProgress(): Double {
        val earnedCents = getSignRecords().sumOf { toCents(it.amount) }
        return minOf(earnedCents / 100.0, TARGET_AMOUNT)
    }

    /** Two decimals, e.g. 80.0 gives "80.00". */
    fun formatAmount(amount: Double): String = String.format(Locale.US, "%.2f", amount)

    /** The amount as shown in the red-packet history, e.g. "+80.00元". */
    fun toRecordAmount(amount: Double): String = "+" + formatAmount(amount) + "元"

    /** Red-packet history, newest first. */
    fun getRedPacketRecords(): ArrayList<RedPacketRecord> =
        read(KEY_RED_PACKET_RECORDS, object : TypeToken<ArrayList<RedPacketRecord>>() {})

    /** Puts [records] in front of the stored history. */
    fun addRedPacketRecords(records: ArrayList<RedPacketRecord>) {
        val all = ArrayList(records)
        all.addAll(getRedPacketRecords())
        MMKVUtil.save(KEY_RED_PACKET_RECORDS, gson.toJson(all))
    }

    private fun <T> read(key: String, type: TypeToken<ArrayList<T>>): ArrayList<T> {
        val json = MMKVUtil.get(key, "") as String
        if (json.isEmpty()) return ArrayList()
        return try {
            gson.fromJson<ArrayList<T>>(json, type.type) ?: ArrayList()
        } catch (e: Exception) {
            ArrayList()
        }
    }

    private fun toCents(amount: Double): Long = Math.round(amount * 100)

    /** The [SignRecord.date] of the day of [date], e.g. "2024-05-01"; today by default. */
    fun dayKey(date: Date = Date()): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)
}
