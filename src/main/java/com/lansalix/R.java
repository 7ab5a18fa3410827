package com.lansalix;

public final class R {

    private R() {
    }

    public static final class string {
        private string() {
        }

        // use app_name of platform
        public static final int app_name = com.calbedor.ta.R.string.app_name;
    }

}
