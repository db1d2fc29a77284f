package com.jallenia.base.util

import android.os.SystemClock
import android.view.View

/**
 * Sets [block] as this view's click action, ignoring any click that comes less than [delayMs]
 * after the last one it ran.
 */
fun View.clickDelay(delayMs: Long = 500L, block: () -> Unit) {
    var lastRun: Long? = null
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        val last = lastRun
        if (last != null && now - last < delayMs) return@setOnClickListener
        lastRun = now
        block()
    }
}
