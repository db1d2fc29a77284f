package com.jallenia.base.data.bean

/**
 * 账户积分信息（服务器 `api/point/info` 的 data）：[point] 金币数，[money] 折合的现金（元）。
 */
data class PointInfoBean(
    var point: Int = 0,
    var money: Double = 0.0
)
