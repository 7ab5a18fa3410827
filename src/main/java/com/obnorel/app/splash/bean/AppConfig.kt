/*
 * Holds app configuration: ad lists, a home and bottom-channel config, web URLs, per-platform
 * version info and a success flag with message. Every field is mutable and starts as null or zero,
 * so anything left unset keeps that default.
 */
package com.obnorel.app.splash.bean

import java.io.Serializable

class AppConfig : Serializable {
    /**
     * List elements are nullable, so readers must skip null entries.
     */
    var adv: List<AdvBean?>? = null
    var videoAdv: List<VideoAdvDTO?>? = null
    var config: ConfigBean? = null
    var templateUrl: String? = null
    var webUrl: String? = null
    var isSuccess: Boolean = false
   var msg: String? = null
    var appName: String? = null
    var iOSVer: String? = null
    var iOSUrl: String? = null
    var androidVer: String? = null
    var androidUrl: String? = null
    var iOSDes: String? = null
    var androidDes: String? = null
    /**
     * An Int, not a Boolean, defaulting to 0.
     */
    var forceUpdate = 0

    class VideoAdvDTO {
        var advID = 0
        var adOrder = 0
        var type = 0
        var title: String? = null
        var videoUrl: String? = null
        var contentUrl: String? = null
        var sizeScale = 0
        var pageTime = 0
        /**
         * Start and end times stay raw strings and are not parsed here.
         */
        var startTime: String? = null
        var endTime: String? = null
    }

    class ConfigBean : Serializable {

        var home: HomeBean? = null
        var bottomChannels: List<BottomChannelsBean>? = null

        class HomeBean : Serializable {

            /**
             * These two IDs are Strings, while every other column ID below is an Int.
             */
            var searchMagazineId: String? = null
            var searchPaperId: String? = null
            var specialColumnId = 0
            var photoColumnId: Int = 0
            var videoColumnId = 0
            var topNewsColumnId = 0
            var topSpecialColumnId = 0
            var top2ColumnId = 0
            var top3ColumnId = 0
            var cityColumnId = 0
            var searchColumnId = 0
            var headlineColumnId = 0
            /**
             * Colors are kept as strings and must be parsed before use.
             */
            var navFontColor: String? = null
            var navBgColor: String? = null
            var navBgImage: String? = null
            var epaperUrl: String? = null
            var homeLogo: String? = null
            var themeColor: String? = null
            /**
             * Three independent flags; nothing here combines them.
             */
            var forceGray = 0
            var forceGrayIOS = 0
            var forceGrayAndroid = 0

        }

        class BottomChannelsBean : Serializable {
            var name: String? = null
            var type: String? = null
            var key: String? = null
            var icon1: String? = null
            var icon2: String? = null
        }
    }
}
