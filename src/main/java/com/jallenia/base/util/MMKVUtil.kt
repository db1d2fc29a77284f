package com.jallenia.base.util

import android.content.Context
import android.content.SharedPreferences

/**
 * Key-value storage of the app (MMKV's role): values persist across pages and app restarts in
 * the SharedPreferences file [FILE_NAME] of [Utils.getApp]. Writes are seen at once and reach the
 * disk in the background (SharedPreferences `apply`). Values are Boolean, Long or String.
 */
object MMKVUtil {

    const val FILE_NAME = "mmkv_default"

    private val prefs: SharedPreferences
        get() = Utils.getApp().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    /** Stores a Boolean, Long or String under [key]. */
    fun save(key: String, value: Any) {
        val editor = prefs.edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Long -> editor.putLong(key, value)
            is String -> editor.putString(key, value)
            else -> throw IllegalArgumentException("MMKVUtil cannot store ${value.javaClass.name}")
        }
        editor.apply()
    }

    /**
     * The value under [key] when it is of the kind of [default] (Boolean, Long or String);
     * [default] when the key is absent or holds another kind of value.
     */
    fun get(key: String, default: Any): Any {
        val stored = prefs.all[key] ?: return default
        return when (default) {
            is Boolean -> stored as? Boolean ?: default
            is Long -> stored as? Long ?: default
            is String -> stored as? String ?: default
            else -> stored
        }
    }

    /** The value under [key] as stored; "" when the key is absent. */
    fun get(key: String): Any = prefs.all[key] ?: ""

    fun delete(key: String) {
        prefs.edit().remove(key).apply()
    }
}
