/*
 * Runs WifiViewModel's server calls against StubServer, which starts before each test and stops
 * after it. Each test then waits with waitUntil on StubServer's state, a callback or LiveData. One
 * test checks that nearby search filters by distance from the query point. The other checks that
 * the connection reward is credited once per MAC.
 */
package unnamed

import com.jallenia.base.data.bean.ReceiveGoldData
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import com.jallenia.base.manager.PointInfoHelper
import com.jallenia.server.StubServer
import com.jallenia.server.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** WifiViewModel's server calls against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class WifiViewModelServerTest {

    /**
     * The MAC that is shared first and later credited.
     */
    private val mac = "AA:BB:CC:00:00:01"

    @Before
    fun startServer() {
        StubServer.start()
    }

    @After
    fun stopServer() {
        StubServer.stop()
    }

    @Test
    fun nearbyGivesWifiSharedNearThePointAndNotFarAway() {
        val vm = WifiViewModel()
        // Arguments are longitude then latitude. The query point is about 85 m east and 55 m north
        // of this network, roughly 100 m away, while the second network is about a thousand
        // kilometres away.
        vm.shareWifi(mac, "楼下咖啡", "12345678", 116.4040, 39.9150)
        vm.shareWifi("AA:BB:CC:00:00:02", "上海办公室", "87654321", 121.4737, 31.2304)
        // Two launches are in flight, so the test waits until the server holds both entries.
        waitUntil { StubServer.sharedWifi.size == 2 }

        vm.getNearbySharedWifi(116.4050, 39.9155)
        waitUntil { vm.nearbySharedWifiLive.value != null }
        assertEquals(listOf("楼下咖啡"), vm.nearbySharedWifiLive.value!!.map { it.wifiName })
    }

    @Test
    fun connectingAWifiIsCreditedOnce() {
        val vm = WifiViewModel()
        var credited: ReceiveGoldData? = null
        // The callback receives the credit result; after it arrives, PointInfoHelper holds 100
        // points.
        vm.receiveConnectWifiPoint(mac) { credited = it }
        waitUntil { credited != null }
        assertEquals(100, PointInfoHelper.pointInfo.point)

        // Calls the API directly with the same MAC; a second credit comes back as Result.Error.
        val again = runBlocking { execute { getApi().receiveConnectWifiPoint(hashMapOf("wifiMac" to mac)) } }
        assertTrue(again is Result.Error)
        vm.getPointInfo()
        waitUntil { vm.pointInfoLive.value != null }
        // Reloading point info still gives 100, so the refused second call added nothing.
        assertEquals(100, vm.pointInfoLive.value!!.point)
    }
}
