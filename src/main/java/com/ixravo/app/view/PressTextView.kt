package com.ixravo.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class PressTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(
    context,
    attrs,
    defStyle
) {


    private val pressedLiveData = MutableLiveData<Boolean>(false)

    fun getPressedLiveData(): LiveData<Boolean> {
        return pressedLiveData
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {

        if (event?.action == MotionEvent.ACTION_DOWN) {
            pressedLiveData.value = true
        } else if (event?.action == MotionEvent.ACTION_UP || event?.action == MotionEvent.ACTION_CANCEL) {
            pressedLiveData.value = false
        }
        // Every event is consumed without calling super, so click listeners never fire. Only DOWN,
        // UP and CANCEL change the state, so a cancelled touch is released too.
        return true
    }


}
