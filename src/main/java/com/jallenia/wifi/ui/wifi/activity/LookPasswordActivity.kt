/*
 * Shows a Wi-Fi network's name and a QR code that encodes its security type, password and name.
 * initVar takes the network from the launching intent, and initView and loadData both read it.
 * initView fills the title and network name, and may open a popup that cannot be dismissed.
 * loadData asks the view model for a saved password by MAC address, then builds the QR text and
 * renders it off the main thread. onDestroy dismisses the popup.
 */
package com.jallenia.wifi.ui.wifi.activity

import android.content.Intent
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import com.bjsk.intelligent.R
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.data.model.WifiObj
import com.jallenia.base.manager.AdManager
import com.jallenia.base.manager.PointInfoHelper
import com.jallenia.base.util.ViewUtil
import com.jallenia.wifi.ui.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.widget.QuickPopup
import unnamed.ActivityLookPasswordBinding
import unnamed.PopupAnimationConfig
import unnamed.QRCodeUtils
import unnamed.StatusBarHelper
import unnamed.TitleProvider
import unnamed.WifiViewModel

class LookPasswordActivity : AdBaseActivity<WifiViewModel, ActivityLookPasswordBinding>() {

    private lateinit var wifiObj: WifiObj
    /**
     * Kept in a field so that onDestroy can close the popup. It stays null when the popup was
     * never shown.
     */
    private var limitPopup: QuickPopup? = null
    /**
     * Assigned only inside the loadData callback and read later by the QR encoder, so it has no
     * value until that callback runs.
     */
    lateinit var qrcodeContent : String

    /**
     * The popup ignores outside taps and the back key, so its only actions are two buttons that
     * start MainActivity. The earn-gold button also passes tab extra 1.
     */
    private fun showLimitPopupWindow() {
        val popupAnimationConfig: PopupAnimationConfig = PopupAnimationConfig().apply {
            setDuration(0)
            setOffset(5f)
            setAnchorView(mDataBinding.layoutTitle)
        }
        limitPopup = QuickPopupBuilder.with(this@LookPasswordActivity)
            .contentView(R.layout.popup_look_passward)
            .config(QuickPopupConfig().apply {
                gravity(Gravity.CENTER)
                withClick(R.id.tv_earn_gold) {
                    val intent = Intent(this@LookPasswordActivity, MainActivity::class.java)
                    intent.putExtra("business_data_tab", 1)
                    startActivity(intent)
                }
                withClick(R.id.tv_sign_in) {
                    startActivity(Intent(this@LookPasswordActivity, MainActivity::class.java))
                }
            })
            .show()

        limitPopup?.apply {
            this.c8wAvx5(true)
            this.setPopupAnimationConfig(popupAnimationConfig)
            this.setOutSideDismiss(false)
            this.setBackPressEnable(false)
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_look_password
    }

    override fun initDataObserver() {

    }

    override fun initVar() {
        val paramWifiObj = intent.getParcelableExtra<WifiObj>("wifiObj")
        // wifiObj is assigned only when the extra is present; otherwise the screen closes and
        // BaseActivity sets up nothing more.
        if (paramWifiObj == null) finish()
        else wifiObj = paramWifiObj
    }

    override fun initView() {
        StatusBarHelper.with(this@LookPasswordActivity)
            .setTitleBar(com.jallenia.ad.R.id.title_bar)
            .setLightStatusBar(true)
            .setup()

        with(ViewUtil) {
            mDataBinding.tvCapture.showIf(AdManager.isShowAd())
        }

        findViewById<TextView>(com.jallenia.ad.R.id.tv_title).text = "密码查看器"
        mDataBinding.tvWifiName.text = wifiObj.name
        // Both conditions must hold. For example, 1 continuity day with 150000 points shows the
        // popup, but 1 day with 200000 points does not.
        if (PointInfoHelper.getContinuityDays() < 2 && PointInfoHelper.pointInfo.point < 180000) {
            showLimitPopupWindow()
        }

        mDataBinding.tvCapture.setOnClickListener {
            startActivity(Intent(this, CaptureActivity::class.java))
        }

        // 返回按钮
        findViewById<ImageView>(com.jallenia.base.R.id.iv_back).setOnClickListener { finish() }
    }

    override fun loadData() {

        // 认证类型
        val security =
            TitleProvider.parseCapabilities(wifiObj.capabilities).name

        // When no saved entity is found, the password from the intent stays in use.
        mViewModel.loadConnectedWifi(wifiObj.macAddress) { entity ->
            if (entity != null) wifiObj.password = entity.password

            val password = wifiObj.password
            // Uses the common Wi-Fi QR text form. If security is WPA, the password is abc and the
            // name is Home, this gives "WIFI:T:WPA;P:abc;S:Home;".
            qrcodeContent = "WIFI:T:$security;P:$password;S:${wifiObj.name};"


            // Posting waits for layout, so the ImageView's width is measured before it is passed
            // to the encoder as the QR size.
            mDataBinding.ivQrcode.post {
                launch {

                    // Encoding runs on the IO dispatcher. withContext then returns to the
                    // launching context, where the bitmap is set on the view.
                    val bitmap = withContext(Dispatchers.IO) {
                        QRCodeUtils.syncEncodeQRCode(
                            qrcodeContent,
                            mDataBinding.ivQrcode.width
                        )
                    }
                    mDataBinding.ivQrcode.setImageBitmap(bitmap)
                }
            }
        }


    }

    override fun onDestroy() {
        super.onDestroy()
        limitPopup?.dismiss()

    }

    override fun onResume() {
        super.onResume()



    }
}
