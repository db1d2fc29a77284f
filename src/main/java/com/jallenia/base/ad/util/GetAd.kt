/*
 * Decides, for each ad type (cold and hot splash, interstitial, full screen, feed and reward
 * video), whether to hand the request to the ad bridge or to run the caller's fallback callbacks
 * instead. The shared lazy INSTANCE holds one activity and a bridge built for it. refreshAdContext
 * must be called first: until then every start call takes the fallback path and every prepare call
 * does nothing. Each ad call goes to the bridge only when the activity and bridge are set,
 * isAdShow and the ad init state are true, isDebug is false and the activity is not finishing. The
 * companion also reads the OAID, stores it and passes it to the ad manager.
 */
package com.jallenia.base.ad.util

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.bun.miitmdid.core.MdidSdkHelper
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd
import com.jallenia.ad.SQAdBridge
import com.jallenia.ad.SQAdManager
import com.jallenia.ad.listener.FeedAdListener
import com.jallenia.ad.util.ReSplashHelper
import com.jallenia.base.manager.AppInfo
import com.jallenia.base.util.AdInitStateUtils
import com.jallenia.base.util.AppUtil
import com.jallenia.base.util.MMKVUtil

class GetAd {

    companion object {

        /**
         * True for channel "004" or when AppUtil.isAdInit() is true. In that case isFromBack,
         * isAdShow and onOAIDReady return without asking SQAdManager, and refreshAdContext leaves
         * the context unset.
         */
        fun isPurePkg(): Boolean {
            return AppInfo.channel == "004" || AppUtil.isAdInit()
        }

        val INSTANCE: GetAd by lazy { GetAd() }

        /**
         * Reads the OAID through the MDID SDK callback. A non-empty value is saved under
         * "appOaid", then given to onOAIDReady and then to the listener. An empty value reaches
         * the listener as "" only when the stored "report_id_business_id" is also empty; otherwise
         * the listener is never called. An exception from InitSdk is swallowed, and the listener
         * is not called.
         */
        fun getOaid(context: Context, oaidListener: (String) -> Unit) {
            try {
                MdidSdkHelper.InitSdk(context, true) { _, supplier ->
                    val oaid = supplier?.oaid
                    if (!TextUtils.isEmpty(oaid)) {
                        MMKVUtil.save("appOaid", oaid!!)
                        this.onOAIDReady(oaid)
                        oaidListener.invoke(oaid)
                    } else {
                        val reportOaid =
                            MMKVUtil.get(
                                "report_id_business_id",
                                ""
                            ) as String
                        if (reportOaid == "") {
                            oaidListener.invoke("")
                        }
                    }
                }
            } catch (_: Exception) {
            }
        }

        /**
         * 是否是调试模式
         * true：调试模式
         * false：正式环境
         */
        fun isDebug(): Boolean {
            // Always false, so the !isDebug() check in every ad method always passes.
            return false
        }

        fun isFromBack(): Boolean {
            return if (isPurePkg()) {
                false
            } else {
                SQAdManager.isFromBack()
            }
        }

        fun isAdShow(): Boolean {
            // The main gate for every ad method below. In the pure package it is false, so those
            // methods always fall back.
            return if (isPurePkg()) {
                false
            } else {
                SQAdManager.isShowAd()
            }

        }

        /**
         * In the pure package the OAID is dropped and is not forwarded to the ad manager.
         */
        fun onOAIDReady(oaid: String) {
            if (isPurePkg()) {
                return
            } else {
                SQAdManager.onOAIDReady(oaid)
            }
        }

    }

    private var adBridge: SQAdBridge? = null

    private var mActivity: FragmentActivity? = null

    /**
     * Builds a new SQAdBridge only when the activity differs from the stored one, so calling it
     * again with the same activity keeps the existing bridge and its preloaded ads. It returns
     * this so calls can be chained, for example INSTANCE.refreshAdContext(activity).startFull().
     * In the pure package nothing is stored.
     */
    fun refreshAdContext(activity: FragmentActivity): GetAd {
        return if (isPurePkg()) {
            this
        } else {
            if (mActivity != activity) {
                adBridge = null
                mActivity = null

                adBridge = SQAdBridge(activity)
                mActivity = activity
            }
            this
        }
    }

