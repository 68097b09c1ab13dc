package com.telnolin.myutils;

public final class R {
    private R() {}

    public static final class attr {
        public static final int goBackImage = 2130969098;
        public static final int isBright = 2130969144;
        public static final int title = 2130969725;
        public static final int titleTextSize = 2130969738;

        private attr() {}
    }

    public static final class drawable {
        public static final int ic_permission_camera = 2131231245;
        public static final int ic_permission_phone = 2131231246;
        public static final int ic_white_1 = 2131231269;
        public static final int shape_agreement_no = 2131231343;
        public static final int shape_agreement_yes = 2131231344;
        public static final int shape_bg_dialog_myutils = 2131231351;
        public static final int shape_grey_11 = 2131231368;
        public static final int shape_instant_translation = 2131231375;
        public static final int shape_round_white = 2131231383;
        public static final int shape_un_lock = 2131231395;
        public static final int shape_white_11 = 2131231403;
        public static final int shape_white_13 = 2131231406;

        private drawable() {}
    }

    public static final class id {
        public static final int actionBarView = 2131361849;
        /**
         * 对话框主体内容
         */
        public static final int dialogMsg = 2131362440;
        public static final int goBack = 2131362561;
        public static final int ll_guide_detail_loading = 2131362660;
        public static final int titleText = 2131363064;

        private id() {}
    }

    public static final class layout {
        /**
         * 加载弹框
         */
        public static final int dialog_loading_myutils = 2131558617;
        public static final int item_action_bar2_myutils = 2131558635;
        public static final int item_action_bar_myutils = 2131558636;
        public static final int item_action_bar_no_padding_myutils = 2131558637;

        private layout() {}
    }

    public static final class mipmap {
        public static final int ic_back_myutils = 2131689473;

        private mipmap() {}
    }

