package com.jallenia.base.data.bean

/**
 * The WiFi put under guard, stored as JSON (Gson) under "wifi_guard_data".
 *
 * @param SSID name of the guarded WiFi
 * @param state guard state, 0 while guarding
 * @param createTime when the guard was opened (epoch milliseconds)
 */
data class WifiGuardBean(
    val SSID: String,
    val state: Int,
    val createTime: Long
)
