package com.jallenia.base.manager

import com.jallenia.base.util.Utils

/**
 * This build's version and distribution channel. The version is the manifest's versionName;
 * the channel is [CHANNEL] (URL-safe: it goes into the policy and service page addresses).
 */
object AppInfo {

    /** Distribution channel of this build. */
    const val CHANNEL = "001"

    /** Shown when the manifest gives no versionName. */
    private const val DEFAULT_VERSION = "1.0.0"

    var channel: String = CHANNEL

    val version: String
        get() = try {
            val app = Utils.getApp()
            app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: DEFAULT_VERSION
        } catch (e: Exception) {
            DEFAULT_VERSION
        }
}
