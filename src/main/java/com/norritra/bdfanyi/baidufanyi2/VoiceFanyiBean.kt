/*
 * Holds a speech translation response with source text, target text and base64 TTS audio, and
 * plays that audio. getTtsFile decodes the audio into a cache file named by log id, and playTarget
 * passes that file to one MediaPlayer shared by every instance, so each new playback stops the
 * previous one.
 */
package com.norritra.bdfanyi.baidufanyi2

import android.media.MediaPlayer
import com.google.gson.annotations.SerializedName
import com.telnolin.myutils.BaseConstant
import com.telnolin.myutils.utils.base64ToFile
import java.io.File

data class VoiceFanyiBean(
    @SerializedName("result")
    var result: Result?,
    @SerializedName("log_id")
    var logId: Long?
) {
    data class Result(
        @SerializedName("source")
        var source: String?,
        @SerializedName("target")
        var target: String?,
        @SerializedName("target_tts")
        var targetTts: String?,
    )

    // Decodes the base64 TTS audio into the external cache dir, reusing an existing non-empty file
    fun getTtsFile():File? {
        /**
         * With no log id the name is the current time, so a later call never finds this file
         * again.
         */
        val file = File(BaseConstant.context.externalCacheDir, (logId?:System.currentTimeMillis()).toString());
        if (file.exists() && file.length()>0){
            return file;
        }
        val targetTts = result?.targetTts?:return null;
        base64ToFile(targetTts, file.absolutePath);
        return file;
    }

    fun playTarget(start: () -> Unit, completion: () -> Unit, error: () -> Unit):Boolean{
        // Returns false with no player change when audio is absent; true only means preparation
        // started.
        val ttsFile = getTtsFile() ?: return false;
        mediaPlayer.stop();
        mediaPlayer.reset();
        mediaPlayer.setDataSource(ttsFile.absolutePath);
        mediaPlayer.prepareAsync();
        mediaPlayer.setOnPreparedListener {
            it.start();
            start();
        };
        mediaPlayer.setOnCompletionListener {
            completion();
        };
        mediaPlayer.setOnErrorListener { mp, what, extra ->
            mp?.reset();
            error();
            // Returning false makes MediaPlayer also call the completion listener.
            return@setOnErrorListener false
        }
        return true;
    }

    companion object {
        val mediaPlayer by lazy { MediaPlayer() };
    }
}
