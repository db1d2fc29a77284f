package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.net.wifi.WifiManager
import com.jallenia.base.util.Utils

/** Page titles and facts about the connected WiFi. */
object TitleProvider {

    /** Title of the security check and signal enhancement pages. */
    fun getTitle(): String = "网络优化"

    /** Title of the finished signal enhancement. */
    fun getSignalTitle(): String = "信号增强"

    /** Title of the WiFi clients page. */
    fun getWifiLabel(): String = "防蹭网检测"

    /**
     * Display text of the security in a scan result's capabilities: WPA3 (SAE), WPA2 (RSN),
     * WPA, WEP or 开放, by the kinds of [parseCapabilities].
     */
    fun getEncryptionType(capabilities: String): String {
        val caps = capabilities.uppercase()
        return when (parseCapabilities(capabilities)) {
            WifiSecurity.WPA -> when {
                "WPA3" in caps || "SAE" in caps -> "WPA3"
                "WPA2" in caps || "RSN" in caps -> "WPA2"
                else -> "WPA"
            }
            WifiSecurity.WEP -> "WEP"
            WifiSecurity.nopass -> "开放"
        }
    }

    /**
     * The security kind in [capabilities] (e.g. "[WPA2-PSK-CCMP][RSN-PSK-CCMP][ESS]" or a bare
     * "PSK"), named as the `T:` field of a WiFi QR code: any WPA/WPA2/WPA3 (also PSK, EAP or SAE
     * alone) is WPA, then WEP; none of them means an open network (nopass).
     */
    fun parseCapabilities(capabilities: String): WifiSecurity {
        val caps = capabilities.uppercase()
        return when {
            listOf("WPA", "RSN", "PSK", "EAP", "SAE").any { it in caps } -> WifiSecurity.WPA
            "WEP" in caps -> WifiSecurity.WEP
            else -> WifiSecurity.nopass
        }
    }

    /** Name of the connected WiFi without quotes; "" when not connected or hidden from the app. */
    @SuppressLint("MissingPermission")
    fun currentWifiSsid(): String {
        val wifi = Utils.getApp().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val info = wifi.connectionInfo ?: return ""
        // A saved configuration with the same network id names it best, as the WiFi pages do.
        val saved = try {
            wifi.configuredNetworks?.lastOrNull { it.networkId == info.networkId }?.SSID
        } catch (e: SecurityException) {
            null
        }
        val ssid = (saved ?: info.ssid).orEmpty().replace("\"", "")
        return if (ssid == "<unknown ssid>") "" else ssid
    }

    /** The devices on the WiFi, this one first; see [getClientList]. */
    fun fetchWifiClients(onResult: (List<OnlineDevice>) -> Unit) = getClientList(onResult)

    /** Scans the WiFi and gives all devices found, this one first, on the main thread. */
    fun getClientList(onResult: (List<OnlineDevice>) -> Unit) {
        val devices = ArrayList<OnlineDevice>()
        PingManager.scanDevices(Utils.getApp()) { device, finished ->
            when {
                finished -> onResult(devices)
                device.isLocal -> devices.add(0, device)
                else -> devices.add(device)
            }
        }
    }
}

/** WiFi security kinds, named as the `T:` field of a WiFi QR code. */
@Suppress("EnumEntryName")
enum class WifiSecurity {
    WPA,
    WEP,
    nopass,
}
