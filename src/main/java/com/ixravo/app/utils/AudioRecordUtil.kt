package com.ixravo.app.utils

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.telnolin.myutils.show.iLog

import java.util.concurrent.atomic.AtomicBoolean

import kotlin.concurrent.thread

object AudioRecordUtil {

    interface OnRecordListener {
        fun readByte(audioData: ByteArray?, size: Int)
        fun onStart()
        fun onStop()
    }


    private const val sample_rate = 16000
    private const val CHANNEL = AudioFormat.CHANNEL_IN_MONO //单声道
    private const val FORMAT = AudioFormat.ENCODING_PCM_16BIT //位宽16位
    /**
     * Minimum buffer for 16 kHz mono 16-bit PCM (32000 bytes per second). Each read fills at most
     * this many bytes.
     */
    private val bufferSize = AudioRecord.getMinBufferSize(sample_rate, CHANNEL, FORMAT)
    @Volatile
    private var audioRecord: AudioRecord? = null

    private val isStart = AtomicBoolean(false)

    private var onRecordListener: OnRecordListener? = null


    private fun setOnRecordListener(onRecordListener: OnRecordListener) {
        this.onRecordListener = onRecordListener
    }

    /**
     * The listener is set on every onStart, so the owner that started last receives callbacks. It
     * is cleared when its owner is destroyed, unless another owner has set its own since.
     */
    fun addOnRecordListener(lifecycle: Lifecycle, onRecordListener: OnRecordListener) {
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                iLog(this, "设置监听")
                setOnRecordListener(onRecordListener)
            }

            override fun onStop(owner: LifecycleOwner) {

            }

            override fun onDestroy(owner: LifecycleOwner) {
                if (this@AudioRecordUtil.onRecordListener === onRecordListener) this@AudioRecordUtil.onRecordListener = null
            }


        })
    }

    /**
     * Returns at once while recording. The flag is set before the thread starts, so a repeat call
     * is ignored.
     */
    suspend fun startRecord() {
        if (isStart.get()) {
            return
        }
        val record = AudioRecord(
            MediaRecorder.AudioSource.MIC,
            sample_rate,
            CHANNEL,
            FORMAT,
            bufferSize
        )
        audioRecord = record
        isStart.set(true)
        // Reads PCM data on a background thread until stopRecord() is called, or until a new
        // start has replaced this thread's recorder.
        thread {
            record.startRecording()
            val buf = ByteArray(bufferSize)
            if(onRecordListener != null){
                onRecordListener?.onStart()
            }
            while (isStart.get() && audioRecord === record) {
                // A negative size from read is an error code and is passed on unchanged.
                val size = record.read(buf, 0, bufferSize)
                if(onRecordListener != null){
                    onRecordListener?.readByte(buf,size)
                }

            }
            // The listener hears onStop before release. Only this thread's own recorder is
            // released; the field and the flag are cleared only if no new start has replaced it.
            onRecordListener?.onStop()
            record.stop()
            record.release()
            if (audioRecord === record) {
                audioRecord = null
                isStart.set(false)
            }
        }
    }

    fun isRun(): Boolean {
        return isStart.get()
    }

    fun stopRecord() {
        isStart.set(false)
    }
}
