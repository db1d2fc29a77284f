package com.jallenia.base.data.net

/**
 * Outcome of one server call made through [execute].
 */
sealed class Result<out T> {

    /** The server answered [ApiResponse.CODE_OK]; [data] is its payload. */
    data class Success<out T>(val data: T) : Result<T>()

    /** The server refused the request ([code] from the reply) or it failed on the way ([CODE_NETWORK]). */
    data class Error(val code: Int, val message: String) : Result<Nothing>()

    companion object {
        const val CODE_NETWORK = -1
    }
}

/**
 * Envelope of every server reply: `{"code":0,"msg":"...","data":...}`.
 */
class ApiResponse<T>(val code: Int, val msg: String?, val data: T) {
    companion object {
        const val CODE_OK = 0
    }
}
