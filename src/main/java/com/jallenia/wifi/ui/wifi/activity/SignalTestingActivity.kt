/*
 * A Wi-Fi signal test screen that polls signal strength every 500 ms in a coroutine and shows the
 * dBm value, a percent bar and a quality label. Users can save the current SSID and reading to a
 * list, newest first. A broadcast receiver and the start button share one piece of state, the
 * start button's text: it decides whether a tap turns Wi-Fi on or starts the test. The receiver is
 * registered in initView and unregistered in onDestroy. A reward ad loads on the first resume
 * only.
 */
package com.jallenia.wifi.ui.wifi.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.view.View
import com.bjsk.intelligent.R
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.util.AppUtil
import com.jallenia.base.util.clickDelay
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ActivitySignalTestingBinding
import unnamed.PingManager
import unnamed.SignalRecord
import unnamed.SignalRecordAdapter
import unnamed.SignalStrengthInfo
import kotlin.math.abs

/**
 * The screen is built on AdBaseActivity, which supplies mDataBinding, launch, showToast and
 * loadRewardAd as used below.
 */
class SignalTestingActivity : AdBaseActivity<BaseViewModel<*>, ActivitySignalTestingBinding>() {
    /**
     * Holds the saved records. New records go in at index 0, so the list shows newest first.
     */
    private val mList = mutableListOf<SignalRecord>()
    /**
     * Set on the first onResume so that later resumes do not load the reward ad again.
     */
    private var isAdResume: Boolean = false
    companion object{
        private const val GOTO_TYPE = "GOTO_TYPE"

        /**
         * The type extra is read back in initView. In onResume, a type of 1 passes the
         * settings-tip callback to loadRewardAd.
         */
        fun gotoSignalTestingActivity(activity: Activity, type: Int){
            val intent = Intent(activity, SignalTestingActivity::class.java)
            intent.putExtra(GOTO_TYPE, type)
            activity.startActivity(intent)
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_signal_testing
    }

    private var type: Int = 0

    private val wifiReceiver = WifiReceiver()

    override fun initView() {
        // A missing extra gives 0, so the ad loads without a callback.
        type = intent.getIntExtra(GOTO_TYPE, 0)

        // Register WifiReceiver
        val filter = IntentFilter().apply {
            addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
            addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
            addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        }
        // This registration is paired with unregisterReceiver in onDestroy.
        registerReceiver(wifiReceiver, filter)

        // Title & Back
        mDataBinding.titleBar.findViewById<android.widget.TextView>(com.jallenia.ad.R.id.tv_title).text = "Wi-Fi信号检测"
        mDataBinding.titleBar.findViewById<android.widget.ImageView>(com.jallenia.base.R.id.iv_back).setOnClickListener { finish() }

        // Stop button
        mDataBinding.tvStop.clickDelay(1000) {
            // Stop hides the test panel and resets the readings to their defaults. It also cancels
            // the polling job; job is null if the test never started.
            mDataBinding.containerTesting.visibility = View.GONE
            mDataBinding.tvStart.visibility = View.VISIBLE
            mDataBinding.signalProgress.setPercent(0)
            mDataBinding.tvSignalQuality.text = "--"
            mDataBinding.tvSignalValue.text = "0"
            job?.cancel()
        }

        // WiFi check
        if (!::wifiManager.isInitialized){
            wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        }
        // wifiIsEnabled only turns true here or in the open-Wi-Fi branch below, and startWifiTest
        // reads it.
        if (!wifiManager.isWifiEnabled) {
            showToast("WiFi未开启，不能测试WiFi信号强度")
            mDataBinding.tvStart.text = "打开WI-FI"
        } else {
            wifiIsEnabled = true
        }

        // Mark
        mDataBinding.tvMark.clickDelay(500) {
            // The live Wi-Fi state is checked, not wifiIsEnabled, because Wi-Fi may be turned off
            // after the test starts.
            if (wifiManager.isWifiEnabled){
                markRecord()
            } else {
                showToast("WiFi未打开/已断开，请检查后再记录")
            }
        }

        // Adapter
        mAdapter = SignalRecordAdapter(mList)
        mDataBinding.recyclerView.adapter = mAdapter

        // Start / Open Wifi
        mDataBinding.tvStart.clickDelay(1000) {
            // The branch is chosen by the button's current text. The receiver also rewrites this
            // text when the connection drops or returns.
            if (mDataBinding.tvStart.text == "打开WI-FI") {
                mDataBinding.tvHint.text = "信号强度"
                mDataBinding.tvSignalQuality.visibility = View.VISIBLE
                mDataBinding.signalProgress.visibility = View.VISIBLE
                mDataBinding.tvSignalLabel.visibility = View.VISIBLE
                mDataBinding.tvStart.text = "开始"
                // The flag is set and the test starts right after the request to enable Wi-Fi,
                // without waiting for the connection.
                wifiManager.setWifiEnabled(true)
                wifiIsEnabled = true
                startWifiTest()
            } else {
                startWifiTest()
            }
        }
    }

    override fun initDataObserver() {

    }

    inner class WifiReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == WifiManager.NETWORK_STATE_CHANGED_ACTION) {
                val networkInfo = intent.getParcelableExtra<NetworkInfo>(WifiManager.EXTRA_NETWORK_INFO)!!
                // On disconnect the label changes back to the open-Wi-Fi text, so the next tap
                // takes the enabling branch.
                if (networkInfo.state == NetworkInfo.State.DISCONNECTED){
                    mDataBinding.tvStart.text = "打开WI-FI"
                } else if (networkInfo.state == NetworkInfo.State.CONNECTED){
                    val wifiInfo = (context.getSystemService(Context.WIFI_SERVICE) as WifiManager).connectionInfo
                    mDataBinding.tvStart.text = "开始"
                }
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun getWifiSSid(): String {
        val wifiInfo = wifiManager.connectionInfo
        var SSid = wifiInfo.ssid
        val netWordId = wifiInfo.networkId
        val configuredNetworks = wifiManager.configuredNetworks
        for (config in configuredNetworks) {
            if (config.networkId == netWordId) {
                SSid = config.SSID
            }
        }
        return SSid.replace("\"", "")
    }

    // MARK Record
    private var currentSignal: Int = 0
    /**
     * The record uses the latest polled value, or 0 if no reading has arrived yet.
     */
    private fun markRecord(){
        mList.add(0, SignalRecord(getWifiSSid(), "${currentSignal}dbm"))
        mAdapter.notifyItemInserted(0)
    }

    private var job: Job? = null

    private lateinit var mAdapter : SignalRecordAdapter

    private lateinit var wifiManager: WifiManager

    private var wifiIsEnabled: Boolean = false

    /**
     * The test runs only when wifiIsEnabled is set. Otherwise the signal views are hidden and the
     * button is set to open Wi-Fi.
     */
    private fun startWifiTest() {
        if (wifiIsEnabled){
            mDataBinding.containerTesting.visibility = View.VISIBLE
            mDataBinding.tvStart.visibility = View.GONE
            // The job is kept so that Stop and onDestroy can cancel it.
            job = launch {
                // 500 rounds of 500 ms stop polling after about 250 seconds.
                repeat(500){
                    delay(500)
                    val output = PingManager.readSignal(this@SignalTestingActivity)
                    // Results of any other type are skipped, so the screen keeps the last reading.
                    if (output is SignalStrengthInfo){
                        currentSignal = output.dbm
                        mDataBinding.tvSignalValue.text = output.dbm.toString()
                        mDataBinding.tvSignalDbm.text = "${output.dbm}dbm"
                        // The percent is 100 minus the absolute dBm. For example, -45 dBm gives
                        // 55, which is labelled best. -60 dBm gives 40, in the 31..50 band, and
                        // -75 dBm gives 25, the lowest band.
                        mDataBinding.signalProgress.setPercent(100-abs(output.dbm))
                        // Quality
                        mDataBinding.tvSignalQuality.text = when(100-abs(output.dbm)){
                            in Int.MIN_VALUE..30 -> "很差"
                            in 31..50 -> "一般"
                            else -> "非常好"
                        }
                    }
                }

            }
        } else {
            mDataBinding.tvHint.text = "请在WI-FI下进行检测"

            mDataBinding.tvSignalQuality.visibility = View.GONE
            mDataBinding.signalProgress.visibility = View.GONE
            mDataBinding.tvSignalLabel.visibility = View.GONE

            mDataBinding.tvStart.text = "打开WI-FI"

        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Unregistering matches the registration in initView.
        unregisterReceiver(wifiReceiver)
        // Cancel job
        job?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Load the reward ad only on the first resume
        if (!isAdResume){
            isAdResume = true
            // Type 1 comes from the launch extra and adds the settings-tip view callback to the ad
            // load.
            if (type == 1){
                loadRewardAd({
                    AppUtil.getSettingsTipView(this@SignalTestingActivity)
                })
            } else {
                loadRewardAd()
            }

        }
    }


}
