/*
 * Each constant keeps the ad settings of one page as process-wide mutable state, which update
 * overwrites from the matching field of an AdsConfig's data.
 */
package com.norritra.ad

enum class PageConfig(var typeBean: AdsConfig.TypeBean? = null) {
    start_page,
    home_page,
    translation_page,
    exit_page,
    mine_page,
    about_page,
    feedback_page;

    companion object {
        fun update(adsConfig: AdsConfig) {
            adsConfig.run {
                // A null data resets every page to null.
                start_page.typeBean = data?.start_page
                home_page.typeBean = data?.home_page
                translation_page.typeBean = data?.translation_page
                exit_page.typeBean = data?.exit_page
                mine_page.typeBean = data?.mine_page
                about_page.typeBean = data?.about_page
                feedback_page.typeBean = data?.feedback_page
            }
        }
    }


}
