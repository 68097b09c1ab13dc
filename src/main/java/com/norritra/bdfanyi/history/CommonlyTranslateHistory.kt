/*
 * Keeps a list of TranslationBean entries in a LiveData and mirrors it to a JSON file in the app's
 * files directory. The file is read once, when the object is first used. Each change copies the
 * current LiveData value, edits the copy, and only if the list actually changed publishes it and
 * rewrites the whole file. Values are set with setValue, so the methods belong on the main thread.
 */
package com.norritra.bdfanyi.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norritra.bdfanyi.bean.TranslationBean
import com.google.gson.reflect.TypeToken
import com.telnolin.myutils.BaseConstant
import com.telnolin.myutils.moshi.gson
import com.telnolin.myutils.moshi.toJsonWithGson
import java.io.File
import java.io.FileOutputStream

object CommonlyTranslateHistory {
    private val listData = MutableLiveData<List<TranslationBean>>()

    /**
     * Resolved lazily, so the context is read only on first use; the files directory is created
     * first if it is missing.
     */
    private val file by lazy {
        if(!BaseConstant.context.filesDir.exists()) BaseConstant.context.filesDir.mkdirs()
        File(BaseConstant.context.filesDir, "commonly_translate_his")
    }

    init {
        init()
    }

    private fun init() {
        if(file.exists()) {
            val readText = file.readText()
            // The whole file is parsed as one JSON array, and the TypeToken keeps the element type
            // so Gson builds TranslationBean items rather than maps.
            listData.value = gson.fromJson(readText, object : TypeToken<List<TranslationBean>>() {}.type)
        } else {
            listData.value = emptyList()
        }
    }

    private fun update(list:List<TranslationBean>) {
        // FileOutputStream opened without append truncates the file, so each call replaces it with
        // the full list; after adding to 3 entries, all 4 are written.
        FileOutputStream(file).use { fos ->
            fos.write(list.toJsonWithGson().toByteArray())
        }
    }

    fun addItem(item:TranslationBean) {
        // Working on a new copy means observers receive a new list instance and the list already
        // published is not changed in place.
        val oldList = ArrayList(listData.value ?: emptyList())
        if(oldList.add(item)) {
            listData.value = oldList
            update(oldList)
        }
    }

    fun addAllItem(items:List<TranslationBean>) {
        val oldList = ArrayList(listData.value ?: emptyList())
        if(oldList.addAll(items)) {
            listData.value = oldList
            update(oldList)
        }
    }

    fun removeItem(item:TranslationBean) {
        val oldList = ArrayList(listData.value ?: emptyList())
        if(oldList.remove(item)) {
            listData.value = oldList
            update(oldList)
        }
    }

    fun removeAllItem(items:List<TranslationBean>) {
        val oldList = ArrayList(listData.value ?: emptyList())
        // removeAll drops every element equal to any given item, duplicates included; if nothing
        // matched it returns false and no write happens.
        if(oldList.removeAll(items)) {
            listData.value = oldList
            update(oldList)
        }
    }

    fun cleanAll() {
        listData.value = emptyList()
        // The file is deleted rather than written empty; on the next load a missing file gives an
        // empty list.
        file.delete()
    }

    fun getData():LiveData<List<TranslationBean>> {
        return listData
    }
}
