package com.jallenia.wifi

import android.app.Application
import com.jallenia.base.util.Utils
import unnamed.AdInitializer

/**
 * The app's process: makes the Application reachable to code without a Context
 * ([Utils.getApp], which also backs MMKVUtil's storage) before any page starts.
 * The event bus is EventBus.getDefault(), created on first use.
 */
class WifiApp : Application() {

    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        // DoKit's ToastUtils (used by SignRewardDialog) reads its own Application reference.
        com.didichuxing.doraemonkit.util.Utils.init(this)

        // Background/foreground watch for AdBaseActivity.fromBack and the short-video content SDK.
        AdInitializer.init(this)
    }
}
