package com.jallenia.base.util

import android.content.Context
import android.content.SharedPreferences

/**
 * Key-value storage of the app (MMKV's role): values persist across pages and app restarts in
 * the SharedPreferences file [FILE_NAME] of [Utils.getApp]. Writes are committed at once.
 */
object MMKVUtil {

    const val FILE_NAME = "mmkv_default"

    private val prefs: SharedPreferences
        get() = Utils.getApp().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    /** Stores a Boolean, Int, Long, Float, Double, String or Set of Strings under [key]. */
    fun save(key: String, value: Any) {
        val editor = prefs.edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Double -> editor.putString(key, value.toString())
            is String -> editor.putString(key, value)
            is Set<*> -> editor.putStringSet(key, value.mapTo(HashSet()) { it.toString() })
            else -> throw IllegalArgumentException("MMKVUtil cannot store ${value.javaClass.name}")
        }
        editor.commit()
    }

    /**
     * The value under [key] as the type of [default] (numbers are widened or narrowed to it);
     * [default] when the key is absent or holds another kind of value.
     */
    fun get(key: String, default: Any): Any {
        val stored = prefs.all[key] ?: return default
        return when (default) {
            is Boolean -> stored as? Boolean ?: default
            is Int -> (stored as? Number)?.toInt() ?: default
            is Long -> (stored as? Number)?.toLong() ?: default
            is Float -> (stored as? Number)?.toFloat() ?: default
            is Double -> (stored as? Number)?.toDouble() ?: stored.toString().toDoubleOrNull() ?: default
            is String -> stored as? String ?: default
            else -> stored
        }
    }

    /** The value under [key] as stored; "" when the key is absent. */
    fun get(key: String): Any = prefs.all[key] ?: ""

    fun delete(key: String) {
        prefs.edit().remove(key).commit()
    }
}
