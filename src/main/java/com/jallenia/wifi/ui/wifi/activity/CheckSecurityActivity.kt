/*
 * Runs a staged Wi-Fi check screen: startCheckSecurity starts five loading animations, calls
 * WebLauncher.open with the speed-test URL, and posts five steps on mHandler at 2000, 3000, 4500,
 * 6000 and 8000 ms. Each step swaps a spinner for an action button and fills in one result.
 * Download speeds that Aria reports to onDownloadTaskRunning feed the peak that the last step
 * prints, and needOptimazationCount, raised by earlier steps, picks the score. The check starts at
 * launch when showRewardVideo is set or a reward ad was closed today, otherwise on a tap. onResume
 * refreshes the buttons' video icons, and onDestroy drops pending steps and Aria tasks.
 */
package com.jallenia.wifi.ui.wifi.activity

import android.content.Intent
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.arialyy.annotations.Download
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.task.DownloadTask
import com.bjsk.intelligent.R
import com.jallenia.base.ad.util.GetAd
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.WifiGuardBean
import com.jallenia.base.enums.LayoutEnum
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.TimeUtil
import com.jallenia.base.util.Utils
import com.jallenia.base.util.ViewUtil
import com.google.gson.Gson
import unnamed.ActivityCheckSecurityBinding
import unnamed.AdManager2
import unnamed.Analytics
import unnamed.ConfigFlags
import unnamed.OpenWifiGuardEvent
import unnamed.RandomGenerator
import unnamed.StatusBarHelper
import org.greenrobot.eventbus.Subscribe
import unnamed.TitleProvider
import unnamed.WebLauncher

class CheckSecurityActivity : AdBaseActivity<BaseViewModel<*>, ActivityCheckSecurityBinding>() {

    //待优化项数量
    private var needOptimazationCount = 0
    /**
     * Formatted text of the peak speed. It stays empty if no task reports progress, and
     * handleSpeedTest then shows the weak-network message instead.
     */
    private var maxDownloadSpeedStr = ""
    /**
     * Largest task.speed seen so far. It only ever rises, so it is compared across every task
     * reported while this activity is registered.
     */
    private var maxDownloadSpeed = 0L
    /**
     * Read from the launching intent in initVar. When true, initView starts the check at once.
     */
    private var showRewardVideo = false
    /**
     * Shown by handleSignalEnhance and passed to SignalEnhanceActivity as the "signalLevel" extra.
     */
    private var signalLevel = 0
    private val gson: Gson by lazy {
        Gson()
    }

    /**
     * Hides the icon when ads are off and shows the see-video icon on the left otherwise. Unlike
     * the signal and guard variants, it has no VIP early return.
     */
    private fun handleHardwareOptiBtnState() {
        if (!GetAd.isAdShow()) {
            mDataBinding.tvHardwareOptimazation.setCompoundDrawables(null, null, null, null)
        } else {
            val drawable = ContextCompat.getDrawable(
                this,
                LayoutEnum.getIconSeeVideo(Utils.getApp().packageName)
            )
            if (drawable != null) {
                // setCompoundDrawables draws using the bounds already on the drawable, so without
                // this call the icon would not appear.
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            }
            mDataBinding.tvHardwareOptimazation.setCompoundDrawables(drawable, null, null, null)
        }
    }
    /**
     * Fourth step. It always adds one to the pending count before the speed step reads it at 8000
     * ms.
     */
    private fun handleHardwareOptimazation(delayMillis: Long) {
        mHandler.postDelayed({
            AdManager2.stopAnim(mDataBinding.ivFifthLoad)
            ViewUtil.hide(mDataBinding.ivFifthLoad)
            ViewUtil.show(mDataBinding.tvHardwareOptimazation)
            //按钮状态
            handleHardwareOptiBtnState()
            mDataBinding.tvPending.text = "4项待优化"
            needOptimazationCount++
        }, delayMillis)
    }

    private fun handleSignalEnhance(delayMillis: Long) {
        mHandler.postDelayed({
            AdManager2.stopAnim(mDataBinding.ivFirstLoad)
            ViewUtil.hide(mDataBinding.ivFirstLoad)
            ViewUtil.show(mDataBinding.tvSignalEnhance)
            //按钮状态
            handleSignalEnhanceBtnState()
            //信号情况
            signalLevel = RandomGenerator.create(SystemClock.elapsedRealtime()).nextInt(81) / 2 + 45
            mDataBinding.tvSignalLevel.text = "当前$signalLevel%"
            needOptimazationCount++
        }, delayMillis)
    }

