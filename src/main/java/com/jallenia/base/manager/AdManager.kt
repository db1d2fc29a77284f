package com.jallenia.base.manager

import com.jallenia.base.ad.util.GetAd

/** App-side view of the ad switch. */
object AdManager {

    /** Whether ads are on: the same question as [GetAd.isAdShow]. */
    fun isShowAd(): Boolean = GetAd.isAdShow()
}
