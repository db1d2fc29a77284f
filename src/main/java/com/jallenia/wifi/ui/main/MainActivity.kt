/*
 * Runs the app's main screen, which shows three pages in a non-swipeable ViewPager2 with a
 * hand-built tab bar, along with a pulsing red-packet button and several ad hooks. initView calls
 * initTabs first, because the tab views, the adapter and tabCheckedMap all read the lists that
 * initTabs fills. The icon, title and fragment lists must stay index-aligned. tabCheckedMap is
 * shared by selectTab, initTabs and fromBack to decide when a tab switch shows an interstitial.
 * EventBus WifiObj events and onNewIntent both change tabs through selectTab.
 */
package com.jallenia.wifi.ui.main

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.bjsk.intelligent.R
import com.bytedance.msdk.api.v2.GMMediationAdSdk
import com.bytedance.msdk.api.v2.GMSettingConfigCallback
import com.jallenia.base.ad.util.GetAd
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.model.WifiObj
import com.jallenia.base.util.AppUtil
import com.jallenia.base.util.LogUtil
import com.jallenia.base.util.MMKVUtil
import com.jallenia.sign_utils.activity.RedPacketActivity

import unnamed.ActivityMainBinding
import unnamed.AdInitializer
import unnamed.AdListenerHolder
import unnamed.AdLoader
import unnamed.AdManager2
import unnamed.AdRedPacketListener
import unnamed.AdSdkInitStep
import unnamed.Analytics
import unnamed.ConfigFlags
import unnamed.ExitDialog
import unnamed.MineTabFragment
import unnamed.PrivacyAdTask
import unnamed.RewardVideoEvent
import unnamed.ToastUtil
import unnamed.VideoTabFragment
import unnamed.WifiTabFragment
import org.greenrobot.eventbus.Subscribe

class MainActivity : AdBaseActivity<BaseViewModel<*>, ActivityMainBinding>() {

    private var dialog: Dialog? = null
    private var pendingDialog: ExitDialog? = null
    /**
     * Holds the elapsedRealtime of the last back press that showed the exit toast; it starts at 0.
     */
    private var lastBackPressTime: Long = 0

    //首页
    private lateinit var wifiFragment: WifiTabFragment

    // 定义多个Fragment页面
    private lateinit var tabFragments: MutableList<Fragment>

    // 定义Tab的图标和标题
    private lateinit var tabIconResIds: MutableList<Int>
    /**
     * Titles double as the keys of tabCheckedMap, so two tabs with the same title would share one
     * interstitial flag.
     */
    private lateinit var tabTitles: MutableList<String>

    /**
     * The same instance is registered in initVar and onResume and unregistered in onDestroy, so
     * the unregister call matches what was registered.
     */
    private val configCallback = GMSettingConfigCallback {
    }

    companion object

    /**
     * Maps each tab title to whether its first-switch interstitial has already been handled since
     * launch or since the last return from background.
     */
    private val tabCheckedMap: MutableMap<String, Boolean> = mutableMapOf()

    override fun getLayoutId() = R.layout.activity_main

    override fun initVar() {
        // 注册Config回调监懅配置加载成功事件
        GMMediationAdSdk.registerConfigCallback(configCallback)
        AdInitializer.activeSign()
    }

    override fun initView() {
        Analytics.logEvent(this, "launch_main")
        // For this package name only the pulse animation is skipped; the click listener below is
        // still attached.
        if (packageName != "com.cssg.swiftkeys") {
            // 红包按钮缩放动画
            startPulseAnimation(mDataBinding.ivRed)
        }
        // 点击红包按钮
        mDataBinding.ivRed.setOnClickListener {
            startActivity(Intent(this@MainActivity,RedPacketActivity::class.java))
        }
        // 初始化Tabs
        initTabs()
        // 添加自定义Tab
        for (index in tabFragments.indices) {
            mDataBinding.tabLayout.addView(createTabView(index))
        }
        // 预加载全部页面
        if (tabFragments.isNotEmpty()) {
            // ViewPager2 rejects a page limit of 0, so the guard avoids passing an empty count;
            // with three tabs the limit is 3, which keeps every page alive.
            mDataBinding.viewPager.offscreenPageLimit = tabFragments.size
        }

        // 设置ViewPager
        val viewPagerAdapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                return tabFragments[position]
            }

