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
    private var audioRecord: AudioRecord? = null

    private val isStart = AtomicBoolean(false)

    private var onRecordListener: OnRecordListener? = null


    private fun setOnRecordListener(onRecordListener: OnRecordListener) {
        this.onRecordListener = onRecordListener
    }

    /**
     * The listener is set on every onStart and never cleared, so the owner that started last
     * receives callbacks.
     */
    fun addOnRecordListener(lifecycle: Lifecycle, onRecordListener: OnRecordListener) {
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                iLog(this, "设置监听")
                setOnRecordListener(onRecordListener)
            }

            override fun onStop(owner: LifecycleOwner) {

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
        audioRecord = AudioRecord(
            MediaRecorder.AudioSource.MIC,
            sample_rate,
            CHANNEL,
            FORMAT,
            bufferSize
        )
        isStart.set(true)
        // Reads PCM data on a background thread until stopRecord() is called
        thread {
            audioRecord?.startRecording()
            val buf = ByteArray(bufferSize)
            if(onRecordListener != null){
                onRecordListener?.onStart()
            }
            while (isStart.get()) {
                val audioRecord = audioRecord
                if (audioRecord != null) {
                    // A negative size from read is an error code and is passed on unchanged.
                    val size = audioRecord.read(buf, 0, bufferSize)
                    if(onRecordListener != null){
                        onRecordListener?.readByte(buf,size)
                    }

                }

            }
            // The listener hears onStop before release. The flag is cleared last, so a new start
            // waits until the recorder is released.
            onRecordListener?.onStop()
            audioRecord?.stop()
            audioRecord?.release()
            audioRecord = null
            isStart.set(false)
        }
    }

    fun isRun(): Boolean {
        return isStart.get()
    }

    fun stopRecord() {
        isStart.set(false)
    }
}
