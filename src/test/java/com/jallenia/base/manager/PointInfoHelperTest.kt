/*
 * Checks that getContinuityDays counts the unbroken run of claimed days that ends today or
 * yesterday.
 */
package com.jallenia.base.manager

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.SignDataManager
import unnamed.SignRecord
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class PointInfoHelperTest {

    /**
     * The expected counts hold only if each call replaces the records saved before it.
     */
    private fun signed(vararg daysAgo: Int) = SignDataManager.saveSignRecords(daysAgo.mapTo(ArrayList<SignRecord>()) {
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -it) }
        SignRecord(SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.time), claimed = true)
    })

    @Test
    fun continuityDaysCountSignedDaysUpToTodayOrYesterday() {
        assertEquals(0, PointInfoHelper.getContinuityDays())
        signed(3, 2, 1)
        assertEquals(3, PointInfoHelper.getContinuityDays())
        signed(3, 1, 0)
        // Days 0 and 1 count, and the gap on day 2 stops the run, which gives 2.
        assertEquals(2, PointInfoHelper.getContinuityDays())
        signed(2)
        // A run ending two days ago reaches neither today nor yesterday, so the count is 0.
        assertEquals(0, PointInfoHelper.getContinuityDays())
    }
}
