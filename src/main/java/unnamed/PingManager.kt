package unnamed

import android.content.Context
import android.net.wifi.WifiManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext
import java.io.File
import java.net.InetAddress
import java.net.NetworkInterface

/**
 * Looks at the connected WiFi: which hosts answer on its /24, and this device's address, netmask
 * and signal.
 */
object PingManager {

    private const val NO_IP = "0.0.0.0"
    private const val PROBE_TIMEOUT_MS = 500
    /** At most this many probes at once: a silent /24 then takes about 4 × the timeout. */
    private const val PARALLEL_PROBES = 64
    /** The MAC Android reports when the real one is hidden from apps. */
    private const val HIDDEN_MAC = "02:00:00:00:00:00"

    /** Scans the WiFi's /24; see [scan]. */
    fun scanDevices(context: Context, onDevice: (OnlineDevice, Boolean) -> Unit): Job =
        scan(context, onDevice)

    /** Scans the WiFi's /24; see [scan]. */
    fun scanNetwork(context: Context, onDevice: (OnlineDevice, Boolean) -> Unit): Job =
        scan(context, onDevice)

    /** This device's WiFi address, netmask and signal; see [signal]. */
    fun getSignalInfo(context: Context): SignalStrengthInfo? = signal(context)

    /** This device's WiFi address, netmask and signal; see [signal]. */
    fun readSignal(context: Context): SignalStrengthInfo? = signal(context)

    /**
     * Reports, on the main thread, this device first and then every other host of the WiFi's /24
     * that answers a probe or shows up in the ARP table, each as (device, false); at the end it
     * reports this device again with true. Without a WiFi address only this device is reported.
     * The ARP table is read once, after the probes, so hosts that answer are reported then. A
     * [LifecycleOwner] context (a screen) runs the scan in its lifecycle scope, so it ends with it.
     */
    private fun scan(context: Context, onDevice: (OnlineDevice, Boolean) -> Unit): Job {
        val wifi = wifiManager(context)
        val scope = (context as? LifecycleOwner)?.lifecycleScope ?: CoroutineScope(Dispatchers.Main)
        return scope.launch(Dispatchers.Main) {
            val selfIp = intToIp(wifi.connectionInfo?.ipAddress ?: 0)
            val selfMac = withContext(Dispatchers.IO) { ownMac(wifi, selfIp) }
            val self = OnlineDevice(selfIp, "本机", selfMac, isLocal = true)
            onDevice(self, false)
            if (selfIp != NO_IP) {
                val prefix = selfIp.substringBeforeLast('.') + "."
                val answered = mutableListOf<String>()
                val gate = Semaphore(PARALLEL_PROBES)
                coroutineScope {
                    for (last in 1..254) {
                        val ip = prefix + last
                        if (ip == selfIp) continue
                        launch {
                            if (gate.withPermit { withContext(Dispatchers.IO) { answers(ip) } }) answered += ip
                        }
                    }
                }
                val arp = withContext(Dispatchers.IO) { readArpTable() }
                answered.forEach { ip -> onDevice(OnlineDevice(ip, "其他", arp[ip].orEmpty()), false) }
                // Hosts that ignore probes still answer ARP, so the table may name more.
                val reported = answered.toMutableSet().apply { add(selfIp) }
                arp.forEach { (ip, mac) ->
                    if (ip.startsWith(prefix) && reported.add(ip)) onDevice(OnlineDevice(ip, "其他", mac), false)
                }
            }
            onDevice(self, true)
        }
    }

    /**
     * Null when WiFi is off; otherwise the connection's address ("0.0.0.0" when not connected),
     * the netmask (from DHCP, else from the interface holding the address, else "") and the RSSI.
     */
    private fun signal(context: Context): SignalStrengthInfo? {
        val wifi = wifiManager(context)
        if (!wifi.isWifiEnabled) return null
        val info = wifi.connectionInfo ?: return null
        val ip = intToIp(info.ipAddress)
        return SignalStrengthInfo(ip, netmask(wifi, ip), info.rssi)
    }

    private fun wifiManager(context: Context) =
        context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

    private fun answers(ip: String): Boolean = try {
        InetAddress.getByName(ip).isReachable(PROBE_TIMEOUT_MS)
    } catch (e: Exception) {
        false
    }

    /** Complete entries of /proc/net/arp as ip → MAC; empty when the file cannot be read. */
    internal fun readArpTable(file: File = File("/proc/net/arp")): Map<String, String> = try {
        file.readLines().drop(1).mapNotNull { line ->
            val cols = line.trim().split(Regex("\\s+"))
            if (cols.size >= 4 && cols[2] == "0x2" && cols[3] != "00:00:00:00:00:00") cols[0] to cols[3] else null
        }.toMap()
    } catch (e: Exception) {
        emptyMap()
    }

    /** This device's MAC: the interface's, else the one WiFi reports unless hidden, else "". */
    private fun ownMac(wifi: WifiManager, ip: String): String {
        val hardware = try {
            NetworkInterface.getByInetAddress(InetAddress.getByName(ip))?.hardwareAddress
        } catch (e: Exception) {
            null
        }
        if (hardware != null && hardware.isNotEmpty()) {
            return hardware.joinToString(":") { "%02x".format(it) }
        }
        val reported = wifi.connectionInfo?.macAddress.orEmpty()
        return if (reported.equals(HIDDEN_MAC, ignoreCase = true)) "" else reported
    }

    private fun netmask(wifi: WifiManager, ip: String): String {
        val dhcpMask = try {
            wifi.dhcpInfo?.netmask ?: 0
        } catch (e: Exception) {
            0
        }
        if (dhcpMask != 0) return intToIp(dhcpMask)
        val prefix = try {
            NetworkInterface.getByInetAddress(InetAddress.getByName(ip))?.interfaceAddresses
                ?.firstOrNull { it.address.hostAddress == ip }?.networkPrefixLength?.toInt()
        } catch (e: Exception) {
            null
        } ?: return ""
        val bits = if (prefix == 0) 0 else -1 shl (32 - prefix)
        return listOf(24, 16, 8, 0).joinToString(".") { ((bits ushr it) and 0xff).toString() }
    }

    /** Android keeps IPv4 addresses in ints with the first byte lowest. */
    private fun intToIp(value: Int) =
        listOf(0, 8, 16, 24).joinToString(".") { ((value ushr it) and 0xff).toString() }
}
