/*
 * Keeps one selected pair among view–value pairs and publishes it through LiveData. Each view is
 * tagged with its value and selects its pair on click, and a pair can also be selected by value or
 * by view.
 */
package com.ixravo.app.view

import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.telnolin.myutils.show.iLog

class SelectorGroup<T>(
) {


    private val currentSelector: MutableLiveData<Pair<View, T>> = MutableLiveData()
    private var pairs: List<Pair<View, T>>? = null

    /**
     * Replaces any earlier pairs but keeps the current selection. Until this is called, both
     * public selector overloads find nothing and do nothing.
     */
    fun initSelector(vararg pairs: Pair<View, T>) {
        this.pairs = pairs.toList()
        pairs.forEach {
            it.apply {
                this.first.tag = this.second
            it.first.setOnClickListener {
                selector(pair = this)
            }

            }
        }
    }


    fun selector(tag:T){

        pairs?.firstOrNull {
            it.second == tag
        }?.let {
            selector(pair = it)
        }
    }
    fun selector(view: View){
        pairs?.firstOrNull {
            it.first == view
        }?.let {
            selector(pair = it)
        }
    }


    fun getLiveData():LiveData<Pair<View, T>>{
        return currentSelector
    }


    private fun selector(pair: Pair<View, T>) {
        iLog(this, "新的:${pair.second},旧的:${currentSelector.value?.second}")
        // Pair equality compares both view and value, so reselecting the current pair returns
        // early and emits nothing.
        if (pair == currentSelector.value) {
            //当前已经选中了
            iLog(this, "相同")
            return
        }
        pair.first.isSelected = true
        currentSelector.value?.first?.run {
            this.isSelected = false
        }
        currentSelector.value = pair
    }

}
