package unnamed

/**
 * lossRate 为丢包率
 * rx tx接收到和发送的包个数
 * netDelay 网络延迟
 */
data class NetworkPingBean(var lossRate: Float, var tx: Int, var rx: Int, var netDelay: Long) {
    /**
     * The output uses the name NetWorkPingBean.
     */
    override fun toString(): String {
        return "NetWorkPingBean(lossRate=$lossRate, tx=$tx, rx=$rx, netDelay=$netDelay)"
    }
}
