package unnamed

/** Summary of one finished ping run, as stored by [PingRecordRepository]. */
class PingRecord {
    /** Row id; 0 until the record is stored. */
    var id: Long = 0
    /** When the run was saved, in ms since the epoch. */
    var time: Long = 0
    var host: String = ""
    var tx: Int = 0
    var rx: Int = 0
    /** Lost rounds in percent. */
    var lossRate: Float = 0f
    var maxDelay: Long = 0
    var minDelay: Long = 0
    var avgDelay: Long = 0
}
