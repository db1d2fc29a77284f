/*
 * Shows one message whose title, date and body arrive as the intent extras "title", "date" and
 * "message". initVar copies them into fields, and initView writes them into the title bar and
 * three text views, so the title appears twice.
 */
package com.jallenia.wifi.ui.other.activity

import android.widget.ImageView
import android.widget.TextView
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel
import unnamed.ActivityMessageDetailBinding
import unnamed.StatusBarHelper

/**
 * 消息详情页面Activity
 * 显示消息的详细内容，包括标题、日期和消息正文
 */
class MessageDetailActivity : AdBaseActivity<BaseViewModel<*>, ActivityMessageDetailBinding>() {

    // 消息相关数据
    private var title = "未知消息"
    /**
     * These are default values; initVar overwrites all three from the intent, and initView reads
     * whatever values the fields hold by then.
     */
    private var date = "未知时间"
    private var message = "..."

    override fun getLayoutId(): Int {
        return com.bjsk.intelligent.R.layout.activity_message_detail
    }

    override fun initVar() {
        // 从Intent中获取消息数据
        title = intent.getStringExtra("title").toString()
        // toString turns each nullable extra into a String, so the fields keep their non-null
        // type.
        date = intent.getStringExtra("date").toString()
        message = intent.getStringExtra("message").toString()
    }

    override fun initView() {
        // 设置状态栏
        StatusBarHelper.from(this)
            .titleBar(com.jallenia.ad.R.id.title_bar)
            .fitsSystemWindows(true)
            .init()

        // 设置页面标题
        findViewById<TextView>(com.jallenia.ad.R.id.tv_title).setText(title)

        // 设置消息内容
        mDataBinding.titleText.text = title
        mDataBinding.messageText.text = message
        mDataBinding.dateText.text = date

        // 绑定点击事件
        bindClickListeners()
    }

    /**
     * 绑定点击事件
     */
    private fun bindClickListeners() {
        // 返回按钮
        findViewById<ImageView>(com.jallenia.base.R.id.iv_back).setOnClickListener { 
            finish() 
        }
    }

    override fun initDataObserver() {
        // 此页面无需观察数据变化
    }
}
