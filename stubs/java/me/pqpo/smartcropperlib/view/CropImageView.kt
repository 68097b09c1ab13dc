// Stand-in for SmartCropper (me.pqpo.smartcropperlib): an image view with four draggable corners and a perspective crop.
package me.pqpo.smartcropperlib.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ImageView
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Shows the image to crop with a quadrilateral over it (corners: top-left, top-right,
 * bottom-right, bottom-left, in image pixels). Dragging a corner moves it; [crop] maps the
 * quadrilateral onto a rectangle.
 */
open class CropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ImageView(context, attrs, defStyleAttr) {

    /**
     * Corners live in image pixels and are mapped to view pixels through the image matrix plus
     * padding for drawing and hit tests. A drag maps the touch back through the inverse and clamps
     * it to the bitmap. crop() warps the quadrilateral onto a rectangle sized by its longer
     * opposite edges.
     */
    private var source: Bitmap? = null
    private val points = Array(4) { PointF() }
    private var dragging = -1
    private val density = resources.displayMetrics.density
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.rgb(0x2E, 0x7D, 0xF6)
        style = Paint.Style.STROKE
        strokeWidth = 2 * density
    }
    private val pointPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

    init {
        scaleType = ScaleType.FIT_CENTER
    }

    /**
     * Unlike SmartCropper, which scans the bitmap for document edges here by default, this stub
     * always starts with the corners on the whole image.
     */
    fun setImageToCrop(bitmap: Bitmap?) {
        source = bitmap
        setImageBitmap(bitmap)
        setFullImgCrop()
    }

    /** Puts the corners on the corners of the whole image. */
    fun setFullImgCrop() {
        val w = (source?.width ?: 0).toFloat()
        val h = (source?.height ?: 0).toFloat()
        points[0].set(0f, 0f)
        points[1].set(w, 0f)
        points[2].set(w, h)
        points[3].set(0f, h)
        invalidate()
    }

    /** The part of the image inside the corners, straightened to a rectangle. */
    fun crop(): Bitmap {
        val bitmap = source ?: throw IllegalStateException("No image to crop")
        val (tl, tr, br, bl) = points
        val width = max(hypot(tr.x - tl.x, tr.y - tl.y), hypot(br.x - bl.x, br.y - bl.y)).roundToInt().coerceAtLeast(1)
        val height = max(hypot(bl.x - tl.x, bl.y - tl.y), hypot(br.x - tr.x, br.y - tr.y)).roundToInt().coerceAtLeast(1)
        val matrix = Matrix()
        matrix.setPolyToPoly(
            floatArrayOf(tl.x, tl.y, tr.x, tr.y, br.x, br.y, bl.x, bl.y), 0,
            floatArrayOf(0f, 0f, width.toFloat(), 0f, width.toFloat(), height.toFloat(), 0f, height.toFloat()), 0,
            4
        )
        val out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        Canvas(out).drawBitmap(bitmap, matrix, Paint(Paint.FILTER_BITMAP_FLAG))
        return out
    }

    /** Image pixels to view pixels. */
    private fun toView(): Matrix = Matrix(imageMatrix).apply { postTranslate(paddingLeft.toFloat(), paddingTop.toFloat()) }

    private fun viewPoints(): FloatArray {
        val pts = FloatArray(8) { if (it % 2 == 0) points[it / 2].x else points[it / 2].y }
        toView().mapPoints(pts)
        return pts
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (source == null || drawable == null) return
        val pts = viewPoints()
        val path = Path().apply {
            moveTo(pts[0], pts[1])
            for (i in 1..3) lineTo(pts[i * 2], pts[i * 2 + 1])
            close()
        }
        canvas.drawPath(path, linePaint)
        for (i in 0..3) {
            canvas.drawCircle(pts[i * 2], pts[i * 2 + 1], 8 * density, pointPaint)
            canvas.drawCircle(pts[i * 2], pts[i * 2 + 1], 8 * density, linePaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val bitmap = source?.takeIf { drawable != null } ?: return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val pts = viewPoints()
                dragging = (0..3).minByOrNull { hypot(pts[it * 2] - event.x, pts[it * 2 + 1] - event.y) }
                    ?.takeIf { hypot(pts[it * 2] - event.x, pts[it * 2 + 1] - event.y) < 32 * density } ?: -1
                return dragging >= 0
            }
            MotionEvent.ACTION_MOVE -> if (dragging >= 0) {
                val inverse = Matrix()
                toView().invert(inverse)
                val p = floatArrayOf(event.x, event.y)
                inverse.mapPoints(p)
                points[dragging].set(p[0].coerceIn(0f, bitmap.width.toFloat()), p[1].coerceIn(0f, bitmap.height.toFloat()))
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragging = -1
        }
        return dragging >= 0 || super.onTouchEvent(event)
    }
}
