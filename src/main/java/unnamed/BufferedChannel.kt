package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel

interface BufferedChannel<E> : SendChannel<E>, ReceiveChannel<E> {
    companion object {
        /**
         * Defaults to 64. A property override is bounded by 1 and Int.MAX_VALUE - 1.
         */
        val defaultBufferSize = SystemProperties.getIntProperty(
            "kotlinx.coroutines.channels.defaultBuffer",
            /** default buffer size */ 64,
            /** lower buffer size */ 1,
            /** upper buffer size */ Int.MAX_VALUE - 1)
    }
}
