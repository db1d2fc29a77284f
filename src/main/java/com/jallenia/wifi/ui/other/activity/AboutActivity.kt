/*
 * Shows the about screen: version and channel text, links to the policy and service pages opened
 * in WebViewActivity, and a logout button. initView sets up the status bar, title, version text,
 * logout visibility and click handlers. The logout button is shown only when the login manager
 * reports a bound mobile number or WeChat account. Tapping it calls the view model's logout, and
 * initDataObserver reacts to a true logoutSuccess by posting a LogoutEvent and closing the screen.
 */
package com.jallenia.wifi.ui.other.activity

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.manager.AppInfo
import com.jallenia.base.manager.LoginManager
import com.jallenia.base.util.ViewUtil
import unnamed.AccountViewModel
import unnamed.ActivityAboutBinding
import unnamed.ConfigFlags
import unnamed.EventHub
import unnamed.LogoutEvent
import unnamed.StatusBarHelper

/**
 * 关于我们页面Activity
 * 包含应用信息、版本号、隐私政策、服务协议等功能
 */
class AboutActivity : AdBaseActivity<AccountViewModel, ActivityAboutBinding>() {

    override fun getLayoutId(): Int {
        return com.bjsk.intelligent.R.layout.activity_about
    }

    override fun initView() {
        // 配置状态栏
        configStatusBar()

        // 设置页面标题
        findViewById<TextView>(com.jallenia.ad.R.id.tv_title).setText("关于我们")

        // 显示版本信息
        displayVersionInfo()

        // 显示/隐藏退出登录按钮
        updateLogoutButtonVisibility()

        // 绑定点击事件
        bindClickListeners()
    }

    /**
     * 配置状态栏样式
     */
    private fun configStatusBar() {
        StatusBarHelper.from(this)
            .lightStatusBar(true)
            .statusBarView(com.jallenia.ad.R.id.title_bar)
            .titleBar(com.jallenia.ad.R.id.title_bar)
            .fitsSystemWindows(true)
            .init()
    }

    /**
     * 显示版本信息
     */
    private fun displayVersionInfo() {
        // Holds version and channel joined by a space and is used only in the else branch; for
        // example, version 1.2.0 with channel abc gives "1.2.0 abc".
        val version = "${AppInfo.version} ${AppInfo.channel}"
        
        // If either flag is set, the channel goes into its own view and the version line leaves it
        // out; otherwise channelText is not written at all.
        if (ConfigFlags.isSpecialChannel() || ConfigFlags.isDarkTheme()) {
            // 渠道单独显示，版本号不带渠道
            mDataBinding.channelText.text = AppInfo.channel
            mDataBinding.versionText.text = "版本号${AppInfo.version}"
        } else {
            // 版本号后附带渠道
            mDataBinding.versionText.text = "版本号$version"
        }
    }

    /**
     * 更新退出登录按钮的显示状态
     */
    private fun updateLogoutButtonVisibility() {
        // The button is visible if either binding flag is true; the flags are read once, while
        // initView runs.
        val isVisible = LoginManager.isBindMobile || LoginManager.isBindWeChat
        ViewUtil.showIf(mDataBinding.tvLogout, isVisible)
    }

    override fun initDataObserver() {
        // 监听退出登录结果
        mViewModel.logoutSuccess.observe(this) {
            // Only a true value acts; a false emission leaves the screen open.
            if (it) {
                // 退出登录成功
                EventHub.getInstance().post(LogoutEvent(-1))
                // The screen closes after the LogoutEvent with -1 has been posted.
                finish()
            }
        }
    }

    /**
     * 绑定点击事件
     */
    private fun bindClickListeners() {
        // 返回按钮
        findViewById<ImageView>(com.jallenia.base.R.id.iv_back).setOnClickListener { 
            finish() 
        }
        
        // 隐私政策
        mDataBinding.policyLayout.setOnClickListener { 
            // The current channel is appended as the aliasCode query parameter; the service link
            // below is built the same way.
            openWebPage("https://portal.example/policy?appId=YOUR_APP_ID&aliasCode=${AppInfo.channel}")
        }
        
        // 服务协议
        mDataBinding.serviceLayout.setOnClickListener { 
            openWebPage("https://portal.example/service?appId=YOUR_APP_ID&aliasCode=${AppInfo.channel}")
        }
        
        // 退出登录
        mDataBinding.tvLogout.setOnClickListener { 
            mViewModel.logout() 
        }
    }

    /**
     * 打开网页
     */
    private fun openWebPage(url: String) {
        // Both links go through this helper, which passes the address under the intent extra key
        // "url".
        val intent = Intent(this@AboutActivity, WebViewActivity::class.java)
        intent.putExtra("url", url)
        startActivity(intent)
    }
}
