package unnamed

import androidx.fragment.app.FragmentActivity

/** Start-up step: starts the ad SDK (only once the privacy agreement is accepted). */
class AdSdkInitStep : AdLoader.Step {
    override fun run(activity: FragmentActivity, next: () -> Unit) {
        AdInitializer.initAdSdk(activity.applicationContext)
        next()
    }
}
