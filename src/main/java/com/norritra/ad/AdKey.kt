package com.norritra.ad

/**
 * TopOn unit ids, named as in AdsConfig.Advertisement_. value is empty until AdInit has loaded
 * the config.
 */
enum class AdKey(private val read: (AdsConfig.Advertisement_) -> String?) {
    kTopOnKaiPing({ it.kTopOnKaiPing }),
    kTopOnSeniorKey({ it.kTopOnSeniorKey }),
    kTopOnBannerKey({ it.kTopOnBannerKey }),
    kTopOnChaPingKey({ it.kTopOnChaPingKey }),
    kTopOnJiLiKey({ it.kTopOnJiLiKey });

    var value: String = ""
        private set

    companion object {
        fun update(advertisement: AdsConfig.Advertisement_?) {
            entries.forEach { it.value = advertisement?.let(it.read) ?: "" }
        }
    }
}
