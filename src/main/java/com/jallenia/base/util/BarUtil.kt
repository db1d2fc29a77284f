package com.jallenia.base.util

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import java.util.Collections
import java.util.WeakHashMap

/**
 * Status-bar measures, and moving a view below the status bar (used by StatusBarHelper and
 * TitleBar; a view is moved only once, whoever asks).
 */
object BarUtil {

    private val movedViews: MutableSet<View> = Collections.newSetFromMap(WeakHashMap())

    /** Height of the status bar in pixels; 0 when the system does not define it. */
    @JvmStatic
    fun getStatusBarHeight(): Int {
        val res = Resources.getSystem()
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }

    /**
     * Adds the status-bar height to [view]'s top padding (or top margin when [asMargin]); a fixed
     * height grows by the same amount so the content keeps its room. Does nothing the second time.
     */
    @JvmStatic
    fun moveBelowStatusBar(view: View, asMargin: Boolean = false) {
        if (!movedViews.add(view)) return
        val barHeight = getStatusBarHeight()
        val params = view.layoutParams
        if (asMargin) {
            if (params is ViewGroup.MarginLayoutParams) {
                params.topMargin += barHeight
                view.layoutParams = params
            }
            return
        }
        view.setPadding(view.paddingLeft, view.paddingTop + barHeight, view.paddingRight, view.paddingBottom)
        if (params != null && params.height > 0) {
            params.height += barHeight
            view.layoutParams = params
        }
    }
}
