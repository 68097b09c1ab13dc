// Stand-in for the Baidu speech translation SDK (com.baidu.translate): one recognition and translation result.
package com.baidu.translate.asr.data;

public class RecognitionResult {
    private final String id;
    private final int error;
    private final String errorMsg;
    private final String asrResult;
    private final String transResult;

    public RecognitionResult(String id, int error, String errorMsg, String asrResult, String transResult) {
        this.id = id;
        this.error = error;
        this.errorMsg = errorMsg;
        this.asrResult = asrResult;
        this.transResult = transResult;
    }

    public String getId() {
        return id;
    }

    /** 0 for a result; else the failure code. */
    public int getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getAsrResult() {
        return asrResult;
    }

    public String getTransResult() {
        return transResult;
    }
}
