/*
 * Shows the result screen after either a signal boost or a hardware optimization. initVar reads
 * the type from the "optimazationType" extra, and initView uses it to pick the title, the result
 * text and, for hardware, the header background and the icon. A true ConfigFlags.isSignalEnhanced
 * overrides the type and always shows the signal result. loadData loads a feed ad into
 * adContainer, and the back button closes the screen and logs an analytics event.
 */
package com.jallenia.wifi.ui.wifi.activity

import android.widget.ImageView
import android.widget.TextView
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.enums.LayoutEnum
import unnamed.Analytics
import unnamed.ConfigFlags
import unnamed.ActivityOptimazationCompletedBinding
import unnamed.StatusBarHelper
import unnamed.TitleProvider

/**
 * Desc  优化完成
 */
class OptimazationCompletedActivity :
    AdBaseActivity<BaseViewModel<*>, ActivityOptimazationCompletedBinding>() {
    /**
     * Defaults to OPTIMAZATION_TYPE_SIGNAL and keeps that value when the intent has no extra.
     */
    private var optimazationType: Int = OPTIMAZATION_TYPE_SIGNAL

    override fun getLayoutId(): Int {
        return com.bjsk.intelligent.R.layout.activity_optimazation_completed
    }

    override fun initView() {

        StatusBarHelper.with(this).setTitleBar(com.jallenia.ad.R.id.title_bar).init()
        val ivBack = findViewById<ImageView>(com.jallenia.base.R.id.iv_back)
        val tvTitle = findViewById<TextView>(com.jallenia.ad.R.id.tv_title)

        if (ConfigFlags.isSignalEnhanced()) {
            tvTitle.text = TitleProvider.getSignalTitle()
            mDataBinding.tvResult.text = "信号增强已完成！"
        } else {
            // A type other than 0 or 1 matches no branch, so the title and the result text keep
            // their layout defaults.
            when (optimazationType) {
                OPTIMAZATION_TYPE_SIGNAL -> {
                    tvTitle.text = TitleProvider.getSignalTitle()
                    mDataBinding.tvResult.text = "信号增强已完成！"
                }

                OPTIMAZATION_TYPE_HARDWARE -> {
                    tvTitle.text = "硬件优化"
                    mDataBinding.tvResult.text = "硬件优化已完成！"
                    // The resources are looked up by package name, and the as Int cast throws a
                    // ClassCastException if LayoutEnum returns anything other than an Int.
                    mDataBinding.topBg.setBackgroundResource(
                        LayoutEnum.getHardwareOptimizationTopBg(
                            packageName
                        ) as Int
                    )
                    mDataBinding.icon.setImageResource(
                        LayoutEnum.getHardwareOptimizationIvIcon(
                            packageName
                        ) as Int
                    )
                }
            }
        }

        // finish only schedules closing the screen, so the analytics call after it still runs.
        ivBack.setOnClickListener {
            finish()
            // 统计：返回
            Analytics.onEvent(this@OptimazationCompletedActivity, "signalBoost_normal_return")
        }
    }

    override fun loadData() {
        super.loadData()
        loadFeedAd( mDataBinding.adContainer,"OptimazationCompletedActivity_loadData")
    }


    override fun onResume() {
        super.onResume()
    }


    override fun initVar() {
        // initView reads optimazationType, so the extra only takes effect if this runs before
        // initView.
        optimazationType =
            intent.getIntExtra("optimazationType", optimazationType)
    }

    override fun initDataObserver() {

    }

    companion object {
        //                信号优化
        const val OPTIMAZATION_TYPE_SIGNAL: Int = 0

        //                硬件优化
        const val OPTIMAZATION_TYPE_HARDWARE: Int = 1
    }


}
