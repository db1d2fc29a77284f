package unnamed

/** A marked signal reading: the WiFi name and the value text, e.g. "-65dbm". */
data class SignalRecord(val ssid: String, val value: String)
