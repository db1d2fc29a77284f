package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.InetAddress

/**
 * Runs a ping: one probe of the host a second, with the running totals reported after each round.
 */
object SignProgressHelper {

    /** How long one round waits for an answer, in ms; also the delay reported for a lost round. */
    private const val TIMEOUT_MS = 1000

    /**
     * Probes [host] once a second until the returned job is cancelled. After each round
     * [onResult] gets, on the main thread, the loss rate in percent, the rounds sent and answered
     * so far and that round's delay in ms.
     */
    fun startPing(host: String, onResult: (NetworkPingBean) -> Unit): Job =
        CoroutineScope(Dispatchers.Main).launch {
            var tx = 0
            var rx = 0
            while (isActive) {
                val started = System.nanoTime()
                val answerMs = withContext(Dispatchers.IO) { probe(host) }
                tx++
                if (answerMs != null) rx++
                onResult(NetworkPingBean((tx - rx) * 100f / tx, tx, rx, answerMs ?: TIMEOUT_MS.toLong()))
                val spentMs = (System.nanoTime() - started) / 1_000_000
                delay((1000L - spentMs).coerceAtLeast(0L))
            }
        }

    /**
     * Round-trip time to [host] in ms, or null when the name does not resolve or no answer came in
     * time. Uses the platform's echo probe (ICMP where allowed, else a TCP connect to port 7).
     */
    private fun probe(host: String): Long? = try {
        val address = InetAddress.getByName(host)
        val start = System.nanoTime()
        if (address.isReachable(TIMEOUT_MS)) (System.nanoTime() - start) / 1_000_000 else null
    } catch (e: IOException) {
        null
    }
}
