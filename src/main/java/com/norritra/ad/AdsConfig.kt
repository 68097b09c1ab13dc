/*
 * Holds the remote ad configuration, read by Moshi: data is an AdPage with the ad unit IDs and one
 * TypeBean per screen. Each TypeBean has a StatusBean for each ad format. Every property is
 * nullable or has a default, so a key missing from the JSON leaves null or the default value.
 */
package com.norritra.ad

import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true makes Moshi codegen build the adapter. Property names are matched to JSON
 * keys as written, so they must stay exactly as they are.
 */
@JsonClass(generateAdapter = true)
class AdsConfig {
    var data: AdPage? = null

    //广告页面的配置
    @JsonClass(generateAdapter = true)
    class AdPage {
        var Advertisement: Advertisement_? = null    //广告ID配置
        var exit_page: TypeBean? = null //退出APP页广告配置
        var start_page: TypeBean? = null //引导APP页广告配置
        var feedback_page: TypeBean? = null //意见反馈页广告配置
        var mine_page: TypeBean? = null //我的页广告配置
        var about_page: TypeBean? = null //关于应用页广告配置
        var translation_page: TypeBean? = null //翻译页广告配置
        var home_page: TypeBean? = null    //主页广告配置
    }

    //广告ID配置
    @JsonClass(generateAdapter = true)
    class Advertisement_ {
        var kTopOnAppKey: String? = null
        var kTopOnKaiPing: String? = null
        var kTopOnOutOfAppKaiPing: String? = null
        var kTopOnChaPingKey: String? = null
        var kTopOnSeniorKey: String? = null
        var kTopOnSeniorSmallSizeKey: String? = null
        var kTopOnJiLiKey: String? = null
        var kTopOnBannerKey: String? = null
    }

    //广告页面的配置
    @JsonClass(generateAdapter = true)
    class TypeBean() {
        var spread_screen: StatusBean? = null    //开屏广告开关配置
        var native_screen: StatusBean? = null    //原生广告开关配置
        var banner_screen: StatusBean? = null    //banner广告开关配置
        var insert_screen: StatusBean? = null    //插屏广告开关配置
        var incentive_video_screen: StatusBean? = null    //激励广告开关配置
    }

    //广告类型配置
    @JsonClass(generateAdapter = true)
    class StatusBean() {
        /**
         * status defaults to false, so a format with no key is treated as off. AdShowManager
         * multiplies times by 1000 to get the interstitial interval in milliseconds.
         */
        var status: Boolean = false
        var times: Int = 0
        var change_times: Int = 0
        var ad_origin: String = ""
        var ad_percent: String = ""
    }
}
