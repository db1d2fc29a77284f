/*
 * A WiFi guard screen that stores, shows and removes a protection record for the current network,
 * with a reward ad in front of both open and close when GetAd.isAdShow() is true. The record is a
 * WifiGuardBean saved as JSON under "wifi_guard_data" in MMKV. switchWifiGuardState reads that
 * key, expires it after a long absence, and then picks one page layout from whether a record
 * exists and which ConfigFlags check matches first. Confirming open saves a record, redraws
 * through switchWifiGuardState and posts WifiGuardEvent. Confirming close deletes the record and
 * finishes the screen.
 */
package com.jallenia.wifi.ui.wifi.activity

import android.app.Dialog
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bjsk.intelligent.R
import com.jallenia.base.ad.util.GetAd
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.constants.CacheKey
import com.jallenia.base.data.bean.WifiGuardBean
import com.jallenia.base.enums.LayoutEnum
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.TimeUtil
import com.jallenia.base.util.ViewUtil
import com.jallenia.base.util.clickDelay
import com.google.gson.Gson
import unnamed.ActivityWifiGuardBinding
import unnamed.AdManager2
import unnamed.Analytics
import unnamed.ConfigFlags
import unnamed.DialogHelper
import unnamed.EventBusHelper
import unnamed.RewardVideoEvent
import unnamed.StatusBarHelper
import unnamed.TitleProvider
import unnamed.ToastUtil
import unnamed.WifiGuardEvent
import unnamed.WifiViewModel
import java.util.Date

/**
 * WiFi守卫
 */
class WifiGuardActivity : AdBaseActivity<WifiViewModel, ActivityWifiGuardBinding>() {

    /**
     * Turns WifiGuardBean into the JSON string kept in MMKV and parses it back.
     */
    private val gson: Gson by lazy { Gson() }
    /**
     * Set from the intent extra; when true, every branch without a stored record starts the open
     * flow as soon as the page is drawn.
     */
    private var showRewardVideo = false
    /**
     * Both dialogs are kept so onDestroy can dismiss whichever one is still showing.
     */
    private var closeWifiGuardDialog: Dialog? = null
    private var openWifiGuardDialog: Dialog? = null

    /**
     * Read once in initVar, so the open dialog and the saved record use the SSID from when the
     * screen started, even if the network changes later.
     */
    private lateinit var currentSSID: String
    private lateinit var ivBack: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var tvRight: TextView

    /**
     * Assigned only in the stored-record branch of switchWifiGuardState, which calls initGuardView
     * straight after; initGuardView reads createTime from it and must not run before that
     * assignment.
     */
    private lateinit var wifiGuardBean: WifiGuardBean


    override fun getLayoutId(): Int {
        return R.layout.activity_wifi_guard
    }

    override fun initVar() {
        // switchWifiGuardState and openWifiGuard read both of these values.
        currentSSID = TitleProvider.currentWifiSsid()
        showRewardVideo = intent.getBooleanExtra("showRewardVideo", false)
    }

    override fun initView() {

        // Logged on every entry into the screen, whether or not a record exists.
        Analytics.logEvent(this, "enter_wifi_protect")

        StatusBarHelper.with(this)
            .setTitleBar(com.jallenia.ad.R.id.title_bar)
            .setup()

        // These title-bar views must be looked up before switchWifiGuardState runs, because every
        // branch there writes to them.
        ivBack = findViewById(com.jallenia.base.R.id.iv_back)
        tvTitle = findViewById(com.jallenia.ad.R.id.tv_title)
        tvRight = findViewById(com.jallenia.ad.R.id.tv_right)

        //根据wifi保护状态显示不同页面
        switchWifiGuardState()

        ivBack.setOnClickListener { finish() }

        // The in-page open button leads to the ad-gated open flow.
        mDataBinding.tvOpen.clickDelay {
            openWifiGuardAfterAD()
        }

        // The in-page cancel button and the title-bar right text both lead to the same close flow.
        mDataBinding.tvCancelGuard.clickDelay {
            closeWifiGuardAfterAD()
        }

        tvRight.clickDelay {
            closeWifiGuardAfterAD()
        }

        //控制广告显示的入口
        if (!GetAd.isAdShow()) {
            // With ads off, the ad hint icon is hidden and the compound drawables are removed from
            // both buttons. The safe call and the type checks let a layout without these views
            // pass through.
            findViewById<View>(R.id.iv_show_ad_guard)?.visibility = View.GONE

            val tvCancelGuard = mDataBinding.root.findViewById<View>(R.id.tv_cancel_guard)
            if (tvCancelGuard is TextView) {
                tvCancelGuard.setCompoundDrawables(null, null, null, null)
            }

            val tvOpenGuard = mDataBinding.root.findViewById<View>(R.id.tv_open)
            if (tvOpenGuard is TextView) {
                tvOpenGuard.setCompoundDrawables(null, null, null, null)
            }
        }
    }

