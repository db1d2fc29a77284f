package unnamed

/** The connected WiFi's address of this device, its netmask and the signal in dBm. */
data class SignalStrengthInfo(val ip: String, val mask: String, val dbm: Int)
