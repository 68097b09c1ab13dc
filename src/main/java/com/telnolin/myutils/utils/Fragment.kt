/*
 * Delegates to the Context loader; returns null when the fragment has no context.
 */
package com.telnolin.myutils.utils

import android.graphics.Bitmap
import androidx.fragment.app.Fragment

suspend fun Fragment.loadBitmap(path: String?): Bitmap? = context?.loadBitmap(path)
