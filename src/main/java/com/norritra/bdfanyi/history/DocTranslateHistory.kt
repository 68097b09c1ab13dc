/*
 * Keeps the document translation history, a list of DocTranslateResultBean, in a LiveData and a
 * JSON file named doc_translate_his. The file is loaded once, when the object is first used, and
 * each change publishes a new copy of the list and rewrites the file in full. Removing or clearing
 * entries also passes their non-null oriFilePath values to BDOS delete calls, so the stored source
 * documents go away with their records. Values are set with setValue, so the calls belong on the
 * main thread.
 */
package com.norritra.bdfanyi.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norritra.bdfanyi.bean.DocTranslateResultBean
import com.norritra.common.BDOS
import com.google.gson.reflect.TypeToken
import com.telnolin.myutils.BaseConstant
import com.telnolin.myutils.moshi.gson
import com.telnolin.myutils.moshi.toJsonWithGson
import java.io.File
import java.io.FileOutputStream

object DocTranslateHistory {
    private val listData = MutableLiveData<List<DocTranslateResultBean>>()

    private val file by lazy {
        if(!BaseConstant.context.filesDir.exists()) BaseConstant.context.filesDir.mkdirs()
        File(BaseConstant.context.filesDir, "doc_translate_his")
    }

    init {
        init()
    }

    private fun init() {
        if (file.exists()) {
            val readText = file.readText()
            listData.value =
                gson.fromJson(readText, object : TypeToken<List<DocTranslateResultBean>>() {}.type)
        } else {
            listData.value = emptyList()
        }
    }

    private fun update(list: List<DocTranslateResultBean>) {
        FileOutputStream(file).use { fos ->
            fos.write(list.toJsonWithGson().toByteArray())
        }
    }

    fun addItem(item: DocTranslateResultBean) {
        val oldList = ArrayList(listData.value ?: emptyList())
        if (oldList.add(item)) {
            listData.value = oldList
            update(oldList)
        }
    }

    fun removeItem(item: DocTranslateResultBean) {
        val oldList = ArrayList(listData.value ?: emptyList())
        if (oldList.remove(item)) {
            listData.value = oldList
            // Only the removed item's own path is passed, and only when it is non-null; this
            // happens before the history file is rewritten.
            item.oriFilePath?.let { BDOS.delete(it) }
            update(oldList)
        }
    }

    fun removeAllItem(items: List<DocTranslateResultBean>) {
        val oldList = ArrayList(listData.value ?: emptyList())
        if (oldList.removeAll(items)) {
            listData.value = oldList
            // Paths are taken from the argument list with nulls dropped: items with paths p1 and
            // null give [p1].
            val list = items.mapNotNull { it.oriFilePath }
            BDOS.deleteAll(list)
            update(oldList)
        }
    }

    fun cleanAll() {
        // Paths are collected before the list is cleared, because afterwards they can no longer be
        // read; a null value skips the delete.
        listData.value?.mapNotNull { it.oriFilePath }?.let {
            BDOS.deleteAll(it)
        }
        listData.value = emptyList()
        // Deleting the file makes the next load start from an empty list.
        file.delete()
    }

    fun getData(): LiveData<List<DocTranslateResultBean>> {
        return listData
    }

}
