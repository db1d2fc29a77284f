package unnamed

/**
 * 消息中心的一条消息（服务器 `api/message/list` 的列表元素）。
 */
data class Message(
    val title: String = "",
    val date: String = "",
    val message: String = ""
)
