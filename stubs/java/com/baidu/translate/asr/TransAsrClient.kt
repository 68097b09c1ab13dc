// Stand-in for the Baidu speech translation SDK (com.baidu.translate): no recognition service; it records the microphone and reports what it measured.
package com.baidu.translate.asr

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import com.baidu.translate.asr.data.Language
import com.baidu.translate.asr.data.RecognitionResult
import java.util.Locale
import kotlin.concurrent.thread
import kotlin.math.log10
import kotlin.math.sqrt

/**
 * Records 16 kHz mono PCM from the microphone between [startRecognize] and [stopRecognize] (at
 * most [MAX_SECONDS]). While recording it reports a partial result each second; at the end a final
 * one. No speech can be understood here: the "recognised text" states the length and loudness of
 * the audio, and the "translation" is that text tagged with the target language. Failures use the
 * codes 2 (no permission), 3 (recorder unavailable), 4 (no sound) and 6 (too short).
 */
class TransAsrClient(context: Context, private val config: TransAsrConfig) {
    private val context = context.applicationContext ?: context
    private val main = Handler(Looper.getMainLooper())
    private var listener: OnRecognizeListener? = null
    private var session: Session? = null
    private var count = 0

    fun setRecognizeListener(listener: OnRecognizeListener?) {
        this.listener = listener
    }

    fun startRecognize(from: Language, to: Language) = startRecognize(from.abbreviation, to.abbreviation)

    fun startRecognize(from: String, to: String) {
        session?.running = false
        val id = (++count).toString()
        if (context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            return deliver(TYPE_FINAL, RecognitionResult(id, 2, "No permission to record audio", null, null))
        }
        val bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
        val record = try {
            AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT,
                maxOf(bufferSize, SAMPLE_RATE / 5 * 2))
        } catch (e: Exception) {
            null
        }
        if (record == null || record.state != AudioRecord.STATE_INITIALIZED) {
            record?.release()
            return deliver(TYPE_FINAL, RecognitionResult(id, 3, "The microphone is unavailable", null, null))
        }
        val current = Session()
        session = current
        thread(name = "TransAsr-$id") { current.record(record, id, from, to) }
    }

    fun stopRecognize() {
        session?.running = false
        session = null
    }

    private fun deliver(type: Int, result: RecognitionResult) {
        main.post { listener?.onRecognized(type, result) }
    }

    private inner class Session {
        @Volatile
        var running = true
        private var samples = 0L
        private var sumSquares = 0.0

        private val seconds get() = samples.toDouble() / SAMPLE_RATE

        /** Loudness of the audio so far in dB over one unit of 16-bit amplitude (silence is 0). */
        private val level get() = if (samples == 0L) 0.0 else 20 * log10(maxOf(1.0, sqrt(sumSquares / samples)))

        private fun text(from: String) = String.format(Locale.US, "[%s] %.1f s of audio at %.0f dB", from, seconds, level)

        fun record(record: AudioRecord, id: String, from: String, to: String) {
            val buffer = ShortArray(SAMPLE_RATE / 10)
            var nextPartial = SAMPLE_RATE.toLong()
            record.startRecording()
            val begin = System.nanoTime()
            try {
                while (running && samples < MAX_SECONDS * SAMPLE_RATE) {
                    val read = record.read(buffer, 0, buffer.size)
                    if (read < 0) break
                    for (i in 0 until read) sumSquares += buffer[i].toDouble() * buffer[i]
                    samples += read
                    // A recorder that returns faster than real time is held to it.
                    val ahead = samples * 1000 / SAMPLE_RATE - (System.nanoTime() - begin) / 1_000_000
                    if (ahead > 0) Thread.sleep(ahead)
                    if (samples >= nextPartial) {
                        nextPartial += SAMPLE_RATE
                        deliver(TYPE_PARTIAL, RecognitionResult(id, 0, null, text(from), ""))
                    }
                }
            } finally {
                record.stop()
                record.release()
            }
            val result = when {
                seconds < MIN_SECONDS -> RecognitionResult(id, 6, "The audio is too short", null, null)
                level < SILENCE_DB -> RecognitionResult(id, 4, "No sound was heard", null, null)
                else -> text(from).let { RecognitionResult(id, 0, null, it, "[$to] $it") }
            }
            deliver(TYPE_FINAL, result)
        }
    }

    companion object {
        const val TYPE_FINAL = 0
        const val TYPE_PARTIAL = 1
        private const val SAMPLE_RATE = 16000
        private const val MAX_SECONDS = 60
        private const val MIN_SECONDS = 0.5
        private const val SILENCE_DB = 20.0
    }
}
