// Stand-in for the Baidu speech translation SDK (com.baidu.translate): the client's settings.
package com.baidu.translate.asr

class TransAsrConfig(val appId: String, val secretKey: String) {
    /** Whether the translation would be read aloud; the stand-in has no voice, so it is only kept. */
    var autoPlayTts = true
}
