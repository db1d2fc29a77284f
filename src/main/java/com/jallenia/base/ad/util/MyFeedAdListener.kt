package com.jallenia.base.ad.util

import android.view.View

/** What [GetAd.startFeed] tells its caller about a feed ad; every callback is optional. */
interface MyFeedAdListener {
    fun onAdLoadedFail() {}

    /** The loaded ad's express view (null when the ad has none). */
    fun onSingleLoaded(view: View?) {}

    fun onRenderSuccess(view: View) {}

    fun onRenderFail(view: View?) {}

    fun onAdShow() {}

    fun onAdClick() {}

    fun onAdPeekFromPool() {}

    fun onDislike() {}

    fun onBeforeAdRequest(adType: Int) {}

    fun onRequestExceedLimit(adType: Int) {}
}
