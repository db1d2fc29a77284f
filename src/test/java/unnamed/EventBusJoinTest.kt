package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** EventHub and EventBusHelper are one bus, and both subscriber annotations are heard on it. */
@RunWith(RobolectricTestRunner::class)
class EventBusJoinTest {

    class Hello(val text: String)

    class Listener {
        val heard = mutableListOf<String>()

        @bVnQKj
        fun onHello(event: Hello) {
            heard += "bVnQKj:" + event.text
        }

        @Subscribe
        fun onHelloToo(event: Hello) {
            heard += "Subscribe:" + event.text
        }
    }

    @Test
    fun registeredSubscriberHearsPostsUntilUnregistered() {
        val listener = Listener()
        EventBusHelper.getDefault().register(listener)
        try {
            EventHub.getInstance().post(Hello("a"))
            assertEquals(setOf("bVnQKj:a", "Subscribe:a"), listener.heard.toSet())
        } finally {
            EventHub.getInstance().unregister(listener)
        }
        EventBusHelper.getDefault().post(Hello("b"))
        assertEquals(2, listener.heard.size)
    }
}
