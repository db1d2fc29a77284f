/*
 * Explains how to turn on the location permission, with a title and a back button. Its only
 * varying behaviour is the status bar setup, which a config flag chooses.
 */
package com.jallenia.wifi.ui.other.activity

import android.widget.ImageView
import android.widget.TextView
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel
import unnamed.ConfigFlags
import unnamed.ActivityHowOpenLocPermissionBinding
import unnamed.StatusBarHelper

/**
 * 如何开启定位权限说明页面Activity
 */
class HowOpenLocPermissionActivity : AdBaseActivity<BaseViewModel<*>, ActivityHowOpenLocPermissionBinding>() {

    override fun getLayoutId(): Int {
        return com.bjsk.intelligent.R.layout.activity_how_open_loc_permission
    }

    override fun initView() {
        // 根据配置显示不同的状态栏样式
        configureStatusBar()
        
        // 设置页面标题
        findViewById<TextView>(com.jallenia.ad.R.id.tv_title).setText("如何开启定位")
        
        // 绑定返回按钮点击事件
        findViewById<ImageView>(com.jallenia.base.R.id.iv_back).setOnClickListener { 
            finish() 
        }
    }

    /**
     * 根据配置显示不同的状态栏样式
     */
    private fun configureStatusBar() {
        // When the location-guide flag is set, the bar is transparent and fits system windows;
        // otherwise only the content view is bound and no other option is set. Both branches bind
        // mDataBinding.content.
        if (ConfigFlags.isShowLocationGuide()) {
            StatusBarHelper.from(this)
                .fitsSystemWindows(true)
                .transparent(true)
                .bindView(mDataBinding.content)
                .init()
        } else {
            StatusBarHelper.from(this)
                .bindView(mDataBinding.content)
                .init()
        }
    }

    override fun initDataObserver() {
        // 此页面无需观察数据变化
    }
}
