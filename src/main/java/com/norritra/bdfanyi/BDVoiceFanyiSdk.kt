/*
 * Wraps a Baidu TransAsrClient for speech recognition with translation and fans its results out to
 * registered RecognizeListener objects. The client is created on the first start or stop call and
 * reports through recognizeListener, which marks recognition as stopped on a final result and
 * forwards intermediate and final results with a flag telling them apart. isRunRecognize is
 * LiveData that start and stop set directly and final results clear; listeners added with a
 * Lifecycle are removed when that lifecycle is destroyed.
 */
package com.norritra.bdfanyi

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.baidu.translate.asr.OnRecognizeListener
import com.baidu.translate.asr.TransAsrClient
import com.baidu.translate.asr.TransAsrConfig
import com.baidu.translate.asr.data.Language
import com.baidu.translate.asr.data.RecognitionResult
import com.telnolin.myutils.BaseConstant
import com.telnolin.myutils.show.iLog
import java.util.concurrent.CopyOnWriteArrayList

object BDVoiceFanyiSdk {
    internal val config = TransAsrConfig(
        "YOUR_APP_ID",
        "YOUR_SECRET_KEY"
    ).apply {
        autoPlayTts = false
    }
    private val client by lazy {
        TransAsrClient(BaseConstant.context, config).apply {
            setRecognizeListener(recognizeListener)
        }
    }
    /**
     * Set through value in start and stop, which LiveData allows only on the main thread, and
     * through postValue in the recognition callback, which works from any thread.
     */
    internal val isRunRecognize = MutableLiveData(false)
    fun isRun() = isRunRecognize.value ?: false

    internal val recognizeListener by lazy {
        object : OnRecognizeListener {
            override fun onRecognized(resultType: Int, recognitionResult: RecognitionResult?) {
                // Type 0 is treated as final and type 1 as intermediate; other types are ignored.
                // Error results, possibly null, also reach listeners with the final flag true.
                if (resultType == 0) {
                    isRunRecognize.postValue(false)
                    if (recognitionResult != null && recognitionResult.error == 0) {
                        iLog(this, recognitionResult.asrResult, "最终识别结果")
                        iLog(this, recognitionResult.transResult, "翻译结果")
                        // 语音识别结束，以下为结果获取方法介绍
                        recognitionResult.id
                        // 结果id
                        recognitionResult.asrResult
                        // ASR原文
                        recognitionResult.transResult
                        // 翻译结果
                        System.currentTimeMillis()

                        for (recognizeListener in recognizeListenerList)
                            recognizeListener.call(true, recognitionResult)
                    } else {
                        iLog(this, recognitionResult?.errorMsg, "语音翻译出错")
                        iLog(this, recognitionResult?.getErrorMessage())

                        for (recognizeListener in recognizeListenerList)
                            recognizeListener.call(true, recognitionResult)
                    }
                } else if (resultType == 1) {
                    iLog(this, recognitionResult?.asrResult, "中间识别结果")

                    for (recognizeListener in recognizeListenerList)
                        recognizeListener.call(false, recognitionResult)
                }
            }
        }
    }
    /**
     * Copy-on-write, so a listener removed during dispatch does not break the loop over it.
     */
    internal val recognizeListenerList = CopyOnWriteArrayList<RecognizeListener>()

    fun addRecognizeListener(
        recognizeListener: RecognizeListener,
        lifecycle: Lifecycle
    ) {
        // Duplicates are kept: adding one listener twice delivers each result to it twice, and
        // each remove drops one copy.
        recognizeListenerList.add(recognizeListener)
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                removeRecognizeListener(recognizeListener)
                super.onDestroy(owner)
                iLog(this, "释放语音翻译监听,$owner")
            }
        })
    }

    fun removeRecognizeListener(recognizeListener: RecognizeListener) {
        recognizeListenerList.remove(recognizeListener)
    }

    fun startRecognize(from: String, to: String) {
        client.startRecognize(from, to)
        isRunRecognize.value = true
    }


    fun startRecognize(from: Language, to: Language) {
        client.startRecognize(from, to)
        isRunRecognize.value = true
    }

    fun stopRecognize() {
        client.stopRecognize()
        isRunRecognize.value = false
    }
}
