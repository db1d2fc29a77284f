package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * A host found on the WiFi: its address, a label (本机 for this device, else 其他), its MAC when
 * the ARP table tells it ("" otherwise) and whether it is this device.
 */
data class OnlineDevice(
    val ip: String,
    val label: String,
    val mac: String = "",
    val isLocal: Boolean = false,
) : Parcelable {

    /** Same as [isLocal]. */
    val isSelf: Boolean get() = isLocal

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(ip)
        dest.writeString(label)
        dest.writeString(mac)
        dest.writeInt(if (isLocal) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OnlineDevice> {
            override fun createFromParcel(source: Parcel) = OnlineDevice(
                source.readString().orEmpty(),
                source.readString().orEmpty(),
                source.readString().orEmpty(),
                source.readInt() == 1,
            )

            override fun newArray(size: Int) = arrayOfNulls<OnlineDevice>(size)
        }
    }
}

/** The online-devices screen's name for [OnlineDevice]. */
typealias DeviceInfo = OnlineDevice
