package unnamed

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.jallenia.base.util.BarUtil

/**
 * Status-bar set-up of a page, built with `with(activity)`/`from(activity)` and applied by
 * [init]/[setup]. By default the page is drawn under a transparent status bar and the title bar
 * (and any bound view) is moved below it; with `fitsSystemWindows(true)` the page starts below
 * the status bar instead. The status bar takes [color] when given, else it is transparent (or,
 * below a page that fits, the title bar's colour). The several spellings
 * of each setting are one setting.
 */
class StatusBarHelper private constructor(private val activity: Activity) {

    private val titleBarIds = mutableListOf<Int>()
    private val titleBarViews = mutableListOf<View>()
    private val marginTopIds = mutableListOf<Int>()
    private var darkFont = false
    private var fitsSystemWindows = false
    private var transparent = false
    private var fullScreen = false
    private var colorRes = 0

    fun titleBar(id: Int) = apply { titleBarIds.add(id) }

    fun titleBar(view: View) = apply { titleBarViews.add(view) }

    fun setTitleBar(id: Int) = titleBar(id)

    fun setTitleBarId(id: Int) = titleBar(id)

    fun statusBarView(id: Int) = titleBar(id)

    fun bindView(view: View) = titleBar(view)

    /** Moves the view down by a top margin instead of padding. */
    fun titleBarMarginTop(id: Int) = apply { marginTopIds.add(id) }

    /** Dark status-bar icons and text, for light backgrounds. */
    fun statusBarDarkFont(dark: Boolean) = apply { darkFont = dark }

    fun lightStatusBar(light: Boolean) = statusBarDarkFont(light)

    fun setLightStatusBar(light: Boolean) = statusBarDarkFont(light)

    fun darkText(dark: Boolean) = statusBarDarkFont(dark)

    fun setDarkFont(dark: Boolean) = statusBarDarkFont(dark)

    fun fitsSystemWindows(fits: Boolean) = apply { fitsSystemWindows = fits }

    fun transparent(value: Boolean) = apply { transparent = value }

    fun setTransparent(value: Boolean) = transparent(value)

    /** Also draws the page under the navigation bar. */
    fun setFullScreen(value: Boolean) = apply { fullScreen = value }

    /** Status-bar colour, a colour resource id. */
    fun color(colorRes: Int) = apply { this.colorRes = colorRes }

    @Suppress("DEPRECATION")
    fun init() {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        val bars = titleBarIds.mapNotNull { activity.findViewById<View>(it) } + titleBarViews
        val margins = marginTopIds.mapNotNull { activity.findViewById<View>(it) }
        window.statusBarColor = when {
            transparent -> Color.TRANSPARENT
            colorRes != 0 -> ContextCompat.getColor(activity, colorRes)
            !fitsSystemWindows -> Color.TRANSPARENT
            else -> (bars.firstOrNull()?.background as? ColorDrawable)?.color ?: Color.TRANSPARENT
        }

        var flags = window.decorView.systemUiVisibility
        flags = if (fitsSystemWindows) {
            flags and (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE).inv()
        } else {
            flags or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
        if (fullScreen) {
            flags = flags or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            window.navigationBarColor = Color.TRANSPARENT
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = if (darkFont) {
                flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }
        window.decorView.systemUiVisibility = flags

        if (!fitsSystemWindows) {
            bars.forEach { BarUtil.moveBelowStatusBar(it) }
            margins.forEach { BarUtil.moveBelowStatusBar(it, asMargin = true) }
        }
    }

    fun setup() = init()

    companion object {
        @JvmStatic
        fun with(activity: Activity) = StatusBarHelper(activity)

        @JvmStatic
        fun from(activity: Activity) = StatusBarHelper(activity)
    }
}
