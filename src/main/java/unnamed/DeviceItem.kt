package unnamed

/** A row of the device scan: icon, address, MAC ("" when unknown) and device type text. */
data class DeviceItem(val iconRes: Int, val ip: String, val mac: String, val type: String)
