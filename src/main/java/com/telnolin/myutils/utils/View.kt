package com.telnolin.myutils.utils

import android.view.View

/**
 * 加载bitmap
 */
suspend fun View.loadBitmap(path: String) = context?.loadBitmap(path)
