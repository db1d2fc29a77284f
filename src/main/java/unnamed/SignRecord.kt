package unnamed

/**
 * One day of sign-in earnings: [date] as yyyy-MM-dd, whether the day was [claimed], how many
 * rewards were taken that day ([earnCount]) and their sum in yuan ([amount]).
 */
data class SignRecord(
    val date: String,
    var claimed: Boolean = false,
    var earnCount: Int = 0,
    var amount: Double = 0.0
)
