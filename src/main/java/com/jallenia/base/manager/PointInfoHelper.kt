/*
 * Holds the last fetched point balance in memory and counts the sign-in streak from the local
 * sign-in records.
 */
package com.jallenia.base.manager

import com.jallenia.base.data.bean.PointInfoBean
import unnamed.SignDataManager
import java.util.Calendar

/**
 * 当前账户积分的内存缓存（由 WifiViewModel 从服务器刷新）与连续签到天数。
 */
object PointInfoHelper {

    /** 最近一次从服务器取得的积分信息；尚未取得时为 0 金币。 */
    var pointInfo: PointInfoBean = PointInfoBean()

    /**
     * 连续签到天数：截至今天（今天还没签到则截至昨天）连续已签到的天数，来自本机签到记录。
     */
    fun getContinuityDays(): Int {
        val signed = SignDataManager.getSignRecords().filter { it.claimed }.mapTo(HashSet()) { it.date }
        val day = Calendar.getInstance()
        // Starting at yesterday when today is unclaimed keeps an unfinished today from breaking
        // the streak; with claims only on the two days before today, the result is 2.
        if (SignDataManager.dayKey(day.time) !in signed) day.add(Calendar.DAY_OF_YEAR, -1)
        var days = 0
        while (SignDataManager.dayKey(day.time) in signed) {
            days++
            day.add(Calendar.DAY_OF_YEAR, -1)
        }
        return days
    }
}
