package com.jallenia.base.data.bean

/**
 * 领取连接 WiFi 奖励后的账户余额（服务器 `api/wifi/receivePoint` 的 data）：领取后的 [point] 与 [money]。
 */
data class ReceiveGoldData(
    val point: Int = 0,
    val money: Double = 0.0
)
