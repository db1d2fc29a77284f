package unnamed

import androidx.fragment.app.FragmentActivity

/** Listeners told when an [AdLoader] has run all of its steps. */
class AdListenerHolder {

    private val listeners = mutableListOf<(FragmentActivity) -> Unit>()

    fun add(listener: (FragmentActivity) -> Unit) {
        listeners += listener
    }

    fun notifyFinished(activity: FragmentActivity) {
        listeners.toList().forEach { it(activity) }
    }
}