    /**
     * 会员排除开屏
     */
    fun excludeAdViaMember() {
        // Has an effect only when ads are shown; otherwise the member flag is not set.
        if (isAdShow()) {
            SQAdManager.setMember(true)
        }
    }

    /**
     * 设置本次是app后台切换排除开屏
     */
    fun excludeFromBackground() {
        // Flags every re-splash scene as excluded for this switch from the background; this is
        // skipped when ads are off.
        if (isAdShow()) {
            ReSplashHelper.setExcludeAllScene(true)
        }

    }

    /**
     * 开屏
     * adContainer：广告承载的VG
     * onShow：广告成功回调
     * onNoAd：广告无法展示时回调
     */
    fun startColdLaunchSplash(adContainer: ViewGroup, onShow: () -> Unit = {}, onNoAd: (() -> Unit)?) {
        // This is the same gate each ad method uses. Any failed check, including a finishing
        // activity, drops through to the fallback below.
        if (mActivity != null && adBridge != null) {
            if (isAdShow() && AdInitStateUtils.isAdInitState() && !isDebug()) {

                if (!mActivity!!.isFinishing) {
                    adBridge?.startColdLaunchSplash(
                        mActivity!!, adContainer,
                         onShow,
                         onNoAd
                    )
                    return
                }
            }
        }

        // Fallback: the caller learns there is no splash and can go on, for example, to its main
        // screen.
        onNoAd?.invoke()
    }


    /**
     * 插屏
     * 展示前先调用prepareInsert()预加载
     * 无法展示广告时依次回调onLoaded、onShow、onClose
     */
    fun startInterstitial(onLoaded: () -> Unit = {}, onShow: () -> Unit = {}, onClose: () -> Unit = {}) {
        if (mActivity != null && adBridge != null) {
            if (isAdShow() && AdInitStateUtils.isAdInitState() && !isDebug()) {

                if (!mActivity!!.isFinishing) {
                    adBridge?.startInterstitial(mActivity!!, onLoaded, onShow,onClose)
                    return
                }
            }
        }
        // Fallback fires onLoaded, onShow and onClose in that order, so a caller waiting for the
        // close callback continues as if the ad had run and closed.
        onLoaded.invoke()
        onShow.invoke()
        onClose.invoke()
    }

    fun prepareInsert() {
        if (mActivity != null && adBridge != null) {
            if (isAdShow() && AdInitStateUtils.isAdInitState() && !isDebug()) {
                if (!mActivity!!.isFinishing) {
                    // When the gate fails, nothing is preloaded and the caller gets no signal.
                    adBridge?.prepareInsert(mActivity!!)
                }
            }
        }

    }

    /**
     * 全屏
     * 展示前先调用prepareFull()预加载
     * 无法展示广告时依次回调onLoaded、onShow、onClose
     */
    fun startFull(onLoaded: () -> Unit = {},onShow: () -> Unit = {}, onClose: () -> Unit = {}) {
        if (mActivity != null && adBridge != null) {
            if (isAdShow() && AdInitStateUtils.isAdInitState() && !isDebug()) {
                if (!mActivity!!.isFinishing) {
                    adBridge?.startFull(mActivity!!,onLoaded,onShow,onClose)
                    return
                }
            }
        }
        // Same fallback order as startInterstitial: loaded, shown, closed.
        onLoaded.invoke()
        onShow.invoke()
        onClose.invoke()
    }

    fun prepareFull() {
        if (mActivity != null && adBridge != null) {
            if (isAdShow() && AdInitStateUtils.isAdInitState() && !isDebug()) {
                if (!mActivity!!.isFinishing) {
                    adBridge?.prepareFull(mActivity!!)
                }
            }

        }
    }

