// Stand-in for BasePopup's QuickPopup (io.github.razerdp:BasePopup, not served here), with the
// member names the app calls, on android.widget.PopupWindow: a full-width popup over the activity
// (or below an anchor view), the content placed by the config's gravity, switches for
// dismissal by a tap beside the content and by the back key.
package razerdp.widget

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import razerdp.basepopup.QuickPopupConfig
import unnamed.PopupAnimationConfig

class QuickPopup(private val activity: Activity, layoutId: Int, config: QuickPopupConfig) {
    private val frame = FrameLayout(activity)
    private val content: View = LayoutInflater.from(activity).inflate(layoutId, frame, false)
    private val window = PopupWindow(frame, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    private var placement: PopupAnimationConfig? = null
    private var outsideDismiss = true
    private var dismissed = false

    init {
        (content.layoutParams as FrameLayout.LayoutParams).gravity = config.gravity
        frame.addView(content)
        content.isClickable = true
        frame.setOnClickListener { if (outsideDismiss) dismiss() }
        config.clicks.forEach { (id, click) -> content.findViewById<View>(id)?.setOnClickListener { click(it) } }
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.isFocusable = true
    }

    /** A switch the app turns on; it changes nothing in this stand-in. */
    @Suppress("UNUSED_PARAMETER")
    fun c8wAvx5(enabled: Boolean) = this

    /** Show below the config's anchor view, its offset (px) under it. */
    fun setPopupAnimationConfig(config: PopupAnimationConfig) = apply { placement = config }

    /** Whether a tap beside the content dismisses the popup. */
    fun setOutSideDismiss(enabled: Boolean) = apply { outsideDismiss = enabled }

    /** Whether the back key dismisses the popup; when not, the key goes to the activity. */
    fun setBackPressEnable(enabled: Boolean) = apply { window.isFocusable = enabled }

    /** Dismisses the popup (also one not shown yet). */
    fun dismiss() {
        dismissed = true
        window.dismiss()
    }

    internal fun showWhenReady() {
        val decor = activity.window.decorView
        decor.post {
            if (dismissed || activity.isFinishing) return@post
            var top = 0
            placement?.anchor?.let { anchor ->
                val at = IntArray(2).also { anchor.getLocationInWindow(it) }
                top = at[1] + anchor.height + (placement?.offsetPx ?: 0f).toInt()
                window.height = decor.height - top
            }
            window.showAtLocation(decor, Gravity.TOP or Gravity.START, 0, top)
        }
    }
}
