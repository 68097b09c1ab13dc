/*
 * Enumerates the languages offered for text translation, pairing each code string with a string
 * resource id for its display name and a drawable id for its icon. The ids are kept rather than
 * resolved strings, so callers resolve the name with a Context at display time and it follows the
 * locale current then. String ids come from the shared utility module's R class, icons from the
 * app's own R imported as AppR.
 */
package com.norritra.bdfanyi.res

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.telnolin.myutils.R
import com.norritra.bdfanyi.R as AppR

/**
 * Each constant's name matches its languageCode exactly, so valueOf(code) and a search of values()
 * by languageCode find the same constant.
 */
enum class GTLanguage(val languageCode: String, @StringRes val countryNameRes: Int, @DrawableRes val icon: Int) {
    /**
     * auto sits first with ordinal 0, so it leads any list built from values().
     */
    auto("auto",R.string.language_auto,AppR.mipmap.ic_zidong),
    zh("zh",R.string.language_zh,AppR.mipmap.ic_country_1),
    en("en",R.string.language_en,AppR.mipmap.ic_country_2),
    yue("yue",R.string.language_yue,AppR.mipmap.ic_zh_yue),
    jp("jp",R.string.language_jp,AppR.mipmap.ic_country_3),
    kor("kor",R.string.language_kor,AppR.mipmap.ic_country_4),
    fra("fra",R.string.language_fra,AppR.mipmap.ic_country_5),
    de("de",R.string.language_de,AppR.mipmap.ic_country_6),
    spa("spa",R.string.language_spa,AppR.mipmap.ic_country_7),
    th("th",R.string.language_th,AppR.mipmap.ic_country_8),
    ara("ara",R.string.language_ara,AppR.mipmap.ic_country_9),
    ru("ru",R.string.language_ru,AppR.mipmap.ic_country_10),
    pt("pt",R.string.language_pt,AppR.mipmap.ic_country_11),
    it("it",R.string.language_it,AppR.mipmap.ic_country_12),
    el("el",R.string.language_el,AppR.mipmap.ic_country_13),
    nl("nl",R.string.language_nl,AppR.mipmap.ic_country_14),
    pl("pl",R.string.language_pl,AppR.mipmap.ic_country_15),
    bul("bul",R.string.language_bul,AppR.mipmap.ic_country_16),
    est("est",R.string.language_est,AppR.mipmap.ic_country_17),
    dan("dan",R.string.language_dan,AppR.mipmap.ic_country_18),
    fin("fin",R.string.language_fin,AppR.mipmap.ic_country_19),
    cs("cs",R.string.language_cs,AppR.mipmap.ic_country_20),
    rom("rom",R.string.language_rom,AppR.mipmap.ic_country_21),
    slo("slo",R.string.language_slo,AppR.mipmap.ic_country_22),
    swe("swe",R.string.language_swe,AppR.mipmap.ic_country_23),
    hu("hu",R.string.language_hu,AppR.mipmap.ic_country_24),
    vie("vie",R.string.language_vie,AppR.mipmap.ic_country_25),
    tr("tr",R.string.language_tr,AppR.mipmap.ic_country_25),
    id("id",R.string.language_id,AppR.mipmap.ic_country_25),
    may("may",R.string.language_may,AppR.mipmap.ic_country_25),
    ;
}
