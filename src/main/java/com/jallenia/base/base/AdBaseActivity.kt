package com.jallenia.base.base

import android.Manifest
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding
import com.jallenia.base.ad.util.GetAd
import com.jallenia.base.ad.util.MyFeedAdListener
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.TimeUtil
import unnamed.PermissionUtil

/**
 * Base of every page that shows ads: reward video, interstitial and feed through [GetAd], the
 * "back from background" hook [fromBack], the daily "video watched" check and the location
 * permission used to read the WiFi name.
 */
abstract class AdBaseActivity<VM : BaseViewModel<*>, DB : ViewDataBinding> : BaseActivity<VM, DB>() {

    /** Told the outcome of [requestLocPermission]. */
    interface RequestPermissionCallback {
        fun onAllGrant()
        fun onDenied() {}
    }

    /** The background trips this page has already been told about through [fromBack]. */
    private var seenBackgroundTrips = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        seenBackgroundTrips = AppForegroundWatcher.backgroundTrips
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        val trips = AppForegroundWatcher.backgroundTrips
        if (trips != seenBackgroundTrips) {
            seenBackgroundTrips = trips
            fromBack()
        }
    }

    /** Called when this page is shown again after the whole app was in the background. */
    open fun fromBack() {
        Log.i(AD_LOG_TAG, "fromBack: ${javaClass.simpleName}")
    }

    private fun ad(): GetAd = GetAd.INSTANCE.refreshAdContext(this)

    /**
     * Shows a reward video. Callbacks run in this order, each at most once:
     * when the reward is granted `onAdVideoComplete`, `onReward`, `success`; then, as the ad is
     * left, `onAdClose`, `onClose`, `onAdSkip` ("the ad is over, go on", whether watched or
     * skipped). With no ad to show (ads off, pure package, SDK not ready, or an invalid ad) the
     * reward is granted at once and the same sequence runs. [tipView] gives an optional tip laid
     * over the page while the ad shows; it is asked only when an ad is shown.
     */
    fun loadRewardAd(
        tipView: () -> View? = { null },
        success: () -> Unit = {},
        onClose: () -> Unit = {},
        onReward: () -> Unit = {},
        onAdClose: () -> Unit = {},
        onAdVideoComplete: () -> Unit = {},
        onAdSkip: () -> Unit = {},
    ) {
        Log.i(AD_LOG_TAG, "reward video request: ${javaClass.simpleName}")
        var tip: View? = null
        var finished = false
        val finish: () -> Unit = {
            if (!finished) {
                finished = true
                onAdVideoComplete()
                onReward()
                success()
                tip?.let { (it.parent as? ViewGroup)?.removeView(it) }
                tip = null
                onAdClose()
                onClose()
                onAdSkip()
            }
        }
        val getAd = ad()
        getAd.prepareVideo()
        getAd.startRewardVideo(
            onShow = {
                tip = tipView()?.also { view ->
                    (view.parent as? ViewGroup)?.removeView(view)
                    (window.decorView as? ViewGroup)?.addView(view)
                }
            },
            inValid = finish,
            onReward = finish,
        )
    }

    /** Shows an interstitial; [onClose] runs once it is closed, or at once when there is none. */
    fun startInterstitial(onClose: () -> Unit = {}) {
        Log.i(AD_LOG_TAG, "interstitial request: ${javaClass.simpleName}")
        val getAd = ad()
        getAd.prepareInsert()
        getAd.startInterstitial(onClose = onClose)
    }

    /** Fills [container] with a feed ad; the container is hidden when none can be shown. */
    fun loadFeedAd(container: ViewGroup, from: String) {
        ad().startFeed(container, object : MyFeedAdListener {
            override fun onRenderSuccess(view: View) {
                container.visibility = View.VISIBLE
            }

            override fun onAdLoadedFail() = clear()

            override fun onRenderFail(view: View?) = clear()

            override fun onDislike() = clear()

            private fun clear() {
                container.removeAllViews()
                container.visibility = View.GONE
            }
        }, from)
    }

    /** Whether the reward video whose time is stored under [key] was watched today. */
    fun isTodayVideoChecked(key: String): Boolean {
        val time = MMKVUtil.get(key, 0L) as? Long ?: 0L
        return TimeUtil.isToday(time)
    }

    /** Whether the location permission needed to read the WiFi name is granted. */
    fun checkWifiLocPermission(): Boolean =
        PermissionUtil.isGranted(this, Manifest.permission.ACCESS_FINE_LOCATION)

    /**
     * Asks for the location permission; with [showTip] a dialog first says why. [callback] hears
     * `onAllGrant` when it is (or already was) granted, else `onDenied`.
     */
    fun requestLocPermission(showTip: Boolean, callback: RequestPermissionCallback?) {
        if (checkWifiLocPermission()) {
            callback?.onAllGrant()
            return
        }
        if (!showTip) {
            launchLocRequest(callback)
            return
        }
        AlertDialog.Builder(this)
            .setTitle("需要定位权限")
            .setMessage("获取WiFi名称需要定位权限，请允许后继续使用此功能")
            .setPositiveButton("去授权") { _, _ -> launchLocRequest(callback) }
            .setNegativeButton("取消") { _, _ -> callback?.onDenied() }
            .setCancelable(false)
            .show()
    }

    private fun launchLocRequest(callback: RequestPermissionCallback?) {
        PermissionUtil.with(this)
            .permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .request { _, _, _ -> if (checkWifiLocPermission()) callback?.onAllGrant() else callback?.onDenied() }
    }

    companion object {
        const val AD_LOG_TAG = "AdBaseActivity"
    }
}

/**
 * Counts the app's trips to the background: one each time the last started activity stops
 * (configuration changes excepted). Installed once per Application.
 */
object AppForegroundWatcher : Application.ActivityLifecycleCallbacks {

    private var app: Application? = null
    private val started = HashSet<Activity>()

    /** How many times the app has gone to the background since [install]. */
    var backgroundTrips = 0
        private set

    fun install(application: Application) {
        if (app === application) return
        app?.unregisterActivityLifecycleCallbacks(this)
        app = application
        started.clear()
        backgroundTrips = 0
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityStarted(activity: Activity) {
        started.add(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        if (started.remove(activity) && started.isEmpty() && !activity.isChangingConfigurations) {
            backgroundTrips++
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        started.remove(activity)
    }
}