    public static final class string {
        public static final int ad_loading_fail = 2131886110;
        public static final int ad_loading_success = 2131886111;
        public static final int ad_loading_wait = 2131886112;
        public static final int ad_play_fail = 2131886113;
        public static final int agreement_agree = 2131886141;
        public static final int agreement_and = 2131886142;
        public static final int agreement_content = 2131886143;
        public static final int agreement_more = 2131886144;
        public static final int agreement_per1 = 2131886145;
        public static final int agreement_per2 = 2131886146;
        public static final int agreement_per_des1 = 2131886147;
        public static final int agreement_per_des2 = 2131886148;
        public static final int agreement_tip = 2131886149;
        public static final int agreement_title = 2131886150;
        public static final int agreement_user = 2131886151;
        public static final int agreement_welcome = 2131886152;
        public static final int agreement_yinsi = 2131886153;
        public static final int ai_translation = 2131886154;
        public static final int all_language = 2131886209;
        public static final int app_name = 2131886346;
        public static final int ask_clean_fanyi_his = 2131886359;
        public static final int ask_exit_ok = 2131886360;
        public static final int best_rating = 2131886361;
        public static final int common_language = 2131886410;
        public static final int commonly_complete = 2131886414;
        public static final int commonly_copy_fail = 2131886415;
        public static final int commonly_copy_success = 2131886416;
        public static final int commonly_history_del_all = 2131886417;
        public static final int commonly_history_del_c = 2131886418;
        public static final int commonly_history_edit = 2131886419;
        public static final int commonly_history_not_del = 2131886420;
        public static final int commonly_history_title = 2131886421;
        public static final int commonly_input_tip = 2131886422;
        public static final int commonly_language = 2131886423;
        public static final int commonly_not_support = 2131886424;
        public static final int commonly_ok = 2131886425;
        public static final int commonly_please_content = 2131886426;
        public static final int commonly_speak = 2131886427;
        public static final int commonly_translate = 2131886428;
        public static final int doc_translate_choice_file = 2131886432;
        public static final int doc_translate_fanyi_fail = 2131886433;
        public static final int doc_translate_fanyi_loading = 2131886434;
        public static final int doc_translate_from_language = 2131886435;
        public static final int doc_translate_more = 2131886436;
        public static final int doc_translate_not_supper = 2131886437;
        public static final int doc_translate_other_app = 2131886438;
        public static final int doc_translate_other_app_des = 2131886439;
        public static final int doc_translate_re_up = 2131886440;
        public static final int doc_translate_start = 2131886441;
        public static final int doc_translate_super = 2131886442;
        public static final int doc_translate_super_format = 2131886443;
        public static final int doc_translate_to_fail = 2131886444;
        public static final int doc_translate_to_language = 2131886445;
        public static final int doc_translate_to_word_fail = 2131886446;
        public static final int doc_translate_up = 2131886447;
        public static final int doc_translate_up_fail = 2131886448;
        public static final int doc_translate_up_loading = 2131886449;
        public static final int doc_translate_up_success = 2131886450;
        public static final int down_doc = 2131886451;
        public static final int feedback_contact = 2131886479;
        public static final int feedback_contact_des = 2131886480;
        public static final int feedback_contact_pay = 2131886481;
        public static final int feedback_contact_us = 2131886482;
        public static final int feedback_content = 2131886483;
        public static final int feedback_input_des = 2131886484;
        public static final int feedback_input_title = 2131886485;
        public static final int feedback_must = 2131886486;
        public static final int feedback_submit = 2131886487;
        public static final int feedback_success = 2131886488;
        public static final int file_down_success = 2131886489;
        public static final int file_null_data = 2131886490;
        public static final int google_pay_time_day = 2131886491;
        public static final int google_pay_time_hour = 2131886492;
        public static final int google_pay_time_month = 2131886493;
        public static final int google_pay_time_text = 2131886494;
        public static final int google_pay_time_text2 = 2131886495;
        /**
         * 未知周期
         */
        public static final int google_pay_time_unknown = 2131886496;
        public static final int google_pay_time_week = 2131886497;
        public static final int google_pay_time_year = 2131886498;
        public static final int goto_fail = 2131886499;
        public static final int guide_next = 2131886500;
        public static final int home_pag_doc_fanyi = 2131886502;
        public static final int home_pag_input_text = 2131886503;
        public static final int home_pag_last = 2131886504;
        public static final int home_pag_lupai = 2131886505;
        public static final int home_pag_menu = 2131886506;
        public static final int home_pag_more = 2131886507;
        public static final int home_pag_pic_fanyi = 2131886508;
        public static final int home_pag_super_language = 2131886509;
        public static final int home_pag_take_fanyi = 2131886510;
        public static final int home_pag_ts_fanyi = 2131886511;
        public static final int home_pag_welcome1 = 2131886512;
        public static final int home_pag_welcome2 = 2131886513;
        public static final int home_tab_fanyi = 2131886514;
        public static final int home_tab_my = 2131886515;
        public static final int home_tab_yuyin = 2131886516;
        public static final int instant_speak_permission = 2131886518;
        public static final int instant_tip_voice = 2131886519;
        public static final int language_ach = 2131886522;
        public static final int language_afr = 2131886523;
        public static final int language_aka = 2131886524;
        public static final int language_alb = 2131886525;
        public static final int language_amh = 2131886526;
        public static final int language_ara = 2131886527;
        public static final int language_arg = 2131886528;
        public static final int language_arm = 2131886529;
        public static final int language_arq = 2131886530;
        public static final int language_asm = 2131886531;
        public static final int language_ast = 2131886532;
        public static final int language_auto = 2131886533;
        public static final int language_aym = 2131886534;
        public static final int language_aze = 2131886535;
        public static final int language_bak = 2131886536;
        public static final int language_bal = 2131886537;
        public static final int language_baq = 2131886538;
        public static final int language_bel = 2131886539;
        public static final int language_bem = 2131886540;
        public static final int language_ben = 2131886541;
        public static final int language_ber = 2131886542;
        public static final int language_bho = 2131886543;
        public static final int language_bis = 2131886544;
        public static final int language_bli = 2131886545;
        public static final int language_bos = 2131886546;
        public static final int language_bre = 2131886547;
        public static final int language_bul = 2131886548;
        public static final int language_bur = 2131886549;
        public static final int language_cat = 2131886550;
        public static final int language_ceb = 2131886551;
        public static final int language_chr = 2131886552;
        public static final int language_cht = 2131886553;
        public static final int language_chv = 2131886554;
        public static final int language_cor = 2131886555;
        public static final int language_cos = 2131886556;
        public static final int language_cre = 2131886557;
        public static final int language_cri = 2131886558;
        public static final int language_cs = 2131886559;
        public static final int language_dan = 2131886560;
        public static final int language_de = 2131886561;
        public static final int language_div = 2131886562;
        public static final int language_el = 2131886563;
        public static final int language_en = 2131886564;
        public static final int language_eno = 2131886565;
        public static final int language_epo = 2131886566;
        public static final int language_est = 2131886567;
        public static final int language_fao = 2131886568;
        public static final int language_fil = 2131886569;
        public static final int language_fin = 2131886570;
        public static final int language_fra = 2131886571;
        public static final int language_fri = 2131886572;
        public static final int language_frm = 2131886573;
        public static final int language_frn = 2131886574;
        public static final int language_fry = 2131886575;
        public static final int language_ful = 2131886576;
        public static final int language_geo = 2131886577;
        public static final int language_gla = 2131886578;
        public static final int language_gle = 2131886579;
        public static final int language_glg = 2131886580;
        public static final int language_glv = 2131886581;
        public static final int language_gra = 2131886582;
        public static final int language_grn = 2131886583;
        public static final int language_guj = 2131886584;
        public static final int language_hak = 2131886585;
        public static final int language_hau = 2131886586;
        public static final int language_haw = 2131886587;
        public static final int language_heb = 2131886588;
        public static final int language_hi = 2131886589;
        public static final int language_hil = 2131886590;
        public static final int language_hkm = 2131886591;
        public static final int language_hmn = 2131886592;
        public static final int language_hrv = 2131886593;
        public static final int language_ht = 2131886594;
        public static final int language_hu = 2131886595;
        public static final int language_hup = 2131886596;
        public static final int language_ibo = 2131886597;
        public static final int language_ice = 2131886598;
        public static final int language_id = 2131886599;
        public static final int language_ido = 2131886600;
        public static final int language_iku = 2131886601;
        public static final int language_ina = 2131886602;
        public static final int language_ing = 2131886603;
        public static final int language_it = 2131886604;
        public static final int language_jav = 2131886605;
        public static final int language_jp = 2131886606;
        public static final int language_kab = 2131886607;
        public static final int language_kah = 2131886608;
        public static final int language_kal = 2131886609;
        public static final int language_kan = 2131886610;
        public static final int language_kas = 2131886611;
        public static final int language_kau = 2131886612;
        public static final int language_kin = 2131886613;
        public static final int language_kir = 2131886614;
        public static final int language_kli = 2131886615;
        public static final int language_kok = 2131886616;
        public static final int language_kon = 2131886617;
        public static final int language_kor = 2131886618;
        public static final int language_kur = 2131886619;
        public static final int language_lag = 2131886620;
        public static final int language_lao = 2131886621;
        public static final int language_lat = 2131886622;
        public static final int language_lav = 2131886623;
        public static final int language_lim = 2131886624;
        public static final int language_lin = 2131886625;
        public static final int language_lit = 2131886626;
        public static final int language_log = 2131886627;
        public static final int language_loj = 2131886628;
        public static final int language_los = 2131886629;
        public static final int language_ltz = 2131886630;
        public static final int language_lug = 2131886631;
        public static final int language_mac = 2131886632;
        public static final int language_mah = 2131886633;
        public static final int language_mai = 2131886634;
        public static final int language_mal = 2131886635;
        public static final int language_mao = 2131886636;
        public static final int language_mar = 2131886637;
        public static final int language_mau = 2131886638;
        public static final int language_may = 2131886639;
        public static final int language_mg = 2131886640;
        public static final int language_mlt = 2131886641;
        public static final int language_mot = 2131886642;
        public static final int language_nbl = 2131886643;
        public static final int language_nea = 2131886644;
        public static final int language_nep = 2131886645;
        public static final int language_nl = 2131886646;
        public static final int language_nno = 2131886647;
        public static final int language_nob = 2131886648;
        public static final int language_nor = 2131886649;
        public static final int language_nqo = 2131886650;
        public static final int language_nya = 2131886651;
        public static final int language_oci = 2131886652;
        public static final int language_oji = 2131886653;
        public static final int language_ori = 2131886654;
        public static final int language_orm = 2131886655;
        public static final int language_oss = 2131886656;
        public static final int language_pam = 2131886657;
        public static final int language_pan = 2131886658;
        public static final int language_pap = 2131886659;
        public static final int language_ped = 2131886660;
        public static final int language_per = 2131886661;
        public static final int language_pl = 2131886662;
        public static final int language_pot = 2131886663;
        public static final int language_pt = 2131886664;
        public static final int language_pus = 2131886665;
        public static final int language_que = 2131886666;
        public static final int language_ro = 2131886667;
        public static final int language_roh = 2131886668;
        public static final int language_rom = 2131886669;
        public static final int language_ru = 2131886670;
        public static final int language_ruy = 2131886671;
        public static final int language_san = 2131886672;
        public static final int language_sec = 2131886673;
        public static final int language_sha = 2131886674;
        public static final int language_sil = 2131886675;
        public static final int language_sin = 2131886676;
        public static final int language_sk = 2131886677;
        public static final int language_slo = 2131886678;
        public static final int language_sm = 2131886679;
        public static final int language_sme = 2131886680;
        public static final int language_sna = 2131886681;
        public static final int language_snd = 2131886682;
        public static final int language_sol = 2131886683;
        public static final int language_som = 2131886684;
        public static final int language_sot = 2131886685;
        public static final int language_spa = 2131886686;
        public static final int language_src = 2131886687;
        public static final int language_srd = 2131886688;
        public static final int language_srp = 2131886689;
        public static final int language_sun = 2131886690;
        public static final int language_swa = 2131886691;
        public static final int language_swe = 2131886692;
        public static final int language_syr = 2131886693;
        public static final int language_tam = 2131886694;
        public static final int language_tat = 2131886695;
        public static final int language_tel = 2131886696;
        public static final int language_tet = 2131886697;
        public static final int language_tgk = 2131886698;
        public static final int language_tgl = 2131886699;
        public static final int language_th = 2131886700;
        public static final int language_tir = 2131886701;
        public static final int language_tr = 2131886702;
        public static final int language_tso = 2131886703;
        public static final int language_tua = 2131886704;
        public static final int language_tuk = 2131886705;
        public static final int language_twi = 2131886706;
        public static final int language_ukr = 2131886707;
        public static final int language_ups = 2131886708;
        public static final int language_urd = 2131886709;
        public static final int language_ven = 2131886710;
        public static final int language_vie = 2131886711;
        public static final int language_wel = 2131886712;
        public static final int language_wln = 2131886713;
        public static final int language_wol = 2131886714;
        public static final int language_wyw = 2131886715;
        public static final int language_xho = 2131886716;
        public static final int language_yid = 2131886717;
        public static final int language_yor = 2131886718;
        public static final int language_yue = 2131886719;
        public static final int language_zaz = 2131886720;
        public static final int language_zh = 2131886721;
        public static final int language_zul = 2131886722;
        public static final int my_about = 2131886810;
        public static final int my_contact = 2131886811;
        public static final int my_log_off = 2131886812;
        public static final int my_login = 2131886813;
        public static final int my_not_login = 2131886814;
        public static final int my_open_vip = 2131886815;
        public static final int my_permanent_vip = 2131886816;
        public static final int my_use_id = 2131886817;
        public static final int my_user = 2131886818;
        public static final int my_user_feedback = 2131886819;
        public static final int my_vip = 2131886820;
        public static final int my_vip_equity = 2131886821;
        public static final int my_vip_user = 2131886822;
        public static final int new_user_rights = 2131886826;
        public static final int new_user_rights_sim = 2131886827;
        public static final int not_content = 2131886828;
        public static final int not_show_pic = 2131886829;
        public static final int not_sup_voice_tran = 2131886830;
        public static final int open_vip_agree_pay = 2131886841;
        public static final int open_vip_confirm_open = 2131886842;
        public static final int open_vip_doc = 2131886843;
        public static final int open_vip_equity_title = 2131886844;
        public static final int open_vip_goto_vip = 2131886845;
        public static final int open_vip_not_login = 2131886846;
        public static final int open_vip_package = 2131886847;
        public static final int open_vip_pay_protocol = 2131886848;
        public static final int open_vip_pay_success = 2131886849;
        public static final int open_vip_pay_tip = 2131886850;
        public static final int open_vip_pic = 2131886851;
        public static final int open_vip_pingjia_title = 2131886852;
        public static final int open_vip_pj_des1 = 2131886853;
        public static final int open_vip_pj_des2 = 2131886854;
        public static final int open_vip_pj_des3 = 2131886855;
        public static final int open_vip_pj_des4 = 2131886856;
        public static final int open_vip_pj_des5 = 2131886857;
        public static final int open_vip_pj_name1 = 2131886858;
        public static final int open_vip_pj_name2 = 2131886859;
        public static final int open_vip_pj_name3 = 2131886860;
        public static final int open_vip_pj_name4 = 2131886861;
        public static final int open_vip_pj_name5 = 2131886862;
        public static final int open_vip_stay_content = 2131886863;
        public static final int open_vip_stay_ok = 2131886864;
        public static final int open_vip_stay_title = 2131886865;
        public static final int open_vip_take = 2131886866;
        public static final int open_vip_tongsheng = 2131886867;
        public static final int open_vip_try = 2131886868;
        public static final int open_vip_vip_protocol = 2131886869;
        public static final int open_vip_vip_ref_fail = 2131886870;
        public static final int open_vip_wx = 2131886871;
        public static final int open_vip_yuyin = 2131886872;
        public static final int open_vip_zfb = 2131886873;
        public static final int ori_text = 2131886874;
        public static final int permission_luyin_msg = 2131886880;
        public static final int please_wait = 2131886881;
        public static final int rage_us = 2131886882;
        public static final int request_permission_storage_content = 2131886883;
        public static final int request_permission_title = 2131886884;
        public static final int score_rate = 2131886892;
        public static final int score_rate_google = 2131886893;
        public static final int score_star_des1 = 2131886894;
        public static final int score_star_des2 = 2131886895;
        public static final int score_star_des34 = 2131886896;
        public static final int score_star_des5 = 2131886897;
        public static final int score_star_title1 = 2131886898;
        public static final int score_star_title2 = 2131886899;
        public static final int score_star_title345 = 2131886900;
        public static final int search_language = 2131886901;
        public static final int see_video_vip_content = 2131886903;
        public static final int see_video_vip_pay = 2131886904;
        public static final int see_video_vip_pay_go = 2131886905;
        public static final int see_video_vip_start = 2131886906;
        public static final int see_video_vip_title = 2131886907;
        public static final int set_language_dir = 2131886908;
        public static final int show_pic = 2131886909;
        public static final int sys_agree = 2131886928;
        public static final int sys_allow = 2131886929;
        public static final int sys_cancel = 2131886930;
        public static final int sys_dialog_camera = 2131886931;
        public static final int sys_dialog_clean_pic = 2131886932;
        public static final int sys_dialog_logout_msg = 2131886933;
        public static final int sys_dialog_tip = 2131886934;
        public static final int sys_dialog_warn = 2131886935;
        public static final int sys_logout = 2131886936;
        public static final int sys_logout_ask = 2131886937;
        public static final int sys_logout_ok = 2131886938;
        public static final int sys_no = 2131886939;
        public static final int sys_not_agree = 2131886940;
        public static final int sys_not_allow = 2131886941;
        public static final int sys_result_null = 2131886942;
        public static final int sys_sure = 2131886943;
        public static final int sys_tag_language_null = 2131886944;
        public static final int sys_yes = 2131886945;
        public static final int take_country_speech = 2131886946;
        public static final int take_history_title = 2131886947;
        public static final int take_history_today = 2131886948;
        public static final int take_history_tomorrow = 2131886949;
        public static final int take_light_all = 2131886950;
        public static final int take_light_auto = 2131886951;
        public static final int take_light_off = 2131886952;
        public static final int take_light_open = 2131886953;
        public static final int take_multiple_camera = 2131886954;
        public static final int take_pic_min_one = 2131886955;
        public static final int take_result_copy = 2131886956;
        public static final int take_result_copy_fail = 2131886957;
        public static final int take_result_have_save = 2131886958;
        public static final int take_result_loading = 2131886959;
        public static final int take_result_loading_to = 2131886960;
        public static final int take_result_page = 2131886961;
        public static final int take_result_pdf = 2131886962;
        public static final int take_result_pdf_fail = 2131886963;
        public static final int take_result_save = 2131886964;
        public static final int take_result_save_loading = 2131886965;
        public static final int take_result_save_success = 2131886966;
        public static final int take_result_show_pic = 2131886967;
        public static final int take_result_show_text = 2131886968;
        public static final int take_result_switch = 2131886969;
        public static final int take_result_to_word_fail = 2131886970;
        public static final int take_result_word = 2131886971;
        public static final int take_sing_camera = 2131886972;
        public static final int take_take_fail = 2131886973;
        public static final int take_translate_all = 2131886974;
        public static final int take_translate_back = 2131886975;
        public static final int take_translate_cancel_trimming = 2131886976;
        public static final int take_translate_fail = 2131886977;
        public static final int take_translate_goto_vip = 2131886978;
        public static final int take_translate_left = 2131886979;
        public static final int take_translate_loading = 2131886980;
        public static final int take_translate_next = 2131886981;
        public static final int take_translate_not_pic = 2131886982;
        public static final int take_translate_open_vip = 2131886983;
        public static final int take_translate_out_size = 2131886984;
        public static final int take_translate_part_fail = 2131886985;
        public static final int take_translate_range = 2131886986;
        public static final int take_translate_right = 2131886987;
        public static final int take_translate_run_translate = 2131886988;
        public static final int take_translate_slide_tip = 2131886989;
        public static final int take_translate_translate = 2131886990;
        public static final int take_translate_trimming = 2131886991;
        public static final int target_not_auto_select = 2131886992;
        public static final int target_text = 2131886993;
        public static final int thanks_use_title = 2131886994;
        public static final int try_use_3 = 2131886995;
        public static final int try_use_day_month = 2131886996;
        public static final int try_use_day_year = 2131886997;
        public static final int vip_life = 2131887149;
        public static final int vip_month = 2131887150;
        public static final int vip_month_des = 2131887151;
        public static final int vip_not_list = 2131887152;
        public static final int vip_week = 2131887153;
        public static final int voice_en = 2131887154;
        public static final int voice_error_device = 2131887155;
        public static final int voice_error_error = 2131887156;
        public static final int voice_error_fail = 2131887157;
        public static final int voice_error_interrupt = 2131887158;
        public static final int voice_error_liberror = 2131887159;
        public static final int voice_error_notavailable = 2131887160;
        public static final int voice_error_notsound = 2131887161;
        public static final int voice_error_notvoice = 2131887162;
        public static final int voice_error_permission = 2131887163;
        public static final int voice_error_soundshort = 2131887164;
        public static final int voice_in_translation = 2131887165;
        public static final int voice_input_tip_other = 2131887166;
        public static final int voice_input_tip_zh = 2131887167;
        public static final int voice_listener = 2131887168;
        public static final int voice_say_please = 2131887169;
        public static final int voice_speak_zh = 2131887170;
        public static final int voice_stop = 2131887171;
        public static final int voice_title = 2131887172;
        public static final int would_rate_us = 2131887174;

