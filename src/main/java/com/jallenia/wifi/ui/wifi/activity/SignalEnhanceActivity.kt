/*
 * Runs a simulated signal-boost screen: a starting level comes from the intent or from a random
 * draw, is shown as text, and picks the backgrounds and Lottie animation, while three optimization
 * groups are prepared for a RecyclerView. Tapping the enhance button either offers a rewarded ad
 * first or goes straight to a location-permission check, after which doSignalEnhance restarts the
 * level at 50 and reveals the list. Each OptimazationEvent received over EventBus raises the level
 * through updateSinalLevel and updates the status text, and the seventh event opens
 * OptimazationCompletedActivity after one second and closes this screen. signalLevel is the state
 * every visual refresh reads, with 65 as the line between low and high artwork.
 */
package com.jallenia.wifi.ui.wifi.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.airbnb.lottie.LottieAnimationView
import com.bjsk.intelligent.R
import com.jallenia.base.ad.util.GetAd
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.data.bean.SignalEnhanceGroup
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.ViewUtil

import unnamed.ActivitySignalEnhanceBinding
import unnamed.ConfigFlags
import unnamed.WifiViewModel
import unnamed.OptimazationEvent
import unnamed.TitleProvider
import org.greenrobot.eventbus.Subscribe
import unnamed.StatusBarHelper
import unnamed.Analytics
import unnamed.RandomGenerator
import unnamed.SignalEnhanceAdapter

class SignalEnhanceActivity : AdBaseActivity<WifiViewModel, ActivitySignalEnhanceBinding>() {

    private lateinit var mAdapter: SignalEnhanceAdapter
    /**
     * Backing list handed to SignalEnhanceAdapter in initView and filled by initOptimazationData,
     * so the adapter sees the added groups without being given a new list.
     */
    private val datas = mutableListOf<SignalEnhanceGroup>()
    /**
     * Counts OptimazationEvent deliveries; the completion screen is scheduled only when it reaches
     * exactly 7.
     */
    private var optimazationNum = 0
    /**
     * Intent flag: when true and the daily ad key is not yet checked, the rewarded ad is offered
     * as soon as the view is set up.
     */
    private var showRewardVideo = false
    /**
     * Displayed level, kept below 100 by updateSinalLevel and compared against 65 to choose
     * artwork.
     */
    private var signalLevel = 0
    override fun getLayoutId(): Int {
        return R.layout.activity_signal_enhance
    }

    override fun initDataObserver() {

    }

