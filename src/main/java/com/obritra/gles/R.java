package com.obritra.gles;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int colorAccent = 2131099710;
        public static final int colorPrimary = 2131099713;
        public static final int colorPrimaryDark = 2131099714;

        private color() {
        }
    }

    public static final class drawable {
        public static final int ic_launcher_background = 2131231282;
        public static final int ic_launcher_foreground = 2131231283;

        private drawable() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131755008;
        public static final int ic_launcher_round = 2131755010;

        private mipmap() {
        }
    }
}
