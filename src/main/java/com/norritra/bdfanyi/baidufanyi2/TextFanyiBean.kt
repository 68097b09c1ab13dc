/*
 * Models a text translation response read by Gson: a log id plus a result holding the source and
 * target language codes and the translated segments.
 */
package com.norritra.bdfanyi.baidufanyi2

import com.google.gson.annotations.SerializedName

data class TextFanyiBean(
    @SerializedName("result")
    var result: Result?,
    @SerializedName("log_id")
    var logId: Long?
) {
    data class Result(
        @SerializedName("from")
        var from: String?,
        @SerializedName("trans_result")
        var transResult: List<TransResult>?,
        @SerializedName("to")
        var to: String?
    ) {
        /**
         * Each entry pairs one source segment with its translation.
         */
        data class TransResult(
            @SerializedName("dst")
            var dst: String?,
            @SerializedName("src")
            var src: String?
        )
    }
}
