package com.norritra.bdfanyi;

public final class R {
    private R() {}

    public static final class mipmap {
        public static final int ic_country_1 = 2131689481;
        public static final int ic_country_10 = 2131689482;
        public static final int ic_country_11 = 2131689483;
        public static final int ic_country_12 = 2131689484;
        public static final int ic_country_13 = 2131689485;
        public static final int ic_country_14 = 2131689486;
        public static final int ic_country_15 = 2131689487;
        public static final int ic_country_16 = 2131689488;
        public static final int ic_country_17 = 2131689489;
        public static final int ic_country_18 = 2131689490;
        public static final int ic_country_19 = 2131689491;
        public static final int ic_country_2 = 2131689492;
        public static final int ic_country_20 = 2131689493;
        public static final int ic_country_21 = 2131689494;
        public static final int ic_country_22 = 2131689495;
        public static final int ic_country_23 = 2131689496;
        public static final int ic_country_24 = 2131689497;
        public static final int ic_country_25 = 2131689498;
        public static final int ic_country_3 = 2131689499;
        public static final int ic_country_4 = 2131689500;
        public static final int ic_country_5 = 2131689501;
        public static final int ic_country_6 = 2131689502;
        public static final int ic_country_7 = 2131689503;
        public static final int ic_country_8 = 2131689504;
        public static final int ic_country_9 = 2131689505;
        public static final int ic_zh_yue = 2131689607;
        public static final int ic_zidong = 2131689608;

        private mipmap() {}
    }

    public static final class string {
        public static final int take_history_today = 2131886948;
        public static final int take_history_tomorrow = 2131886949;

        private string() {}
    }
}
