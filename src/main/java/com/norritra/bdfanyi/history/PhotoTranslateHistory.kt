/*
 * Persists PhotoTranslationDocBean entries as a JSON array in the file photo_translate_his and
 * exposes them as LiveData. The plain field current is the list every change copies from. Each
 * change then publishes the new list and rewrites the whole file. Because the mutators are
 * @Synchronized on the object, two changes cannot read the same current and lose one of the edits.
 */
package com.norritra.bdfanyi.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.telnolin.myutils.BaseConstant
import com.telnolin.myutils.moshi.gson
import com.telnolin.myutils.moshi.toJsonWithGson
import java.io.File
import java.io.FileOutputStream

/**
 * Photo history. Load, addItem and removeItem use postValue, so they may run off the main thread.
 * removeAllItem and cleanAll use setValue and need the main thread. Each change starts from
 * current, the list as last loaded or changed, not from the value that listData has applied.
 */
object PhotoTranslateHistory {
    private val listData = MutableLiveData<List<PhotoTranslationDocBean>>()
    /**
     * This field is needed because postValue applies later: two quick addItem calls would both
     * read the old listData.value, while current already holds the first addition.
     */
    private var current: List<PhotoTranslationDocBean>? = null

    private val file by lazy {
        if (!BaseConstant.context.filesDir.exists()) BaseConstant.context.filesDir.mkdirs()
        File(BaseConstant.context.filesDir, "photo_translate_his")
    }

    init {
        init()
    }

    private fun init() {
        if (file.exists()) {
            val readText = file.readText()
            current = gson.fromJson(
                readText,
                object : TypeToken<List<PhotoTranslationDocBean>>() {}.type
            )
        } else {
            current = emptyList()
        }
        // Posted rather than set, so observers get the loaded list only once the main thread
        // handles the post.
        listData.postValue(current)
    }

    private fun update(list: List<PhotoTranslationDocBean>) {
        FileOutputStream(file).use { fos ->
            fos.write(list.toJsonWithGson().toByteArray())
        }
    }

    @Synchronized
    fun addItem(item: PhotoTranslationDocBean) {
        val oldList = ArrayList(current ?: emptyList())
        if (oldList.add(item)) {
            current = oldList
            // The list is posted before the file is written, so observers may see it before it is
            // on disk.
            listData.postValue(oldList)
            update(oldList)
        }
    }

    @Synchronized
    fun removeItem(item: PhotoTranslationDocBean) {
        val oldList = ArrayList(current ?: emptyList())
        if (oldList.remove(item)) {
            current = oldList
            listData.postValue(oldList)
            update(oldList)
        }
    }

    @Synchronized
    fun removeAllItem(items: List<PhotoTranslationDocBean>) {
        val oldList = ArrayList(current ?: emptyList())
        if (oldList.removeAll(items)) {
            current = oldList
            // setValue delivers the new list to active observers at once.
            listData.value = oldList
            update(oldList)
        }
    }

    @Synchronized
    fun cleanAll() {
        // current is reset under the lock, so a later addItem starts from an empty list.
        current = emptyList()
        listData.value = emptyList()
        file.delete()
    }

    fun getData(): LiveData<List<PhotoTranslationDocBean>> {
        return listData
    }
}
