package unnamed

/** One line of the red-packet history: icon, where the cash came from, when, and the amount text. */
data class RedPacketRecord(
    val iconRes: Int,
    val title: String,
    val time: String,
    val amount: String
)
