/*
 * Carries an image-choice request, its result file (null when none was produced), and the kept
 * application context.
 */
package com.telnolin.myutils.choicepic

import android.content.Context
import com.telnolin.myutils.utils.MyUtils
import java.io.File

class ChoiceImageInputData<I>(val way: ChoiceImageWay)

class ChoiceImageOutputData<I>(val inputData: ChoiceImageInputData<I>, val outputValue: File?)

/**
 * The application kept by MyUtils.init.
 */
fun contextInitializer(): Context = MyUtils.application
