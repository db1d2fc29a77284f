package com.jallenia.base.data.net

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jallenia.base.R
import com.jallenia.base.data.bean.PointInfoBean
import com.jallenia.base.data.bean.ReceiveGoldData
import com.jallenia.base.data.bean.SharedWifiBean
import com.jallenia.base.manager.LoginManager
import com.jallenia.base.util.Utils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import unnamed.Message
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

/**
 * The app's server API. Each call POSTs its parameters as a JSON object to `<base>/<path>` with the
 * account id in the [HEADER_USER_ID] header, blocking on [Dispatchers.IO], and parses the
 * [ApiResponse] envelope. HTTP or I/O failures throw; [execute] turns them into [Result.Error].
 */
class ApiService(private val baseUrl: String) {

    private val client = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .build()
    private val gson = Gson()

    suspend fun pointInfo(map: HashMap<String, String>): ApiResponse<PointInfoBean> =
        post("api/point/info", map, PointInfoBean::class.java)

    /** `lon`, `lat`: shared WiFi near that point. */
    suspend fun getNearbySharedWifi(map: HashMap<String, String>): ApiResponse<List<SharedWifiBean>?> =
        post("api/wifi/nearby", map, listType(SharedWifiBean::class.java))

    /** `wifiMac`, `wifiName`, `password`, `lon`, `lat`. */
    suspend fun shareWifi(map: HashMap<String, String>): ApiResponse<Any?> =
        post("api/wifi/share", map, Any::class.java)

    /** `wifiMac`, `wifiName`, `wifiPassword`: must match a shared record. */
    suspend fun unshareWifi(map: HashMap<String, String>): ApiResponse<Any?> =
        post("api/wifi/unshare", map, Any::class.java)

    /** `wifiName`, `lon`, `lat`. */
    suspend fun reportWifi(map: HashMap<String, String>): ApiResponse<Any?> =
        post("api/wifi/report", map, Any::class.java)

    /** `wifiMac`: reward for connecting a WiFi, once per WiFi. */
    suspend fun receiveConnectWifiPoint(map: HashMap<String, String>): ApiResponse<ReceiveGoldData> =
        post("api/wifi/receivePoint", map, ReceiveGoldData::class.java)

    /** `content`, `phone`. */
    suspend fun submitFeedback(map: HashMap<String, String>): ApiResponse<Any?> =
        post("api/feedback/submit", map, Any::class.java)

    suspend fun messageList(map: HashMap<String, String>): ApiResponse<List<Message>?> =
        post("api/message/list", map, listType(Message::class.java))

    suspend fun logout(map: HashMap<String, String>): ApiResponse<Any?> =
        post("api/user/logout", map, Any::class.java)

    private fun listType(element: Type): Type = TypeToken.getParameterized(List::class.java, element).type

    private suspend fun <T> post(path: String, params: Map<String, String>, dataType: Type): ApiResponse<T> =
        withContext(Dispatchers.IO) {
            val request = Request.Builder()
                .url(baseUrl + path)
                .header(HEADER_USER_ID, LoginManager.userId)
                .post(gson.toJson(params).toRequestBody(JSON))
                .build()
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                val type = TypeToken.getParameterized(ApiResponse::class.java, dataType).type
                gson.fromJson<ApiResponse<T>>(response.body!!.string(), type)
                    ?: throw IOException("empty reply")
            }
        }

    companion object {
        const val HEADER_USER_ID = "userId"
        private val JSON = "application/json; charset=utf-8".toMediaType()
    }
}

private val apiService: ApiService by lazy { ApiService(Utils.getApp().getString(R.string.api_base_url)) }

/** The server API at the address of the app setting `api_base_url`. */
fun getApi(): ApiService = apiService

/**
 * Runs one API call: a reply with [ApiResponse.CODE_OK] gives [Result.Success], any other code
 * [Result.Error] with the server's message, and a failed request [Result.Error] with
 * [Result.CODE_NETWORK].
 */
suspend fun <T> execute(block: suspend () -> ApiResponse<T>): Result<T> = try {
    val response = block()
    if (response.code == ApiResponse.CODE_OK) {
        Result.Success(response.data)
    } else {
        Result.Error(response.code, response.msg ?: "请求失败")
    }
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    Result.Error(Result.CODE_NETWORK, "网络异常，请稍后重试")
}
