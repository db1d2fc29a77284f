/*
 * Writes debug messages under a tag the caller chooses and error messages under one fixed app tag.
 */
package com.jallenia.base.util

import android.util.Log

object LogUtil {

    private const val TAG = "WifiApp"

    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun e(msg: String) {
        Log.e(TAG, msg)
    }
}
