// Stand-in for the Baidu speech translation SDK (com.baidu.translate): recognition callbacks.
package com.baidu.translate.asr;

import com.baidu.translate.asr.data.RecognitionResult;

public interface OnRecognizeListener {
    /** resultType: TransAsrClient.TYPE_FINAL (0) once a recognition ends, TYPE_PARTIAL (1) while it runs. */
    void onRecognized(int resultType, RecognitionResult recognitionResult);
}
