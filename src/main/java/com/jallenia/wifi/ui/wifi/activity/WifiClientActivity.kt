/*
 * Lists the devices connected to the current WiFi network. initVar reads whether a reward ad is
 * allowed, and initView sets up the title bar and an empty adapter. loadData, which the refresh
 * button also calls, starts a looping animation and asks TitleProvider for the client list. It
 * then fills the count text and adapter from the callback. A timestamp in MMKV limits the reward
 * ad to one offer per calendar day.
 */
package com.jallenia.wifi.ui.wifi.activity

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.LottieDrawable
import com.bjsk.intelligent.R
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.TimeUtil
import com.jallenia.base.util.ViewUtil
import unnamed.ActivityWifiClientBinding
import unnamed.TitleProvider
import unnamed.WifiClientAdapter
import unnamed.StatusBarHelper

class WifiClientActivity : AdBaseActivity<BaseViewModel<*>, ActivityWifiClientBinding>() {

    private lateinit var mAdapter: WifiClientAdapter

    /**
     * Comes from the launching intent; while false, loadData never requests the reward ad.
     */
    private var showRewardVideo = false


    override fun getLayoutId(): Int {
        return R.layout.activity_wifi_client
    }
    override fun initDataObserver() {
    }

    override fun initVar() {
        showRewardVideo = intent.getBooleanExtra("showRewardVideo", false)
    }

    override fun initView() {
        StatusBarHelper.with(this)
            .titleBar(com.jallenia.ad.R.id.title_bar)
            .titleBarMarginTop(com.jallenia.ad.R.id.title_bar)
            .init()
        val mBackIv = findViewById<ImageView>(com.jallenia.base.R.id.iv_back)
        val mTitleTv = findViewById<TextView>(com.jallenia.ad.R.id.tv_title)
        val tvRight = findViewById<TextView>(com.jallenia.ad.R.id.tv_right)

        tvRight.text = "刷新"
        ViewUtil.show(tvRight)
        mTitleTv.text = TitleProvider.getWifiLabel()
        mAdapter = WifiClientAdapter(ArrayList())
        // The loading layout is shown until the first list arrives, since the adapter starts with
        // no items.
        mAdapter.setEmptyView(R.layout.common_list_loading_view)
        mDataBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mDataBinding.recyclerView.adapter = mAdapter

        mBackIv.setOnClickListener {
            finish()
        }

        tvRight.setOnClickListener {
            showToast("刷新成功")
            loadData()
            showToast("刷新成功")
        }

        mDataBinding.tvHowAntiRubbing.setOnClickListener {
            startActivity(Intent(this, HowAntiRubbingActivity::class.java))
        }
    }

    override fun loadData() {
        mDataBinding.lottieView.setRepeatCount(LottieDrawable.INFINITE)
        mDataBinding.lottieView.playAnimation()
        TitleProvider.getClientList { list ->
            mDataBinding.tvDeviceCount.text = "发现${list.size}台设备连接"
            mAdapter.setList(list)
        }

        // The cast to Long matches what is saved under this key, which is only
        // System.currentTimeMillis().
        val lastTime = MMKVUtil.get("last_signal_wifi_client_time", 0L) as Long

        // The reward ad is shown at most once a day
        if (showRewardVideo && !TimeUtil.isToday(lastTime)) {
            loadRewardAd(onReward = {
                MMKVUtil.save("last_signal_wifi_client_time", System.currentTimeMillis())
            })
        }

    }

    override fun onResume() {
        super.onResume()
    }
}
