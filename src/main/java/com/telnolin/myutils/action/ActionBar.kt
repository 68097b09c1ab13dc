/*
 * A title bar view that picks one of two layouts from the isBright attribute, then styles the
 * status bar and wires the back button when it is hosted directly by an Activity. The lazy view
 * lookups resolve only on first use, which happens after the init block has inflated the layout
 * into this view. setGoBackListener and setTitle can later replace the default finish-on-click and
 * the title taken from the attribute.
 */
package com.telnolin.myutils.action

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.telnolin.myutils.R

class ActionBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        FrameLayout(context, attrs, defStyleAttr) {
    private val goBack: ImageView by lazy { findViewById<ImageView>(R.id.goBack) }
    private val titleText: TextView by lazy { findViewById<TextView>(R.id.titleText) }
    
    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ActionBar)
        // Defaults to true, which selects the first layout and a dark status bar font.
        val isBright = array.getBoolean(R.styleable.ActionBar_isBright, true)
        if (isBright) {
            LayoutInflater.from(context).inflate(R.layout.item_action_bar_myutils, this, true)
        } else {
            LayoutInflater.from(context).inflate(R.layout.item_action_bar2_myutils, this, true)
        }
        fitsSystemWindows = true
        // A context that is not itself an Activity gets no status bar styling and no back click
        // handler.
        if (context is Activity) {
            ImmersionBar.with(context).apply {
                statusBarDarkFont(isBright)
                init()
            }
            goBack.setOnClickListener { context.finish() }
        }
        // getDimension yields pixels, so the 19dp default is converted first; at a density of 2 it
        // becomes 38px.
        titleText.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            array.getDimension(
                R.styleable.ActionBar_titleTextSize,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    19f,
                    Resources.getSystem().displayMetrics
                )
            )
        )
        val goBackImage = array.getDrawable(R.styleable.ActionBar_goBackImage)
        if (goBackImage != null) {
            goBack.setImageDrawable(goBackImage)
        }
        titleText.text = array.getString(R.styleable.ActionBar_title)
        array.recycle()
    }

    fun setGoBackListener(l: View.OnClickListener) {
        goBack.setOnClickListener(l)
    }

    fun setTitle(text: CharSequence) {
        titleText.text = text
    }
}
