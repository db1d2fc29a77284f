package unnamed

import com.jallenia.base.data.bean.WifiGuardBean

/** Posted on the event bus when the WiFi guard has been opened for [bean]. */
class OpenWifiGuardEvent(val bean: WifiGuardBean)
