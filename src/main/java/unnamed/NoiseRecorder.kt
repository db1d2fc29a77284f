package unnamed

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import kotlin.math.log10
import kotlin.math.roundToInt
import kotlin.math.sqrt

/**
 * Records the microphone (16-bit mono PCM) into noise.pcm under the save path (each recording
 * overwrites it) and measures the sound level. While monitoring, the level is reported on the
 * main thread as a 0–160 dB reading.
 */
class NoiseRecorder private constructor() {

    companion object {
        private const val SAMPLE_RATE = 8000
        /** Samples per level measurement: 0.1 s. */
        private const val CHUNK = SAMPLE_RATE / 10
        /** A recording file stops growing after 60 s of audio; the level is still measured. */
        private const val MAX_FILE_BYTES = SAMPLE_RATE * 2L * 60
        private const val REPORT_INTERVAL_MS = 200L

        private val recorder by lazy { NoiseRecorder() }

        @JvmStatic
        fun getInstance(): NoiseRecorder = recorder

        /**
         * Level of [count] samples in dB above one step of 16-bit audio (20·log10 of the RMS):
         * silence is 0, full scale about 90; clamped to 0..160.
         */
        fun levelOf(samples: ShortArray, count: Int): Int {
            if (count <= 0) return 0
            var sum = 0.0
            for (i in 0 until count) sum += samples[i].toDouble() * samples[i]
            val rms = sqrt(sum / count)
            return if (rms < 1.0) 0 else (20 * log10(rms)).roundToInt().coerceIn(0, 160)
        }
    }

    private var savePath: String? = null
    private var onRecord: ((File) -> Unit)? = null
    private var onLevel: ((Int) -> Unit)? = null

    @Volatile
    private var level = 0
    /** The running recording; each one has its own flag, so a late old thread cannot stop a new one. */
    private var session: Session? = null
    private var monitorHandler: Handler? = null

    private val report = object : Runnable {
        override fun run() {
            onLevel?.invoke(level)
            monitorHandler?.postDelayed(this, REPORT_INTERVAL_MS)
        }
    }

    /** Directory that receives the recording file. */
    fun setSavePath(path: String) {
        savePath = path
    }

    /** Called on the main thread with the finished file when recording stops. */
    fun setOnRecordListener(listener: (File) -> Unit) {
        onRecord = listener
    }

    /** Called on the main thread with the level (0–160) while monitoring. */
    fun setOnAngleListener(listener: (Int) -> Unit) {
        onLevel = listener
    }

    /**
     * Starts recording unless it is already running. Does nothing when the microphone cannot be
     * opened (e.g. the RECORD_AUDIO permission is missing).
     */
    @SuppressLint("MissingPermission")
    @Synchronized
    fun startRecording() {
        if (session?.active == true) return
        val minBuffer = AudioRecord.getMinBufferSize(
            SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT
        )
        val record = try {
            AudioRecord(
                MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, maxOf(minBuffer, CHUNK * 2)
            )
        } catch (e: RuntimeException) {
            return
        }
        if (record.state != AudioRecord.STATE_INITIALIZED) {
            record.release()
            return
        }
        try {
            record.startRecording()
        } catch (e: IllegalStateException) {
            record.release()
            return
        }
        val started = Session()
        val file = newFile()
        started.thread = Thread({ readLoop(record, file, started) }, "noise-recorder").apply { start() }
        session = started
    }

    /** Starts reporting the level every 200 ms. */
    fun startMonitor() {
        if (monitorHandler != null) return
        monitorHandler = Handler(Looper.getMainLooper()).also { it.post(report) }
    }

    /** Stops monitoring and recording; the file, if any, goes to the record listener. */
    @Synchronized
    fun stop() {
        monitorHandler?.removeCallbacks(report)
        monitorHandler = null
        session?.let {
            it.active = false
            it.thread?.join(1000)
        }
        session = null
        level = 0
    }

    private fun newFile(): File? {
        val dir = savePath?.let(::File) ?: return null
        if (!dir.isAbsolute || !(dir.isDirectory || dir.mkdirs())) return null
        return File(dir, "noise.pcm")
    }

    private fun readLoop(record: AudioRecord, file: File?, session: Session) {
        val buffer = ShortArray(CHUNK)
        val bytes = ByteArray(CHUNK * 2)
        var out: OutputStream? = file?.let {
            try {
                BufferedOutputStream(FileOutputStream(it))
            } catch (e: IOException) {
                null
            }
        }
        var written = 0L
        var samples = 0L
        val started = System.nanoTime()
        try {
            while (session.active) {
                val n = record.read(buffer, 0, CHUNK)
                if (n < 0) break
                if (n == 0) {
                    Thread.sleep(10)
                    continue
                }
                level = levelOf(buffer, n)
                if (out != null && written < MAX_FILE_BYTES) {
                    for (i in 0 until n) {
                        bytes[2 * i] = buffer[i].toInt().toByte()
                        bytes[2 * i + 1] = (buffer[i].toInt() shr 8).toByte()
                    }
                    try {
                        out.write(bytes, 0, n * 2)
                        written += n * 2
                    } catch (e: IOException) {
                        out = null
                    }
                }
                // A real microphone blocks until the audio is there; never read faster than that.
                samples += n
                val aheadMs = samples * 1000 / SAMPLE_RATE - (System.nanoTime() - started) / 1_000_000
                if (aheadMs > 0) Thread.sleep(aheadMs)
            }
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
        } finally {
            session.active = false
            try {
                record.stop()
            } catch (e: IllegalStateException) {
            }
            record.release()
            try {
                out?.close()
            } catch (e: IOException) {
            }
            if (file != null && file.exists()) {
                Handler(Looper.getMainLooper()).post { onRecord?.invoke(file) }
            }
        }
    }

    private class Session {
        @Volatile
        var active = true
        var thread: Thread? = null
    }
}
