/*
 * Shows an intro screen for withdrawing a shared WiFi network: it styles the status bar, sets a
 * fixed title and fills the intro text. Tapping next opens WifiUnshareActivity and closes this
 * screen.
 */
package com.jallenia.wifi.ui.wifi.activity

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.bjsk.intelligent.R
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel
import unnamed.ActivityUnshareIntroBinding
import unnamed.StatusBarHelper

class UnshareIntroActivity : AdBaseActivity<BaseViewModel<*>, ActivityUnshareIntroBinding>() {

    override fun initDataObserver() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_unshare_intro
    }

    override fun initView() {
        StatusBarHelper.with(this)
            .titleBar(com.jallenia.ad.R.id.title_bar)
            .statusBarDarkFont(true)
            .init()
        val mBackIv = findViewById<ImageView>(com.jallenia.base.R.id.iv_back)
        val mTitleTv = findViewById<TextView>(com.jallenia.ad.R.id.tv_title)
        mTitleTv.text = "取消分享申请"
        mBackIv.setOnClickListener {
            finish()
        }
        mDataBinding.tvNext.setOnClickListener {
            startActivity(Intent(this, WifiUnshareActivity::class.java))
            // Finishing after the launch takes this intro off the back stack, so pressing Back
            // from the form does not return here.
            finish()
        }
        // The intro string resource is used as a format pattern, with the app name as its only
        // argument.
        mDataBinding.tvIntro.text =  String.format(getString(R.string.wifi_unshare_intro_text_1), getString(com.qq.e.R.string.app_name))
    }
}
