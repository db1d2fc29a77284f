/*
 * Tests the ad helpers of AdBaseActivity on a HelpActivity page under Robolectric. The reward
 * tests record every callback and whether the tip view is on screen, then compare the whole
 * sequence with an expected list. The order of steps matters: the agreement flag is saved before
 * initAdSdk, and the channel is changed before it. The ad init state is process-wide, so each test
 * resets it afterwards. Other tests cover the feed-ad callbacks, the stored check time behind
 * isTodayVideoChecked, and the location permission request.
 */
package com.jallenia.base.base

import android.Manifest
import android.view.View
import android.widget.FrameLayout
import com.jallenia.base.ad.util.GetAd
import com.jallenia.base.ad.util.MyFeedAdListener
import com.jallenia.base.manager.AppInfo
import com.jallenia.base.util.AdInitStateUtils
import com.jallenia.base.util.MMKVUtil
import com.jallenia.wifi.ui.other.activity.HelpActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AdInitializer

/** The ad methods of AdBaseActivity, on a plain page, with the stand-in ad network. */
@RunWith(RobolectricTestRunner::class)
class AdBaseActivityTest {

    /**
     * Runs after every test, because initAdSdk and the forced state in the channel test would
     * otherwise leave later tests with an initialised SDK.
     */
    @After
    fun resetAdState() {
        AdInitStateUtils.setAdInitState(false)
    }

    /**
     * setup() takes the page through create, start and resume, so its views exist before any ad
     * call.
     */
    private fun page() = Robolectric.buildActivity(HelpActivity::class.java).setup().get()

    /** Runs a reward with every caller-named callback and returns the calls seen, in order. */
    private fun rewardCalls(page: HelpActivity): List<String> {
        val calls = mutableListOf<String>()
        var tip: View? = null
        // Reads tip when a callback runs, not when the lambda is built, so it records whether the
        // tip view is attached at that moment.
        val shown = { "tip shown=${tip?.parent != null}" }
        // The first argument is the tip-view factory, so "tipView" appears only when an ad
        // actually asks for its tip.
        page.loadRewardAd(
            { View(page).also { tip = it; calls += "tipView" } },
            success = { calls += "success" },
            onClose = { calls += "onClose" },
            onReward = { calls += "onReward" },
            onAdClose = { calls += "onAdClose"; calls += shown() },
            onAdVideoComplete = { calls += "onAdVideoComplete"; calls += shown() },
            onAdSkip = { calls += "onAdSkip" },
        )
        return calls
    }

    @Test
    fun rewardWithAdRunsEveryCallbackOnceInOrder() {
        // Must come before initAdSdk; adSdkWaitsForPrivacyAgreement shows that without it the SDK
        // stays uninitialised.
        MMKVUtil.save("is_accept_agreement", true)
        AdInitializer.initAdSdk(RuntimeEnvironment.getApplication())
        assertTrue(AdInitStateUtils.isAdInitState())
        assertTrue(GetAd.isAdShow())

        // The tip is requested first, is on screen at video completion, and is removed before
        // onClose; onAdSkip comes last.
        assertEquals(
            listOf(
                "tipView", "onAdVideoComplete", "tip shown=true", "onReward", "success",
                "onAdClose", "tip shown=false", "onClose", "onAdSkip"
            ),
            rewardCalls(page())
        )
    }

    @Test
    fun feedAdSignalsItsRequestAndNoLimit() {
        MMKVUtil.save("is_accept_agreement", true)
        AdInitializer.initAdSdk(RuntimeEnvironment.getApplication())
        val page = page()
        val calls = mutableListOf<String>()
        // The page is bound with refreshAdContext before startFeed; a feed that is not limited
        // calls onBeforeAdRequest and then onAdShow, with no onRequestExceedLimit.
        GetAd.INSTANCE.refreshAdContext(page).startFeed(FrameLayout(page), object : MyFeedAdListener {
            override fun onBeforeAdRequest(adType: Int) { calls += "onBeforeAdRequest" }
            override fun onRequestExceedLimit(adType: Int) { calls += "onRequestExceedLimit" }
            override fun onAdShow() { calls += "onAdShow" }
        })
        assertEquals(listOf("onBeforeAdRequest", "onAdShow"), calls)
    }

    @Test
    fun adSdkWaitsForPrivacyAgreement() {
        // No agreement flag is saved here, so initialisation must not happen.
        AdInitializer.initAdSdk(RuntimeEnvironment.getApplication())
        assertFalse(AdInitStateUtils.isAdInitState())
        // No SDK: the reward is granted at once, with no ad shown (no tip asked for).
        assertEquals(NO_AD_CALLS, rewardCalls(page()))
    }

    @Test
    fun pureChannelGrantsRewardWithoutAdModule() {
        // AppInfo.channel is global, so it is restored in the finally block even when an assertion
        // fails.
        val channel = AppInfo.channel
        AppInfo.channel = "004"
        try {
            MMKVUtil.save("is_accept_agreement", true)
            AdInitializer.initAdSdk(RuntimeEnvironment.getApplication())
            assertFalse(AdInitStateUtils.isAdInitState())
            // Forces the init state on, so a false isAdShow can come only from the channel.
            AdInitStateUtils.setAdInitState(true)
            assertFalse(GetAd.isAdShow())

            // Granted at once; no ad was shown (the tip is asked for only when one is).
            assertEquals(NO_AD_CALLS, rewardCalls(page()))
        } finally {
            AppInfo.channel = channel
        }
    }

    @Test
    fun todayVideoCheckReadsStoredTime() {
        val page = page()
        // With no stored time, the check is false; a time two days old is also false; only a time
        // from today makes it true.
        assertFalse(page.isTodayVideoChecked("last_signal_enhance_ad_time"))
        MMKVUtil.save("last_signal_enhance_ad_time", System.currentTimeMillis() - 2 * 24 * 3600 * 1000L)
        assertFalse(page.isTodayVideoChecked("last_signal_enhance_ad_time"))
        MMKVUtil.save("last_signal_enhance_ad_time", System.currentTimeMillis())
        assertTrue(page.isTodayVideoChecked("last_signal_enhance_ad_time"))
    }

    @Test
    fun locationPermissionAskedOnlyWhenMissing() {
        val page = page()
        var granted = 0
        val callback = object : AdBaseActivity.RequestPermissionCallback {
            override fun onAllGrant() {
                granted++
            }
        }
        // Robolectric starts without the location permission, so the check is false and a request
        // is expected.
        assertFalse(page.checkWifiLocPermission())
        page.requestLocPermission(false, callback)
        // While the permission is missing, onAllGrant is not called; the system request for fine
        // location is made instead.
        assertEquals(0, granted)
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in shadowOf(page).lastRequestedPermission.requestedPermissions)

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        page.requestLocPermission(true, callback)
        // Once the permission is granted, the request calls onAllGrant at once, exactly one time.
        assertEquals(1, granted)
    }

    companion object {
        /**
         * This is the same order as with an ad, but "tipView" is missing and the tip is never
         * shown.
         */
        private val NO_AD_CALLS = listOf(
            "onAdVideoComplete", "tip shown=false", "onReward", "success",
            "onAdClose", "tip shown=false", "onClose", "onAdSkip"
        )
    }
}
