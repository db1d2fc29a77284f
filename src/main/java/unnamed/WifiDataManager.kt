package unnamed

import com.jallenia.base.data.model.WifiObj
import org.greenrobot.eventbus.EventBus

/**
 * Hands over the networks the QR scanner finds: MainActivity receives them on the event bus and
 * gives them to the WiFi tab to join.
 */
object WifiDataManager {

    fun getInstance(): WifiDataManager = this

    /** Keeps [wifi] as the bus's latest (sticky) WifiObj and delivers it to the subscribers. */
    fun saveWifi(wifi: WifiObj) = EventBus.getDefault().postSticky(wifi)
}
