/*
 * Custom view that draws A to Z in equal slots down its padded height and turns touches into slot
 * indexes. onTouchEvent maps the finger's y to a slot and stores it in currentPosition, which
 * onDraw paints in the selected color; lifting or cancelling sets it back to -1 so every letter
 * returns to the normal color. Colors and text size come from three styled attributes, falling
 * back to dark gray, blue and 12sp.
 */
package com.ixravo.app.dialog

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import com.ixravo.app.R

/**
 * Vertical A-Z index bar. Touching or dragging over it reports the letter under the finger and
 * its position in the bar.
 */
class SideIndexBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private val indexItems = ('A'..'Z').map { it.toString() }
    private var onIndexChanged: ((index: String, position: Int) -> Unit)? = null
    private var currentPosition = -1
    private val normalColor: Int
    private val selectedColor: Int
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }

    init {
        // The attribute ids are in ascending order, as obtainStyledAttributes needs.
        val array = context.obtainStyledAttributes(
            attrs,
            intArrayOf(R.attr.cpIndexBarNormalTextColor, R.attr.cpIndexBarSelectedTextColor, R.attr.cpIndexBarTextSize)
        )
        normalColor = array.getColor(0, Color.DKGRAY)
        selectedColor = array.getColor(1, Color.BLUE)
        paint.textSize = array.getDimension(
            2, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)
        )
        array.recycle()
    }

    fun setOnIndexChangedListener(listener: (index: String, position: Int) -> Unit) {
        onIndexChanged = listener
    }

    /**
     * With a height of 520 px and 10 px padding top and bottom, each of the 26 slots is 500 / 26 ≈
     * 19.2 px.
     */
    private fun itemHeight() = (height - paddingTop - paddingBottom).toFloat() / indexItems.size

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val itemHeight = itemHeight()
        val x = width / 2f
        indexItems.forEachIndexed { i, text ->
            paint.color = if (i == currentPosition) selectedColor else normalColor
            // ascent is negative, so this baseline puts the middle of the glyph box at the middle
            // of slot i.
            val y = paddingTop + itemHeight * i + (itemHeight - paint.ascent() - paint.descent()) / 2
            canvas.drawText(text, x, y, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // toInt truncates and coerceIn clamps, so touches above or below the bar give A or
                // Z; with 19.2 px slots and paddingTop 10, y = 50 gives 40 / 19.2 ≈ 2.08, slot 2,
                // which is C.
                val position = ((event.y - paddingTop) / itemHeight()).toInt().coerceIn(0, indexItems.size - 1)
                if (position != currentPosition) {
                    currentPosition = position
                    // The listener runs once per new slot, not on every move inside one.
                    onIndexChanged?.invoke(indexItems[position], position)
                    invalidate()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                currentPosition = -1
                invalidate()
            }
        }
        // Returning true for the down event keeps the rest of the gesture coming to this view.
        return true
    }
}
