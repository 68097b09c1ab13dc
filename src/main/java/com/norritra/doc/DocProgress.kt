package com.norritra.doc

/**
 * Steps of a document conversion, in the order DocHelper reports them.
 */
sealed class DocProgress {
    object SubmitTask : DocProgress()
    object SubmitTaskSuccess : DocProgress()
    object ConvertSuccess : DocProgress()
    object ConvertFail : DocProgress()
    data class PollingResult(val progress: Int) : DocProgress()
}
