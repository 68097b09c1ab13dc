/*
 * Wraps an operation result as a status code plus optional message and payload: code 0 means
 * success, 1 means loading, and the default -1, used by error, means failure.
 */
package com.telnolin.myutils.bean

class ResponseBean<T> private constructor(val msg: String? = null, val code: Int = -1) {
    var data: T? = null

    fun isSuccess() = code == 0

    val isSuccess: Boolean @JvmName("isSuccessValue") get() = isSuccess()

    fun isLoading() = code == 1

    /**
     * True for both success and error, since only code 1 counts as loading.
     */
    fun isAccomplish() = !isLoading()

    override fun toString(): String {
        // Prints data on success and msg otherwise, so a loading bean shows its null msg.
        return "isSuccess:${isSuccess()}," + if (isSuccess()) data else msg
    }

    companion object {
        fun <T> loading(): ResponseBean<T> {
            return ResponseBean(code = 1)
        }

        val loading = ResponseBean<Unit>(code = 1)

        fun <T> error(msg: String?): ResponseBean<T> {
            return ResponseBean(msg = msg)
        }

        fun <T> okData(t: T): ResponseBean<T> {
            val responseBean = ResponseBean<T>(code = 0)
            responseBean.data = t
            return responseBean
        }

        val OK: ResponseBean<Unit> = ResponseBean(code = 0)
    }
}
