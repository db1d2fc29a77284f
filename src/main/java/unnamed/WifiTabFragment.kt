/*
 * Lists nearby networks from WifiManager's last scan results and redraws them on four triggers:
 * the scan-finished broadcast (registered only from onStart to onStop), each resume, each new
 * nearby-shared list from WifiViewModel, and a scan that could not start. connectWifi can be
 * called from outside the page. It joins a network and then records it through the view model, or
 * holds it in pendingRecord until the view exists. The binding exists only from onCreateView to
 * onDestroyView, so every view update first checks it. The file-wide suppression covers the
 * deprecated WifiConfiguration, startScan, scanResults and connection APIs used here.
 */
@file:Suppress("DEPRECATION")

package unnamed

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.ScanResult
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSuggestion
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bjsk.intelligent.R
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.data.bean.SharedWifiBean
import com.jallenia.base.data.model.WifiObj
import com.jallenia.base.util.LocationUtil
import com.jallenia.base.util.Utils
import com.jallenia.wifi.ui.wifi.activity.CaptureActivity
import com.jallenia.wifi.ui.wifi.activity.CheckSecurityActivity
import com.jallenia.wifi.ui.wifi.activity.HotspotActivity
import com.jallenia.wifi.ui.wifi.activity.LookPasswordActivity
import com.jallenia.wifi.ui.wifi.activity.NetWorkSafeCheckActivity
import com.jallenia.wifi.ui.wifi.activity.NoiseCheckActivity
import com.jallenia.wifi.ui.wifi.activity.PingActivity
import com.jallenia.wifi.ui.wifi.activity.ScanningInternetActivity
import com.jallenia.wifi.ui.wifi.activity.SignalTestingActivity
import com.jallenia.wifi.ui.wifi.activity.UnitConvertActivity
import com.jallenia.wifi.ui.wifi.activity.WifiGuardActivity

/**
 * The WiFi tab: the current network, the networks of the last WiFi scan (a row opens the hotspot
 * page, its button the password page) and the tool entries.
 */
class WifiTabFragment : Fragment() {

    companion object {
        fun newInstance(): WifiTabFragment = WifiTabFragment()
    }

    private var binding: FragmentWifiBinding? = null

    /** A network joined before this page was attached; recorded once it is. */
    private var pendingRecord: WifiObj? = null

    /**
     * The view model is scoped to this fragment and created on first use, so record and the
     * observers only touch it while the fragment is attached.
     */
    private val viewModel by lazy { ViewModelProvider(this)[WifiViewModel::class.java] }

    /** WiFi shared through the server near the device; scanned networks with these MACs show as shared. */
    private var nearbyShared: List<SharedWifiBean> = emptyList()

    /**
     * Taken from the application each time, so connectWifi can use it even before the fragment is
     * attached.
     */
    private val wifiManager: WifiManager
        get() = Utils.getApp().getSystemService(Context.WIFI_SERVICE) as WifiManager

    /**
     * Fires after each finished scan; showNetworks then reads the fresh results.
     */
    private val scanReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            showNetworks()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = DataBindingUtil.inflate<FragmentWifiBinding>(inflater, R.layout.fragment_wifi, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        b.tvRefresh.setOnClickListener { refreshWithPermission() }
        b.tvToolCheckSecurity.setOnClickListener { open(CheckSecurityActivity::class.java) }
        b.tvToolNetSafe.setOnClickListener {
            NetWorkSafeCheckActivity.gotoNetWorkSafeCheckActivity(requireActivity(), 0)
        }
        b.tvToolScanDevices.setOnClickListener { open(ScanningInternetActivity::class.java) }
        b.tvToolSignal.setOnClickListener {
            SignalTestingActivity.gotoSignalTestingActivity(requireActivity(), 0)
        }
        b.tvToolPing.setOnClickListener { PingActivity.gotoPingActivity(requireActivity()) }
        b.tvToolNoise.setOnClickListener { NoiseCheckActivity.gotoNoiseCheckActivity(requireActivity(), 0) }
        b.tvToolCapture.setOnClickListener { open(CaptureActivity::class.java) }
        b.tvToolLength.setOnClickListener { openUnitConvert("长度转换") }
        b.tvToolTemperature.setOnClickListener { openUnitConvert("温度转换") }
        b.tvToolTime.setOnClickListener { openUnitConvert("时间转换") }
        b.tvToolGuard.setOnClickListener {
            // As from the security check: VIP users are not asked for a reward video.
            startActivity(Intent(requireContext(), WifiGuardActivity::class.java).putExtra("showRewardVideo", !ConfigFlags.isVip()))
        }
        // A new shared list redraws the rows, so each row's isSharedWifi is worked out again
        // against the current MACs.
        viewModel.nearbySharedWifiLive.observe(viewLifecycleOwner) {
            nearbyShared = it
            showNetworks()
        }
        // Cleared before recording, so a network joined before attach is recorded only once.
        pendingRecord?.let {
            pendingRecord = null
            record(it)
        }
    }

