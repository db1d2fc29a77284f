package com.jallenia.base.enums

import com.jallenia.base.R

/**
 * Drawables that differ between the product builds sharing this code, by package name.
 * A package without an entry gets [WIFI_INTELLIGENT]'s.
 */
enum class LayoutEnum(
    val packageName: String,
    private val iconSeeVideo: Int,
    private val hardwareOptimizationTopBg: Int,
    private val hardwareOptimizationIvIcon: Int,
    private val wifiGuardLlRootImg: Int
) {
    WIFI_INTELLIGENT(
        "com.bjsk.intelligent",
        R.drawable.icon_see_video_blue,
        R.drawable.shape_signal_good,
        R.drawable.icon_wifi_item_loaded_white,
        R.drawable.img_splash_bg
    );

    companion object {

        private fun of(packageName: String): LayoutEnum =
            values().firstOrNull { it.packageName == packageName } ?: WIFI_INTELLIGENT

        /** Icon put on buttons that start a reward video. */
        @JvmStatic
        fun getIconSeeVideo(packageName: String): Int = of(packageName).iconSeeVideo

        /** Background of the "hardware optimisation done" header. */
        @JvmStatic
        fun getHardwareOptimizationTopBg(packageName: String): Any = of(packageName).hardwareOptimizationTopBg

        /** Icon of the "hardware optimisation done" header. */
        @JvmStatic
        fun getHardwareOptimizationIvIcon(packageName: String): Any = of(packageName).hardwareOptimizationIvIcon

        /** Background of the WiFi guard page while no guard is on. */
        @JvmStatic
        fun getWifiGuardLlRootImg(packageName: String): Int = of(packageName).wifiGuardLlRootImg
    }
}
