// Stand-in for the WheelPicker library (com.aigestudio.wheelpicker): a scrolling wheel of text items.
package com.aigestudio.wheelpicker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.Scroller
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Shows [VISIBLE_ITEMS] rows of [data] with the selected one in the middle. Dragging or flinging
 * scrolls it; when it comes to rest on a new row the listener hears of it. Setting
 * [selectedItemPosition] moves the wheel without telling the listener.
 */
open class WheelPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    fun interface OnItemSelectedListener {
        fun onItemSelected(picker: WheelPicker, data: Any?, position: Int)
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        // The text size is fixed at 16sp and this stub reads no wheel_* attributes from attrs,
        // unlike the library's WheelPicker, which takes its text size, data and other settings
        // from XML attributes or from setters such as setItemTextSize.
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, resources.displayMetrics)
    }
    private val itemHeight = (paint.textSize * 2.2f).roundToInt()
    private val scroller = Scroller(context)
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var velocityTracker: VelocityTracker? = null
    private var offset = 0
    private var lastY = 0f
    private var downY = 0f
    private var notified = 0
    private var listener: OnItemSelectedListener? = null

    var data: List<Any?> = emptyList()
        set(value) {
            field = value
            scroller.forceFinished(true)
            offset = offset.coerceIn(0, maxOffset)
            notified = currentPosition
            requestLayout()
            invalidate()
        }

    var selectedItemPosition: Int
        get() = currentPosition
        set(value) {
            scroller.forceFinished(true)
            offset = value.coerceIn(0, (data.size - 1).coerceAtLeast(0)) * itemHeight
            notified = currentPosition
            invalidate()
        }

    fun setOnItemSelectedListener(listener: OnItemSelectedListener?) {
        this.listener = listener
    }

    private val maxOffset get() = (data.size - 1).coerceAtLeast(0) * itemHeight
    private val currentPosition get() = (offset.toFloat() / itemHeight).roundToInt().coerceIn(0, (data.size - 1).coerceAtLeast(0))

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val textWidth = data.maxOfOrNull { paint.measureText(it.toString()) } ?: 0f
        setMeasuredDimension(
            resolveSize(textWidth.roundToInt() + itemHeight + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(itemHeight * VISIBLE_ITEMS + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerY = height / 2f
        val centerX = width / 2f
        val baseline = -(paint.ascent() + paint.descent()) / 2f
        val first = ((offset - centerY) / itemHeight).toInt().coerceAtLeast(0)
        val last = ((offset + centerY) / itemHeight + 1).toInt().coerceAtMost(data.size - 1)
        for (i in first..last) {
            val y = centerY + i * itemHeight - offset
            val distance = abs(y - centerY) / centerY
            paint.color = if (i == currentPosition) Color.rgb(0x33, 0x33, 0x33) else Color.rgb(0x99, 0x99, 0x99)
            paint.alpha = (255 * (1f - distance * 0.7f)).roundToInt().coerceIn(0, 255)
            canvas.drawText(data[i].toString(), centerX, y + baseline, paint)
        }
        paint.color = Color.rgb(0xDD, 0xDD, 0xDD)
        canvas.drawLine(0f, centerY - itemHeight / 2f, width.toFloat(), centerY - itemHeight / 2f, paint)
        canvas.drawLine(0f, centerY + itemHeight / 2f, width.toFloat(), centerY + itemHeight / 2f, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (data.isEmpty()) return false
        val tracker = velocityTracker ?: VelocityTracker.obtain().also { velocityTracker = it }
        tracker.addMovement(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                scroller.forceFinished(true)
                lastY = event.y
                downY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                offset = (offset - (event.y - lastY)).roundToInt().coerceIn(0, maxOffset)
                lastY = event.y
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                tracker.computeCurrentVelocity(1000)
                val velocity = tracker.yVelocity.roundToInt()
                tracker.recycle()
                velocityTracker = null
                if (abs(event.y - downY) < touchSlop) {
                    // A tap on a row above or below the middle moves that row to the middle.
                    val rows = ((event.y - height / 2f) / itemHeight).roundToInt()
                    scrollTo((currentPosition + rows).coerceIn(0, data.size - 1) * itemHeight)
                } else if (abs(velocity) > ViewConfiguration.get(context).scaledMinimumFlingVelocity) {
                    scroller.fling(0, offset, 0, -velocity, 0, 0, 0, maxOffset)
                    postInvalidateOnAnimation()
                } else {
                    settle()
                }
            }
        }
        return true
    }

    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            offset = scroller.currY.coerceIn(0, maxOffset)
            postInvalidateOnAnimation()
            if (scroller.isFinished) settle()
        }
    }

    private fun scrollTo(target: Int) {
        if (target == offset) {
            settle()
        } else {
            scroller.startScroll(0, offset, 0, target - offset, 200)
            postInvalidateOnAnimation()
        }
    }

    /** Snaps to the nearest row; once there, reports a changed selection. */
    private fun settle() {
        val target = currentPosition * itemHeight
        if (target != offset) return scrollTo(target)
        if (notified != currentPosition) {
            notified = currentPosition
            listener?.onItemSelected(this, data[notified], notified)
        }
    }

    private companion object {
        /**
         * This stub always shows five rows, whereas the library's WheelPicker lets callers set the
         * visible row count with setVisibleItemCount or the wheel_visible_item_count attribute.
         */
        const val VISIBLE_ITEMS = 5
    }
}
