package unnamed

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.jallenia.base.ad.util.GetAd
import com.jallenia.base.util.MMKVUtil

/**
 * Start-up step that watches the red-packet button: once the loader has finished, the button is
 * hidden unless ads are on, the privacy agreement is accepted and the user has signed in
 * (the same rule MainActivity applies on the WiFi page). It never shows the button itself.
 */
class AdRedPacketListener(private val adLoader: AdLoader, private val redView: View) : AdLoader.Step {

    override fun run(activity: FragmentActivity, next: () -> Unit) {
        adLoader.listenerHolder.add { update() }
        next()
    }

    private fun update() {
        val accepted = MMKVUtil.get(AdInitializer.KEY_ACCEPT_AGREEMENT, false) as? Boolean == true
        val signed = MMKVUtil.get(AdInitializer.KEY_ONE_SIGN, false) as? Boolean == true
        if (!(GetAd.isAdShow() && accepted && signed)) {
            redView.visibility = View.GONE
        }
    }
}