    override fun initVar() {
        signalLevel = intent.getIntExtra("signalLevel", 0)
        // A zero extra is treated as missing and replaced by 45 plus half of nextInt(81) with
        // integer division; for example a draw of 37 gives 45 + 18 = 63, which falls in the low
        // (<= 65) artwork band.
        if(signalLevel==0){
            signalLevel= 45+RandomGenerator.seeded(SystemClock.elapsedRealtime()).nextInt(81)/2
        }
        showRewardVideo = intent.getBooleanExtra("showRewardVideo", false)
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        Analytics.trackEvent(this, "enter_signalBoost")
        StatusBarHelper.with(this)
            .titleBar(com.jallenia.ad.R.id.title_bar)
            .init()
        val btnBack: ImageView = findViewById(com.jallenia.base.R.id.iv_back)
        val tvTitle: TextView = findViewById(com.jallenia.ad.R.id.tv_title)
        mDataBinding.tvSignalValue.setText("" + (signalLevel))

        if(signalLevel>65){
            mDataBinding.tvEnhance.setTextColor(Color.parseColor("#67ED64"))
        }
        // Artwork is chosen first by application id, then by ConfigFlags; in each branch the level
        // picks low (<= 65) or high artwork, and only some branches start the Lottie animation.
        if (packageName == "com.jallenia.key") {
            if(signalLevel<=65){
                findViewById<LottieAnimationView>(R.id.lottie_view).setBackgroundResource(R.drawable.bg_signal_optizemite)
            }else{
                findViewById<LottieAnimationView>(R.id.lottie_view).setBackgroundResource(R.drawable.bg_signal_optizemite_green)
            }
        } else  if (packageName == "com.csxx.wifi") {
            if (signalLevel <= 65) {
                findViewById<LottieAnimationView>(R.id.lottie_view).setBackgroundResource(R.drawable.bg_signal_optizemite_crack)
            } else {
                findViewById<LottieAnimationView>(R.id.lottie_view).setBackgroundResource(R.drawable.bg_signal_optizemite_green_crack)
            }
            findViewById<LottieAnimationView>(R.id.lottie_view).setAnimation("json/wifi_wave.json")
            findViewById<LottieAnimationView>(R.id.lottie_view)
                .playAnimation()

        } else {
            // Risky-WiFi config is tested before the good and bad signal flags here, so it wins
            // when several flags are set.
            if(ConfigFlags.isRiskyWifi()){
                if(signalLevel<=65){
                    mDataBinding.root.findViewById<ImageView>(R.id.iv_top).setImageResource(R.drawable.wifi_state_low_level_bg_oranges)
                }else{
                    mDataBinding.root.findViewById<ImageView>(R.id.iv_top).setImageResource(R.drawable.wifi_state_low_level_bg_green)
                }
                if(!findViewById<LottieAnimationView>(R.id.lottie_view).isAnimating){
                    findViewById<LottieAnimationView>(R.id.lottie_view).setAnimation("json/wifi_check_security.json")
                    findViewById<LottieAnimationView>(R.id.lottie_view)
                        .playAnimation()
                }
            }else{
                if(ConfigFlags.isSignalGood()){
                    if(signalLevel<=65){
                        mDataBinding.root.findViewById<View>(R.id.cl_root).setBackgroundResource(R.drawable.shape_signal)
                    }else{
                        mDataBinding.root.findViewById<View>(R.id.cl_root).setBackgroundResource(R.drawable.shape_signal_good)
                    }
                }else if(ConfigFlags.isSignalBad()){
                    if(signalLevel<=65) {
                        mDataBinding.root.findViewById<ImageView>(R.id.iv_top)
                            .setImageResource(R.drawable.shape_signal_bad)
                    }else{
                        mDataBinding.root.findViewById<ImageView>(R.id.iv_top)
                            .setImageResource(R.drawable.shape_signal_good)
                    }
                    mDataBinding.tvEnhance.setTextColor(Color.parseColor("#ffffff"))
                    findViewById<LottieAnimationView>(R.id.lottie_view)
                        .playAnimation()
                }else{
                    if(signalLevel<=65){
                        findViewById<LottieAnimationView>(R.id.lottie_view).setBackgroundResource(
                            R.drawable.wifi_state_low_level_bg_shape)
                    }else{
                        findViewById<LottieAnimationView>(R.id.lottie_view).setBackgroundResource(
                            com.jallenia.base.R.color.color_14BE84)
                    }
                    if(!findViewById<LottieAnimationView>(R.id.lottie_view).isAnimating){
                        findViewById<LottieAnimationView>(R.id.lottie_view).playAnimation()
                    }

                }
            }
        }

        tvTitle.text = TitleProvider.getTitle()

        //recycleView初始化
        mAdapter = SignalEnhanceAdapter(datas)
        mDataBinding.rvOptimization.layoutManager = LinearLayoutManager(this)
        mDataBinding.rvOptimization.adapter = mAdapter
        //返回按钮
        btnBack.setOnClickListener {
            Analytics.trackEvent(this, "signalBoost_normal_return")
            finish()
        }
        // Reads the same key that handlerRewardVideoShow writes when the ad closes; if it is not
        // counted as checked today, the video icon is shown and, with showRewardVideo, the ad is
        // offered right away.
        if(!isTodayVideoChecked("last_signal_enhance_ad_time")){
            updateSeeVideoIcon(true)
            if (showRewardVideo) {
                handlerRewardVideoShow()
            }
        }
        mDataBinding.tvEnhance.setOnClickListener {
            // Each tap re-evaluates the choice: the ad path is taken only while the key is
            // unchecked and ads are enabled; otherwise the enhancement starts directly, which is
            // also where a completed ad leads.
            if (!isTodayVideoChecked("last_signal_enhance_ad_time") && GetAd.isAdShow()) {
                handlerRewardVideoShow()
            } else {
                startEnhance()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun doSignalEnhance() {
        Analytics.trackEvent(this, "signalBoost_click")
        with(ViewUtil) {
            // Swaps the button for the list and progress text; notifyDataSetChanged makes the
            // adapter draw the groups that loadData placed in datas.
            mDataBinding.tvEnhance.hide()
            mDataBinding.rvOptimization.show()
            mAdapter.notifyDataSetChanged()
            mDataBinding.tvOptimizing.show()
        }
        // Resetting to 0 and then adding 50 restarts the display at 50 whatever the starting level
        // was; seven later events of 5 + nextInt(2) points each, with draws of 0 or 1, end between
        // 85 and 92, below the 100 cap.
        signalLevel = 0
        updateSinalLevel(50)

    }

    /**
     * 处理激励视频的展示逻辑
     */
    private fun handlerRewardVideoShow() {
        Analytics.trackEvent(this, "signalBoost_ad_return")
        // The close callback hides the video icon and stamps the current time under the daily key,
        // while only the completion callback goes on to startEnhance.
        loadRewardAd(onAdClose = {
            updateSeeVideoIcon(false)
            MMKVUtil.save("last_signal_enhance_ad_time",System.currentTimeMillis())
        }, onAdVideoComplete = {
            startEnhance()
        })
    }


    override fun loadData() {
        // Builds the groups before requesting the feed ad into adContainer.
        initOptimazationData()
        loadFeedAd(mDataBinding.adContainer,"SignalEnhanceActivity_loadData")
    }

    /**
     * Delivered through EventBus; regEvent returns true for this activity.
     */
    @Subscribe
    fun onSignalOptimazationEvent(event: OptimazationEvent) {
        optimazationNum += 1
        updateSinalLevel(5+RandomGenerator.seeded(SystemClock.elapsedRealtime()).nextInt(2))
        // Only the exact count of 7 schedules the completion screen; the delayed launch goes
        // through mHandler so that onDestroy can cancel it if the activity ends within the 1000
        // ms.
        if (optimazationNum == 7) {
            mDataBinding.tvOptimizing.text = "优化完成"
            mHandler.postDelayed({
                val intent = Intent(this@SignalEnhanceActivity, OptimazationCompletedActivity::class.java)
                intent.putExtra("optimazationType", OptimazationCompletedActivity.OPTIMAZATION_TYPE_SIGNAL)
                startActivity(intent)
                finish()
            }, 1000)
        } else {
            mDataBinding.tvOptimizing.text = "正在优化：" + event.name
        }
    }
    private fun initOptimazationData() {
        val list: MutableList<ApplicationInfo> = ArrayList()
        val installedApplications = packageManager.getInstalledApplications(0)
        for (info in installedApplications) {
            // FLAG_SYSTEM is a single bit, so the masked value is either 0 or that bit, and <= 0
            // keeps only apps without the system flag.
            if (info.flags and ApplicationInfo.FLAG_SYSTEM <= 0) {
                list.add(info)
            }
        }
        // The first group carries the installed-app list and null for its text items; the other
        // two carry fixed text items and use the three-argument constructor.
        val group1 = SignalEnhanceGroup(
            "检测联网应用",
            R.drawable.icon_wifi_signal_enhance_check_app,
            null,
            list
        )
        val list2 = listOf("优化WiFi连接引擎", "优化无线网络多线程", "过滤钓鱼WiFi", "优化WiFi内存，减少网络丢包")
        val group2 = SignalEnhanceGroup(
            "WiFi检测",
            R.drawable.icon_wifi_signal_enhance_check_wifi,
            list2
        )
        val list3 = listOf("优化WiFi网络选择", "智能调整WAN模式", "优化Host/DNS域服务器")
        val group3 = SignalEnhanceGroup(
            "网络优化",
            R.drawable.icon_wifi_signal_enhance_optimazation,
            list3
        )
        datas.add(group1)
        datas.add(group2)
        datas.add(group3)
    }

    /**
     * 执行优化操作
     */
    private fun startEnhance() {
        // Without the location permission the WiFi name cannot be read, so a toast explains this
        // and doSignalEnhance then runs only from onAllGrant.
        if (checkWifiLocPermission()) {
            doSignalEnhance()
        } else {
            //先授权再执行优化
            showToast("无法获取到WiFi名称，暂时无法使用此功能")
            requestLocPermission(false, object : AdBaseActivity.RequestPermissionCallback {
                override fun onAllGrant() {
                    doSignalEnhance()
                }
            })
        }
    }

    private fun updateSeeVideoIcon(showAdIcon: Boolean) {
        // The yellow icon is used under the encrypted or risky-WiFi config, the blue one
        // otherwise.
        var rewardDrawable: Drawable? = if (ConfigFlags.isEncrypted() || ConfigFlags.isRiskyWifi()) {
            ContextCompat.getDrawable(this, R.drawable.icon_see_video_yellow)
        } else {
            ContextCompat.getDrawable(this, R.drawable.icon_see_video_blue)
        }
        // setCompoundDrawables draws with the drawable's own bounds, so they must be set here or
        // the icon has zero size.
        rewardDrawable?.setBounds(0, 0, rewardDrawable.minimumWidth, rewardDrawable.minimumHeight)
        // When ads are off or the video was watched, the icon is cleared even though it was loaded.
        rewardDrawable = if (GetAd.isAdShow() && showAdIcon) rewardDrawable else null
        mDataBinding.tvEnhance.setCompoundDrawables(rewardDrawable, null, null, null)
    }
    private fun updateSinalLevel(value: Int) {
        // Adds first and undoes the addition if the result reaches 100, so the text never shows
        // 100 or more; for example 97 + 5 = 102 is rolled back to 97 and the text stays at 97,
        // while the artwork below is refreshed either way.
        signalLevel += value
        if(signalLevel<100){
            mDataBinding.tvSignalValue.setText("" + (signalLevel))
        }else{
            signalLevel-=value
        }
        // Follows the artwork choice in initView but tests isSignalBad before isRiskyWifi, so when
        // both flags hold the two methods take different branches; some branches here also load a
        // new animation file before playing.
        if (packageName == "com.jallenia.key") {
            if (signalLevel <= 65) {
                findViewById<LottieAnimationView>(R.id.lottie_view).setBackgroundResource(R.drawable.bg_signal_optizemite)
            } else {
                findViewById<LottieAnimationView>(R.id.lottie_view).setBackgroundResource(R.drawable.bg_signal_optizemite_green)
            }
        } else {
            if (ConfigFlags.isSignalBad()) {
                if (signalLevel <= 65) {
                    mDataBinding.root.findViewById<ImageView>(R.id.iv_top).setImageResource(
                        R.drawable.shape_signal_bad
                    )
                } else {
                    mDataBinding.root.findViewById<ImageView>(R.id.iv_top).setImageResource(
                        R.drawable.shape_signal_good
                    )
                }
                if(!findViewById<LottieAnimationView>(R.id.lottie_view).isAnimating){
                    findViewById<LottieAnimationView>(R.id.lottie_view).playAnimation()
                }

            } else  if (ConfigFlags.isRiskyWifi()) {
                if(signalLevel<=65){
                    mDataBinding.root.findViewById<ImageView>(R.id.iv_top).setImageResource(R.drawable.wifi_state_low_level_bg_oranges)
                }else{
                    mDataBinding.root.findViewById<ImageView>(R.id.iv_top).setImageResource(R.drawable.wifi_state_low_level_bg_green)
                }
                if(!findViewById<LottieAnimationView>(R.id.lottie_view).isAnimating){
                    findViewById<LottieAnimationView>(R.id.lottie_view).setAnimation("json/wifi_check_security.json")
                    findViewById<LottieAnimationView>(R.id.lottie_view)
                        .playAnimation()
                }
            }  else{
                if (ConfigFlags.isSignalGood()) {
                    if(signalLevel<=65){
                        mDataBinding.root.findViewById<View>(R.id.cl_root).setBackgroundResource(R.drawable.shape_signal)
                    }else{
                        mDataBinding.root.findViewById<View>(R.id.cl_root).setBackgroundResource(R.drawable.shape_signal_good)
                    }
                    findViewById<LottieAnimationView>(R.id.lottie_view).playAnimation()
                } else {
                    if(signalLevel<=65){
                        findViewById<LottieAnimationView>(R.id.lottie_view).setBackgroundResource(
                            R.drawable.wifi_state_low_level_bg_orange)
                    }else{
                        findViewById<LottieAnimationView>(R.id.lottie_view).setBackgroundResource(
                            com.jallenia.base.R.color.color_14BE84)
                    }
                    findViewById<LottieAnimationView>(R.id.lottie_view).setAnimation("json/wifi_wave.json")
                    findViewById<LottieAnimationView>(R.id.lottie_view)
                        .playAnimation()
                }
            }
        }
    }

    override fun regEvent(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases adapter resources and drops pending handler posts, including the delayed
        // completion launch.
        mAdapter.release()
        mHandler.removeCallbacksAndMessages(null)
    }

}
