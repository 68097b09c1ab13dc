/*
 * Lists the languages for voice translation, each with a code, a display name resolved once from
 * string resources, and an icon, plus two checks that decide whether a source and target pair can
 * be translated. The names are read through BaseConstant.context while the enum class initializes,
 * so that context must be ready before any constant is first touched, and the names stay in the
 * locale active at that moment. checkFrom is called on the source language and checkTo on the
 * target, and for the same pair both give the same result. A null result means the pair is
 * allowed; otherwise the result is a message naming both languages.
 */
package com.norritra.bdfanyi.res

import androidx.annotation.DrawableRes
import com.telnolin.myutils.BaseConstant
import com.telnolin.myutils.R
import com.norritra.bdfanyi.R as AppR

/**
 * Unlike GTLanguage, this holds the resolved name as a String rather than a resource id, and its
 * code set differs: codes such as cat, heb or sin exist only here, and there is no auto entry.
 */
enum class VoiceLanguage(val code: String, val languageName: String, @DrawableRes val icon: Int) {
    zh("zh", BaseConstant.context.getString(R.string.language_zh), AppR.mipmap.ic_country_1),
    rom("rom",BaseConstant.context.getString(R.string.language_rom), AppR.mipmap.ic_country_1),
    en("en", BaseConstant.context.getString(R.string.language_en), AppR.mipmap.ic_country_1),
    swe("swe", BaseConstant.context.getString(R.string.language_swe), AppR.mipmap.ic_country_1),
    yue("yue", BaseConstant.context.getString(R.string.language_yue), AppR.mipmap.ic_country_1),
    hu("hu", BaseConstant.context.getString(R.string.language_hu), AppR.mipmap.ic_country_1),
    jp("jp", BaseConstant.context.getString(R.string.language_jp), AppR.mipmap.ic_country_1),
    vie("vie", BaseConstant.context.getString(R.string.language_vie), AppR.mipmap.ic_country_1),
    kor("kor", BaseConstant.context.getString(R.string.language_kor), AppR.mipmap.ic_country_1),
    id("id", BaseConstant.context.getString(R.string.language_id), AppR.mipmap.ic_country_1),
    fra("fra", BaseConstant.context.getString(R.string.language_fra), AppR.mipmap.ic_country_1),
    cat("cat", BaseConstant.context.getString(R.string.language_cat), AppR.mipmap.ic_country_1),
    spa("spa", BaseConstant.context.getString(R.string.language_spa), AppR.mipmap.ic_country_1),
    heb("heb", BaseConstant.context.getString(R.string.language_heb), AppR.mipmap.ic_country_1),
    th("th", BaseConstant.context.getString(R.string.language_th), AppR.mipmap.ic_country_1),
    hi("hi", BaseConstant.context.getString(R.string.language_hi), AppR.mipmap.ic_country_1),
    ara("ara", BaseConstant.context.getString(R.string.language_ara), AppR.mipmap.ic_country_1),
    may("may", BaseConstant.context.getString(R.string.language_may), AppR.mipmap.ic_country_1),
    ru("ru", BaseConstant.context.getString(R.string.language_ru), AppR.mipmap.ic_country_1),
    nor("nor", BaseConstant.context.getString(R.string.language_nor), AppR.mipmap.ic_country_1),
    pt("pt", BaseConstant.context.getString(R.string.language_pt), AppR.mipmap.ic_country_1),
    ice("ice", BaseConstant.context.getString(R.string.language_ice), AppR.mipmap.ic_country_1),
    de("de", BaseConstant.context.getString(R.string.language_de), AppR.mipmap.ic_country_1),
    fil("fil", BaseConstant.context.getString(R.string.language_fil), AppR.mipmap.ic_country_1),
    it("it", BaseConstant.context.getString(R.string.language_it), AppR.mipmap.ic_country_1),
    hkm("hkm", BaseConstant.context.getString(R.string.language_hkm), AppR.mipmap.ic_country_1),
    el("el", BaseConstant.context.getString(R.string.language_el), AppR.mipmap.ic_country_1),
    hrv("hrv", BaseConstant.context.getString(R.string.language_hrv), AppR.mipmap.ic_country_1),
    nl("nl", BaseConstant.context.getString(R.string.language_nl), AppR.mipmap.ic_country_1),
    lav("lav", BaseConstant.context.getString(R.string.language_lav), AppR.mipmap.ic_country_1),
    pl("pl", BaseConstant.context.getString(R.string.language_pl), AppR.mipmap.ic_country_1),
    ben("ben", BaseConstant.context.getString(R.string.language_ben), AppR.mipmap.ic_country_1),
    bul("bul", BaseConstant.context.getString(R.string.language_bul), AppR.mipmap.ic_country_1),
    nep("nep", BaseConstant.context.getString(R.string.language_nep), AppR.mipmap.ic_country_1),
    dan("dan", BaseConstant.context.getString(R.string.language_dan), AppR.mipmap.ic_country_1),
    afr("afr", BaseConstant.context.getString(R.string.language_afr), AppR.mipmap.ic_country_1),
    fin("fin", BaseConstant.context.getString(R.string.language_fin), AppR.mipmap.ic_country_1),
    sk("sk", BaseConstant.context.getString(R.string.language_sk), AppR.mipmap.ic_country_1),
    cs("cs", BaseConstant.context.getString(R.string.language_cs), AppR.mipmap.ic_country_1),
    sin("sin", BaseConstant.context.getString(R.string.language_sin), AppR.mipmap.ic_country_1),
    ;

    // Returns an error message if translating from this language to [to] is unsupported;
    // only pairs where one side is zh or en are supported.
    fun checkFrom(to: VoiceLanguage): String? {
        // The same language on both sides counts as allowed, e.g. jp.checkFrom(jp) is null.
        if (this == to) {
            return null
        }
        // A zh or en source pairs with any target, so zh.checkFrom(ara) returns null.
        if (this == zh || this == en) {
            return null
        }
        // A source other than zh or en is allowed only into zh or en: jp.checkFrom(en) is null,
        // but jp.checkFrom(kor) reaches the message below.
        if (to == zh || to == en) {
            return null
        }
        // The message embeds both languageName values, so it appears in the locale captured when
        // the class initialized, not the current one.
        return "不支持把${languageName}翻译为${to.languageName}"
    }

    // Returns an error message if translating from [from] to this language is unsupported.
    fun checkTo(from: VoiceLanguage): String? {
        // Mirrors checkFrom with the roles swapped; x.checkTo(y) equals y.checkFrom(x) for every
        // pair, message included.
        if (from == this) {
            return null
        }
        if (this == zh || this == en) {
            return null
        }
        if (from == zh || from == en) {
            return null
        }
        // Example: kor.checkTo(jp) fails all three tests and the message names jp first, then kor,
        // the same text jp.checkFrom(kor) returns.
        return "不支持把${from.languageName}翻译为${languageName}"
    }

}
