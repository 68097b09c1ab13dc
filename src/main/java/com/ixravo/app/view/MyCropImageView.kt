/*
 * Crop image view that, on every move event, asks its parent not to intercept the touch stream, so
 * an enclosing parent cannot take over a drag.
 */
package com.ixravo.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import me.pqpo.smartcropperlib.view.CropImageView

class MyCropImageView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : CropImageView(context, attributeSet, defStyle) {


    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {

        ev?.let {
            if (it.action == MotionEvent.ACTION_MOVE) {
                parent?.requestDisallowInterceptTouchEvent(true)
            }
        }
        // The event still goes through normal dispatch, so cropping behaves as usual.
        return super.dispatchTouchEvent(ev)
    }
}
