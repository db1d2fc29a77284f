/*
 * Measures download speed by streaming a test URL on the IO dispatcher, then shows either the
 * speed or a failure message. startTest resets the screen, cancels any earlier run and launches
 * measure. measure stops at the end of the data, at MAX_BYTES or after MAX_MILLIS and returns the
 * bytes and elapsed time. SpeedSample turns these into bytes per second, and formatSpeed turns
 * that into text. A watcher coroutine cancels the blocking HTTP call when the test is cancelled.
 */
package com.jallenia.wifi.ui.wifi.activity

import android.widget.ImageView
import android.widget.TextView
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.util.ViewUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import unnamed.ActivitySpeedTestBinding
import unnamed.StatusBarHelper
import unnamed.WebLauncher
import java.io.IOException
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.coroutines.coroutineContext

/**
 * 网速测试: downloads the speed-test file ([WebLauncher.speedTestUrl]) for at most [MAX_MILLIS] ms
 * or [MAX_BYTES] bytes and shows the average download speed, or that the test failed.
 */
class SpeedTestActivity : AdBaseActivity<BaseViewModel<*>, ActivitySpeedTestBinding>() {

    private var showRewardVideo = false
    private var testJob: Job? = null

    override fun getLayoutId(): Int {
        return com.jallenia.base.R.layout.activity_speed_test
    }

    override fun initVar() {
        // This is read once; when true, loadData also loads a reward ad after starting the test.
        showRewardVideo = intent.getBooleanExtra("showRewardVideo", false)
    }

    override fun initView() {
        StatusBarHelper.with(this).titleBar(com.jallenia.ad.R.id.title_bar).init()
        findViewById<TextView>(com.jallenia.ad.R.id.tv_title).text = "网速测试"
        findViewById<ImageView>(com.jallenia.base.R.id.iv_back).setOnClickListener { finish() }
        mDataBinding.tvRetest.setOnClickListener { startTest() }
    }

    override fun initDataObserver() {
    }

    override fun loadData() {
        startTest()
        if (showRewardVideo) {
            loadRewardAd()
        }
    }

    private fun startTest() {
        // A retest cancels the previous run first, so the old run's result cannot overwrite the
        // new one.
        testJob?.cancel()
        ViewUtil.hide(mDataBinding.tvRetest)
        ViewUtil.show(mDataBinding.pbSpeed)
        mDataBinding.tvSpeedState.text = "正在测速…"
        mDataBinding.tvSpeedValue.text = "--"
        mDataBinding.tvSpeedDetail.text = ""
        val url = WebLauncher.speedTestUrl
        testJob = launch {
            // The download runs off the calling thread; the view updates below resume in the
            // launching coroutine's context.
            val sample = withContext(Dispatchers.IO) { measure(url) }
            ViewUtil.hide(mDataBinding.pbSpeed)
            ViewUtil.show(mDataBinding.tvRetest)
            // Null covers a malformed URL, a non-success response, a missing body, and an
            // IOException before any byte arrived.
            if (sample == null) {
                mDataBinding.tvSpeedState.text = "测速失败"
                mDataBinding.tvSpeedValue.text = "网速不给力"
                mDataBinding.tvSpeedDetail.text = "无法连接测速服务器，请检查网络后重试"
            } else {
                mDataBinding.tvSpeedState.text = "测速完成"
                mDataBinding.tvSpeedValue.text = formatSpeed(sample.bytesPerSecond)
                // The detail is given in MiB and seconds: 10,485,760 bytes in 2,500 ms gives
                // 下载10.00MB，用时2.5秒.
                mDataBinding.tvSpeedDetail.text = String.format(
                    Locale.US, "下载%.2fMB，用时%.1f秒",
                    sample.bytes / 1048576.0, sample.millis / 1000.0
                )
            }
        }
    }

    /** One download: bytes read and the milliseconds it took. */
    class SpeedSample(val bytes: Long, val millis: Long) {
        val bytesPerSecond: Long
            get() = bytes * 1000 / millis.coerceAtLeast(1)
    }

    companion object {
        /** Longest download time counted. */
        const val MAX_MILLIS = 8000L

        /** Most bytes downloaded. */
        const val MAX_BYTES = 32L * 1024 * 1024

        /**
         * One client, built on first use, is shared by all runs; the 5 s read timeout bounds a
         * stalled read, which the MAX_MILLIS check between reads cannot interrupt.
         */
        private val client: OkHttpClient by lazy {
            OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS)
                .build()
        }

        /**
         * Downloads [url] until it ends, [MAX_BYTES] are read or [MAX_MILLIS] have passed.
         * Returns null when the request fails or brings no data. Cancelling the coroutine cancels the call.
         */
        suspend fun measure(url: String): SpeedSample? {
            val request = try {
                // A malformed URL makes url() throw IllegalArgumentException, and that counts as a
                // failed test.
                Request.Builder().url(url).build()
            } catch (e: IllegalArgumentException) {
                return null
            }
            // nanoTime is monotonic, so wall-clock changes do not skew the result; the clock
            // starts before connecting, so connection time counts against the speed.
            val start = System.nanoTime()
            var bytes = 0L
            val call = client.newCall(request)
            // The blocking call does not see cancellation: a child waiting for it cancels the call.
            val watcher = CoroutineScope(coroutineContext).launch {
                try {
                    awaitCancellation()
                } finally {
                    call.cancel()
                }
            }
            try {
                call.execute().use { response ->
                    val body = response.body
                    // A non-success status or a missing body is a failure; use still closes the
                    // response on this return.
                    if (!response.isSuccessful || body == null) {
                        return null
                    }
                    val input = body.byteStream()
                    val buffer = ByteArray(64 * 1024)
                    // The limits are checked before each read, so the total can pass MAX_BYTES by
                    // up to one 64 KiB buffer and MAX_MILLIS by one blocking read.
                    while (bytes < MAX_BYTES && elapsedMillis(start) < MAX_MILLIS) {
                        // On a cancelled test this throws CancellationException, which is not an
                        // IOException and so propagates to the caller.
                        coroutineContext.ensureActive()
                        val read = input.read(buffer)
                        // -1 marks the end of the body, so a file smaller than the limits ends the
                        // test early.
                        if (read < 0) {
                            break
                        }
                        bytes += read
                    }
                }
            } catch (e: IOException) {
                // An IOException after some bytes, such as a dropped connection, still yields a
                // sample from what was read.
                if (bytes == 0L) {
                    return null
                }
            } finally {
                // The watcher must be cancelled on every exit, because the surrounding withContext
                // does not complete while this child is still running.
                watcher.cancel()
            }
            return if (bytes > 0) SpeedSample(bytes, elapsedMillis(start)) else null
        }

        /**
         * This converts nanoseconds to whole milliseconds, truncating.
         */
        private fun elapsedMillis(start: Long): Long = (System.nanoTime() - start) / 1_000_000

        /** "12.34 MB/s" from 1 MB/s up, "512.0 KB/s" below. */
        fun formatSpeed(bytesPerSecond: Long): String {
            // The threshold is 1 MiB/s: 1,572,864 gives "1.50 MB/s" and 524,288 gives "512.0
            // KB/s"; Locale.US keeps the decimal point.
            return if (bytesPerSecond >= 1024 * 1024) {
                String.format(Locale.US, "%.2f MB/s", bytesPerSecond / 1048576.0)
            } else {
                String.format(Locale.US, "%.1f KB/s", bytesPerSecond / 1024.0)
            }
        }
    }
}
