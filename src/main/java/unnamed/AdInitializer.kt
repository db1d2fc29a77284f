package unnamed

import android.app.Application
import android.content.Context
import com.jallenia.base.ad.util.GetAd
import com.jallenia.base.base.AppForegroundWatcher
import com.jallenia.base.util.AdInitStateUtils
import com.jallenia.base.util.LogUtil
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.TimeUtil

/** Start-up of the ad and content SDKs, and the daily reset of the sign-in flag. */
object AdInitializer {

    /** MMKV key: the privacy agreement was accepted. */
    const val KEY_ACCEPT_AGREEMENT = "is_accept_agreement"

    /** MMKV key: the user has signed in today. */
    const val KEY_ONE_SIGN = "isOneSign_KEY"

    private const val KEY_SIGN_ACTIVE_TIME = "sign_active_time"

    /** Called once from the Application: the foreground watcher and the short-video content SDK. */
    fun init(app: Application) {
        AppForegroundWatcher.install(app)
        PangleVideoSdk.initAd(app)
    }

    /**
     * Starts the ad SDK once per process: not in a pure package and not before the privacy
     * agreement is accepted. Reads the OAID on the way.
     */
    fun initAdSdk(context: Context) {
        if (AdInitStateUtils.isAdInitState() || GetAd.isPurePkg()) return
        if (MMKVUtil.get(KEY_ACCEPT_AGREEMENT, false) as? Boolean != true) return
        GetAd.getOaid(context.applicationContext) { oaid ->
            LogUtil.d("AdInitializer", "oaid=$oaid")
        }
        AdInitStateUtils.setAdInitState(true)
    }

    /**
     * Marks the sign-in module active for this start. On the first start of a new day the
     * "signed today" flag is cleared.
     */
    fun activeSign() {
        val last = MMKVUtil.get(KEY_SIGN_ACTIVE_TIME, 0L) as? Long ?: 0L
        if (!TimeUtil.isToday(last)) {
            MMKVUtil.save(KEY_ONE_SIGN, false)
        }
        MMKVUtil.save(KEY_SIGN_ACTIVE_TIME, System.currentTimeMillis())
    }
}
