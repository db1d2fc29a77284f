/*
 * Backs Wi-Fi screens by running every request through the base class's launch, with server calls
 * wrapped in execute and local lookups going straight to WifiDao. Results reach the UI in two
 * ways: point and nearby-network data land in the two LiveData fields, while loading, unsharing,
 * reporting and reward claims hand results to callbacks the caller supplies. Point balances are
 * also mirrored into PointInfoHelper.pointInfo, a shared object that getPointInfo replaces and
 * receiveConnectWifiPoint later changes in place.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.PointInfoBean
import com.jallenia.base.data.bean.ReceiveGoldData
import com.jallenia.base.data.bean.SharedWifiBean
import com.jallenia.base.data.model.WifiEntity
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import com.jallenia.base.manager.PointInfoHelper
import com.jallenia.wifi.ui.wifi.dao.WifiDao

class WifiViewModel : BaseViewModel<BaseRepository<*>>() {

    /**
     * Set with setValue in getPointInfo, and only on a successful response; any other outcome
     * leaves the previous value in place.
     */
    val pointInfoLive = MutableLiveData<PointInfoBean>()
    /**
     * getNearbySharedWifi posts a list here for every outcome, so observers are never left waiting
     * after a failed request.
     */
    val nearbySharedWifiLive = MutableLiveData<List<SharedWifiBean>>()

    fun getPointInfo() {
        launch(
            block = {
                execute { getApi().pointInfo(HashMap<String, String>()) }
            },
            onSuccess = {
                if (it is Result.Success) {
                    // The shared copy is updated before the LiveData, so code reacting to the
                    // observer already finds the new balance in PointInfoHelper.
                    PointInfoHelper.pointInfo = it.data
                    pointInfoLive.value = it.data
                }
            }
        )
    }

    fun getNearbySharedWifi(lon: Double, lat: Double) {
        launch(
            block = {
                execute {
                    val map = HashMap<String, String>()
                    // Coordinates are sent in their Double.toString form, so 116.4 is sent as
                    // "116.4".
                    map["lon"] = lon.toString()
                    map["lat"] = lat.toString()
                    getApi().getNearbySharedWifi(map)
                }
            },
            onSuccess = {
                if (it is Result.Success) {
                    // A success with null data, a non-success result and a thrown error all end as
                    // an empty list, so the UI cannot tell an empty area from a failed call.
                    it.data?.let { list ->
                        nearbySharedWifiLive.postValue(list)
                    } ?: let {
                        nearbySharedWifiLive.postValue(ArrayList())
                    }
                } else {
                    nearbySharedWifiLive.postValue(ArrayList())
                }
            },
            onError = {
                nearbySharedWifiLive.postValue(ArrayList())
            }
        )
    }

    /**
     * The callback gets the first stored row for this MAC, or null when the query returns no rows.
     */
    fun loadConnectedWifi(macAddress: String, onSuccess: (WifiEntity?) -> Unit) {
        launch(
            block = {
                WifiDao.instance.queryByMac(macAddress)
            },
            onSuccess = {
                if (it.isEmpty()) {
                    onSuccess.invoke(null)
                } else {
                    onSuccess.invoke(it[0])
                }
            }
        )
    }

    fun shareWifi(
        macAddress: String,
        name: String,
        password: String,
        lon: Double,
        lat: Double
    ) {
        // Only a block is passed, so the server's reply is never inspected and the caller gets no
        // success or failure signal.
        launch(
            {
                execute {
                    val map = HashMap<String, String>()
                    map["wifiMac"] = macAddress
                    map["wifiName"] = name
                    map["password"] = password
                    map["lon"] = lon.toString()
                    map["lat"] = lat.toString()
                    getApi().shareWifi(map)
                }
            }
        )
    }

    /**
     * Insert-or-update keyed on the MAC. A new MAC creates an entity stamped with the current
     * time. For an existing MAC the first stored row has its fields overwritten, and saveWifi then
     * writes it back.
     */
    fun saveConnectedWifi(macAddress: String, name: String, password: String) {
        launch({
            var wifiEntity: WifiEntity
            val queryByMac = WifiDao.instance.queryByMac(macAddress)
            if (queryByMac.isEmpty()) {
                wifiEntity = WifiEntity(macAddress, name, password, System.currentTimeMillis())
            } else {
                wifiEntity = queryByMac[0]
                // The name is always replaced with the caller's value, even when the password is
                // kept.
                wifiEntity.name = name
                // an empty password keeps the one already stored
                if (password.isNotEmpty()) {
                    wifiEntity.password = password
                }
                // The time is refreshed on every save, so it records the latest connection rather
                // than the first.
                wifiEntity.lastConnectTime = System.currentTimeMillis()
            }
            WifiDao.instance.saveWifi(wifiEntity)
        })
    }

    fun unshareWifi(macAddress: String, name: String, password: String, onSuccess: () -> Unit) {
        launch(
            {
                execute {
                    val map = HashMap<String, String>()
                    map["wifiMac"] = macAddress
                    map["wifiName"] = name
                    // This request sends the password under wifiPassword, while shareWifi sends it
                    // under password.
                    map["wifiPassword"] = password
                    getApi().unshareWifi(map)
                }
            },
            {
                // Only a Result.Success runs the callback; any other result shows a toast instead.
                if (it is Result.Success) {
                    onSuccess()
                } else {
                    ToastUtil.showToast("输入信息有误")
                }
            })
    }

    fun reportWifi(name: String, lon: Double, lat: Double, onSuccess: () -> Unit) {
        launch({
            val map = HashMap<String, String>()
            map["wifiName"] = name
            map["lon"] = lon.toString()
            map["lat"] = lat.toString()
            execute {
                getApi().reportWifi(map)
            }
        }, {
            // Non-success results are dropped without telling the caller.
            if (it is Result.Success) {
                onSuccess()
            }
        })
    }

    fun receiveConnectWifiPoint(macAddress: String, onSuccess: (ReceiveGoldData) -> Unit) {
        launch({
            execute {
                val map = HashMap<String, String>()
                map["wifiMac"] = macAddress
                getApi().receiveConnectWifiPoint(map)
            }
        }, {
            if (it is Result.Success) {
                // The callback runs before the shared balances are updated, so code inside it
                // still reads the old money and point values from PointInfoHelper.
                onSuccess(it.data)
                PointInfoHelper.pointInfo.money = it.data.money
                PointInfoHelper.pointInfo.point = it.data.point
            }
        })
    }
}