    /**
     * 开启和关闭广告处理一起的逻辑
     * 关闭WiFi保护
     */
    private fun closeWifiGuardAfterAD() {

        //直接显示
        if (!GetAd.isAdShow()) {
            // Without ads, the close confirmation appears at once.
            closeWifiGuard()
            return
        }

        // With ads, the close confirmation appears only from the ad's close callback.
        loadRewardAd(onAdClose = {
            closeWifiGuard()
        })
    }

    /**
     * 关闭WiFi保护
     */
    private fun closeWifiGuard() {

        // Confirming removes the stored record, so the next visit takes one of the no-record
        // branches, then shows a toast and closes the screen.
        closeWifiGuardDialog = DialogHelper.showCloseConfirmDialog(
            this,
            "取消WiFi保镖你的WiFi将不再受到安全保护，确认退出吗？"
        ) {
            MMKVUtil.delete("wifi_guard_data")
            ToastUtil.show("已取消保护")
            finish()
        }
    }


    /**
     * This screen observes no LiveData; all state comes from MMKV and ConfigFlags.
     */
    override fun initDataObserver() {

    }

    /**
     * 初始化守卫页面信息
     */
    private fun initGuardView() {
        // Shows the guard panel for a stored record, plays the animation, fills in the day count
        // and date, and runs a staged checking sequence.
        ViewUtil.show(mDataBinding.clGuard)

        // The rotating animation plays only under this flag. Otherwise the view plays its own.
        if (ConfigFlags.isGuardOn()) {
            // Under isGuardOn the view gets a rotating image driven by AdManager2.playLottie; in
            // all other cases it plays its own animation.
            mDataBinding.lottieView.setImageResource(R.drawable.bg_guard_rotate)
            AdManager2.playLottie(mDataBinding.lottieView)
        } else {
            mDataBinding.lottieView.playAnimation()
        }
        val timeStamp = System.currentTimeMillis()
        // Whole days since createTime, plus one, using integer division by 86,400,000 ms. For
        // example, a record made 30 hours ago gives 108,000,000 / 86,400,000 = 1, plus 1 = 2 days,
        // and one made today shows 1 day.
        val days = ((timeStamp - wifiGuardBean.createTime) / (1000 * 60 * 60 * 24)) + 1
        if (ConfigFlags.isGuardIdle() || ConfigFlags.isGuardActive()) {
            mDataBinding.tvGuardDays.text = "已为您开启保护${days}天"
        } else {
            mDataBinding.tvGuardDays.text = "已保护${days}天"
        }
        // 3*24*60*60*1000 = 259,200,000 still fits in Int before it is added to the Long time, so
        // this is today plus three days, formatted "MM/dd" into the string resource.
        val date = Date(System.currentTimeMillis() + 3 * 24 * 60 * 60 * 1000)
        val dateStr = TimeUtil.date2String(date, "MM/dd")
        mDataBinding.tvLoginLimit.text = String.format(
            getText(R.string.wifi_guard_text_login_limit).toString(),
            dateStr
        )

        // All four spinners start together and stop in turn at 1.5 s, 3 s, 4.5 s and 6 s. The
        // first two swap to a loaded icon, the third gives way to an intercept count of "0", and
        // the fourth gives way to tvLoginIng.
        AdManager2.startLoading(mDataBinding.ivFirstLoad, 800)
        AdManager2.startLoading(mDataBinding.ivSecondLoad, 800)
        AdManager2.startLoading(mDataBinding.ivThirdLoad, 800)
        AdManager2.startLoading(mDataBinding.ivFourthLoad, 800)
        // These callbacks sit on mHandler, and onDestroy removes them before they can touch views
        // after the screen is gone.
        mHandler.postDelayed({
            AdManager2.stopLoading(mDataBinding.ivFirstLoad)
            mDataBinding.ivFirstLoad.setImageResource(R.drawable.icon_wifi_item_loaded_white)
        }, 1500)
        mHandler.postDelayed({
            AdManager2.stopLoading(mDataBinding.ivSecondLoad)
            mDataBinding.ivSecondLoad.setImageResource(R.drawable.icon_wifi_item_loaded_white)
        }, 3000)
        mHandler.postDelayed({
            ViewUtil.hide(mDataBinding.ivThirdLoad)
            AdManager2.stopLoading(mDataBinding.ivThirdLoad)
            ViewUtil.show(mDataBinding.tvInterceptNum)
            mDataBinding.tvInterceptNum.text = "0"
        }, 4500)
        mHandler.postDelayed({
            ViewUtil.hide(mDataBinding.ivFourthLoad)
            AdManager2.stopLoading(mDataBinding.ivFourthLoad)
            ViewUtil.show(mDataBinding.tvLoginIng)
        }, 6000)
    }

