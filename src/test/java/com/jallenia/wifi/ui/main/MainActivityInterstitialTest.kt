package com.jallenia.wifi.ui.main

import android.os.Looper
import com.jallenia.base.base.AdBaseActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** One interstitial on the first switch to each tab, again only after the app comes back from background. */
@RunWith(RobolectricTestRunner::class)
class MainActivityInterstitialTest {

    private fun interstitials() = ShadowLog.getLogsForTag(AdBaseActivity.AD_LOG_TAG)
        .count { it.msg.startsWith("interstitial request") }

    @Test
    fun firstSwitchToEachTabAsksOnceUntilFromBack() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val tabs = controller.get().mDataBinding.tabLayout
        val before = interstitials()
        val seen = mutableListOf<Int>()
        fun switchTo(index: Int) {
            tabs.getChildAt(index).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            seen += interstitials() - before
        }

        switchTo(1) // 短视频, first time: one
        switchTo(0) // WiFi counts as visited at launch: none
        switchTo(1) // second time: none
        switchTo(2) // 我的, first time: one
        assertEquals(listOf(1, 1, 1, 2), seen)

        // To the background and back: fromBack() resets every tab, WiFi included.
        controller.pause().stop()
        controller.start().resume()
        seen.clear()
        switchTo(1)
        switchTo(0)
        switchTo(1)
        assertEquals(listOf(3, 4, 4), seen)
    }
}
