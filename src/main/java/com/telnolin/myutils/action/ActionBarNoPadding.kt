/*
 * A variant of the title bar that reads the same ActionBar attributes but uses only isBright and
 * title. It reserves the top space itself with a fixed padding instead of fitsSystemWindows. As in
 * the other bar, the layout is inflated before the lazy view lookups run, and a hosting Activity
 * gets status bar styling and a back button that finishes it.
 */
package com.telnolin.myutils.action

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.telnolin.myutils.R

class ActionBarNoPadding @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    private val goBack: ImageView by lazy { findViewById<ImageView>(R.id.goBack) }
    private val titleText: TextView by lazy { findViewById<TextView>(R.id.titleText) }

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ActionBar)
        val isBright = array.getBoolean(R.styleable.ActionBar_isBright, true)
        if (isBright) {
            LayoutInflater.from(context).inflate(R.layout.item_action_bar_no_padding_myutils, this, true)
        } else {
            LayoutInflater.from(context).inflate(R.layout.item_action_bar2_myutils, this, true)
        }
        // 22dp is converted with this view's display metrics and truncated, so a density of 2.75
        // gives 60.5 and then 60px.
        this.setPadding(0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22f, resources.displayMetrics).toInt(), 0, 0)
        if (context is Activity) {
            ImmersionBar.with(context).apply {
                statusBarDarkFont(isBright)
                init()
            }
            goBack.setOnClickListener { context.finish() }
        }
        titleText.text = array.getString(R.styleable.ActionBar_title)
        array.recycle()
    }

    fun setTitle(text: CharSequence) {
        titleText.text = text
    }
}