    /**
     * Only calls super; the page is not redrawn on resume.
     */
    override fun onResume() {
        super.onResume()
    }

    /**
     * 开启和保护的广告整合到一起
     * 开启wifi保护
     */
    private fun openWifiGuardAfterAD() {

        //直接显示
        if (!GetAd.isAdShow()) {
            // Without ads, the open confirmation appears at once, with no location-permission
            // check.
            openWifiGuard()
            return
        }

        // With ads, onAdClose only records the ad time, and the open dialog is reached only from
        // onAdSkip.
        loadRewardAd(onAdClose = {
            MMKVUtil.save("last_wifi_guard_ad_time", System.currentTimeMillis())
        }, onAdSkip = {
            if (!checkWifiLocPermission()) {
                // Without location permission the SSID cannot be read, so the user is told,
                // permission is requested, and the flow stops without opening.
                showToast("无法获取到WiFi名称，暂时无法使用此功能")
                requestLocPermission(false, null)
                return@loadRewardAd
            }
            openWifiGuard()
        })

    }

    private fun openWifiGuard() {
        // The local wifiGuardBean here shadows the field. The field is filled when
        // switchWifiGuardState parses the JSON that was just saved.
        openWifiGuardDialog = DialogHelper.showOpenConfirmDialog(this, currentSSID) {
            ToastUtil.show("已开启保护")
            Analytics.logEvent(this, "wifi_protect_start")
            //开启保护
            val wifiGuardBean =
                WifiGuardBean(
                    currentSSID, 0, System.currentTimeMillis()
                )
            val json = gson.toJson(wifiGuardBean)
            MMKVUtil.save("wifi_guard_data", json)
            // The record is saved first so that this redraw takes the stored-record branch and
            // shows the guard panel.
            switchWifiGuardState()
            EventBusHelper.getDefault().post(WifiGuardEvent(wifiGuardBean))
        }
    }

