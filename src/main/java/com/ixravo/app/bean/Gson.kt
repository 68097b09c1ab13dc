package com.ixravo.app.bean

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * The Gson that ApiResult parses replies with.
 */
fun createGson(): Gson = GsonBuilder().create()
