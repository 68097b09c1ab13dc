/*
 * Selects whether an image is picked from the gallery or captured with the camera.
 */
package com.telnolin.myutils.choicepic

enum class ChoiceImageWay {
    /**
     * 相册
     */
    album,

    /**
     * 拍照
     */
    takePic
}
