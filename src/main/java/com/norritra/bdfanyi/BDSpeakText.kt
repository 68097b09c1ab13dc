/*
 * Speaks text aloud through one shared Baidu SpeechSynthesizer, built lazily on first use in
 * online mode with SDK log printing turned off. speakText stops any current speech, splits the
 * text into chunks of at most 60 characters, queues each chunk and records how many remain. The
 * synthesizer listener runs the start callback when speech begins and the end callback once the
 * chunk count reaches zero or an error occurs, and it sets each callback to null after running it.
 */
package com.norritra.bdfanyi

import com.baidu.tts.chainofresponsibility.logger.LoggerProxy
import com.baidu.tts.client.SpeechError
import com.baidu.tts.client.SpeechSynthesizer
import com.baidu.tts.client.SpeechSynthesizerListener
import com.baidu.tts.client.TtsMode
import com.telnolin.myutils.BaseConstant
import com.telnolin.myutils.show.iLog

object BDSpeakText {
    private val speechSynthesizer: SpeechSynthesizer by lazy {
        SpeechSynthesizer.getInstance().apply {
            setContext(BaseConstant.context)
            setAppId("YOUR_APP_ID")
            setApiKey(
                "YOUR_API_KEY",
                "YOUR_SECRET_KEY"
            )
            setSpeechSynthesizerListener(object : SpeechSynthesizerListener {
                override fun onSynthesizeStart(p0: String?) {
                    iLog(this, "onSynthesizeStart=$p0", "百度语音合成")
                }

                override fun onSynthesizeDataArrived(p0: String?, p1: ByteArray?, p2: Int, p3: Int) {
                    iLog(this, "onSynthesizeDataArrived", "百度语音合成")
                }

                override fun onSynthesizeFinish(p0: String?) {
                    iLog(this, "onSynthesizeFinish=$p0", "百度语音合成")
                }

                override fun onSpeechStart(p0: String?) {
                    iLog(this, "onSpeechStart=$p0", "百度语音合成")
                    startCall?.invoke()
                    startCall = null
                }

                override fun onSpeechProgressChanged(p0: String?, p1: Int) {
                    iLog(this, "onSpeechProgressChanged", "百度语音合成")
                }

                override fun onSpeechFinish(p0: String?) {
                    iLog(this, "onSpeechFinish=$p0", "百度语音合成")
                    // Each chunk finishes on its own; the request ends with its last chunk.
                    if (--chunksLeft <= 0) {
                        endCall?.invoke()
                        endCall = null
                    }
                }

                override fun onError(p0: String?, p1: SpeechError?) {
                    iLog(this, "onError=$p0", "百度语音合成")
                    endCall?.invoke()
                    endCall = null
                }
            })
            initTts(TtsMode.ONLINE)
            LoggerProxy.printable(false)
        }
    }
    private var startCall: (() -> Unit)? = null
    private var endCall: (() -> Unit)? = null
    /**
     * Counts the chunks of the current request still to finish; it is set to the number of speak
     * calls, so 130 characters give chunks of 60, 60 and 10, that is 3.
     */
    private var chunksLeft = 0


    fun speakText(text: String, startCall: () -> Unit, endCall: () -> Unit) {
        speechSynthesizer.stop()

        // Text of exactly 60 characters takes the else branch as one chunk; an empty string is
        // still passed to speak with a count of 1.
        if (text.length > 60) {
            // Split long text into segments of at most 60 characters
            var source: StringBuilder = StringBuilder(text)
            val list = mutableListOf<String>()
            // Each pass cuts the first 60 characters off, so the loop leaves a remainder of 1 to
            // 60 characters.
            while (source.length > 60) {
                val curSegment = source.take(60).toString()
                list.add(curSegment)
                source = StringBuilder(source.removePrefix(curSegment))
            }
            if (source.isNotEmpty()) {
                list.add(source.toString())
            }
            chunksLeft = list.size
            list.forEach {
                speechSynthesizer.speak(it)
            }
        } else {
            chunksLeft = 1
            speechSynthesizer.speak(text)
        }
        // The previous request's end callback, if it has not run yet, fires here because its speech
        // was stopped above. The new callbacks are stored only after that call.
        this.endCall?.invoke()

        this.startCall = startCall
        this.endCall = endCall
    }

    /**
     * Stops playback without running or clearing endCall or changing chunksLeft.
     */
    fun stopSpeak() {
        speechSynthesizer.stop()
    }

    /**
     * Matches exact codes only, so "zh-CN" returns false.
     */
    fun isSupportSpeak(languageCode: String): Boolean {
        return listOf("zh", "en").contains(languageCode)
    }
}
