/*
 * Loads an image path through Glide on the IO dispatcher and draws it into a new Bitmap, which is
 * RGB_565 for .jpg paths and ARGB_8888 otherwise. Before drawing, the image is shrunk when its
 * estimated memory reaches three screens' worth of ARGB pixels. A null path returns null without
 * loading anything.
 */
package com.telnolin.myutils.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.text.format.Formatter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.telnolin.myutils.show.iLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.sqrt

suspend fun Context.loadBitmap(path: String?): Bitmap? = path?.let {
    // submit().get() blocks until Glide finishes, which is why the load runs on Dispatchers.IO;
    // both caches are bypassed, so every call reloads from the path.
    withContext(Dispatchers.IO) {
        with(
            Glide
                .with(this@loadBitmap)
                .asDrawable()
                .load(path)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .submit()
                .get()
        ) {
            //压缩到内存可接收的范围内

            val bitmapByte = if (path.endsWith(".jpg", true)) {
                this@withContext.iLog("是jpg格式")
                // 2 and 4 are the bytes per pixel of the RGB_565 and ARGB_8888 configs chosen
                // further down for the same .jpg test.
                2
            } else {
                this@withContext.iLog("不是jpg格式")
                4
            }



            val sW = resources.displayMetrics.widthPixels
            val sH = resources.displayMetrics.heightPixels
            var w = intrinsicWidth
            var h = intrinsicHeight

            this@withContext.iLog("$w*$h", "图片大小,实际尺寸")
            val pixels = w * h
            this@withContext.iLog(Formatter.formatFileSize(this@loadBitmap, (4L * pixels)), "图片大小,实际占用空间(ARGB_8888)")


            if ((sW * sH * 3) * 4 <= pixels * bitmapByte) {
                //用屏幕三倍分辨的分辨率进行加载
                //目标占用空间 = 屏幕三倍分辨的分辨率分之原来的分辨率
                val targetSize = (sW * sH * 1.0f * 4) * 3 / (pixels.toFloat() * bitmapByte)

                // Area scales with the square of each side, so the side factor is the square root;
                // e.g. a 4000x3000 PNG on a 1080x2400 screen gives 31104000/48000000 = 0.648, sqrt
                // ≈ 0.805, drawn at 3220x2415.
                val multiple = sqrt(targetSize)

                w = (w * multiple).toInt()
                h = (h * multiple).toInt()
            }


            setBounds(Rect(0, 0, w, h))
            val bitmap = Bitmap.createBitmap(
                w,
                h,
                if (path.endsWith(".jpg", true))
                    Bitmap.Config.RGB_565 else Bitmap.Config.ARGB_8888
            )
            draw(Canvas(bitmap))
            bitmap
        }
    }
}
