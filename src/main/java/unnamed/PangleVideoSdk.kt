/*
 * Sets up the AppLog and DPSdk short-video SDKs and creates draw widgets from the DPSdk factory.
 * initAd must run first, because it builds the shared config that initSdk reads and attaches
 * InitCallback to it. A failed init, whether it throws in initSdk or reports a false result to the
 * callback, starts another initSdk call, gated by the shared reInitialized flag.
 */
package unnamed

import android.content.Context
import com.bytedance.applog.AppLog
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.IDPDrawListener
import com.bytedance.sdk.dp.IDPWidget
import com.jallenia.base.util.LogUtil
import com.qq.e.R

object PangleVideoSdk {

    lateinit var config: DPSdkConfig
    /**
     * Checked before each retry and set by both retry paths; nothing resets it.
     */
    var reInitialized = false

    class InitCallback(
        val context: Context
    ) : DPSdkConfig.InitListener {
        override fun onInitComplete(result: Boolean) {
            LogUtil.d("morgan", "init result=$result,hasReInit=${reInitialized}")
            if (!result) {
                if (!reInitialized) {
                    initSdk(context)
                    reInitialized = true
                }
            }

        }
    }


    //创建短视频信息流
    fun createDrawWidget(
        drawListener: IDPDrawListener = object : IDPDrawListener {}
    ): IDPWidget {
        return DPSdk.factory()
            .createDraw(DPWidgetDrawParams.obtain().hideClose(true, null).listener(drawListener))
    }

    private fun initSdk(context: Context) {
        LogUtil.e("qrt-thirdSdk-pangleVideo")
        try {
            // Passes the named settings JSON file and the shared config.
            DPSdk.init(context, "Pangle_DPSDK_Setting.json", config)
        } catch (e: Exception) {
            e.printStackTrace()
            if (!reInitialized) {
                reInitialized = true
                initSdk(context)
            }
        }
    }

    //穿山甲短视频
    fun initAd(context: Context) {
        LogUtil.e("---------》startAd=====Pd=====")
        AppLog.init(context, AppLogConfig("YOUR_APPLOG_APP_ID", context.getString(R.string.app_name)).apply {
            setUriConfig(0)
            setAutoTrackEnabled(true)
            setLogEnabled(true)

        })
        // Must be assigned before initSdk runs, since initSdk reads this lateinit config.
        config =
            DPSdkConfig.Builder().debug(false).needInitAppLog(false).initListener(InitCallback(context)).build()
        initSdk(context)

    }
}
