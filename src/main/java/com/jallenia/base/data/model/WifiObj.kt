package com.jallenia.base.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A WiFi network as the screens pass it on (intent extra "wifiObj") and as the scanner posts it on
 * the event bus. Built from [ssid], [passWord] and [encryptString]; read as [name], [password] and
 * [capabilities].
 */
class WifiObj(
    ssid: String? = null,
    passWord: String = "",
    encryptString: String = "",
    /** True when joining needs no password. */
    val isOpen: Boolean = false,
    /** Signal strength in dBm, as in ScanResult.level. */
    val level: Int = 0,
    /** True when the network is shared with other users through the server. */
    val isSharedWifi: Boolean = false,
    /** BSSID of the access point; "" when not known (e.g. a scanned QR code). */
    val macAddress: String = "",
) : Parcelable {
    val name: String? = ssid
    var password: String = passWord
    /** Security description as in ScanResult.capabilities, e.g. "[WPA2-PSK-CCMP][ESS]". */
    val capabilities: String = encryptString

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(password)
        dest.writeString(capabilities)
        dest.writeInt(if (isOpen) 1 else 0)
        dest.writeInt(level)
        dest.writeInt(if (isSharedWifi) 1 else 0)
        dest.writeString(macAddress)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<WifiObj> {
        override fun createFromParcel(source: Parcel): WifiObj = WifiObj(
            source.readString(), source.readString() ?: "", source.readString() ?: "",
            source.readInt() == 1, source.readInt(), source.readInt() == 1, source.readString() ?: ""
        )

        override fun newArray(size: Int): Array<WifiObj?> = arrayOfNulls(size)
    }
}
