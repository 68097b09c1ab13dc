// Stand-in for the Baidu speech synthesis SDK (com.baidu.tts): no voice engine; it "speaks" silence timed to the text and reports each step.
package com.baidu.tts.client

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * Each [speak] queues one utterance behind the ones still playing. An utterance lasts
 * [MS_PER_CHAR] per character: its silent 16 kHz 16-bit PCM is "synthesized" at once, then start,
 * per-character progress and finish are reported on the main thread. [stop] drops the queue
 * without a finish callback.
 */
class SpeechSynthesizer private constructor() {
    private var context: Context? = null
    private var listener: SpeechSynthesizerListener? = null
    private var mode: TtsMode? = null
    private var appId: String? = null
    private var apiKey: String? = null
    private var nextId = 0
    private var queueEnd = 0L
    private val handler = Handler(Looper.getMainLooper())
    private val token = Any()

    fun setContext(context: Context) {
        this.context = context
    }

    fun setAppId(appId: String): Int {
        this.appId = appId
        return 0
    }

    fun setApiKey(apiKey: String, secretKey: String): Int {
        this.apiKey = apiKey
        return 0
    }

    fun setSpeechSynthesizerListener(listener: SpeechSynthesizerListener?): Int {
        this.listener = listener
        return 0
    }

    fun initTts(mode: TtsMode): Int {
        if (context == null || appId.isNullOrEmpty() || apiKey.isNullOrEmpty()) return ERROR_NOT_INIT
        this.mode = mode
        return 0
    }

    /** @return 0 when queued, else an error code (also reported through onError). */
    fun speak(text: String): Int {
        val id = (nextId++).toString()
        val error = when {
            mode == null -> SpeechError(ERROR_NOT_INIT, "initTts has not succeeded")
            text.isEmpty() -> SpeechError(ERROR_TEXT_EMPTY, "text is empty")
            else -> null
        }
        if (error != null) {
            at(SystemClock.uptimeMillis()) { onError(id, error) }
            return error.code
        }
        val now = SystemClock.uptimeMillis()
        val start = maxOf(now, queueEnd)
        queueEnd = start + text.length * MS_PER_CHAR
        at(now) {
            onSynthesizeStart(id)
            onSynthesizeDataArrived(id, ByteArray(text.length * BYTES_PER_CHAR), text.length, 0)
            onSynthesizeFinish(id)
        }
        at(start) { onSpeechStart(id) }
        for (i in 1..text.length) {
            at(start + i * MS_PER_CHAR) {
                onSpeechProgressChanged(id, i)
                if (i == text.length) onSpeechFinish(id)
            }
        }
        return 0
    }

    fun stop(): Int {
        handler.removeCallbacksAndMessages(token)
        queueEnd = 0
        return 0
    }

    private fun at(time: Long, event: SpeechSynthesizerListener.() -> Unit) {
        handler.postAtTime({ listener?.event() }, token, time)
    }

    companion object {
        private const val MS_PER_CHAR = 200L
        /** 16 kHz, 16-bit mono for [MS_PER_CHAR] ms. */
        private const val BYTES_PER_CHAR = (16000 * 2 * MS_PER_CHAR / 1000).toInt()
        const val ERROR_NOT_INIT = -1
        const val ERROR_TEXT_EMPTY = -2

        private val shared by lazy { SpeechSynthesizer() }

        @JvmStatic
        fun getInstance() = shared
    }
}
