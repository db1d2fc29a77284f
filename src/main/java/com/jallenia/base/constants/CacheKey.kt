package com.jallenia.base.constants

/** MMKVUtil keys shared by several pages. */
object CacheKey {

    /** Time (ms) of the last visit to the WiFi guard page while a guard is on. */
    const val lastEnterWifiGuardTime = "last_enter_wifi_guard_time"
}
