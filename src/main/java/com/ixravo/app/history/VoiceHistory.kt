/*
 * Persists voice translation history as one Gson JSON file per entry, named by the entry id,
 * inside an app-private directory, and mirrors the entries in a LiveData list. init must run
 * before the other calls: it seeds two welcome entries when the directory is new, then loads every
 * file into the list. Add and remove calls change the files first, then post a copied list.
 */
package com.ixravo.app.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixravo.app.bean.VoiceTranslationBean
import com.telnolin.myutils.BaseConstant
import com.telnolin.myutils.moshi.fromJsonWithGson
import com.telnolin.myutils.moshi.toJsonWithGson
import java.io.File
import java.io.FileOutputStream

object VoiceHistory {

    /**
     * Resolved lazily on first use; the history directory itself is not created here, so its
     * absence tells init that this is a first run.
     */
    private val fileDir by lazy {
        if(!BaseConstant.context.filesDir.exists()){
            BaseConstant.context.filesDir.mkdirs()
        }
        File(BaseConstant.context.filesDir,"voice_translate_his_dir")
    }

    fun init(){
        // First run: create the directory and seed it with two welcome entries
        fileDir.takeIf { !it.exists() }?.apply {
            mkdirs()
            VoiceTranslationBean(true, "0").apply {
                fromText = "欢迎使用语音翻译，目前支持中英互译"
                toText = "Welcome to use voice translation, currently support translation between Chinese and English"
                fanyiTime = System.currentTimeMillis()
                addItem(this)
            }
            VoiceTranslationBean(false, "1").apply {
                fromText = "Tap or long press the button below to start talking"
                toText = "点击或长按下方按钮开始说话吧"
                // Offset by one millisecond so the two seed entries never share a timestamp.
                fanyiTime = System.currentTimeMillis() + 1
                addItem(this)
            }
        }
        // This load re-reads every file, seed entries included; listFiles gives no defined order
        // and the list is not sorted, and a null from listFiles yields an empty list.
        if (fileDir.exists() && fileDir.isDirectory){
            (fileDir.listFiles()?.map {
                it.readText().fromJsonWithGson<VoiceTranslationBean>()
            } ?: emptyList()).run {
                listData.postValue(this)
            }
        }else{
            listData.postValue(emptyList())
        }
    }

    private val listData = MutableLiveData<List<VoiceTranslationBean>>()

    fun getData() = listData as LiveData<List<VoiceTranslationBean>>

    fun addItem(item: VoiceTranslationBean){
        // Writing to an id that already has a file overwrites that file.
        FileOutputStream(File(fileDir,item.id)).use { it.write(item.toJsonWithGson().toByteArray()) }
        // A fresh ArrayList is posted, so observers receive a new list instead of a mutated one.
        ArrayList(listData.value ?: emptyList()).apply {
            if (add(item)) {
                listData.postValue(this)
            }
        }
    }

    fun removeItem(item: VoiceTranslationBean){
        File(fileDir,item.id).delete()
        ArrayList(listData.value ?: emptyList()).apply {
            // Matching relies on the bean's equals; the file is deleted even when no list element
            // matches, and then nothing is posted.
            if (remove(item)) {
                listData.postValue(this)
            }
        }
    }

    fun removeAllItem(items: List<VoiceTranslationBean>){
        items.forEach {
            File(fileDir,it.id).delete()
        }
        ArrayList(listData.value ?: emptyList()).apply {
            if (removeAll(items)) {
                listData.postValue(this)
            }
        }
    }

    fun cleanAll(){
        // Only the entry files are deleted and the directory stays, so a later init loads an empty
        // list instead of reseeding.
        fileDir.listFiles()?.forEach { it.delete() }
        listData.postValue(emptyList())
    }

}
