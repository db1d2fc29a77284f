package com.jallenia.base.util

import android.net.Uri
import android.provider.MediaStore

object FileUtil {

    /**
     * The file path (the `_data` column) of the first row [uri] gives for [selection];
     * null when there is no row, no such column or the query fails.
     */
    @Suppress("DEPRECATION")
    fun parseFilePathFromUri(uri: Uri, selection: String?): String? = try {
        Utils.getApp().contentResolver.query(
            uri, arrayOf(MediaStore.MediaColumns.DATA), selection, null, null
        )?.use { cursor ->
            val column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
            if (column >= 0 && cursor.moveToFirst()) cursor.getString(column) else null
        }
    } catch (e: Exception) {
        null
    }
}
