package com.telnolin.myutils

/**
 * The page a feature is used from; enums are Serializable, so it travels in bundles.
 */
enum class MyPage {
    home,
    voice,
    my,
    docTranslate,
    instanTranslation
}
