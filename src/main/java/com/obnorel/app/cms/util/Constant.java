/*
 * Central string and numeric constants: preference and cache keys, relative server endpoint paths,
 * default and maximum beauty-filter levels, the web login path, and integer codes for network
 * types. CmsMainAc uses SP_KEY_SERVERCONFIG, IS_FIRST_LOGIN and loginUrl.
 */
package com.obnorel.app.cms.util;

public class Constant {

    public static final String CACHE_LIVE_HOST = "cache_live_host";
    public static final String IS_FIRST_LOGIN = "is_first_login";
    public static final String SP_KEY_LIVEHOSTURL = "sp_key_livehosturl";
    public static final String SP_KEY_SERVERCONFIG = "sp_key_server_config";
    public static final String SERVERCONFIG_ADDRESS="server_config_address";
    public static final String URL_POST_LOCATIONOPTION_MESSAGE = "/admin/main/cms/api/updateAppUserPosition.do";
    public static final String URL_CONFIG = "/admin/main/plat/config/platConfig.do";
    /**
     * Unlike the paths above, this one has no leading slash and ends in a question mark, so
     * callers append query parameters directly after it.
     */
    public static final String URL_LIVE_PUSHURL = "live/getLiveByCode?";
    //数据配置参数
    public static final int BEAUTY_EFFECT_DEFAULT_CONTRAST = 0x01;
    public static final float BEAUTY_EFFECT_DEFAULT_LIGHTNESS = 0.7f; // 0-1.0
    public static final float BEAUTY_EFFECT_DEFAULT_REDNESS = 0.1f; // 0-1.0
    public static final float BEAUTY_EFFECT_DEFAULT_SMOOTHNESS = 0.5f; // 0-1.0
    public static final float BEAUTY_EFFECT_MAX_LIGHTNESS = 1.0f;  // 1.0 max
    public static final float BEAUTY_EFFECT_MAX_REDNESS = 1.0f;  //1.0 max
    public static final float BEAUTY_EFFECT_MAX_SMOOTHNESS = 1.0f; //1.0 max
    /**
     * Not final, so any code can switch the filter on or off for the whole app at run time.
     */
    public static boolean BEAUTY_EFFECT_ENABLED = true;

    public static final String webViewUrl ="";
    /**
     * CmsMainAc appends this to its base address to form the first page it loads.
     */
    public static final String loginUrl ="/mobile";


    public static final class NetWorkType {
        /**
         * 未知网络
         */
        public static final int TYPE_UNKNOWN = 0;
        /**
         * wifi网络
         */
        public static final int TYPE_WIFI = 1;
        /**
         * 2g网络
         */
        public static final int TYPE_2G = 2;
        /**
         * 3g网络
         */
        public static final int TYPE_3G = 3;
        /**
         * 4g网络
         */
        public static final int TYPE_4G = 4;
    }
}
