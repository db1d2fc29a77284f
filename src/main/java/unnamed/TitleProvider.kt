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

    /** Display text of the security in a scan result's capabilities, e.g. WPA2 or 开放. */
    fun getEncryptionType(capabilities: String): String = parseCapabilities(capabilities).label

    /**
     * The strongest security named in [capabilities] (e.g. "[WPA2-PSK-CCMP][RSN-PSK-CCMP][ESS]"):
     * SAE/WPA3, then WPA2/RSN, then WPA, then WEP; none of them means an open network.
     */
    fun parseCapabilities(capabilities: String): WifiSecurity {
        val caps = capabilities.uppercase()
        return when {
            "WPA3" in caps || "SAE" in caps -> WifiSecurity.WPA3
            "WPA2" in caps || "RSN" in caps -> WifiSecurity.WPA2
            "WPA" in caps -> WifiSecurity.WPA
            "WEP" in caps -> WifiSecurity.WEP
            else -> WifiSecurity.OPEN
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

/** WiFi security kinds, with the text shown for each. */
enum class WifiSecurity(val label: String) {
    WPA3("WPA3"),
    WPA2("WPA2"),
    WPA("WPA"),
    WEP("WEP"),
    OPEN("开放"),
}
