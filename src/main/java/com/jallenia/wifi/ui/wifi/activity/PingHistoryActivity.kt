/*
 * Shows the saved ping records in a list and lets the user delete all of them after confirming.
 * initView sizes the title bar, wires the back and delete buttons, and binds an adapter to
 * mDataList. It then asks PingRecordRepository to load the records. Loading and deleting both
 * report back through callbacks that change mDataList, the list the adapter reads, so each change
 * is followed by an adapter notification. Deletion goes from the button click to AffirmDialog,
 * then to the granted listener, then to PingRecordRepository.deleteAll, whose boolean result picks
 * which toast to show.
 */
package com.jallenia.wifi.ui.wifi.activity

import android.app.Activity
import android.content.Intent
import android.util.TypedValue
import androidx.recyclerview.widget.LinearLayoutManager
import com.bjsk.intelligent.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.util.BarUtil
import com.jallenia.base.util.clickDelay
import unnamed.ActivityPingHistoryBinding
import unnamed.AffirmDialog
import unnamed.PingHistoryAdapter
import unnamed.PingRecord
import unnamed.PingRecordRepository

/**
 * 历史页面
 */
class PingHistoryActivity : BaseActivity<BaseViewModel<*>, ActivityPingHistoryBinding>() {

    companion object{
        /**
         * Starts this screen with an explicit intent that carries no extras.
         */
        fun gotoPingHistoryActivity(activity: Activity) {
            activity.startActivity(Intent(activity,PingHistoryActivity::class.java))
        }
    }

    private var mAffirmDialog: AffirmDialog? = null

    var mPingHistoryAdapter : PingHistoryAdapter? = null

    /**
     * The adapter is handed this same list instance, so any add or clear here must be followed by
     * a notify call, or the list on screen falls out of step with the data.
     */
    val mDataList : ArrayList<PingRecord> = ArrayList()

    override fun initView() {
        val heightToolBar = TypedValue().run {
            // If the theme has no actionBarSize, resolveAttribute returns false and 0 is used. For
            // example, 56dp at density 3 gives 168px, and with a 72px status bar the title bar
            // becomes 240px tall.
            if (theme.resolveAttribute(android.R.attr.actionBarSize, this, true))
                TypedValue.complexToDimensionPixelSize(data, resources.displayMetrics) else 0
        }
        val height = heightToolBar + BarUtil.getStatusBarHeight()

        // Assigning layoutParams back to the view makes it apply the new height.
        mDataBinding.titleBar.layoutParams = mDataBinding.titleBar.layoutParams.also {
            it.height = height
        }

        mDataBinding.butTitleBack.setOnClickListener {
            onBackPressed()
        }
        mDataBinding.tvTitle.text = getString(R.string.ping_6)

        mAffirmDialog = AffirmDialog(this)

        mDataBinding.butTitleDelete.clickDelay {
            // With nothing loaded the dialog is never shown and only a toast appears.
            if (mDataList.isNotEmpty()){
                // The granted listener is set again on every click before show; the dialog itself
                // is created only once, in initView.
                mAffirmDialog?.setOnGrantedListener {
                    PingRecordRepository.deleteAll {
                        if (it){
                            showToast("删除Ping成功！")
                            val originSize = mDataList.size
                            mDataList.clear()
                            mPingHistoryAdapter?.notifyItemRangeRemoved(0,originSize - 1)
                            mPingHistoryAdapter?.notifyDataSetChanged()
                        }else{
                            showToast("删除Ping失败！")
                        }
                    }
                }

                mAffirmDialog?.show(supportFragmentManager,"affirm")
            }else{
                showToast("暂无数据！")
            }
        }

        mDataBinding.rvPingHistory.also {
            it.layoutManager = LinearLayoutManager(this)
            mPingHistoryAdapter = PingHistoryAdapter(mDataList)
            it.adapter = mPingHistoryAdapter

            // An empty result leaves mDataList untouched and sends no notification.
            PingRecordRepository.loadPingRecords {
                if (it.isNotEmpty()){
                    mDataList.addAll(it)
                    mPingHistoryAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    override fun initDataObserver() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_ping_history
    }
}
