package com.jallenia.base.data.model

/**
 * A network this phone has joined, as WifiDao keeps it: one row per [mac] (BSSID), with the
 * password used and the time of the last connection (ms since the epoch).
 */
class WifiEntity(val mac: String, var name: String, var password: String, var lastConnectTime: Long)