    /**
     * 信息流
     * group：信息流放置的容器
     * mylistener：信息流回调，可为null
     */
    fun startFeed(
        group: ViewGroup?,
        mylistener: MyFeedAdListener? = null,
        from: String = "",
        isPreload:Boolean = true,
        isExpress:Boolean = false,
    ) {
        if (mActivity != null && adBridge != null) {
            if (isAdShow() && AdInitStateUtils.isAdInitState() && !isDebug()) {
                if (!mActivity!!.isFinishing) {

                    // Adapts the caller's MyFeedAdListener to FeedAdListener. Each override runs
                    // the interface's default first and then forwards the call if mylistener is
                    // not null. onSingleLoaded passes on ad.expressView instead of the GMNativeAd
                    // itself.
                    val listener : FeedAdListener = object : FeedAdListener{
                        override fun onAdLoadedFail() {
                            super.onAdLoadedFail()
                            mylistener?.onAdLoadedFail()
                        }

                        override fun onSingleLoaded(ad: GMNativeAd) {
                            super.onSingleLoaded(ad)
                            mylistener?.onSingleLoaded(ad.expressView)
                        }

                        override fun onRenderSuccess(adView: View) {
                            super.onRenderSuccess(adView)
                            mylistener?.onRenderSuccess(adView)
                        }

                        override fun onRenderFail(adView: View?) {
                            super.onRenderFail(adView)
                            mylistener?.onRenderFail(adView)
                        }

                        override fun onAdShow() {
                            super.onAdShow()
                            mylistener?.onAdShow()
                        }

                        override fun onAdClick() {
                            super.onAdClick()
                            mylistener?.onAdClick()
                        }

                        override fun onAdPeekFromPool() {
                            super.onAdPeekFromPool()
                            mylistener?.onAdPeekFromPool()
                        }

                        override fun onDislike() {
                            super.onDislike()
                            mylistener?.onDislike()
                        }

                        override fun onBeforeAdRequest(
                            adType: Int
                        ) {
                            super.onBeforeAdRequest(adType)
                            mylistener?.onBeforeAdRequest(adType)
                        }

                        override fun onRequestExceedLimit(adType: Int) {
                            super.onRequestExceedLimit(adType)
                            mylistener?.onRequestExceedLimit(adType)
                        }
                    }
                    // There is no fallback here. If any check fails, mylistener receives no
                    // callback at all and the group is left as it is.
                    adBridge?.startFeed(mActivity!!, group ,listener, from, isPreload, isExpress)
                }
            }
        }
    }
    /**
     * 激励视频
     * onShow：激励视频展示回调
     * inValid：广告无效时回调
     * onReward：激励视频发放回调，无法展示广告时直接回调
     * 展示前先调用prepareVideo()预加载
     */
    fun startRewardVideo(onShow: () -> Unit = {},inValid: () -> Unit = {}, onReward: () -> Unit = {}) {
        if (mActivity != null && adBridge != null) {
            if (isAdShow() && AdInitStateUtils.isAdInitState() && !isDebug()) {
                if (!mActivity!!.isFinishing) {
                    adBridge?.startRewardVideo(mActivity!!,onShow,inValid,onReward)
                    return
                }
            }
        }
        // Fallback grants the reward directly, but onShow and inValid are not called. Callers must
        // not rely on onShow having run before onReward.
        onReward.invoke()
    }

    fun prepareVideo() {
        if (mActivity != null && adBridge != null) {
            if (isAdShow() && AdInitStateUtils.isAdInitState() && !isDebug()) {
                if (!mActivity!!.isFinishing) {
                    // When the gate fails, no video is preloaded and the caller gets no signal.
                    adBridge?.prepareVideo(mActivity!!)
                }
            }
        }

    }

    /**
     * 开屏（热启动）
     * adContainer：广告承载的VG
     * onShow：广告成功回调
     * onNoAd：广告无法展示时回调
     */
    fun startHotLaunchSplash(adContainer: ViewGroup,onShow: () -> Unit = {},onNoAd: (() -> Unit)?) {
        if (mActivity != null && adBridge != null) {
            if (isAdShow() && AdInitStateUtils.isAdInitState() && !isDebug()) {
                if (!mActivity!!.isFinishing) {
                    adBridge?.startHotLaunchSplash(mActivity!!, adContainer,onShow,onNoAd)
                    return
                }
            }
        }
        // Unlike the cold splash, the fallback first clears the re-splash flag in ReSplashHelper
        // and then calls onNoAd.
        ReSplashHelper.setReSplash(false)
        onNoAd?.invoke()
    }
}
