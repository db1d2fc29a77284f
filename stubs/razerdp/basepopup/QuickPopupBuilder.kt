// Stand-in for BasePopup's QuickPopupBuilder (io.github.razerdp:BasePopup, not served here), with
// the members the app calls: content layout, config, then build and show.
package razerdp.basepopup

import android.app.Activity
import android.content.Context
import razerdp.widget.QuickPopup

class QuickPopupBuilder private constructor(private val context: Context) {
    private var layoutId = 0
    private var config = QuickPopupConfig()

    /** The content layout. */
    fun contentView(layoutId: Int) = apply { this.layoutId = layoutId }

    fun config(config: QuickPopupConfig) = apply { this.config = config }

    /** Builds the popup and shows it once the activity's window is attached. */
    fun show(): QuickPopup = QuickPopup(context as Activity, layoutId, config).also { it.showWhenReady() }

    companion object {
        fun with(context: Context) = QuickPopupBuilder(context)
    }
}
