/*
 * Static help screen: it sets up a transparent, full-screen title bar with dark icons, shows a
 * fixed title, and closes when Back is tapped.
 */
package com.jallenia.wifi.ui.wifi.activity

import android.widget.ImageView
import android.widget.TextView
import com.bjsk.intelligent.R
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel
import unnamed.ActivityHowAntiRubbingBinding
import unnamed.StatusBarHelper

class HowAntiRubbingActivity :
    AdBaseActivity<BaseViewModel<*>, ActivityHowAntiRubbingBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_how_anti_rubbing

    override fun initView() {
        // The same title_bar id is passed both as the title bar and as the title bar id.
        StatusBarHelper.with(this).setDarkFont(true).setTitleBar(com.jallenia.ad.R.id.title_bar)
            .setFullScreen(true).setTransparent(true).setTitleBarId(com.jallenia.ad.R.id.title_bar).init()
        findViewById<TextView>(com.jallenia.ad.R.id.tv_title).text = "如何防蹭网"
        findViewById<ImageView>(com.jallenia.base.R.id.iv_back).setOnClickListener { finish() }
    }

    override fun initDataObserver() {
    }
}
