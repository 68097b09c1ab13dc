/*
 * Defines a fixed table of selectable languages, one enum entry each, for lookup by identifier or
 * for listing in declaration order. Each entry pairs an identifier code with a display name, an
 * icon resource id and a single-letter grouping initial. The display name is read from string
 * resources when the enum class is first loaded. That first access must come after
 * BaseConstant.context can resolve resources. Entries are declared in runs of equal initial, from
 * A through Z, so iterating values() visits each initial's entries together.
 */
package com.norritra.bdfanyi.res

import com.telnolin.myutils.BaseConstant
import com.telnolin.myutils.R

/**
 * Every constructor argument is evaluated once, during JVM class initialization, which is
 * triggered by the first reference to any entry, values() or valueOf(). As a result, all 201
 * getString calls run at that moment, on whichever thread touches the class first. If
 * BaseConstant.context cannot serve resources yet, initialization throws
 * ExceptionInInitializerError. Every later access then fails with NoClassDefFoundError for the
 * rest of the process. Because languageName is a val, it keeps the text for the locale active at
 * load time and does not follow a later locale change. Strings come from the imported myutils R,
 * while icons use the fully qualified bdfanyi R, because the import shadows the simple name R.
 */
enum class CommonLanguage(val code: String, val languageName:String, val icon:Int, val initial:String) {
    /**
     * Declaration order sets ordinals, so auto is ordinal 0 and values()[0]; moving it changes
     * both. In every entry the code string equals the entry's own name, so valueOf(code) returns
     * the matching entry. For example, valueOf("auto") gives auto and valueOf("de") gives de. An
     * unknown string makes valueOf throw IllegalArgumentException rather than return null. The
     * string resource in each entry is language_ followed by the same code, and adding an entry
     * needs that resource in the myutils module. The A run covers this entry and the next
     * seventeen, 18 in all.
     */
    auto("auto",BaseConstant.context.getString(R.string.language_auto),com.norritra.bdfanyi.R.mipmap.ic_country_1,"A"),
    ara("ara",BaseConstant.context.getString(R.string.language_ara),com.norritra.bdfanyi.R.mipmap.ic_country_1,"A"),
    gle("gle",BaseConstant.context.getString(R.string.language_gle),com.norritra.bdfanyi.R.mipmap.ic_country_1,"A"),
    oci("oci",BaseConstant.context.getString(R.string.language_oci),com.norritra.bdfanyi.R.mipmap.ic_country_1,"A"),
    alb("alb",BaseConstant.context.getString(R.string.language_alb),com.norritra.bdfanyi.R.mipmap.ic_country_1,"A"),
    arq("arq",BaseConstant.context.getString(R.string.language_arq),com.norritra.bdfanyi.R.mipmap.ic_country_1,"A"),
    aka("aka",BaseConstant.context.getString(R.string.language_aka),com.norritra.bdfanyi.R.mipmap.ic_country_1,"A"),
    arg("arg",BaseConstant.context.getString(R.string.language_arg),com.norritra.bdfanyi.R.mipmap.ic_country_1,"A"),
    amh("amh",BaseConstant.context.getString(R.string.language_amh),com.norritra.bdfanyi.R.mipmap.ic_country_1,"A"),
    asm("asm",BaseConstant.context.getString(R.string.language_asm),com.norritra.bdfanyi.R.mipmap.ic_country_1,"A"),
    aym("aym",BaseConstant.context.getString(R.string.language_aym),com.norritra.bdfanyi.R.mipmap.ic_country_1,"A"),
    aze("aze",BaseConstant.context.getString(R.string.language_aze),com.norritra.bdfanyi.R.mipmap.ic_country_1,"A"),
    ast("ast",BaseConstant.context.getString(R.string.language_ast),com.norritra.bdfanyi.R.mipmap.ic_country_1,"A"),
    oss("oss",BaseConstant.context.getString(R.string.language_oss),com.norritra.bdfanyi.R.mipmap.ic_country_1,"A"),
    est("est",BaseConstant.context.getString(R.string.language_est),com.norritra.bdfanyi.R.mipmap.ic_country_1,"A"),
    oji("oji",BaseConstant.context.getString(R.string.language_oji),com.norritra.bdfanyi.R.mipmap.ic_country_1,"A"),
    ori("ori",BaseConstant.context.getString(R.string.language_ori),com.norritra.bdfanyi.R.mipmap.ic_country_1,"A"),
    orm("orm",BaseConstant.context.getString(R.string.language_orm),com.norritra.bdfanyi.R.mipmap.ic_country_1,"A"),
    /**
     * Initials are written by hand, not derived from the code or the name. Here pl starts the B
     * run even though its code begins with p. Anything that groups or indexes by initial therefore
     * follows these literals. It does not follow the first character of code or languageName. A
     * new entry has to be placed inside the run of its chosen initial, or values() will show that
     * initial in two separate places.
     */
    pl("pl",BaseConstant.context.getString(R.string.language_pl),com.norritra.bdfanyi.R.mipmap.ic_country_1,"B"),
    per("per",BaseConstant.context.getString(R.string.language_per),com.norritra.bdfanyi.R.mipmap.ic_country_1,"B"),
    bre("bre",BaseConstant.context.getString(R.string.language_bre),com.norritra.bdfanyi.R.mipmap.ic_country_1,"B"),
    bak("bak",BaseConstant.context.getString(R.string.language_bak),com.norritra.bdfanyi.R.mipmap.ic_country_1,"B"),
    baq("baq",BaseConstant.context.getString(R.string.language_baq),com.norritra.bdfanyi.R.mipmap.ic_country_1,"B"),
    pot("pot",BaseConstant.context.getString(R.string.language_pot),com.norritra.bdfanyi.R.mipmap.ic_country_1,"B"),
    bel("bel",BaseConstant.context.getString(R.string.language_bel),com.norritra.bdfanyi.R.mipmap.ic_country_1,"B"),
    ber("ber",BaseConstant.context.getString(R.string.language_ber),com.norritra.bdfanyi.R.mipmap.ic_country_1,"B"),
    pam("pam",BaseConstant.context.getString(R.string.language_pam),com.norritra.bdfanyi.R.mipmap.ic_country_1,"B"),
    bul("bul",BaseConstant.context.getString(R.string.language_bul),com.norritra.bdfanyi.R.mipmap.ic_country_1,"B"),
    /**
     * Codes within a run are not in alphabetical order, as sme sits between bul and ped. So the
     * order inside a group is exactly the declaration order and nothing re-sorts it here.
     */
    sme("sme",BaseConstant.context.getString(R.string.language_sme),com.norritra.bdfanyi.R.mipmap.ic_country_1,"B"),
    ped("ped",BaseConstant.context.getString(R.string.language_ped),com.norritra.bdfanyi.R.mipmap.ic_country_1,"B"),
    bem("bem",BaseConstant.context.getString(R.string.language_bem),com.norritra.bdfanyi.R.mipmap.ic_country_1,"B"),
    bli("bli",BaseConstant.context.getString(R.string.language_bli),com.norritra.bdfanyi.R.mipmap.ic_country_1,"B"),
    bis("bis",BaseConstant.context.getString(R.string.language_bis),com.norritra.bdfanyi.R.mipmap.ic_country_1,"B"),
    bal("bal",BaseConstant.context.getString(R.string.language_bal),com.norritra.bdfanyi.R.mipmap.ic_country_1,"B"),
    ice("ice",BaseConstant.context.getString(R.string.language_ice),com.norritra.bdfanyi.R.mipmap.ic_country_1,"B"),
    bos("bos",BaseConstant.context.getString(R.string.language_bos),com.norritra.bdfanyi.R.mipmap.ic_country_1,"B"),
    bho("bho",BaseConstant.context.getString(R.string.language_bho),com.norritra.bdfanyi.R.mipmap.ic_country_1,"B"),
    /**
     * The C run holds just chv and tso. It is followed directly by D, so each run is contiguous
     * and the runs keep letter order.
     */
    chv("chv",BaseConstant.context.getString(R.string.language_chv),com.norritra.bdfanyi.R.mipmap.ic_country_1,"C"),
    tso("tso",BaseConstant.context.getString(R.string.language_tso),com.norritra.bdfanyi.R.mipmap.ic_country_1,"C"),
    dan("dan",BaseConstant.context.getString(R.string.language_dan),com.norritra.bdfanyi.R.mipmap.ic_country_1,"D"),
    /**
     * Most entries share the ic_country_1 mipmap. de is one of seven exceptions, each using a
     * different resource from ic_country_2 to ic_country_8. Changing an icon only swaps the Int
     * resource id stored here; nothing in the enum checks that the id points to an existing
     * mipmap.
     */
    de("de",BaseConstant.context.getString(R.string.language_de),com.norritra.bdfanyi.R.mipmap.ic_country_6,"D"),
    tat("tat",BaseConstant.context.getString(R.string.language_tat),com.norritra.bdfanyi.R.mipmap.ic_country_1,"D"),
    sha("sha",BaseConstant.context.getString(R.string.language_sha),com.norritra.bdfanyi.R.mipmap.ic_country_1,"D"),
    tet("tet",BaseConstant.context.getString(R.string.language_tet),com.norritra.bdfanyi.R.mipmap.ic_country_1,"D"),
    div("div",BaseConstant.context.getString(R.string.language_div),com.norritra.bdfanyi.R.mipmap.ic_country_1,"D"),
    log("log",BaseConstant.context.getString(R.string.language_log),com.norritra.bdfanyi.R.mipmap.ic_country_1,"D"),
    /**
     * This is the only entry with initial E. For example, values().filter { it.initial == "E" }
     * yields the single-element list [ru].
     */
    ru("ru",BaseConstant.context.getString(R.string.language_ru),com.norritra.bdfanyi.R.mipmap.ic_country_1,"E"),
    /**
     * fra starts the F run and uses ic_country_5 instead of the shared ic_country_1.
     */
    fra("fra",BaseConstant.context.getString(R.string.language_fra),com.norritra.bdfanyi.R.mipmap.ic_country_5,"F"),
    fil("fil",BaseConstant.context.getString(R.string.language_fil),com.norritra.bdfanyi.R.mipmap.ic_country_1,"F"),
    fin("fin",BaseConstant.context.getString(R.string.language_fin),com.norritra.bdfanyi.R.mipmap.ic_country_1,"F"),
    san("san",BaseConstant.context.getString(R.string.language_san),com.norritra.bdfanyi.R.mipmap.ic_country_1,"F"),
    fri("fri",BaseConstant.context.getString(R.string.language_fri),com.norritra.bdfanyi.R.mipmap.ic_country_1,"F"),
    ful("ful",BaseConstant.context.getString(R.string.language_ful),com.norritra.bdfanyi.R.mipmap.ic_country_1,"F"),
    fao("fao",BaseConstant.context.getString(R.string.language_fao),com.norritra.bdfanyi.R.mipmap.ic_country_1,"F"),
    /**
     * The G run spans this entry through grn, ten entries, all on ic_country_1.
     */
    gla("gla",BaseConstant.context.getString(R.string.language_gla),com.norritra.bdfanyi.R.mipmap.ic_country_1,"G"),
    kon("kon",BaseConstant.context.getString(R.string.language_kon),com.norritra.bdfanyi.R.mipmap.ic_country_1,"G"),
    ups("ups",BaseConstant.context.getString(R.string.language_ups),com.norritra.bdfanyi.R.mipmap.ic_country_1,"G"),
    hkm("hkm",BaseConstant.context.getString(R.string.language_hkm),com.norritra.bdfanyi.R.mipmap.ic_country_1,"G"),
    kal("kal",BaseConstant.context.getString(R.string.language_kal),com.norritra.bdfanyi.R.mipmap.ic_country_1,"G"),
    geo("geo",BaseConstant.context.getString(R.string.language_geo),com.norritra.bdfanyi.R.mipmap.ic_country_1,"G"),
    guj("guj",BaseConstant.context.getString(R.string.language_guj),com.norritra.bdfanyi.R.mipmap.ic_country_1,"G"),
    gra("gra",BaseConstant.context.getString(R.string.language_gra),com.norritra.bdfanyi.R.mipmap.ic_country_1,"G"),
    eno("eno",BaseConstant.context.getString(R.string.language_eno),com.norritra.bdfanyi.R.mipmap.ic_country_1,"G"),
    grn("grn",BaseConstant.context.getString(R.string.language_grn),com.norritra.bdfanyi.R.mipmap.ic_country_1,"G"),
    /**
     * kor opens the H run with ic_country_4, and it is the only H entry whose icon differs from
     * ic_country_1.
     */
    kor("kor",BaseConstant.context.getString(R.string.language_kor),com.norritra.bdfanyi.R.mipmap.ic_country_4,"H"),
    nl("nl",BaseConstant.context.getString(R.string.language_nl),com.norritra.bdfanyi.R.mipmap.ic_country_1,"H"),
    hup("hup",BaseConstant.context.getString(R.string.language_hup),com.norritra.bdfanyi.R.mipmap.ic_country_1,"H"),
    hak("hak",BaseConstant.context.getString(R.string.language_hak),com.norritra.bdfanyi.R.mipmap.ic_country_1,"H"),
    ht("ht",BaseConstant.context.getString(R.string.language_ht),com.norritra.bdfanyi.R.mipmap.ic_country_1,"H"),
    hau("hau",BaseConstant.context.getString(R.string.language_hau),com.norritra.bdfanyi.R.mipmap.ic_country_1,"H"),
    mot("mot",BaseConstant.context.getString(R.string.language_mot),com.norritra.bdfanyi.R.mipmap.ic_country_1,"H"),
    kir("kir",BaseConstant.context.getString(R.string.language_kir),com.norritra.bdfanyi.R.mipmap.ic_country_1,"J"),
    glg("glg",BaseConstant.context.getString(R.string.language_glg),com.norritra.bdfanyi.R.mipmap.ic_country_1,"J"),
    frn("frn",BaseConstant.context.getString(R.string.language_frn),com.norritra.bdfanyi.R.mipmap.ic_country_1,"J"),
    cat("cat",BaseConstant.context.getString(R.string.language_cat),com.norritra.bdfanyi.R.mipmap.ic_country_1,"J"),
    cs("cs",BaseConstant.context.getString(R.string.language_cs),com.norritra.bdfanyi.R.mipmap.ic_country_1,"J"),
    /**
     * The K run, from kab to kur, has 15 entries, the same count as the L run that follows.
     */
    kab("kab",BaseConstant.context.getString(R.string.language_kab),com.norritra.bdfanyi.R.mipmap.ic_country_1,"K"),
    kan("kan",BaseConstant.context.getString(R.string.language_kan),com.norritra.bdfanyi.R.mipmap.ic_country_1,"K"),
    kau("kau",BaseConstant.context.getString(R.string.language_kau),com.norritra.bdfanyi.R.mipmap.ic_country_1,"K"),
    kah("kah",BaseConstant.context.getString(R.string.language_kah),com.norritra.bdfanyi.R.mipmap.ic_country_1,"K"),
    cor("cor",BaseConstant.context.getString(R.string.language_cor),com.norritra.bdfanyi.R.mipmap.ic_country_1,"K"),
    xho("xho",BaseConstant.context.getString(R.string.language_xho),com.norritra.bdfanyi.R.mipmap.ic_country_1,"K"),
    cos("cos",BaseConstant.context.getString(R.string.language_cos),com.norritra.bdfanyi.R.mipmap.ic_country_1,"K"),
    cre("cre",BaseConstant.context.getString(R.string.language_cre),com.norritra.bdfanyi.R.mipmap.ic_country_1,"K"),
    cri("cri",BaseConstant.context.getString(R.string.language_cri),com.norritra.bdfanyi.R.mipmap.ic_country_1,"K"),
    kli("kli",BaseConstant.context.getString(R.string.language_kli),com.norritra.bdfanyi.R.mipmap.ic_country_1,"K"),
    hrv("hrv",BaseConstant.context.getString(R.string.language_hrv),com.norritra.bdfanyi.R.mipmap.ic_country_1,"K"),
    que("que",BaseConstant.context.getString(R.string.language_que),com.norritra.bdfanyi.R.mipmap.ic_country_1,"K"),
    kas("kas",BaseConstant.context.getString(R.string.language_kas),com.norritra.bdfanyi.R.mipmap.ic_country_1,"K"),
    kok("kok",BaseConstant.context.getString(R.string.language_kok),com.norritra.bdfanyi.R.mipmap.ic_country_1,"K"),
    kur("kur",BaseConstant.context.getString(R.string.language_kur),com.norritra.bdfanyi.R.mipmap.ic_country_1,"K"),
    /**
     * The L run covers lat through loj. ro and rom both sit here despite their codes starting with
     * r, again because initial is set per entry.
     */
    lat("lat",BaseConstant.context.getString(R.string.language_lat),com.norritra.bdfanyi.R.mipmap.ic_country_1,"L"),
    lao("lao",BaseConstant.context.getString(R.string.language_lao),com.norritra.bdfanyi.R.mipmap.ic_country_1,"L"),
    rom("rom",BaseConstant.context.getString(R.string.language_rom),com.norritra.bdfanyi.R.mipmap.ic_country_1,"L"),
    lag("lag",BaseConstant.context.getString(R.string.language_lag),com.norritra.bdfanyi.R.mipmap.ic_country_1,"L"),
    lav("lav",BaseConstant.context.getString(R.string.language_lav),com.norritra.bdfanyi.R.mipmap.ic_country_1,"L"),
    lim("lim",BaseConstant.context.getString(R.string.language_lim),com.norritra.bdfanyi.R.mipmap.ic_country_1,"L"),
    lin("lin",BaseConstant.context.getString(R.string.language_lin),com.norritra.bdfanyi.R.mipmap.ic_country_1,"L"),
    lug("lug",BaseConstant.context.getString(R.string.language_lug),com.norritra.bdfanyi.R.mipmap.ic_country_1,"L"),
    ltz("ltz",BaseConstant.context.getString(R.string.language_ltz),com.norritra.bdfanyi.R.mipmap.ic_country_1,"L"),
    ruy("ruy",BaseConstant.context.getString(R.string.language_ruy),com.norritra.bdfanyi.R.mipmap.ic_country_1,"L"),
    kin("kin",BaseConstant.context.getString(R.string.language_kin),com.norritra.bdfanyi.R.mipmap.ic_country_1,"L"),
    lit("lit",BaseConstant.context.getString(R.string.language_lit),com.norritra.bdfanyi.R.mipmap.ic_country_1,"L"),
    roh("roh",BaseConstant.context.getString(R.string.language_roh),com.norritra.bdfanyi.R.mipmap.ic_country_1,"L"),
    ro("ro",BaseConstant.context.getString(R.string.language_ro),com.norritra.bdfanyi.R.mipmap.ic_country_1,"L"),
    loj("loj",BaseConstant.context.getString(R.string.language_loj),com.norritra.bdfanyi.R.mipmap.ic_country_1,"L"),
    /**
     * The M run continues to hmn, and the codes stay out of alphabetical order, as may comes
     * before bur.
     */
    may("may",BaseConstant.context.getString(R.string.language_may),com.norritra.bdfanyi.R.mipmap.ic_country_1,"M"),
    bur("bur",BaseConstant.context.getString(R.string.language_bur),com.norritra.bdfanyi.R.mipmap.ic_country_1,"M"),
    mar("mar",BaseConstant.context.getString(R.string.language_mar),com.norritra.bdfanyi.R.mipmap.ic_country_1,"M"),
    mg("mg",BaseConstant.context.getString(R.string.language_mg),com.norritra.bdfanyi.R.mipmap.ic_country_1,"M"),
    mal("mal",BaseConstant.context.getString(R.string.language_mal),com.norritra.bdfanyi.R.mipmap.ic_country_1,"M"),
    mac("mac",BaseConstant.context.getString(R.string.language_mac),com.norritra.bdfanyi.R.mipmap.ic_country_1,"M"),
    mah("mah",BaseConstant.context.getString(R.string.language_mah),com.norritra.bdfanyi.R.mipmap.ic_country_1,"M"),
    mai("mai",BaseConstant.context.getString(R.string.language_mai),com.norritra.bdfanyi.R.mipmap.ic_country_1,"M"),
    glv("glv",BaseConstant.context.getString(R.string.language_glv),com.norritra.bdfanyi.R.mipmap.ic_country_1,"M"),
    mau("mau",BaseConstant.context.getString(R.string.language_mau),com.norritra.bdfanyi.R.mipmap.ic_country_1,"M"),
    mao("mao",BaseConstant.context.getString(R.string.language_mao),com.norritra.bdfanyi.R.mipmap.ic_country_1,"M"),
    ben("ben",BaseConstant.context.getString(R.string.language_ben),com.norritra.bdfanyi.R.mipmap.ic_country_1,"M"),
    mlt("mlt",BaseConstant.context.getString(R.string.language_mlt),com.norritra.bdfanyi.R.mipmap.ic_country_1,"M"),
    hmn("hmn",BaseConstant.context.getString(R.string.language_hmn),com.norritra.bdfanyi.R.mipmap.ic_country_1,"M"),
    /**
     * The N run ends at nep and is followed by P, so there are no O entries.
     */
    nor("nor",BaseConstant.context.getString(R.string.language_nor),com.norritra.bdfanyi.R.mipmap.ic_country_1,"N"),
    nea("nea",BaseConstant.context.getString(R.string.language_nea),com.norritra.bdfanyi.R.mipmap.ic_country_1,"N"),
    nbl("nbl",BaseConstant.context.getString(R.string.language_nbl),com.norritra.bdfanyi.R.mipmap.ic_country_1,"N"),
    afr("afr",BaseConstant.context.getString(R.string.language_afr),com.norritra.bdfanyi.R.mipmap.ic_country_1,"N"),
    sot("sot",BaseConstant.context.getString(R.string.language_sot),com.norritra.bdfanyi.R.mipmap.ic_country_1,"N"),
    nep("nep",BaseConstant.context.getString(R.string.language_nep),com.norritra.bdfanyi.R.mipmap.ic_country_1,"N"),
    /**
     * pt begins the P run of four entries, which all use the shared icon.
     */
    pt("pt",BaseConstant.context.getString(R.string.language_pt),com.norritra.bdfanyi.R.mipmap.ic_country_1,"P"),
    pan("pan",BaseConstant.context.getString(R.string.language_pan),com.norritra.bdfanyi.R.mipmap.ic_country_1,"P"),
    pap("pap",BaseConstant.context.getString(R.string.language_pap),com.norritra.bdfanyi.R.mipmap.ic_country_1,"P"),
    pus("pus",BaseConstant.context.getString(R.string.language_pus),com.norritra.bdfanyi.R.mipmap.ic_country_1,"P"),
    /**
     * The Q run holds nya, twi and chr, whose codes do not begin with q. Like every other run, it
     * is identified only by the initial literal.
     */
    nya("nya",BaseConstant.context.getString(R.string.language_nya),com.norritra.bdfanyi.R.mipmap.ic_country_1,"Q"),
    twi("twi",BaseConstant.context.getString(R.string.language_twi),com.norritra.bdfanyi.R.mipmap.ic_country_1,"Q"),
    chr("chr",BaseConstant.context.getString(R.string.language_chr),com.norritra.bdfanyi.R.mipmap.ic_country_1,"Q"),
    /**
     * jp uses ic_country_3 and starts the two-entry R run together with swe.
     */
    jp("jp",BaseConstant.context.getString(R.string.language_jp),com.norritra.bdfanyi.R.mipmap.ic_country_3,"R"),
    swe("swe",BaseConstant.context.getString(R.string.language_swe),com.norritra.bdfanyi.R.mipmap.ic_country_1,"R"),
    /**
     * The S run spans srd to src, 13 entries. Codes such as nob and epo appear here, which again
     * shows that initial is independent of code.
     */
    srd("srd",BaseConstant.context.getString(R.string.language_srd),com.norritra.bdfanyi.R.mipmap.ic_country_1,"S"),
    sm("sm",BaseConstant.context.getString(R.string.language_sm),com.norritra.bdfanyi.R.mipmap.ic_country_1,"S"),
    sec("sec",BaseConstant.context.getString(R.string.language_sec),com.norritra.bdfanyi.R.mipmap.ic_country_1,"S"),
    srp("srp",BaseConstant.context.getString(R.string.language_srp),com.norritra.bdfanyi.R.mipmap.ic_country_1,"S"),
    sol("sol",BaseConstant.context.getString(R.string.language_sol),com.norritra.bdfanyi.R.mipmap.ic_country_1,"S"),
    sin("sin",BaseConstant.context.getString(R.string.language_sin),com.norritra.bdfanyi.R.mipmap.ic_country_1,"S"),
    epo("epo",BaseConstant.context.getString(R.string.language_epo),com.norritra.bdfanyi.R.mipmap.ic_country_1,"S"),
    nob("nob",BaseConstant.context.getString(R.string.language_nob),com.norritra.bdfanyi.R.mipmap.ic_country_1,"S"),
    sk("sk",BaseConstant.context.getString(R.string.language_sk),com.norritra.bdfanyi.R.mipmap.ic_country_1,"S"),
    slo("slo",BaseConstant.context.getString(R.string.language_slo),com.norritra.bdfanyi.R.mipmap.ic_country_1,"S"),
    swa("swa",BaseConstant.context.getString(R.string.language_swa),com.norritra.bdfanyi.R.mipmap.ic_country_1,"S"),
    som("som",BaseConstant.context.getString(R.string.language_som),com.norritra.bdfanyi.R.mipmap.ic_country_1,"S"),
    src("src",BaseConstant.context.getString(R.string.language_src),com.norritra.bdfanyi.R.mipmap.ic_country_1,"S"),
    /**
     * th is the only T entry with a distinct icon, ic_country_8. The other eight T entries use
     * ic_country_1.
     */
    th("th",BaseConstant.context.getString(R.string.language_th),com.norritra.bdfanyi.R.mipmap.ic_country_8,"T"),
    tr("tr",BaseConstant.context.getString(R.string.language_tr),com.norritra.bdfanyi.R.mipmap.ic_country_1,"T"),
    tgk("tgk",BaseConstant.context.getString(R.string.language_tgk),com.norritra.bdfanyi.R.mipmap.ic_country_1,"T"),
    tam("tam",BaseConstant.context.getString(R.string.language_tam),com.norritra.bdfanyi.R.mipmap.ic_country_1,"T"),
    tgl("tgl",BaseConstant.context.getString(R.string.language_tgl),com.norritra.bdfanyi.R.mipmap.ic_country_1,"T"),
    tir("tir",BaseConstant.context.getString(R.string.language_tir),com.norritra.bdfanyi.R.mipmap.ic_country_1,"T"),
    tel("tel",BaseConstant.context.getString(R.string.language_tel),com.norritra.bdfanyi.R.mipmap.ic_country_1,"T"),
    tua("tua",BaseConstant.context.getString(R.string.language_tua),com.norritra.bdfanyi.R.mipmap.ic_country_1,"T"),
    tuk("tuk",BaseConstant.context.getString(R.string.language_tuk),com.norritra.bdfanyi.R.mipmap.ic_country_1,"T"),
    /**
     * The W run follows T directly, so no entries carry U or V. The W run ends at urd.
     */
    ukr("ukr",BaseConstant.context.getString(R.string.language_ukr),com.norritra.bdfanyi.R.mipmap.ic_country_1,"W"),
    wln("wln",BaseConstant.context.getString(R.string.language_wln),com.norritra.bdfanyi.R.mipmap.ic_country_1,"W"),
    wel("wel",BaseConstant.context.getString(R.string.language_wel),com.norritra.bdfanyi.R.mipmap.ic_country_1,"W"),
    ven("ven",BaseConstant.context.getString(R.string.language_ven),com.norritra.bdfanyi.R.mipmap.ic_country_1,"W"),
    wol("wol",BaseConstant.context.getString(R.string.language_wol),com.norritra.bdfanyi.R.mipmap.ic_country_1,"W"),
    urd("urd",BaseConstant.context.getString(R.string.language_urd),com.norritra.bdfanyi.R.mipmap.ic_country_1,"W"),
    /**
     * spa starts the X run with ic_country_7. With 16 entries, X is the longest run after A's 18.
     */
    spa("spa",BaseConstant.context.getString(R.string.language_spa),com.norritra.bdfanyi.R.mipmap.ic_country_7,"X"),
    heb("heb",BaseConstant.context.getString(R.string.language_heb),com.norritra.bdfanyi.R.mipmap.ic_country_1,"X"),
    el("el",BaseConstant.context.getString(R.string.language_el),com.norritra.bdfanyi.R.mipmap.ic_country_1,"X"),
    hu("hu",BaseConstant.context.getString(R.string.language_hu),com.norritra.bdfanyi.R.mipmap.ic_country_1,"X"),
    fry("fry",BaseConstant.context.getString(R.string.language_fry),com.norritra.bdfanyi.R.mipmap.ic_country_1,"X"),
    sil("sil",BaseConstant.context.getString(R.string.language_sil),com.norritra.bdfanyi.R.mipmap.ic_country_1,"X"),
    hil("hil",BaseConstant.context.getString(R.string.language_hil),com.norritra.bdfanyi.R.mipmap.ic_country_1,"X"),
    los("los",BaseConstant.context.getString(R.string.language_los),com.norritra.bdfanyi.R.mipmap.ic_country_1,"X"),
    haw("haw",BaseConstant.context.getString(R.string.language_haw),com.norritra.bdfanyi.R.mipmap.ic_country_1,"X"),
    nno("nno",BaseConstant.context.getString(R.string.language_nno),com.norritra.bdfanyi.R.mipmap.ic_country_1,"X"),
    nqo("nqo",BaseConstant.context.getString(R.string.language_nqo),com.norritra.bdfanyi.R.mipmap.ic_country_1,"X"),
    snd("snd",BaseConstant.context.getString(R.string.language_snd),com.norritra.bdfanyi.R.mipmap.ic_country_1,"X"),
    sna("sna",BaseConstant.context.getString(R.string.language_sna),com.norritra.bdfanyi.R.mipmap.ic_country_1,"X"),
    ceb("ceb",BaseConstant.context.getString(R.string.language_ceb),com.norritra.bdfanyi.R.mipmap.ic_country_1,"X"),
    syr("syr",BaseConstant.context.getString(R.string.language_syr),com.norritra.bdfanyi.R.mipmap.ic_country_1,"X"),
    sun("sun",BaseConstant.context.getString(R.string.language_sun),com.norritra.bdfanyi.R.mipmap.ic_country_1,"X"),
    /**
     * en uses ic_country_2 and opens the Y run, which continues through iku for 14 entries.
     */
    en("en",BaseConstant.context.getString(R.string.language_en),com.norritra.bdfanyi.R.mipmap.ic_country_2,"Y"),
    hi("hi",BaseConstant.context.getString(R.string.language_hi),com.norritra.bdfanyi.R.mipmap.ic_country_1,"Y"),
    id("id",BaseConstant.context.getString(R.string.language_id),com.norritra.bdfanyi.R.mipmap.ic_country_1,"Y"),
    it("it",BaseConstant.context.getString(R.string.language_it),com.norritra.bdfanyi.R.mipmap.ic_country_1,"Y"),
    vie("vie",BaseConstant.context.getString(R.string.language_vie),com.norritra.bdfanyi.R.mipmap.ic_country_1,"Y"),
    yid("yid",BaseConstant.context.getString(R.string.language_yid),com.norritra.bdfanyi.R.mipmap.ic_country_1,"Y"),
    ina("ina",BaseConstant.context.getString(R.string.language_ina),com.norritra.bdfanyi.R.mipmap.ic_country_1,"Y"),
    ach("ach",BaseConstant.context.getString(R.string.language_ach),com.norritra.bdfanyi.R.mipmap.ic_country_1,"Y"),
    ing("ing",BaseConstant.context.getString(R.string.language_ing),com.norritra.bdfanyi.R.mipmap.ic_country_1,"Y"),
    ibo("ibo",BaseConstant.context.getString(R.string.language_ibo),com.norritra.bdfanyi.R.mipmap.ic_country_1,"Y"),
    ido("ido",BaseConstant.context.getString(R.string.language_ido),com.norritra.bdfanyi.R.mipmap.ic_country_1,"Y"),
    yor("yor",BaseConstant.context.getString(R.string.language_yor),com.norritra.bdfanyi.R.mipmap.ic_country_1,"Y"),
    arm("arm",BaseConstant.context.getString(R.string.language_arm),com.norritra.bdfanyi.R.mipmap.ic_country_1,"Y"),
    iku("iku",BaseConstant.context.getString(R.string.language_iku),com.norritra.bdfanyi.R.mipmap.ic_country_1,"Y"),
    /**
     * The Z run is the last group, from zh to jav. Any entry with an initial later than Z would
     * have to follow it to keep the runs in order.
     */
    zh("zh",BaseConstant.context.getString(R.string.language_zh),com.norritra.bdfanyi.R.mipmap.ic_country_1,"Z"),
    cht("cht",BaseConstant.context.getString(R.string.language_cht),com.norritra.bdfanyi.R.mipmap.ic_country_1,"Z"),
    wyw("wyw",BaseConstant.context.getString(R.string.language_wyw),com.norritra.bdfanyi.R.mipmap.ic_country_1,"Z"),
    yue("yue",BaseConstant.context.getString(R.string.language_yue),com.norritra.bdfanyi.R.mipmap.ic_country_1,"Z"),
    zaz("zaz",BaseConstant.context.getString(R.string.language_zaz),com.norritra.bdfanyi.R.mipmap.ic_country_1,"Z"),
    frm("frm",BaseConstant.context.getString(R.string.language_frm),com.norritra.bdfanyi.R.mipmap.ic_country_1,"Z"),
    zul("zul",BaseConstant.context.getString(R.string.language_zul),com.norritra.bdfanyi.R.mipmap.ic_country_1,"Z"),
    /**
     * This is the last entry, so ordinal 200 and values().size is 201. The list ends without a
     * semicolon because the enum has no body members. Adding a property, a method or a companion
     * object would require a semicolon after this entry.
     */
    jav("jav",BaseConstant.context.getString(R.string.language_jav),com.norritra.bdfanyi.R.mipmap.ic_country_1,"Z")
}
