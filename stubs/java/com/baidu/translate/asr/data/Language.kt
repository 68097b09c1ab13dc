// Stand-in for the Baidu speech translation SDK (com.baidu.translate): the languages of a recognition.
package com.baidu.translate.asr.data

enum class Language(val abbreviation: String) {
    Chinese("zh"),
    English("en"),
}
