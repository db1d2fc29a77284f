/*
 * Lists the user's messages: loadData asks MessageViewModel to load them, and each emission of
 * messages builds a new MessageAdapter and layout manager for the RecyclerView. initView makes the
 * empty view and empty text visible from the start, and the observer then hides the empty view
 * once the list has items.
 */
package com.jallenia.wifi.ui.other.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallenia.base.base.AdBaseActivity
import unnamed.MessageAdapter
import unnamed.MessageViewModel
import unnamed.ActivityMessagesBinding
import unnamed.StatusBarHelper

/**
 * 消息中心页面Activity
 * 显示用户的消息列表
 */
class MessagesActivity : AdBaseActivity<MessageViewModel, ActivityMessagesBinding>() {

    override fun getLayoutId(): Int {
        return com.bjsk.intelligent.R.layout.activity_messages
    }

    override fun initView() {
        // 配置状态栏
        configStatusBar()

        // 设置页面标题
        findViewById<TextView>(com.jallenia.ad.R.id.tv_title).setText("消息中心")

        // 初始化空状态显示
        initEmptyState()

        // 绑定点击事件
        bindClickListeners()
    }

    /**
     * 配置状态栏样式
     */
    private fun configStatusBar() {
        StatusBarHelper.from(this)
            .statusBarView(com.jallenia.ad.R.id.title_bar)
            .fitsSystemWindows(true)
            .init()
    }

    /**
     * 初始化空状态显示
     */
    private fun initEmptyState() {
        // 显示空状态视图和文本
        mDataBinding.emptyView.visibility = View.VISIBLE
        mDataBinding.emptyText.visibility = View.VISIBLE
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

    override fun loadData() {
        // 加载消息数据
        mViewModel.loadMessages()
    }

    override fun initDataObserver() {
        // 监听消息列表数据变化
        mViewModel.messages.observe(this) {
            // 创建消息适配器
            val adapter = MessageAdapter(it)
            // An empty list keeps emptyView visible, while any items hide it; for example, 3
            // messages set it to GONE.
            mDataBinding.emptyView.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            // The item count is passed to the adapter separately from the list and set to its
            // size.
            adapter.setItemCount(it.size)
            
            // 设置RecyclerView
            mDataBinding.recyclerView.layoutManager = LinearLayoutManager(this@MessagesActivity)
            // The layout manager and the adapter are replaced on every emission, so the list is
            // rebuilt each time instead of being updated in place.
            mDataBinding.recyclerView.adapter = adapter
        }
    }
}
