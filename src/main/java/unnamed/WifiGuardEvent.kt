package unnamed

/** The guard-opened event under the name WifiGuardActivity posts it with. */
typealias WifiGuardEvent = OpenWifiGuardEvent
