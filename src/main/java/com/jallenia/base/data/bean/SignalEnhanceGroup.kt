package com.jallenia.base.data.bean

import android.content.pm.ApplicationInfo

/**
 * One group of the signal-enhancement list.
 *
 * @param title group title
 * @param iconRes drawable shown beside the title
 * @param items the items optimised one by one, or null for a group that only checks [apps]
 * @param apps the apps checked by this group
 */
class SignalEnhanceGroup(
    val title: String,
    val iconRes: Int,
    val items: List<String>?,
    val apps: MutableList<ApplicationInfo> = mutableListOf()
)
