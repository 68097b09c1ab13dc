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
 * removeAllItem and cleanAll use setValue and need the main thread.
 */
object PhotoTranslateHistory {
    private val listData = MutableLiveData<List<PhotoTranslationDocBean>>()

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
            // postValue applies later on the main thread. Until then value stays null, and a
            // mutator called meanwhile starts from an empty list.
            listData.postValue(
                gson.fromJson(
                    readText,
                    object : TypeToken<List<PhotoTranslationDocBean>>() {}.type
                )
            )
        } else {
            listData.postValue(emptyList())
        }
    }

    private fun update(list: List<PhotoTranslationDocBean>) {
        FileOutputStream(file).use { fos ->
            fos.write(list.toJsonWithGson().toByteArray())
        }
    }

    fun addItem(item: PhotoTranslationDocBean) {
        // Reads the last applied value, so a change posted but not yet dispatched is not part of
        // oldList.
        val oldList = ArrayList(listData.value ?: emptyList())
        if (oldList.add(item)) {
            listData.postValue(oldList)
            update(oldList)
        }
    }

    fun removeItem(item: PhotoTranslationDocBean) {
        val oldList = ArrayList(listData.value ?: emptyList())
        if (oldList.remove(item)) {
            listData.postValue(oldList)
            update(oldList)
        }
    }

    fun removeAllItem(items: List<PhotoTranslationDocBean>) {
        val oldList = ArrayList(listData.value ?: emptyList())
        if (oldList.removeAll(items)) {
            listData.value = oldList
            update(oldList)
        }
    }

    fun cleanAll() {
        listData.value = emptyList()
        file.delete()
    }

    fun getData(): LiveData<List<PhotoTranslationDocBean>> {
        return listData
    }
}
