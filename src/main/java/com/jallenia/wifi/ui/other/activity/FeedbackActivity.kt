/*
 * Collects a feedback text and a phone number, passes each edit into FeedbackViewModel, and
 * submits through it. initView sets up the status bar, title and click handlers, then applies the
 * dark-theme title bar colours. initDataObserver adds text watchers that keep the view model's
 * content and phone in step with the input fields and update a character counter. Any emission of
 * submitResult shows a success toast and closes the page.
 */
package com.jallenia.wifi.ui.other.activity

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.widget.ImageView
import android.widget.TextView
import com.jallenia.base.base.AdBaseActivity
import unnamed.ConfigFlags
import unnamed.ActivityFeedbackBinding
import unnamed.FeedbackViewModel
import unnamed.StatusBarHelper
import unnamed.ToastUtil

/**
 * 意见反馈页面Activity
 * 用户可以提交问题描述和联系方式进行反馈
 */
class FeedbackActivity : AdBaseActivity<FeedbackViewModel, ActivityFeedbackBinding>() {

    override fun getLayoutId(): Int {
        return com.bjsk.intelligent.R.layout.activity_feedback
    }

    override fun initView() {
        // 配置状态栏
        configStatusBar()

        // 设置页面标题
        findViewById<TextView>(com.jallenia.ad.R.id.tv_title).setText("我要反馈")

        // 绑定点击事件
        bindClickListeners()

        // 应用主题样式
        applyThemeStyle()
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
     * 绑定点击事件
     */
    private fun bindClickListeners() {
        // 返回按钮
        findViewById<ImageView>(com.jallenia.base.R.id.iv_back).setOnClickListener { 
            finish() 
        }
        
        // 提交按钮
        mDataBinding.submitButton.setOnClickListener { 
            // submit takes no arguments, so it depends on the content and phone values the
            // watchers in initDataObserver have already pushed.
            mViewModel.submit() 
        }
    }

    /**
     * 应用主题样式
     */
    private fun applyThemeStyle() {
        // Only the dark-theme flag changes the colours; otherwise the layout's own title bar
        // styling stays as it is.
        if (ConfigFlags.isDarkTheme()) {
            // 标题栏改为白色背景、黑色标题和黑色返回图标
            mDataBinding.titleBarLayout.setBackgroundColor(Color.WHITE)
            mDataBinding.titleBarLayout.findViewById<TextView>(com.jallenia.ad.R.id.tv_title)
                .setTextColor(Color.BLACK)
            mDataBinding.titleBarLayout.findViewById<ImageView>(com.jallenia.base.R.id.iv_back)
                .setImageResource(com.jallenia.base.R.drawable.icon_back_black)
        }
    }

    /**
     * 初始化数据观察者
     */
    override fun initDataObserver() {
        // 监听内容输入变化
        mDataBinding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            
            override fun afterTextChanged(s: Editable?) {
                // Runs after every edit, so the view model always holds the full current text
                // rather than a single change.
                val content = s.toString()
                // 更新ViewModel中的内容
                mViewModel.setContent(content)
                // 更新字数统计显示
                mDataBinding.textCount.text = "${content.length}/500"
            }
        })
        
        // 监听手机号输入变化
        mDataBinding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            
            override fun afterTextChanged(s: Editable?) {
                val phone = s.toString()
                // Works like the content watcher but shows no counter for the phone number.
                mViewModel.setPhone(phone)
            }
        })
        
        // 监听提交结果
        mViewModel.submitResult.observe(this) {
            // Any emitted value counts as success, because the value itself is never checked.
            ToastUtil.show("提交成功")
            finish()
        }
    }
}
