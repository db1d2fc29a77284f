package com.jallenia.base.data.bean

/**
 * 附近共享的 WiFi（服务器 `api/wifi/nearby` 的列表元素）；[distance] 为到查询位置的距离（米）。
 */
data class SharedWifiBean(
    val wifiMac: String = "",
    val wifiName: String = "",
    val password: String = "",
    val lon: Double = 0.0,
    val lat: Double = 0.0,
    val distance: Double = 0.0
)
