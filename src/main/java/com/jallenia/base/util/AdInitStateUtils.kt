package com.jallenia.base.util

/** Whether the ad SDK has been started in this process (set by the ad start-up step). */
object AdInitStateUtils {

    @Volatile
    private var adInitState = false

    fun isAdInitState(): Boolean = adInitState

    fun setAdInitState(state: Boolean) {
        adInitState = state
    }
}
