package com.jallenia.base.util

import android.annotation.SuppressLint
import android.app.Application

/**
 * Holds the process's [Application] for code that has no Context of its own.
 * [init] is called by the Application class at start-up.
 */
object Utils {

    @SuppressLint("StaticFieldLeak")
    private var app: Application? = null

    @JvmStatic
    fun init(application: Application) {
        app = application
    }

    /** The Application given to [init]; throws IllegalStateException before [init]. */
    @JvmStatic
    fun getApp(): Application =
        app ?: throw IllegalStateException("Utils.init(application) has not been called")
}
