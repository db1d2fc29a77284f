/*
 * Runs a timed, four-step hardware optimisation animation and then opens the completion screen.
 * startOptimazation spins all four item icons and posts delayed blocks on mHandler, 1500 ms apart.
 * Each block stops one spinner, swaps in the "loaded" icon and updates the status line. A final
 * block at 7000 ms launches OptimazationCompletedActivity. initView chooses how the run starts
 * from an MMKV timestamp and the showRewardVideo extra. onDestroy stops the spinners and cancels
 * every pending block.
 */
package com.jallenia.wifi.ui.wifi.activity

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.bjsk.intelligent.R
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.TimeUtil
import com.jallenia.base.util.ViewUtil
import com.jallenia.base.util.clickDelay
import unnamed.ActivityHardwareOptimazationBinding
import unnamed.AdManager2
import unnamed.StatusBarHelper

class HardwareOptimazationActivity :
    AdBaseActivity<BaseViewModel<*>, ActivityHardwareOptimazationBinding>() {
    /**
     * Filled from the intent in initVar. It is read only when no reward timestamp from today is
     * stored.
     */
    private var showRewardVideo: Boolean = false

    override fun initVar() {
        showRewardVideo = intent.getBooleanExtra("showRewardVideo", false)
    }

    private fun startOptimazation() {
        ViewUtil.hide(mDataBinding.tvStart)
        AdManager2.startRotate(mDataBinding.ivFirstLoad, 800L)
        AdManager2.startRotate(mDataBinding.ivSecondLoad, 800L)
        AdManager2.startRotate(mDataBinding.ivThirdLoad, 800L)
        AdManager2.startRotate(mDataBinding.ivFourthLoad, 800L)
        // Step n fires at n × 1500 ms, so the third item finishes at 4500 ms. The status line then
        // shows the label of the item that just stopped.
        mHandler.postDelayed({
            AdManager2.stopRotate(mDataBinding.ivFirstLoad)
            mDataBinding.ivFirstLoad.setImageResource(R.drawable.icon_wifi_item_loaded_white)
            mDataBinding.tvOptimization.text = "正在优化：${mDataBinding.textFirst.text}"
        }, 1500L)

        mHandler.postDelayed({
            AdManager2.stopRotate(mDataBinding.ivSecondLoad)
            mDataBinding.ivSecondLoad.setImageResource(R.drawable.icon_wifi_item_loaded_white)
            mDataBinding.tvOptimization.text = "正在优化：${mDataBinding.textSecond.text}"
        }, 3000L)

        mHandler.postDelayed({
            AdManager2.stopRotate(mDataBinding.ivThirdLoad)
            mDataBinding.ivThirdLoad.setImageResource(R.drawable.icon_wifi_item_loaded_white)
            mDataBinding.tvOptimization.text = "正在优化：${mDataBinding.textThird.text}"
        }, 4500L)

        mHandler.postDelayed({
            AdManager2.stopRotate(mDataBinding.ivFourthLoad)
            mDataBinding.ivFourthLoad.setImageResource(R.drawable.icon_wifi_item_loaded_white)
            mDataBinding.tvOptimization.text = "优化完成"
        }, 6000L)

        // One second after the last step, the completion screen opens with the hardware type. This
        // activity finishes so that Back does not return to it.
        mHandler.postDelayed({
            val intent = Intent(this, OptimazationCompletedActivity::class.java)
            intent.putExtra("optimazationType", OptimazationCompletedActivity.OPTIMAZATION_TYPE_HARDWARE)
            startActivity(intent)
            finish()
        }, 7000L)
    }


    override fun getLayoutId(): Int = R.layout.activity_hardware_optimazation

    override fun initView() {
        StatusBarHelper.with(this).setTitleBarId(com.jallenia.ad.R.id.title_bar).init()
        mDataBinding.titleBar.initTitleBar()
        val back = findViewById<ImageView>(com.jallenia.base.R.id.iv_back)
        findViewById<TextView>(com.jallenia.ad.R.id.tv_title).text = "硬件优化"
        mDataBinding.tvOptimization.text = "正在优化：${mDataBinding.textInitial.text}"
        // Three cases: if a reward was earned today, the run starts at once with no ad. Otherwise,
        // if the caller asked for a reward video, the run starts and the ad loads together.
        // Otherwise only the start button is shown.
        val mmkvTime: Long = MMKVUtil.get("last_hardware_opti_ad_time", 0L) as Long
        if (TimeUtil.isToday(mmkvTime)) {
            ViewUtil.show(mDataBinding.tvOptimization)
            startOptimazation()
        } else {
            if (showRewardVideo) {
                startOptimazation()
                // The timestamp is saved only inside the reward callback. If no reward is granted,
                // the next visit goes through the ad path again.
                loadRewardAd(onReward = {
                    MMKVUtil.save("last_hardware_opti_ad_time", System.currentTimeMillis())
                })
            } else {
                //正常展示按钮
                ViewUtil.show(mDataBinding.tvStart)
            }
        }
        back.setOnClickListener { finish() }

        // The button follows the same path as the showRewardVideo case: the run starts, and the
        // reward ad records today's timestamp.
        mDataBinding.tvStart.clickDelay {
            startOptimazation()
            loadRewardAd(onReward = {
                MMKVUtil.save("last_hardware_opti_ad_time", System.currentTimeMillis())
            })
        }
    }

    override fun initDataObserver() {
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        AdManager2.stopRotate(mDataBinding.ivFirstLoad)
        AdManager2.stopRotate(mDataBinding.ivSecondLoad)
        AdManager2.stopRotate(mDataBinding.ivThirdLoad)
        AdManager2.stopRotate(mDataBinding.ivFourthLoad)
        // Clearing all callbacks also drops the pending launch at 7000 ms. Leaving early therefore
        // never opens the completion screen.
        mHandler.removeCallbacksAndMessages(null)
    }
}
