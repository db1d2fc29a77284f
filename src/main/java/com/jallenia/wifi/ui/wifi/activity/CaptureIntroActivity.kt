/*
 * Shows a static help screen describing what the scanner can read; CaptureActivity's intro button
 * opens it. initView sets up the status bar with dark text and a title, and wires the back button
 * to finish. In night mode it switches to a light gray background with black title text and a dark
 * back icon. It then fills several text lines by formatting string resources with the app name.
 */
package com.jallenia.wifi.ui.wifi.activity

import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bjsk.intelligent.R
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel

import unnamed.ActivityCaptureIntroBinding
import unnamed.ConfigFlags
import unnamed.StatusBarHelper

class CaptureIntroActivity : AdBaseActivity<BaseViewModel<*>, ActivityCaptureIntroBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_capture_intro
    }

    override fun initDataObserver() {
    }

    override fun initView() {
        StatusBarHelper.with(this)
            .titleBar(R.id.title_bar)
            .statusBarView(R.id.title_bar)
            .darkText(true)
            .init()

        val tvTitle = findViewById<TextView>(R.id.tv_title)
        val tvRight = findViewById<TextView>(R.id.tv_right)
        val ivBack = findViewById<ImageView>(R.id.iv_back)
        tvTitle.text = "可以扫什么"


        // Looks up iv_back again instead of using ivBack; both refer to the same view, so the
        // click listener and the night-mode icon apply to one ImageView.
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

        if (ConfigFlags.isNightMode()) {
            mDataBinding.container.setBackgroundColor(android.graphics.Color.parseColor("#F3F4F6"))
            tvTitle.setTextColor(ContextCompat.getColor(this, R.color.black))
            tvRight.setTextColor(ContextCompat.getColor(this, R.color.black))
            ivBack.setImageResource(R.drawable.icon_back_deep_black)
        }
        val appName = getString(R.string.app_name)
        mDataBinding.tvLine2.text = String.format(getString(R.string.wifi_capture_intro_txt_2), appName)
        mDataBinding.tvLine3.text = String.format(getString(R.string.wifi_capture_intro_txt_3), appName)
        mDataBinding.tvLine4.text = String.format(getString(R.string.wifi_capture_intro_txt_4), appName,appName,appName)
        mDataBinding.tvLine6.text = String.format(getString(R.string.wifi_capture_intro_txt_6), appName)
        mDataBinding.tvLine8.text = String.format(getString(R.string.wifi_capture_intro_txt_8), appName,appName)

    }
}
