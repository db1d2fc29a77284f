package unnamed

/**
 * loss_rate 为丢包率
 * rx tx接收到和发送的包个数
 * net_delay 网络延迟
 */
data class NetworkPingBean(var loss_rate: Float, var tx: Int, var rx: Int, var net_delay: Long) {
    /**
     * The output uses the name NetWorkPingBean and camelCase labels rather than the property
     * names.
     */
    override fun toString(): String {
        return "NetWorkPingBean(lossRate=$loss_rate, tx=$tx, rx=$rx, netDelay=$net_delay)"
    }
}
