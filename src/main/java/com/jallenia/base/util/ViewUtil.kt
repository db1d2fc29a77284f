package com.jallenia.base.util

import android.view.View

/**
 * Visibility helpers, called as `ViewUtil.show(v)` or, inside `with(ViewUtil) { }`, as `v.show()`.
 * Hidden views are GONE.
 */
object ViewUtil {

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun showIf(view: View, condition: Boolean) {
        if (condition) show(view) else hide(view)
    }

    @JvmName("showView")
    fun View.show() = show(this)

    @JvmName("hideView")
    fun View.hide() = hide(this)

    @JvmName("showViewIf")
    fun View.showIf(condition: Boolean) = showIf(this, condition)
}
