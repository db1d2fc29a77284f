package com.jallenia.base.util

import android.app.Application
import android.app.QueuedWork
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The storage rules the pages rely on: "" for an absent key, typed reads, files on disk, delete. */
@RunWith(RobolectricTestRunner::class)
class MMKVUtilTest {

    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Test
    fun absentKeyGivesEmptyStringOrTheDefault() {
        assertEquals("", MMKVUtil.get("wifi_guard_data"))
        assertEquals(0L, MMKVUtil.get("last_check_security_ad_time", 0L))
        assertEquals(false, MMKVUtil.get("is_accept_agreement", false))
    }

    @Test
    fun savedValuesAreOnDiskAndReadBackByType() {
        MMKVUtil.save("last_check_security_ad_time", 1234L)
        MMKVUtil.save("is_accept_agreement", true)
        MMKVUtil.save("wifi_guard_data", "{\"SSID\":\"Cafe\"}")
        MMKVUtil.save("count", 3L)

        QueuedWork.waitToFinish() // the pending disk writes, as when a page stops
        assertTrue(app.getSharedPreferencesPath(MMKVUtil.FILE_NAME).readText().contains("1234"))
        assertEquals(1234L, MMKVUtil.get("last_check_security_ad_time", 0L))
        assertEquals(true, MMKVUtil.get("is_accept_agreement", false))
        assertEquals("{\"SSID\":\"Cafe\"}", MMKVUtil.get("wifi_guard_data").toString())
        assertEquals(3L, MMKVUtil.get("count", 0L))
        // a value of another kind reads as the default
        assertEquals("none", MMKVUtil.get("count", "none"))
    }

    @Test
    fun deletedKeyReadsAsAbsent() {
        MMKVUtil.save("wifi_guard_data", "x")
        MMKVUtil.delete("wifi_guard_data")
        assertEquals("", MMKVUtil.get("wifi_guard_data"))
        assertEquals("d", MMKVUtil.get("wifi_guard_data", "d"))
    }
}