    /**
     * 初始化守护状态以及页面信息
     */
    private fun switchWifiGuardState() {
        // A non-empty string means a protection record exists.
        val wifiGuardStr =
            MMKVUtil.get("wifi_guard_data").toString()
        if (wifiGuardStr.isNotEmpty()) {
            //超过3天未进入页面，清除保护数据
            val lastEnterWifiGuardTime =
                MMKVUtil.get(CacheKey.lastEnterWifiGuardTime, 0L) as Long
            // Expiry applies only once an entry time has been stored. Days are counted by integer
            // division, so they must exceed 3: for example, 3 days 23 hours gives 3 and keeps the
            // record, while 4 full days clears it.
            if (lastEnterWifiGuardTime > 0L &&
                (System.currentTimeMillis() - lastEnterWifiGuardTime) / 1000 / 60 / 60 / 24 > 3
            ) {
                MMKVUtil.delete("wifi_guard_data")
                MMKVUtil.delete(CacheKey.lastEnterWifiGuardTime)
                // After the record and the timestamp are deleted, the method runs again so the
                // page is redrawn from the cleared state.
                switchWifiGuardState()
                return
            }
            // Refreshed on every visit that has a record, so the three-day window counts from the
            // last visit and not from when protection was opened.
            MMKVUtil.save(CacheKey.lastEnterWifiGuardTime, System.currentTimeMillis())

            //已开启保护，显示取消保护的按钮
            wifiGuardBean = gson.fromJson(wifiGuardStr, WifiGuardBean::class.java)
            ViewUtil.show(mDataBinding.tvCancelGuard)
            ViewUtil.show(mDataBinding.llCancelGuard)
            // Under isGuardOn, cancelling moves to the title-bar text and the in-page cancel
            // controls are hidden again.
            if (ConfigFlags.isGuardOn()) {
                tvRight.visibility = View.VISIBLE
                //保护中
                tvRight.text = "取消保护"
                ViewUtil.hide(mDataBinding.tvCancelGuard)
                ViewUtil.hide(mDataBinding.llCancelGuard)
            }
            ViewUtil.hide(mDataBinding.llStart)
            ViewUtil.hide(mDataBinding.llOpen)
            ViewUtil.hide(mDataBinding.ivOpen)
            ViewUtil.hide(mDataBinding.tvOpen)
            tvTitle.text = wifiGuardBean.SSID
            // The title-bar colors and root background for the stored-record page depend on which
            // flag matches.
            if (!ConfigFlags.isGuardOn()) {
                ivBack.setImageResource(com.jallenia.base.R.drawable.icon_back_white)
                tvTitle.setTextColor(
                    ContextCompat.getColor(
                        this@WifiGuardActivity,
                        com.jallenia.ad.R.color.white
                    )
                )
                mDataBinding.llRoot.setBackgroundResource(R.drawable.wifi_guard_bg_shape)
            } else {
                if (ConfigFlags.isGuardActive()) {
                    //保护中
                    mDataBinding.llRoot.setBackgroundResource(com.jallenia.tools.R.drawable.bg_wifi_guard)
                    ivBack.setImageResource(com.jallenia.base.R.drawable.icon_back_white)
                    tvTitle.setTextColor(
                        ContextCompat.getColor(
                            this@WifiGuardActivity,
                            com.jallenia.ad.R.color.white
                        )
                    )
                    mDataBinding.llRoot.setBackgroundResource(R.drawable.wifi_guard_bg_shape)
                } else if (ConfigFlags.isGuardPending()) {
                    ivBack.setImageResource(com.jallenia.base.R.drawable.icon_back_white)
                    tvTitle.setTextColor(
                        ContextCompat.getColor(
                            this@WifiGuardActivity,
                            com.jallenia.ad.R.color.white
                        )
                    )
                    mDataBinding.llRoot.setBackgroundResource(R.drawable.shape_open_wifi_bg_ready)
                } else {
                    ivBack.setImageResource(com.jallenia.base.R.drawable.icon_back_black)
                    tvTitle.setTextColor(
                        ContextCompat.getColor(
                            this@WifiGuardActivity,
                            com.jallenia.base.R.color.color_333333
                        )
                    )
                    mDataBinding.llRoot.setBackgroundResource(com.jallenia.tools.R.drawable.bg_wifi_guard)
                }
            }
            initGuardView()
        } else if (ConfigFlags.isGuardIdle()) {
            ivBack.setImageResource(com.jallenia.base.R.drawable.icon_back_white)
            tvTitle.setTextColor(Color.WHITE)
            tvTitle.text = "WIFI保镖"
            ViewUtil.show(mDataBinding.ivOpen)
            ViewUtil.show(mDataBinding.tvOpen)
            ViewUtil.hide(mDataBinding.clGuard)
            if (showRewardVideo) openWifiGuardAfterAD()
            mDataBinding.llRoot.setBackgroundResource(R.drawable.wifi_guard_bg_shape)
        } else if (ConfigFlags.isGuardActive()) {
            mDataBinding.llRoot.setBackgroundResource(com.jallenia.tools.R.drawable.bg_wifi_guard)
            tvTitle.setTextColor(
                ContextCompat.getColor(
                    this@WifiGuardActivity,
                    com.jallenia.ad.R.color.white
                )
            )
            ivBack.setImageResource(com.jallenia.base.R.drawable.icon_back_white)
            ViewUtil.show(mDataBinding.ivOpen)
            ViewUtil.show(mDataBinding.llOpen)
            tvTitle.text = "WiFi保镖"
            ViewUtil.show(mDataBinding.tvOpen)
            ViewUtil.hide(mDataBinding.clGuard)
            if (showRewardVideo) openWifiGuardAfterAD()
        } else if (ConfigFlags.isGuardOn()) {
            mDataBinding.llRoot.setBackgroundResource(com.jallenia.tools.R.drawable.bg_wifi_guard)
            ivBack.setImageResource(com.jallenia.base.R.drawable.icon_back_black)
            mDataBinding.ivOpen.setImageResource(R.drawable.ic_guard_center)
            tvTitle.setTextColor(
                ContextCompat.getColor(
                    this@WifiGuardActivity,
                    com.jallenia.base.R.color.color_333333
                )
            )
            ViewUtil.show(mDataBinding.ivOpen)
            tvTitle.text = "WiFi保镖"
            ViewUtil.show(mDataBinding.tvOpen)
            ViewUtil.hide(mDataBinding.clGuard)
            if (showRewardVideo) openWifiGuardAfterAD()
        } else if (ConfigFlags.isGuardPending()) {
            // Unlike the other branches, this one sets the background on rootBg and not on llRoot,
            // and it also shows llStart.
            mDataBinding.rootBg.setBackgroundResource(R.drawable.img_splash_bg)
            ivBack.setImageResource(com.jallenia.base.R.drawable.icon_back_black)
            mDataBinding.ivOpen.setImageResource(R.drawable.ic_wifi_guard)
            tvTitle.setTextColor(
                ContextCompat.getColor(
                    this@WifiGuardActivity,
                    com.jallenia.base.R.color.color_333333
                )
            )
            ViewUtil.show(mDataBinding.ivOpen)
            ViewUtil.show(mDataBinding.llStart)
            tvTitle.text = "WiFi保镖"
            ViewUtil.show(mDataBinding.tvOpen)
            ViewUtil.hide(mDataBinding.clGuard)
            if (showRewardVideo) openWifiGuardAfterAD()
        } else {//默认页面
            ivBack.setImageResource(com.jallenia.base.R.drawable.icon_back_black)
            tvTitle.setTextColor(
                ContextCompat.getColor(
                    this@WifiGuardActivity,
                    com.jallenia.base.R.color.color_333333
                )
            )
            tvTitle.text = "WiFi保镖"
            ViewUtil.show(mDataBinding.ivOpen)
            ViewUtil.show(mDataBinding.tvOpen)
            ViewUtil.hide(mDataBinding.clGuard)
            if (showRewardVideo) openWifiGuardAfterAD()
            // The fallback background is chosen by LayoutEnum from the app's package name.
            mDataBinding.llRoot.setBackgroundResource(
                LayoutEnum.getWifiGuardLlRootImg(
                    packageName
                )
            )
        }
    }

    /**
     * Showing dialogs are dismissed so their windows do not outlive the activity, the spinners are
     * stopped, and passing null removes every pending mHandler callback and message.
     */
    override fun onDestroy() {
        openWifiGuardDialog?.dismiss()
        closeWifiGuardDialog?.dismiss()
        AdManager2.stopLoading(mDataBinding.ivFirstLoad)
        AdManager2.stopLoading(mDataBinding.ivSecondLoad)
        AdManager2.stopLoading(mDataBinding.ivThirdLoad)
        AdManager2.stopLoading(mDataBinding.ivFourthLoad)
        mHandler.removeCallbacksAndMessages(null)
        // RewardVideoEvent is posted each time the screen is destroyed, whichever path led there.
        EventBusHelper.getDefault().post(RewardVideoEvent())
        super.onDestroy()
    }
}