            override fun getItemCount(): Int {
                return tabFragments.size
            }
        }
        mDataBinding.viewPager.adapter = viewPagerAdapter

        // Swiping is off, so pages change only through setCurrentItem in selectTab.
        mDataBinding.viewPager.isUserInputEnabled = false

        mDataBinding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // The red button shows only on page 0 when GetAd.isAdShow(), the agreement flag and
            // the isOneSign_KEY flag are all true; any other combination hides it.
            override fun onPageSelected(position: Int) {
                // 切换页面时判断红包按钮是否要显示
                //WIFI页面 && 开启了广告过检测
                if (position == 0 && GetAd.isAdShow()) {
                    //是否同意用户协议
                    val isAccept = MMKVUtil.get("is_accept_agreement", false) as Boolean
                    if (isAccept) {
                        val isOneSignToday = MMKVUtil.get("isOneSign_KEY", false) as Boolean
                        //是否签到
                        if (isOneSignToday) {
                            mDataBinding.ivRed.visibility = View.VISIBLE
                        } else {
                            mDataBinding.ivRed.visibility = View.GONE
                        }
                    } else {
                        mDataBinding.ivRed.visibility = View.GONE
                    }

                } else {
                    mDataBinding.ivRed.visibility = View.GONE
                }
                updateTabSelection(position)
            }
        })

        initAdLoader()
        ConfigFlags.isPluginBVisible().let { pluginBVisible ->
            if (pluginBVisible) {
                // Posting waits for layout, because before measuring the height is 0. With a
                // height of 150 px, for example, topMargin becomes 255 px.
                mDataBinding.ivRed.post {
                    val params = mDataBinding.ivRed.layoutParams as ConstraintLayout.LayoutParams
                    params.topMargin = mDataBinding.ivRed.height + 105
                    mDataBinding.ivRed.layoutParams = params
                }
            }
        }
    }


    override fun initDataObserver() {
    }

    override fun loadData() {

    }

    override fun regEvent(): Boolean = true

    /**
     * Builds a step chain: SDK init first, then the red-packet listener bound to ivRed. The chain
     * is then started with this activity.
     */
    private fun initAdLoader() {
        val listenerHolder = AdListenerHolder()
        val adLoader = AdLoader(listenerHolder)
        if (!AppUtil.isDelayInitSDK()){
            //初始化联盟SDK
            adLoader addStep AdSdkInitStep()
            adLoader addStep AdRedPacketListener(adLoader, mDataBinding.ivRed)
        } else {
            adLoader addStep AdSdkInitStep()
            adLoader addStep AdRedPacketListener(adLoader, mDataBinding.ivRed)
        }
        adLoader start this@MainActivity
    }

    /**
     * The view is inflated with a null parent, so its layout params are set explicitly: width 0
     * with weight 1 gives each tab an equal share of tabLayout's width.
     */
    private fun createTabView(index: Int): View {
        val tabView = layoutInflater.inflate(R.layout.main_layout_tab, null)

        // 设置宽度为均分
        val params = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT).apply {
            weight = 1f
        }
        tabView.layoutParams = params

        val icon = tabView.findViewById<ImageView>(com.jallenia.ad.R.id.iv_icon)
        icon.setImageResource(tabIconResIds[index])
        val title = tabView.findViewById<TextView>(com.jallenia.ad.R.id.tv_title)
        title.text = tabTitles[index]

        // Every tab starts in the selected state until updateTabSelection runs and clears all but
        // one.
        icon.isSelected = true
        title.isSelected = true

        tabView.setOnClickListener { selectTab(index) }

        return tabView
    }

    /**
     * Returns early on the current tab, so re-tapping it or an onNewIntent for the same index
     * triggers no page change and no interstitial.
     */
    private fun selectTab(index: Int) {
        if (index == mDataBinding.viewPager.currentItem) {
            return
        }
        mDataBinding.viewPager.setCurrentItem(index, false)

        updateTabSelection(index)

        // 每个Tab首次切换到时展示插屏广告
        if (tabCheckedMap[tabTitles[index]] != true) {
            startInterstitial {
                tabCheckedMap[tabTitles[index]] = true
            }
        }
    }

    private fun updateTabSelection(selectedIndex: Int) {
        for (index in tabFragments.indices) {
            val tabView = mDataBinding.tabLayout.getChildAt(index)
            val icon = tabView.findViewById<ImageView>(com.jallenia.ad.R.id.iv_icon)
            val title = tabView.findViewById<TextView>(com.jallenia.ad.R.id.tv_title)

            icon.isSelected = index == selectedIndex
            title.isSelected = index == selectedIndex
        }
    }

    /**
     * Builds two-entry lists, then inserts the video tab at index 1 in all three lists at once.
     * The final order is WiFi (0), 短视频 (1), 我的 (2).
     */
    private fun initTabs() {
        wifiFragment = WifiTabFragment.newInstance()

        // 定义Tab的图标和标题
        tabIconResIds = mutableListOf(
            R.drawable.tab_wifi_icon_selector,  // 首页图标
            R.drawable.tab_mine_icon_selector                 // 我的图标
        )
        tabTitles = mutableListOf("WiFi", "我的")

        // 定义多个Fragment页面
        tabFragments = mutableListOf(
            wifiFragment, MineTabFragment.newInstance()
        )

        tabIconResIds.add(
            1, R.drawable.tab_video_icon_selector
        )
        tabTitles.add(1, "短视频")
        tabFragments.add(1, VideoTabFragment.newInstance())

        tabTitles.forEachIndexed { index, s ->
            tabCheckedMap[s] = false
        }

        // WiFi is marked as done so that the start page never asks for an interstitial at launch.
        tabCheckedMap["WiFi"] = true
    }

    //回到前台时重置各Tab的插屏展示状态
    override fun fromBack() {
        super.fromBack()
        // Map.forEach with a key/value lambda needs API 24, so on older versions the flags keep
        // their previous values.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tabCheckedMap.forEach { key, _ -> tabCheckedMap[key] = false }
        }

    }

    override fun onBackPressed() {
        val now = SystemClock.elapsedRealtime()
        // Example: a toast at 10000 ms and another press at 11500 ms gives a gap of 1500 ≤ 2000,
        // so the activity finishes. A press at 12500 ms instead shows the toast again and restarts
        // the window.
        if (now - lastBackPressTime > 2000) {
            ToastUtil.showToast("再按一次退出应用")
            lastBackPressTime = now
        } else {
            finish()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes later getIntent calls see this extra rather than the
        // launch intent.
        setIntent(intent)
        // A missing extra defaults to 0, which is the WiFi tab.
        val selectedTabIndex = intent.getIntExtra("business_data_tab", 0)
        selectTab(selectedTabIndex)
    }

    override fun onResume() {
        super.onResume()
        // Re-registers only while the SDK config has not loaded yet.
        if (!GMMediationAdSdk.configLoadSuccess()) {
            GMMediationAdSdk.registerConfigCallback(configCallback)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        pendingDialog?.dismiss()
        dialog?.dismiss()
        GMMediationAdSdk.unregisterConfigCallback(configCallback)
        AdManager2.onDestroy()
    }


    /**
     * 收到新的WiFi事件时切换到WiFi页并交给其处理
     */
    @Subscribe
    fun onCaptureNewWifiEvent(event: WifiObj) {
       // Switching to tab 0 first brings the WiFi page on screen before the event is passed to it.
       selectTab(0)
       wifiFragment.connectWifi(event)
    }

    /**
     * 红包按钮循环缩放动画
     */
    private fun startPulseAnimation(view: View) {
        // Scales the view 1.0→1.2→1.0 on both axes over 1000 ms, repeating forever, with the two
        // animators in lockstep.
        val animatorSet = AnimatorSet()
        val scaleUpX =
            ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.2f, 1.0f)
        val scaleUpY =
            ObjectAnimator.ofFloat(
                view,
                "scaleY",
                1.0f,
                1.2f,
                1.0f
            )
        scaleUpX.duration = 1000
        scaleUpY.duration = 1000

        scaleUpX.repeatCount = ObjectAnimator.INFINITE
        scaleUpY.repeatCount = ObjectAnimator.INFINITE

        animatorSet.playTogether(scaleUpX, scaleUpY)
        animatorSet.start()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On request code 241, PrivacyAdTask runs only when SDK init is not delayed and the
        // agreement flag is still false; otherwise nothing happens.
        if (241 == requestCode) {
            val listenerHolder = AdListenerHolder()
            val adLoader = AdLoader(listenerHolder)
            LogUtil.e("================222222222222222222===============")
            if (!AppUtil.isDelayInitSDK()){
                val isAccpet = MMKVUtil.get("is_accept_agreement", false) as Boolean
                if (!isAccpet) {
                    adLoader addStep PrivacyAdTask()
                    adLoader start this@MainActivity
                }
            }
        }
    }

    @Subscribe
    fun onSeeRewardVideoEvent(event: RewardVideoEvent) {

    }

}