    private fun handleSignalEnhanceBtnState() {
        // VIP users skip both branches, so the button keeps whatever drawable it already has.
        if (ConfigFlags.isVip()) {
            return
        }
        if (!GetAd.isAdShow()) {
            mDataBinding.tvSignalEnhance.setCompoundDrawables(null, null, null, null)
        } else {
            val drawable = ContextCompat.getDrawable(
                this,
                LayoutEnum.getIconSeeVideo(Utils.getApp().packageName)
            )
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            }
            mDataBinding.tvSignalEnhance.setCompoundDrawables(drawable, null, null, null)
        }
    }

    private fun handleSpeedTest(delayMillis: Long) {
        mHandler.postDelayed({
            // Ends all Aria tasks before the peak speed is read, so later progress can no longer
            // change maxDownloadSpeed.
            Aria.download(this).removeAllTask(true)
            AdManager2.stopAnim(mDataBinding.ivThirdLoad)
            ViewUtil.hide(mDataBinding.ivThirdLoad)
            ViewUtil.show(mDataBinding.tvSpeedTest)
            //按钮状态
            handleSpeedTestBtnState()
            //网速情况
            val speedText = if (maxDownloadSpeedStr.isEmpty()) {
                mDataBinding.tvSpeedResult.text = "网速不给力"
                "网速不给力"
            } else {
                mDataBinding.tvSpeedResult.text = maxDownloadSpeedStr
                "网速为$maxDownloadSpeedStr"
            }
            // Fills the result string with the speed phrase and the pending count as it stands
            // when this step runs.
            mDataBinding.tvCheckResult.text = String.format(
                resources.getText(R.string.wifi_check_security_txt_result).toString(),
                speedText,
                needOptimazationCount
            )
            // Stops the animation the same way initView started it: through AdManager2 when
            // useLottie is set, and directly on lottieView otherwise.
            if (ConfigFlags.useLottie()) {
                AdManager2.resetAll()
            } else {
                mDataBinding.lottieView.cancelAnimation()
            }
            // The count is never reset, and each startCheckSecurity call posts another round of
            // steps; initView starts one round at most.
            val score = when (needOptimazationCount) {
                1 -> "75"
                2 -> "85"
                3 -> "80"
                else -> "75"
            }
            mDataBinding.tvScore.text = score
            // Revealed only once the final step runs. Its click reports an event and finishes the
            // screen.
            ViewUtil.show(mDataBinding.tvStart)

        }, delayMillis)
    }

    private fun handleSpeedTestBtnState() {
        if (!GetAd.isAdShow()) {
            mDataBinding.tvSpeedTest.setCompoundDrawables(null, null, null, null)
        } else {
            val drawable = ContextCompat.getDrawable(
                this,
                LayoutEnum.getIconSeeVideo(Utils.getApp().packageName)
            )
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            }
            mDataBinding.tvSpeedTest.setCompoundDrawables(drawable, null, null, null)
        }
    }

    /**
     * The delay only starts the fetch. The spinner and device count update whenever
     * fetchWifiClients calls back, which can land after later steps.
     */
    private fun handleWifiClient(delayMillis: Long) {
        mHandler.postDelayed({
            TitleProvider.fetchWifiClients {
                AdManager2.stopAnim(mDataBinding.ivSecondLoad)
                ViewUtil.hide(mDataBinding.ivSecondLoad)
                ViewUtil.show(mDataBinding.tvCheckClient)
                //按钮状态
                handleWifiClientBtnState()
                //设备情况
                mDataBinding.tvDeviceCount.text = "${it.size}台设备连接"
            }
        }, delayMillis)
    }

    private fun handleWifiClientBtnState() {
        if (!GetAd.isAdShow()) {
            mDataBinding.tvCheckClient.setCompoundDrawables(null, null, null, null)
        } else {
            val drawable = ContextCompat.getDrawable(
                this,
                LayoutEnum.getIconSeeVideo(Utils.getApp().packageName)
            )
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            }
            mDataBinding.tvCheckClient.setCompoundDrawables(drawable, null, null, null)
        }
    }

    private fun handleWifiGuard(delayMillis: Long) {
        mHandler.postDelayed({
            AdManager2.stopAnim(mDataBinding.ivFourthLoad)
            ViewUtil.hide(mDataBinding.ivFourthLoad)
            ViewUtil.show(mDataBinding.tvOpenGuard)
            //按钮状态
            handleWifiGuardBtnState()
            // An empty stored string counts as no guard: the status reads as not opened and the
            // pending count rises by one.
            val guardDataStr = MMKVUtil.get("wifi_guard_data").toString()
            if (guardDataStr.isEmpty()) {
                mDataBinding.tvGuardStatus.text = "未开启"
                needOptimazationCount++

            } else {
                val guardBean = gson.fromJson(guardDataStr, WifiGuardBean::class.java)
                // 86400000 ms is one day. A guard created 30 hours ago gives 108000000 / 86400000
                // = 1, and 1 + 1 = 2 days.
                val differenceDay = (System.currentTimeMillis() - guardBean.createTime) / 86400000 + 1
                mDataBinding.tvGuardStatus.text =
                    "${guardBean.SSID}已保护${differenceDay}天"
            }
        }, delayMillis)
    }

    private fun handleWifiGuardBtnState() {
        if (ConfigFlags.isVip()) {
            return
        }
        if (!GetAd.isAdShow()) {
            mDataBinding.tvOpenGuard.setCompoundDrawables(null, null, null, null)
        } else {
            val drawable = ContextCompat.getDrawable(
                this,
                LayoutEnum.getIconSeeVideo(Utils.getApp().packageName)
            )
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            }
            mDataBinding.tvOpenGuard.setCompoundDrawables(drawable, null, null, null)
        }
    }

    /**
     * Called at the end of initView, after visibility has been set for the no-ad case.
     */
    private fun iniListener() {
        mDataBinding.tvStartCheck.setOnClickListener {
            // Reveals the four result fields that initView hides when no reward ad was closed
            // today.
            mDataBinding.tvSignalLevel.visibility = View.VISIBLE
            mDataBinding.tvDeviceCount.visibility = View.VISIBLE
            mDataBinding.tvGuardStatus.visibility = View.VISIBLE
            mDataBinding.tvSpeedResult.visibility = View.VISIBLE
            startCheckSecurity()
            // The check starts before the ad loads. Closing the ad saves the time that lets a
            // later launch on the same day start the check without a tap.
            loadRewardAd(
                onClose = {
                    MMKVUtil.save("last_check_security_ad_time", System.currentTimeMillis())
                },
            )
        }
        mDataBinding.tvSignalEnhance.setOnClickListener {
            val intent = Intent(this, SignalEnhanceActivity::class.java)
            intent.putExtra("signalLevel", signalLevel)
            // VIP users get false for the signal and guard screens, while the client, hardware and
            // speed screens always receive true.
            intent.putExtra("showRewardVideo", !ConfigFlags.isVip())
            startActivity(intent)
        }
        mDataBinding.tvCheckClient.setOnClickListener {
            val intent = Intent(this, WifiClientActivity::class.java)
            intent.putExtra("showRewardVideo", true)
            startActivity(intent)
        }
        mDataBinding.tvOpenGuard.setOnClickListener {
            val intent = Intent(this, WifiGuardActivity::class.java)
            intent.putExtra("showRewardVideo", !ConfigFlags.isVip())
            startActivity(intent)
        }
        mDataBinding.tvHardwareOptimazation.setOnClickListener {
            val intent = Intent(this, HardwareOptimazationActivity::class.java)
            intent.putExtra("showRewardVideo", true)
            startActivity(intent)
        }
        mDataBinding.tvSpeedTest.setOnClickListener {
            val intent = Intent(this, SpeedTestActivity::class.java)
            intent.putExtra("showRewardVideo", true)
            startActivity(intent)
        }
        mDataBinding.tvStart.setOnClickListener {
            Analytics.report(this, "safty_testing_normal_return")
            finish()
        }
        findViewById<ImageView>(com.jallenia.base.R.id.iv_back).setOnClickListener {
            Analytics.report(this, "safty_testing_normal_return")
            finish()
        }
        // Only the top bar background changes. The status bar setup in initView is left as it is.
        if (ConfigFlags.useTransparentTop()) {
            mDataBinding.layoutTop.setBackgroundColor(
                ResourcesCompat.getColor(resources, com.jallenia.base.R.color.transparent, null)
            )
        }
    }

    /**
     * Each delay counts from this call, and the speed step comes last so every counting step has
     * already run. Calling this twice posts a second full round.
     */
    private fun startCheckSecurity() {
        mDataBinding.tvStartCheck.visibility = View.GONE
        ViewUtil.show(mDataBinding.llFunc)
        AdManager2.startAnim(mDataBinding.ivFirstLoad, 800)
        AdManager2.startAnim(mDataBinding.ivSecondLoad, 800)
        AdManager2.startAnim(mDataBinding.ivThirdLoad, 800)
        AdManager2.startAnim(mDataBinding.ivFourthLoad, 800)
        AdManager2.startAnim(mDataBinding.ivFifthLoad, 800)
        ViewUtil.show(mDataBinding.tvCheckResult)

        // Opened before the steps are posted. Whatever peak Aria reports within the next 8000 ms
        // is what handleSpeedTest prints.
        WebLauncher.open(
            this,
            WebLauncher.speedTestUrl,
            "download_test"
        )
        handleSignalEnhance(2000)
        handleWifiClient(3000)
        handleWifiGuard(4500)
        handleHardwareOptimazation(6000)
        handleSpeedTest(8000)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_check_security
    }

    override fun initDataObserver() {
    }

    override fun initVar() {
        // Registering routes Aria's running-task callbacks to onDownloadTaskRunning. The removal
        // clears any tasks left from earlier use.
        Aria.download(this).register()
        Aria.download(this).removeAllTask(true)
        showRewardVideo = intent.getBooleanExtra("showRewardVideo", false)
    }

    override fun initView() {
        Analytics.report(this, "enter_safty_testing")
        StatusBarHelper.with(this).titleBar(com.jallenia.ad.R.id.title_bar).init()
        findViewById<TextView>(com.jallenia.ad.R.id.tv_title).text = TitleProvider.getTitle()
        if (ConfigFlags.useLottie()) {
            AdManager2.playLottie(mDataBinding.lottieView)
        } else {
            mDataBinding.lottieView.setAnimation("json/wifi_check_security.json")
            mDataBinding.lottieView.playAnimation()
        }
        // With ads off, the start button also loses its video icon.
        if (!GetAd.isAdShow()) {
            mDataBinding.tvStartCheck.setCompoundDrawables(null, null, null, null)
        }
        if (showRewardVideo) {
            startCheckSecurity()
            Analytics.report(this, "safty_testing_ad_return")
            loadRewardAd(
                onClose = {
                    MMKVUtil.save("last_check_security_ad_time", System.currentTimeMillis())
                },
            )
        } else {
            ViewUtil.show(mDataBinding.tvStartCheck)
        }
        // If a reward ad was closed today, the check starts without a tap (unless showRewardVideo
        // started it above). Otherwise the four result fields stay hidden until tvStartCheck is
        // clicked.
        when (TimeUtil.isToday(
            MMKVUtil.get(
                "last_check_security_ad_time",
                0L
            ) as Long
        )) {
            true -> {
                if (!showRewardVideo) startCheckSecurity()
            }

            false -> {
                mDataBinding.tvSignalLevel.visibility = View.GONE
                mDataBinding.tvDeviceCount.visibility = View.GONE
                mDataBinding.tvGuardStatus.visibility = View.GONE
                mDataBinding.tvSpeedResult.visibility = View.GONE
            }
        }
        iniListener()
    }

    override fun loadData() {
        super.loadData()
        // A feed ad is placed in adContainer, tagged with this screen's name.
        loadFeedAd(mDataBinding.adContainer, "CheckSecurityActivity_loadData")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops every step still queued on mHandler so none of them touches views after destroy.
        // Aria tasks are then cleared and the activity unregistered.
        mHandler.removeCallbacksAndMessages(null)
        Aria.download(this).removeAllTask(true)
        Aria.download(this).unRegister()
        AdManager2.stopAnim(mDataBinding.ivFirstLoad)
        AdManager2.stopAnim(mDataBinding.ivSecondLoad)
        AdManager2.stopAnim(mDataBinding.ivThirdLoad)
        AdManager2.stopAnim(mDataBinding.ivFourthLoad)
        AdManager2.stopAnim(mDataBinding.ivFifthLoad)
    }

    @Download.onTaskRunning
    fun onDownloadTaskRunning(task: DownloadTask) {
        // Keeps the fastest sample and the text that goes with it. For speeds of 500, then 1200,
        // then 800, it keeps 1200.
        if (maxDownloadSpeed < task.speed) {
            maxDownloadSpeed = task.speed
            maxDownloadSpeedStr = task.convertSpeed
        }
    }

    /**
     * Updates only the status text and does not touch needOptimazationCount, so opening a guard
     * does not change the score already shown.
     */
    @Subscribe
    fun onOpenWifiGuardEvent(event: OpenWifiGuardEvent) {
        // Whole days plus one, as in handleWifiGuard, so a guard opened just now shows 1 day.
        val differenceDay = (System.currentTimeMillis() - event.bean.createTime) / 86400000 + 1
        mDataBinding.tvGuardStatus.text =
            "${event.bean.SSID}已保护${differenceDay}天"
    }

    override fun onResume() {
        super.onResume()
        // GetAd.isAdShow and ConfigFlags.isVip are read again here, so the icons follow any change
        // made while another screen was in front.
        handleSignalEnhanceBtnState()
        handleWifiClientBtnState()
        handleWifiGuardBtnState()
        handleHardwareOptiBtnState()
        handleSpeedTestBtnState()
    }

    override fun regEvent(): Boolean {
        return true
    }
}
