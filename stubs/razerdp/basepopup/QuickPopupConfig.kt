// Stand-in for BasePopup's QuickPopupConfig (io.github.razerdp:BasePopup, not served here), with
// the members the app calls: where the content sits and what its views do when clicked.
package razerdp.basepopup

import android.view.Gravity
import android.view.View

class QuickPopupConfig {
    internal var gravity = Gravity.CENTER
    internal val clicks = LinkedHashMap<Int, (View) -> Unit>()

    /** Where the content sits in the popup (a [Gravity] value). */
    fun gravity(gravity: Int) = apply { this.gravity = gravity }

    /** Runs [click] when the content's view [id] is clicked. */
    fun withClick(id: Int, click: (View) -> Unit) = apply { clicks[id] = click }
}
