package unnamed

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.jallenia.base.ad.util.GetAd
import com.jallenia.base.util.MMKVUtil

/**
 * Start-up step that watches the red-packet button: once the loader has finished, the button is
 * hidden unless ads are on, the privacy agreement is accepted and the user has signed in
 * (the same rule MainActivity applies on the WiFi page). It never shows the button itself.
 * A user who has not signed in yet is first offered the new-user sign dialog.
 */
class AdRedPacketListener(private val adLoader: AdLoader, private val redView: View) : AdLoader.Step {

    override fun run(activity: FragmentActivity, next: () -> Unit) {
        adLoader.listenerHolder.add { update() }
        if (MMKVUtil.get(AdInitializer.KEY_ONE_SIGN, false) != true && activity is AppCompatActivity) {
            SignRewardDialog(activity, com.jallenia.sign_utils.R.layout.dialog_sign_new_user)
                .apply { setOnExitCallback { _, dialog -> dialog.dismiss() } }
                .show(activity.supportFragmentManager, "newUserSign")
        }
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
