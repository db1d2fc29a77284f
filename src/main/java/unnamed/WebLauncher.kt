package unnamed

import android.content.Context
import com.arialyy.aria.core.Aria
import com.bjsk.intelligent.R
import com.jallenia.base.util.Utils
import java.io.File

/**
 * Starts downloads through Aria, e.g. the speed test's: the running task's speed reaches the
 * caller's Aria listener (`@Download.onTaskRunning`, registered with `Aria.download(this).register()`).
 */
object WebLauncher {

    /** The speed-test file: "download_test" on the app's own server (setting `api_base_url`). */
    val speedTestUrl: String
        get() = Utils.getApp().getString(R.string.api_base_url) + "download_test"

    /**
     * Starts downloading [url] into the cache directory as "<tag>.tmp", replacing an older copy.
     * Speeds are reported as text too (e.g. "1.25mb/s"). Returns Aria's task id, -1 if refused.
     */
    fun open(ctx: Context, url: String, tag: String): Long {
        // One measurement per check: a failed download is reported (网速不给力), not retried.
        Aria.get(ctx).downloadConfig.setConvertSpeed(true).setReTryNum(0)
        val file = File(ctx.cacheDir, "$tag.tmp")
        return Aria.download(ctx).load(url)
            .setFilePath(file.absolutePath)
            .ignoreFilePathOccupy()
            .ignoreCheckPermissions()
            .create()
    }
}