        private string() {}
    }

    public static final class styleable {
        public static final int ActionBar_background = 0;
        public static final int ActionBar_backgroundSplit = 1;
        public static final int ActionBar_backgroundStacked = 2;
        public static final int ActionBar_contentInsetEnd = 3;
        public static final int ActionBar_contentInsetEndWithActions = 4;
        public static final int ActionBar_contentInsetLeft = 5;
        public static final int ActionBar_contentInsetRight = 6;
        public static final int ActionBar_contentInsetStart = 7;
        public static final int ActionBar_contentInsetStartWithNavigation = 8;
        public static final int ActionBar_customNavigationLayout = 9;
        public static final int ActionBar_displayOptions = 10;
        public static final int ActionBar_divider = 11;
        public static final int ActionBar_elevation = 12;
        public static final int ActionBar_goBackImage = 13;
        public static final int ActionBar_height = 14;
        public static final int ActionBar_hideOnContentScroll = 15;
        public static final int ActionBar_homeAsUpIndicator = 16;
        public static final int ActionBar_homeLayout = 17;
        public static final int ActionBar_icon = 18;
        public static final int ActionBar_indeterminateProgressStyle = 19;
        public static final int ActionBar_isBright = 20;
        public static final int ActionBar_itemPadding = 21;
        public static final int ActionBar_logo = 22;
        public static final int ActionBar_navigationMode = 23;
        public static final int ActionBar_popupTheme = 24;
        public static final int ActionBar_progressBarPadding = 25;
        public static final int ActionBar_progressBarStyle = 26;
        public static final int ActionBar_subtitle = 27;
        public static final int ActionBar_subtitleTextStyle = 28;
        public static final int ActionBar_title = 29;
        public static final int ActionBar_titleTextSize = 30;
        public static final int ActionBar_titleTextStyle = 31;
        public static final int[] ActionBar = {
    2130968684, 2130968691, 2130968692,
    2130968897, 2130968898, 2130968899,
    2130968900, 2130968901,
    2130968902, 2130968945,
    2130968963, 2130968964, 2130968996, 2130969098,
    2130969103, 2130969110, 2130969116,
    2130969117, 2130969121, 2130969136,
    2130969144, 2130969160, 2130969281, 2130969393,
    2130969439, 2130969446, 2130969447,
    2130969609, 2130969613, 2130969725, 2130969738,
    2130969739
                };

        private styleable() {}
    }

    public static final class xml {
        public static final int my_utils_file_paths = 2132082694;

        private xml() {}
    }
}
