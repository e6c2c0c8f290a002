package com.torrelix.picohero;

public final class R {
    private R() {}
    public static final class drawable {
        private drawable() {}
        public static int ic_launcher=0x7f010000;
        public static int ic_launcher_background=0x7f010001;
        public static int ic_launcher_foreground=0x7f010002;
        public static int ic_launcher_round=0x7f010003;
    }
    public static final class id {
        private id() {}
        public static int editText1=0x7f020000;
        public static int linearLayout1=0x7f020001;
        public static int textView1=0x7f020002;
    }
    public static final class layout {
        private layout() {}
        public static int text_input=0x7f030000;
    }
    public static final class string {
        private string() {}
        public static int app_name=0x7f040000;
    }
    public static final class style {
        private style() {}
        public static int AppTheme=0x7f050000;
    }
    public static final class xml {
        private xml() {}
        public static int provider_path=0x7f060000;
    }
}
