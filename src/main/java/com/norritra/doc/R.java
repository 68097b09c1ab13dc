package com.norritra.doc;

public final class R {
    private R() {}

    public static final class drawable {
        public static final int shape_base_btn_bg = 2131231345;
        public static final int shape_feedback_bg = 2131231366;

        private drawable() {}
    }
}
