package unnamed

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.jallenia.base.util.AppUtil
import com.jallenia.base.util.MMKVUtil

/**
 * Start-up step that asks for the privacy agreement. Accepting records `is_accept_agreement` and
 * starts the ad SDK; refusing records the time (no new prompt today, see
 * [AppUtil.isDelayInitSDK]) and leaves ads off. Either way the loader goes on.
 */
class PrivacyAdTask : AdLoader.Step {

    override fun run(activity: FragmentActivity, next: () -> Unit) {
        if (MMKVUtil.get(AdInitializer.KEY_ACCEPT_AGREEMENT, false) as? Boolean == true) {
            AdInitializer.initAdSdk(activity.applicationContext)
            next()
            return
        }
        AlertDialog.Builder(activity)
            .setTitle("用户协议与隐私政策")
            .setMessage("欢迎使用！请仔细阅读《用户协议》和《隐私政策》。我们会在您同意后才启动广告等第三方服务，拒绝后您仍可使用基本功能。")
            .setCancelable(false)
            .setPositiveButton("同意") { _, _ ->
                MMKVUtil.save(AdInitializer.KEY_ACCEPT_AGREEMENT, true)
                MMKVUtil.delete(AppUtil.KEY_PRIVACY_REFUSE_TIME)
                AdInitializer.initAdSdk(activity.applicationContext)
                next()
            }
            .setNegativeButton("不同意") { _, _ ->
                MMKVUtil.save(AppUtil.KEY_PRIVACY_REFUSE_TIME, System.currentTimeMillis())
                next()
            }
            .show()
    }
}
