package com.jallenia.base.util

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

/** App-level switches of the ad layer. */
object AppUtil {

    /** MMKV key: when the user last turned down the privacy agreement. */
    const val KEY_PRIVACY_REFUSE_TIME = "privacy_refuse_time"

    private val adModuleMissing: Boolean by lazy {
        try {
            Class.forName("com.jallenia.ad.SQAdBridge")
            false
        } catch (_: ClassNotFoundException) {
            true
        }
    }

    /**
     * True when this build carries no ad module (a pure build): the ad layer must then never
     * call into it.
     */
    fun isAdInit(): Boolean = adModuleMissing

    /**
     * True when the SDK start-up (and its privacy prompt) is put off: the user turned the
     * privacy agreement down today, so it is not asked again before tomorrow.
     */
    fun isDelayInitSDK(): Boolean {
        val refused = MMKVUtil.get(KEY_PRIVACY_REFUSE_TIME, 0L) as? Long ?: 0L
        return refused != 0L && TimeUtil.isToday(refused)
    }

    /** A tip laid over a reward video telling the user the page comes back afterwards. */
    fun getSettingsTipView(activity: Activity): View? {
        if (activity.isFinishing) return null
        val density = activity.resources.displayMetrics.density
        val pad = (12 * density).toInt()
        return TextView(activity).apply {
            text = "看完视频后将自动返回，继续使用当前功能"
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.parseColor("#99000000"))
            gravity = Gravity.CENTER
            setPadding(pad, pad, pad, pad)
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.TOP
            )
        }
    }
}
