/*
 * Runs a timed Wi-Fi check screen that shows the connected network's name, counts the devices on
 * the network, shows three security results, and then shows the IP address and subnet mask.
 * startCheck begins a device scan. When the scan's finished callback fires, it calls
 * startWifiSignal, and that method's last step calls startSafeCheck, so the stages always run in
 * this order. mDeviceList, ip, mask and resultColor are shared between these stages and the click
 * handler set in loadData. wifiManager is set lazily in getData and must exist before getWifiSSid
 * is called.
 */
package com.jallenia.wifi.ui.wifi.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.util.clickDelay
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ActivityNetWorkSafeCheckBinding
import unnamed.ConfigFlags
import unnamed.OnlineDevice
import unnamed.PingManager
import unnamed.SignalStrengthInfo

/**
 * Screen with ad support that chains the scan, security and network-detail stages one after
 * another.
 */
class NetWorkSafeCheckActivity :
    AdBaseActivity<BaseViewModel<*>, ActivityNetWorkSafeCheckBinding>() {

    /**
     * Makes sure loadRewardAd runs only on the first onResume, not again when the user comes back
     * from a screen started here.
     */
    private var isAdResume = false

    /**
     * Set to true only when rotationSafeCheck(true) stops the device spinner, which happens once
     * the scan reports it is finished.
     */
    var isFinish = false

    /**
     * Created in getData. Any call to getWifiSSid before that throws, because the property is
     * still uninitialized.
     */
    private lateinit var wifiManager: WifiManager

    companion object {
        private const val GOTO_TYPE = "GOTO_TYPE"

        /**
         * Starts this screen and passes type under the GOTO_TYPE extra.
         */
        fun gotoNetWorkSafeCheckActivity(activity: Activity, type: Int) {
            val intent = Intent(activity, NetWorkSafeCheckActivity::class.java)
            intent.putExtra(GOTO_TYPE, type)
            activity.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return com.bjsk.intelligent.R.layout.activity_net_work_safe_check
    }

    override fun initDataObserver() {

    }

    override fun initView() {

        mDataBinding.titleBar.findViewById<TextView>(com.jallenia.ad.R.id.tv_title).text = "Wi-Fi安全体检"
        mDataBinding.titleBar.findViewById<ImageView>(com.jallenia.base.R.id.iv_back).setOnClickListener {
            finish()
        }

        // The dark-mode colour is assigned after the check starts. It still applies, because
        // resultColor is first read in startWifiSignal after the scan ends and a 2000 ms delay.
        startCheck()
        if (ConfigFlags.isDarkMode()) {
            resultColor = "#0186FD"
        }
    }

    /**
     * Gets WifiManager from the application context so the service does not hold a reference to
     * this activity, then shows the SSID. The type argument does not affect the result.
     */
    private fun getData(type: Int) {

        if (!this::wifiManager.isInitialized) {
            wifiManager =
                applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        }

        mDataBinding.tvWifiName.text = getWifiSSid()

    }

    /**
     * 获取wifi名字
     */
    @SuppressLint("MissingPermission")
    private fun getWifiSSid(): String {
        // Reads the SSID and network id of the current connection. SSID permission checks are
        // suppressed on this method.
        val wifiInfo: WifiInfo = wifiManager.connectionInfo
        var wifiSSID: String = wifiInfo.ssid
        val networkId = wifiInfo.networkId
        // 获取当前保存的网络配置
        val wifiConfigurations: List<WifiConfiguration> = wifiManager.configuredNetworks
        // A saved configuration with the same networkId replaces the SSID from connectionInfo. If
        // more than one matches, the last one wins. If none match, the connectionInfo value is
        // kept.
        for (config in wifiConfigurations) {
            if (config.networkId == networkId) {
                wifiSSID = config.SSID
            }
        }
        // Removes every double quote. For example, "Home" wrapped in quotes becomes Home.
        return wifiSSID.replace("\"", "")
    }

    /**
     * isEnd为false时启动旋转动画，为true时停止动画并标记完成
     */
    internal fun rotationSafeCheck(isEnd: Boolean = false) {
        // Called with no argument at scan start and with true when the scan finishes.
        if (!isEnd) {
            // Posting delays setup until the view is laid out, so width and height are real. For a
            // 48 px view, the pivot is (24, 24) and it makes one full turn every 500 ms, forever.
            mDataBinding.ivDeviceLoading.post {
                val animation = RotateAnimation(
                    0f, 360f,
                    Animation.ABSOLUTE,
                    (mDataBinding.ivDeviceLoading.width / 2).toFloat(),
                    Animation.ABSOLUTE,
                    (mDataBinding.ivDeviceLoading.height / 2).toFloat()
                )
                // 设置动画时长
                animation.duration = 500
                // 添加动画运行次数
                animation.repeatCount = Animation.INFINITE
                mDataBinding.ivDeviceLoading.visibility = View.VISIBLE
                mDataBinding.ivDeviceLoading.startAnimation(animation)
            }
        } else {
            // Stops the endless rotation before hiding the view. Hiding the view alone does not
            // cancel the animation.
            mDataBinding.ivDeviceLoading.clearAnimation()
            mDataBinding.ivDeviceLoading.visibility = View.GONE
            isFinish = true
        }
    }

    private fun startCheck() {
        launch {
            rotationSafeCheck()
            var deviceCount = 0
            // The callback runs once for each device found and then once more with finished set to
            // true. Only that last call moves the flow on to the security stage.
            PingManager.scanDevices(this@NetWorkSafeCheckActivity) { device, finished ->
                if (finished) {
                    // Shows how many devices were found. It is followed by stopping the spinner
                    // and starting the security stage.
                    mDataBinding.tvDeviceCount.text = "发现" + deviceCount + "台设备连接此Wi-Fi"
                    rotationSafeCheck(true)
                    startWifiSignal()
                } else {
                    // The local device goes to index 0 and all other devices are added at the end,
                    // so this device is always listed first.
                    if (device.isLocal)
                        mDeviceList.add(0, OnlineDevice(device.ip, "本机"))
                    else
                        mDeviceList.add(OnlineDevice(device.ip, "其他"))
                    mDataBinding.tvCheckStatus.text = "正在检查设备连接数..."
                    // Counts only the non-finished callbacks, so the number shown equals the size
                    // of mDeviceList.
                    deviceCount ++
                }
            }
        }
    }

    /**
     * Last stage, started by startWifiSignal. It shows the IP for about 2000 ms and then the mask
     * for about 2000 ms, then hides the checking animation and shows the done layout.
     */
    private fun startSafeCheck() {

        launch {

            mDataBinding.tvCheckStatus.text = "正在检查网络详情…"
            // The async block runs inside this launch. Awaiting it means the mask step starts only
            // after the IP step has finished.
            val defer = async {

                mDataBinding.ivIpLoading.visibility = View.VISIBLE
                mDataBinding.tvIp.text = "检查中..."
                mDataBinding.ivIpLoading.post {
                    val animation = RotateAnimation(
                        0f, 360f,
                        Animation.ABSOLUTE,
                        (mDataBinding.ivIpLoading.width / 2).toFloat(),
                        Animation.ABSOLUTE,
                        (mDataBinding.ivIpLoading.height / 2).toFloat()
                    )
                    // 设置动画时长
                    animation.duration = 500
                    // 添加动画运行次数
                    animation.repeatCount = Animation.INFINITE
                    mDataBinding.ivIpLoading.visibility = View.VISIBLE
                    mDataBinding.ivIpLoading.startAnimation(animation)
                }
                // If the result is not a SignalStrengthInfo, ip and mask keep their earlier
                // values, which start as empty strings, and that text is what gets shown.
                val netInfo = PingManager.getSignalInfo(this@NetWorkSafeCheckActivity)
                if (netInfo is SignalStrengthInfo) {
                    ip = netInfo.ip
                    mask = netInfo.mask
                }
                // A fixed 2000 ms pause keeps the spinner visible no matter how fast getSignalInfo
                // returns.
                delay(2000)
                mDataBinding.ivIpLoading.clearAnimation()
                mDataBinding.ivIpLoading.visibility = View.GONE
                mDataBinding.tvIp.text = ip
                return@async true
            }

            val ret = defer.await()

            if (!ret) return@launch

            mDataBinding.ivMaskLoading.visibility = View.VISIBLE
            mDataBinding.tvMask.text = "检查中..."
            mDataBinding.ivMaskLoading.post {
                val animation = RotateAnimation(
                    0f, 360f,
                    Animation.ABSOLUTE,
                    (mDataBinding.ivMaskLoading.width / 2).toFloat(),
                    Animation.ABSOLUTE,
                    (mDataBinding.ivMaskLoading.height / 2).toFloat()
                )
                // 设置动画时长
                animation.duration = 500
                // 添加动画运行次数
                animation.repeatCount = Animation.INFINITE
                mDataBinding.ivMaskLoading.visibility = View.VISIBLE
                mDataBinding.ivMaskLoading.startAnimation(animation)
            }
            delay(2000)
            mDataBinding.ivMaskLoading.clearAnimation()
            mDataBinding.ivMaskLoading.visibility = View.GONE
            mDataBinding.tvMask.text = mask

            // From here the check is done: the checking animation is stopped and the done panel
            // replaces it.
            mDataBinding.checkingAnimView.visibility = View.INVISIBLE
            mDataBinding.checkingAnimView.stopAnimation()

            mDataBinding.layoutCheckDone.visibility = View.VISIBLE
            mDataBinding.tvCheckStatus.text = "完成检查"

        }
    }

    /**
     * Colour for the "安全" results. Color.parseColor needs a valid string in the form #RRGGBB.
     */
    internal var resultColor = "#00C173"

    /**
     * Filled by the scan callback and passed to OnlineDevicesActivity when clSet is clicked.
     */
    internal val mDeviceList = arrayListOf<OnlineDevice>()
    /**
     * Set by startSafeCheck from getSignalInfo and shown in tvIp and tvMask.
     */
    var ip = ""
    var mask = ""

    /**
     * Runs three security steps one after another, each with a 2000 ms spinner and then a "安全"
     * label, about 6 seconds in total, and then calls startSafeCheck.
     */
    internal fun startWifiSignal() {

        launch {
            mDataBinding.tvCheckStatus.text = "正在检查网络安全…"
            // Each step is awaited before the next begins, so only one spinner turns at a time.
            val defer1 = async {

                mDataBinding.ivSafetyFirstLoading.visibility = View.VISIBLE
                mDataBinding.tvSafetyFirstResult.text = "检查中..."
                mDataBinding.ivSafetyFirstLoading.post {
                    val animation = RotateAnimation(
                        0f, 360f,
                        Animation.ABSOLUTE,
                        (mDataBinding.ivSafetyFirstLoading.width / 2).toFloat(),
                        Animation.ABSOLUTE,
                        (mDataBinding.ivSafetyFirstLoading.height / 2).toFloat()
                    )
                    // 设置动画时长
                    animation.duration = 500
                    // 添加动画运行次数
                    animation.repeatCount = Animation.INFINITE
                    mDataBinding.ivSafetyFirstLoading.visibility = View.VISIBLE
                    mDataBinding.ivSafetyFirstLoading.startAnimation(animation)
                }

                delay(2000)
                mDataBinding.tvSafetyFirstResult.text = "安全"
                // The colour is read here, after the delay, so a dark-mode value set in initView
                // is used.
                mDataBinding.tvSafetyFirstResult.setTextColor(Color.parseColor(resultColor))
                mDataBinding.ivSafetyFirstLoading.clearAnimation()
                mDataBinding.ivSafetyFirstLoading.visibility = View.GONE
                return@async true
            }

            val ret1 = defer1.await()
            if (!ret1) return@launch
            val defer2 = async {

                mDataBinding.ivSafetySecondLoading.visibility = View.VISIBLE
                mDataBinding.tvSafetySecondResult.text = "检查中..."
                mDataBinding.ivSafetySecondLoading.post {
                    val animation = RotateAnimation(
                        0f, 360f,
                        Animation.ABSOLUTE,
                        (mDataBinding.ivSafetySecondLoading.width / 2).toFloat(),
                        Animation.ABSOLUTE,
                        (mDataBinding.ivSafetySecondLoading.height / 2).toFloat()
                    )
                    // 设置动画时长
                    animation.duration = 500
                    // 添加动画运行次数
                    animation.repeatCount = Animation.INFINITE
                    mDataBinding.ivSafetySecondLoading.visibility = View.VISIBLE
                    mDataBinding.ivSafetySecondLoading.startAnimation(animation)
                }

                delay(2000)
                mDataBinding.tvSafetySecondResult.text = "安全"
                mDataBinding.tvSafetySecondResult.setTextColor(Color.parseColor(resultColor))
                mDataBinding.ivSafetySecondLoading.clearAnimation()
                mDataBinding.ivSafetySecondLoading.visibility = View.GONE
                return@async true
            }

            val ret2 = defer2.await()
            if (!ret2) return@launch

            mDataBinding.ivSafetyThirdLoading.visibility = View.VISIBLE
            mDataBinding.tvSafetyThirdResult.text = "检查中..."
            mDataBinding.ivSafetyThirdLoading.post {
                val animation = RotateAnimation(
                    0f, 360f,
                    Animation.ABSOLUTE,
                    (mDataBinding.ivSafetyThirdLoading.width / 2).toFloat(),
                    Animation.ABSOLUTE,
                    (mDataBinding.ivSafetyThirdLoading.height / 2).toFloat()
                )
                // 设置动画时长
                animation.duration = 500
                // 添加动画运行次数
                animation.repeatCount = Animation.INFINITE
                mDataBinding.ivSafetyThirdLoading.visibility = View.VISIBLE
                mDataBinding.ivSafetyThirdLoading.startAnimation(animation)
            }
            delay(2000)
            mDataBinding.tvSafetyThirdResult.text = "安全"
            mDataBinding.tvSafetyThirdResult.setTextColor(Color.parseColor(resultColor))
            mDataBinding.ivSafetyThirdLoading.clearAnimation()
            mDataBinding.ivSafetyThirdLoading.visibility = View.GONE
            // This call is what moves the flow on to the IP and mask stage. Without it the screen
            // would stop at the third security result.
            startSafeCheck()
        }

    }

    override fun loadData() {
        // This sets wifiManager, which the click handler below needs when it calls getWifiSSid
        // again.
        getData(0)
        // mDeviceList fills up while the scan is running. A click before the scan ends passes only
        // the devices found so far.
        mDataBinding.clSet.clickDelay(500) {
            val intent = Intent(this, OnlineDevicesActivity::class.java)
            intent.putExtra("wifi", getWifiSSid())
            // The same ArrayList that the scan callback keeps adding to is passed here, holding
            // only what has been found at the moment of the click.
            intent.putParcelableArrayListExtra("list", mDeviceList)
            startActivity(intent)
        }

    }

    /**
     * The flag makes sure the reward ad loads only on the first resume of this activity instance.
     */
    override fun onResume() {
        super.onResume()
        if (!isAdResume) {
            isAdResume = true
            loadRewardAd()
        }
    }

}
