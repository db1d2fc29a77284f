package unnamed

import android.view.View

/**
 * How a popup is placed and faded in: [anchor] is the view it opens below, [offsetPx] the gap
 * to it, [durationMs] the fade-in time.
 */
class PopupAnimationConfig {
    var durationMs = 0L
        private set
    var offsetPx = 0f
        private set
    var anchor: View? = null
        private set

    fun setDuration(duration: Long) = apply { durationMs = duration }

    fun setOffset(offset: Float) = apply { offsetPx = offset }

    fun setAnchorView(view: View) = apply { anchor = view }
}
