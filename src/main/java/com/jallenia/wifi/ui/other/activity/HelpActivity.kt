/*
 * Shows the help and feedback screen with a title bar fitted to system windows, a fixed title and
 * a back button that closes it; it observes no data.
 */
package com.jallenia.wifi.ui.other.activity

import android.widget.ImageView
import android.widget.TextView
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel
import unnamed.ActivityHelpBinding
import unnamed.StatusBarHelper

/**
 * 帮助与反馈页面Activity
 */
class HelpActivity : AdBaseActivity<BaseViewModel<*>, ActivityHelpBinding>() {

    override fun getLayoutId(): Int {
        return com.bjsk.intelligent.R.layout.activity_help
    }

    override fun initView() {
        // Only the title bar and window fitting are set here, without the light status bar or
        // statusBarView used on the about screen.
        StatusBarHelper.from(this)
            .titleBar(com.jallenia.ad.R.id.title_bar)
            .fitsSystemWindows(true)
            .init()

        findViewById<TextView>(com.jallenia.ad.R.id.tv_title).setText("帮助与反馈")
        bindClickListeners()

    }

    /** 绑定点击事件 */
    private fun bindClickListeners() {
        // 返回按钮
        findViewById<ImageView>(com.jallenia.base.R.id.iv_back).setOnClickListener {
            finish()
        }
    }

    override fun initDataObserver() {
    }
}
