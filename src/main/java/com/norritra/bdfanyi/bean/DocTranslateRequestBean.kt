/*
 * Models a document translation reply parsed by Moshi, and exposes its status, message and request
 * id.
 */
package com.norritra.bdfanyi.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DocTranslateRequestBean(
    var code: Int? = null,
    var msg: String? = null,
    var data: Data? = null
) {
    /**
     * A missing code counts as failure, and only 0 counts as success.
     */
    val isOk: Boolean
        get() = code != null && code == 0
    val message: String?
        get() = msg
    val requestId: String?
        get() = data?.requestId

    @JsonClass(generateAdapter = true)
    data class Data(
        var requestId: String? = null
    )
}
