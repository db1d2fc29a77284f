/*
 * Shows details of one WiFi network passed in as the parcelable extra "wifiObj": its name, signal
 * as a percentage and encryption type. Every value falls back to a placeholder when the extra is
 * absent. A title-bar action leads to UnshareIntroActivity; it is shown only when sharing is
 * enabled by ConfigFlags and the network is marked as shared. The report button asks for
 * confirmation, takes the current location and sends a report through WifiViewModel. When the
 * report callback runs, the screen shows a toast and closes.
 */
package com.jallenia.wifi.ui.wifi.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.net.wifi.WifiManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bjsk.intelligent.R
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.data.model.WifiObj
import com.jallenia.base.util.LocationUtil
import com.jallenia.base.util.ViewUtil
import unnamed.ActivityHotspotBinding
import unnamed.Analytics
import unnamed.ConfigFlags
import unnamed.DialogUtil
import unnamed.StatusBarHelper
import unnamed.TitleProvider
import unnamed.ToastUtil
import unnamed.WifiViewModel

class HotspotActivity : AdBaseActivity<WifiViewModel, ActivityHotspotBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_hotspot

    override fun initView() {
        StatusBarHelper.with(this).setTitleBar(com.jallenia.ad.R.id.title_bar)
            .setTitleBarId(com.jallenia.ad.R.id.title_bar)
            .setTransparent(true).init()
        findViewById<TextView>(com.jallenia.ad.R.id.tv_title).text = "热点信息"
        tvRight = findViewById<TextView>(com.jallenia.ad.R.id.tv_right)
        tvRight.text = "取消分享"

        // INVISIBLE keeps the view's space in the title bar. The button reappears below only when
        // both conditions hold.
        if (!ConfigFlags.isSharingEnabled() || wifiObj?.isSharedWifi != true) {
            tvRight.visibility = View.INVISIBLE
        }
        initListener()

        val signal: String
        val security: String
        if (wifiObj!= null) {
            // With 100 levels, calculateSignalLevel maps the RSSI onto 0 to 99. The displayed
            // percentage therefore never reaches 100.
            signal =
                WifiManager.calculateSignalLevel(wifiObj!!.level, 100).toString() + "%"
            security = TitleProvider.getEncryptionType(wifiObj!!.capabilities)
            if (ConfigFlags.isSharingEnabled() && wifiObj!!.isSharedWifi) {
                ViewUtil.show(tvRight)
            }
        } else {
            signal = "未知"
            security = "未知"
        }
        val wifiName = wifiObj?.name ?: "未知WIFI"
        mDataBinding.wifiName.text = wifiName
        mDataBinding.signal.text = signal
        mDataBinding.security.text = security

    }

    /**
     * Stays null when the intent carries no "wifiObj" extra. initView reads it after initVar has
     * set it.
     */
    var wifiObj:WifiObj ?= null

    private lateinit var tvRight: TextView

    override fun initDataObserver() {
    }

    override fun onResume() {
        super.onResume()
        Analytics.logEvent(this, "hot_splash_show")
    }

    override fun initVar() {
        wifiObj = intent.getParcelableExtra("wifiObj")
    }


    @SuppressLint("MissingPermission")
    private fun initListener() {
        findViewById<ImageView>(com.jallenia.base.R.id.iv_back).setOnClickListener {
            finish()
        }
        tvRight.setOnClickListener {
            startActivity(Intent(this, UnshareIntroActivity::class.java))
        }

        mDataBinding.btnReport.setOnClickListener {
            // The dialog is kept in a field so onDestroy can dismiss it. If startLocation returns
            // null, confirming sends nothing and shows nothing.
            reportWifiGuardDialog = DialogUtil.showConfirmDialog(this, "确定要举报该WiFi吗？") {
                val locationInfo = LocationUtil.startLocation()
                if (locationInfo != null) {
                    val curName = wifiObj?.name ?: "未知WIFI"
                    mViewModel.reportWifi(
                        name = curName,
                        lon = locationInfo.longitude,
                        lat = locationInfo.latitude
                    ) {
                        ToastUtil.showToast("已收到您的举报")
                        finish()
                    }
                }
            }
        }
    }

    private var reportWifiGuardDialog: Dialog? = null
    /**
     * Dismissing here stops a dialog that is still open from outliving the destroyed activity's
     * window.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (reportWifiGuardDialog != null) {
            reportWifiGuardDialog?.dismiss()
        }
    }
}
