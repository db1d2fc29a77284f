package unnamed

interface BufferedChannel<E> : T9E076klqN<E>, JAGlB1MS<E> {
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
