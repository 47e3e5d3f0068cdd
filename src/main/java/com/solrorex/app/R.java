package com.solrorex.app;

public final class R {
    private R() {}

    public static final class color {
        public static int ic_launcher_background = 2131034227;
        public static int colorPrimary = 2131034164;
        public static int colorPrimaryDark = 2131034165;
        public static int colorAccent = 2131034163;
        public static int splashBackground = 2131035069;

        private color() {}
    }

    public static final class drawable {
        public static int ic_launcher_foreground = 2131165360;
        public static int ic_launcher_background = 2131165359;
        public static int splash_logo = 2131165447;
        public static int splash = 2131165446;

        private drawable() {}
    }

    public static final class layout {
        public static int activity_main = 2131427359;

        private layout() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 2131558401;
        public static int ic_launcher_round = 2131558403;
        public static int ic_launcher_foreground = 2131558402;

        private mipmap() {}
    }

    public static final class string {
        public static int app_name = 2131755036;
        public static int title_activity_main = 2131755217;
        public static int package_name = 2131755199;
        public static int custom_url_scheme = 2131755076;

        private string() {}
    }

    public static final class style {
        public static int AppTheme_NoActionBarLaunch = 2131820557;
        public static int AppTheme_NoActionBar = 2131820556;
        public static int AppTheme = 2131820555;

        private style() {}
    }

    public static final class xml {
        public static int config = 2131951616;
        public static int file_paths = 2131951617;

        private xml() {}
    }
}
