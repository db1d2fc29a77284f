package unnamed

import android.content.Context
import com.jallenia.base.util.LogUtil

/**
 * Stand-in for an analytics service (none is rebuilt here): every event is recorded in memory,
 * in order, and written to the debug log. The four entry names are one call.
 */
object Analytics {

    /** One recorded event: its id and when it was sent (ms). */
    data class Event(val name: String, val time: Long)

    private val recorded = mutableListOf<Event>()

    fun logEvent(context: Context, event: String) = record(event)

    fun report(context: Context, event: String) = record(event)

    fun onEvent(context: Context, event: String) = record(event)

    fun trackEvent(context: Context, event: String) = record(event)

    /** The events recorded so far, oldest first. */
    fun events(): List<Event> = synchronized(recorded) { recorded.toList() }

    private fun record(event: String) {
        synchronized(recorded) { recorded.add(Event(event, System.currentTimeMillis())) }
        LogUtil.d("Analytics", event)
    }
}
