/*
 * Settings screen that links to the help and about pages and offers logout. initView sets up the
 * status bar, title, dark-theme title bar colours, logout item visibility and click handlers. The
 * logout item calls AccountViewModel.logout, and a true logoutSuccess posts a LogoutEvent with -1
 * and finishes the screen, the same steps the about screen uses.
 */
package com.jallenia.wifi.ui.other.activity

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.manager.LoginManager
import unnamed.AccountViewModel
import unnamed.ConfigFlags
import unnamed.EventHub
import unnamed.LogoutEvent
import unnamed.ActivitySettingBinding
import unnamed.StatusBarHelper

class SettingActivity : AdBaseActivity<AccountViewModel, ActivitySettingBinding>() {

    override fun getLayoutId(): Int {
        return com.bjsk.intelligent.R.layout.activity_setting
    }

    override fun initView() {
        // 配置状态栏
        configStatusBar()

        // 设置页面标题
        findViewById<TextView>(com.jallenia.ad.R.id.tv_title).setText("设置")

        // 应用主题样式
        applyThemeStyle()

        // 设置退出登录按钮可见性
        updateLogoutButtonVisibility()

        // 绑定点击事件
        bindClickListeners()
    }

    /**
     * 配置状态栏样式
     */
    private fun configStatusBar() {
        StatusBarHelper.from(this)
            .statusBarView(com.jallenia.ad.R.id.title_bar)
            .titleBar(com.jallenia.ad.R.id.title_bar)
            .fitsSystemWindows(true)
            .init()
    }

    /**
     * 应用主题样式
     */
    private fun applyThemeStyle() {
        // The dark theme turns the title bar white with a black title and a black back icon;
        // nothing changes otherwise.
        if (ConfigFlags.isDarkTheme()) {
            // 标题栏改为黑色标题、黑色返回图标和白色背景
            mDataBinding.titleBarLayout.findViewById<TextView>(com.jallenia.ad.R.id.tv_title)
                .setTextColor(Color.BLACK)
            mDataBinding.titleBarLayout.findViewById<ImageView>(com.jallenia.base.R.id.iv_back)
                .setImageResource(com.jallenia.base.R.drawable.icon_back_black)
            mDataBinding.titleBarLayout.setBackgroundColor(Color.WHITE)
        }
    }

    /**
     * 更新退出登录按钮的显示状态
     */
    private fun updateLogoutButtonVisibility() {
        // 默认隐藏退出按钮
        mDataBinding.logoutItem.visibility = View.GONE
        
        // 如果用户已绑定手机号或微信，则显示退出按钮
        if (LoginManager.isBindMobile || LoginManager.isBindWeChat) {
            // The item starts hidden and is shown only when a mobile number or WeChat account is
            // bound; the flags are read once, while initView runs.
            mDataBinding.logoutItem.visibility = View.VISIBLE
        }
    }

    /**
     * 绑定点击事件
     */
    private fun bindClickListeners() {
        // 帮助与反馈
        mDataBinding.helpItem.setOnClickListener { 
            // The help and about pages open as new activities, and this screen does not finish, so
            // it stays underneath them.
            startActivity(Intent(this@SettingActivity, HelpActivity::class.java))
        }
        
        // 关于我们
        mDataBinding.aboutItem.setOnClickListener { 
            startActivity(Intent(this@SettingActivity, AboutActivity::class.java))
        }
        
        // 退出登录
        mDataBinding.logoutItem.setOnClickListener { 
            // The logout result comes back through logoutSuccess, which initDataObserver observes,
            // not through this listener.
            mViewModel.logout()
        }
        
        // 返回按钮
        findViewById<ImageView>(com.jallenia.base.R.id.iv_back).setOnClickListener { 
            finish() 
        }
    }

    override fun initDataObserver() {
        // 监听退出登录结果
        mViewModel.logoutSuccess.observe(this) {
            // False results are ignored, so the screen stays open.
            if (it) {
                // 退出登录成功
                EventHub.getInstance().post(LogoutEvent(-1))
                finish()
            }
        }
    }

}
