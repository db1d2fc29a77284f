/*
 * Collects a MAC address, network name and password, then asks WifiViewModel to withdraw the
 * shared network. The screen closes when the view model's callback runs. The MAC help dialog's
 * reference is kept so onDestroy can dismiss it.
 */
package com.jallenia.wifi.ui.wifi.activity

import android.app.Dialog
import android.widget.ImageView
import android.widget.TextView
import com.bjsk.intelligent.R
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.util.clickDelay
import unnamed.ActivityWifiUnshareBinding
import unnamed.DialogHelper
import unnamed.ToastUtil
import unnamed.WifiViewModel
import unnamed.StatusBarHelper

class WifiUnshareActivity : AdBaseActivity<WifiViewModel, ActivityWifiUnshareBinding>() {

    /**
     * Only the most recently opened help dialog is tracked, because each tap on the icon replaces
     * this reference.
     */
    private var macAddrIntroDialog: Dialog? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_wifi_unshare
    }

    override fun initDataObserver() {
    }

    override fun initView() {
        StatusBarHelper.with(this)
            .titleBar(com.jallenia.ad.R.id.title_bar)
            .statusBarDarkFont(true)
            .init()
        val mBackIv = findViewById<ImageView>(com.jallenia.base.R.id.iv_back)
        val mTitleTv = findViewById<TextView>(com.jallenia.ad.R.id.tv_title)
        mTitleTv.text = "取消WiFi分享"
        mDataBinding.ivMacAddrIntro.setOnClickListener {
            macAddrIntroDialog = DialogHelper.showMacAddrIntroDialog(this)
        }
        mBackIv.setOnClickListener {
            finish()
        }
        mDataBinding.tvSubmit.clickDelay {
            val mac = mDataBinding.etMac.text.toString()
            val name = mDataBinding.etName.text.toString()
            val password = mDataBinding.etPassword.text.toString()
            // If any field is empty, the tap does nothing and shows no message.
            if (mac.isNotEmpty() && name.isNotEmpty() && password.isNotEmpty()) {
                // Passwords shorter than 8 characters get a toast and never reach the view model;
                // a 7-character password, for example, stops here.
                if (password.length < 8) {
                    ToastUtil.show("密码格式不正确")
                    return@clickDelay
                }
                mViewModel.unshareWifi(mac, name, password) {
                    ToastUtil.show(name + "取消分享成功")
                    finish()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        macAddrIntroDialog?.dismiss()
    }
}