    override fun onStart() {
        super.onStart()
        val filter = IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
        // From Android 13 the not-exported flag can be passed; other apps then cannot send to this
        // receiver, while the system's scan broadcast still reaches it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireContext().registerReceiver(scanReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            requireContext().registerReceiver(scanReceiver, filter)
        }
    }

    override fun onResume() {
        super.onResume()
        showNetworks()
        viewModel.getPointInfo()
        // Nearby shared WiFi is requested only when a location is available; otherwise the
        // previous list stays.
        LocationUtil.startLocation()?.let { viewModel.getNearbySharedWifi(it.longitude, it.latitude) }
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the registration in onStart; the two calls must stay in matching lifecycle
        // callbacks.
        requireContext().unregisterReceiver(scanReceiver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Joins [wifiObj] through WifiManager (a saved configuration, or a network suggestion where
     * the system refuses one) and records it as a joined network.
     */
    fun connectWifi(wifiObj: WifiObj) {
        val name = wifiObj.name
        if (name.isNullOrEmpty()) {
            ToastUtil.showToast("WiFi名称为空，无法连接")
            return
        }
        if (!wifiObj.isOpen && wifiObj.password.isEmpty()) {
            ToastUtil.showToast("缺少${name}的密码，无法连接")
            return
        }
        // Short-circuits: a suggestion is tried only when addNetwork returns -1 or enabling the
        // network fails.
        val connected = addConfiguration(name, wifiObj) || addSuggestion(name, wifiObj)
        if (!connected) {
            ToastUtil.showToast("连接${name}失败")
            return
        }
        ToastUtil.showToast("正在连接$name")
        // record needs the attached fragment's view model, so a join that happens before attach is
        // kept in pendingRecord until onViewCreated.
        if (isAdded) record(wifiObj) else pendingRecord = wifiObj
        // Shown until the next showNetworks replaces it with the current SSID.
        binding?.tvCurrentWifi?.text = "正在连接：$name"
    }

    private fun addConfiguration(name: String, wifiObj: WifiObj): Boolean {
        val config = WifiConfiguration().apply {
            // Quotes mark the SSID and keys as plain text rather than hex.
            SSID = "\"$name\""
            when {
                wifiObj.isOpen -> allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                // For example, capabilities "[WEP][ESS]" parse as WEP and take this branch; any
                // WPA/RSN/PSK/EAP/SAE marker takes the pre-shared-key branch instead.
                TitleProvider.parseCapabilities(wifiObj.capabilities) == WifiSecurity.WEP -> {
                    allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                    allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN)
                    allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED)
                    wepKeys[0] = "\"${wifiObj.password}\""
                    wepTxKeyIndex = 0
                }
                else -> preSharedKey = "\"${wifiObj.password}\""
            }
        }
        val netId = wifiManager.addNetwork(config)
        // -1 means the system refused the configuration; enableNetwork(…, true) also asks it to
        // prefer this network.
        return netId != -1 && wifiManager.enableNetwork(netId, true)
    }

    private fun addSuggestion(name: String, wifiObj: WifiObj): Boolean {
        // Below Android 10 there are no suggestions, so connectWifi reports the failure.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return false
        val builder = WifiNetworkSuggestion.Builder().setSsid(name)
        if (!wifiObj.isOpen) builder.setWpa2Passphrase(wifiObj.password)
        // Success means the suggestion was accepted, not that the device has joined the network.
        return wifiManager.addNetworkSuggestions(listOf(builder.build())) ==
            WifiManager.STATUS_NETWORK_SUGGESTIONS_SUCCESS
    }

    /**
     * Stores the joined network under its access point's MAC (from the scan when not known); one
     * with a password also earns the connect reward and is shared at the device's location.
     */
    private fun record(wifiObj: WifiObj) {
        // Used for a network without a MAC, for example one from a QR code: the BSSID of the first
        // scan result with the same name fills it in.
        val mac = wifiObj.macAddress.ifEmpty {
            scanResults().firstOrNull { it.SSID == wifiObj.name }?.BSSID.orEmpty()
        }
        // Without a MAC nothing is stored.
        if (mac.isEmpty()) return
        viewModel.saveConnectedWifi(mac, wifiObj.name.orEmpty(), wifiObj.password)
        // Open networks are stored but earn no reward and are not shared.
        if (wifiObj.password.isEmpty()) return
        viewModel.receiveConnectWifiPoint(mac) {}
        LocationUtil.startLocation()?.let {
            viewModel.shareWifi(mac, wifiObj.name.orEmpty(), wifiObj.password, it.longitude, it.latitude)
        }
    }

    @SuppressLint("MissingPermission")
    private fun scanResults(): List<ScanResult> = try {
        wifiManager.scanResults.orEmpty()
    } catch (e: SecurityException) {
        emptyList()
    }

    /** Asks for location (needed to read scan results), then starts a new scan. */
    private fun refreshWithPermission() {
        // A host that is not an AdBaseActivity cannot ask for permission, so the scan starts
        // directly.
        val host = activity as? AdBaseActivity<*, *>
        if (host == null || host.checkWifiLocPermission()) {
            startScan()
            return
        }
        host.requestLocPermission(true, object : AdBaseActivity.RequestPermissionCallback {
            override fun onAllGrant() = startScan()
        })
    }

    private fun startScan() {
        // startScan returns false when the system refuses or throttles it; the last results are
        // shown at once. On true, the receiver redraws when the scan ends.
        if (!wifiManager.startScan()) showNetworks()
    }

    /** Shows the current network and one row per network name of the last scan, strongest first. */
    private fun showNetworks() {
        val b = binding ?: return
        val current = TitleProvider.currentWifiSsid()
        b.tvCurrentWifi.text = if (current.isEmpty()) "当前未连接WiFi" else "当前WiFi：$current"

        // Access points with the same name become one row holding the strongest one, e.g. "Home"
        // at -70 and -50 dBm shows the -50 entry. Each group has at least one entry, so
        // maxByOrNull never returns null here.
        val networks = scanResults()
            .filter { !it.SSID.isNullOrEmpty() }
            .groupBy { it.SSID }
            .map { (_, same) -> same.maxByOrNull { it.level }!! }
            .sortedByDescending { it.level }
        b.llWifiList.removeAllViews()
        networks.forEach { b.llWifiList.addView(networkRow(b.llWifiList, toWifiObj(it))) }
        b.tvWifiEmpty.visibility = if (networks.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun toWifiObj(result: ScanResult): WifiObj {
        val caps = result.capabilities.orEmpty()
        // isOpen holds only when the capabilities name no WPA, RSN, PSK, EAP, SAE or WEP.
        return WifiObj(
            ssid = result.SSID,
            encryptString = caps,
            isOpen = TitleProvider.parseCapabilities(caps) == WifiSecurity.nopass,
            level = result.level,
            isSharedWifi = nearbyShared.any { it.wifiMac.equals(result.BSSID, ignoreCase = true) },
            macAddress = result.BSSID.orEmpty(),
        )
    }

    private fun networkRow(parent: ViewGroup, wifiObj: WifiObj): View {
        val row = layoutInflater.inflate(R.layout.item_wifi_scan, parent, false)
        row.findViewById<TextView>(R.id.tv_wifi_name).text = wifiObj.name
        // calculateSignalLevel with 100 levels gives 0 to 99, so the strongest signal reads
        // "信号99%".
        row.findViewById<TextView>(R.id.tv_wifi_signal).text =
            "信号" + WifiManager.calculateSignalLevel(wifiObj.level, 100) + "%" + if (wifiObj.isOpen) " · 开放" else " · 加密"
        row.setOnClickListener {
            startActivity(Intent(requireContext(), HotspotActivity::class.java).putExtra("wifiObj", wifiObj))
        }
        row.findViewById<View>(R.id.tv_look_password).setOnClickListener {
            startActivity(Intent(requireContext(), LookPasswordActivity::class.java).putExtra("wifiObj", wifiObj))
        }
        return row
    }

    private fun open(activityClass: Class<*>) {
        startActivity(Intent(requireContext(), activityClass))
    }

    private fun openUnitConvert(type: String) {
        startActivity(Intent(requireContext(), UnitConvertActivity::class.java).putExtra("type", type))
    }
}
