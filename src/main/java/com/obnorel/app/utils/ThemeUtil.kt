/*
 * Reads a JSON string cached in the default MMKV store and parses its "config" object lazily. From
 * that object it takes the themes list, the bottom channels and the home map, and keeps each in a
 * field for later calls. getThemeData builds one theme's colors and bottom icons from home and
 * bottomChannels, then hands the result to AppCache. Each getter re-serializes a generic Gson
 * value with toJson and parses it again with the wanted TypeToken to get a typed result.
 */
package com.obnorel.app.utils

import android.text.TextUtils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnorel.app.app.AppCache
import com.obnorel.app.const_.FileConst
import com.obnorel.app.splash.bean.AppConfig
import com.obnorel.app.splash.bean.ThemeBean
import com.obnorel.dependencies.Utils.Loger
import com.tencent.mmkv.MMKV

object ThemeUtil {

    private val gson = Gson()
    private val type = object : TypeToken<Map<String, Any>>() {}.type

    private var configJson: String? = null
    private var configMap: Map<String, Any>? = null
    private var home: Map<String, Any>? = null
    private var themeList: List<ThemeBean>? = null
    private var bottomChannels: List<Map<String, String>>? = null

    fun getThemeList(): List<ThemeBean>? {
        // Once set, the list is returned on every later call without reading storage again.
        if (themeList != null) return themeList
        val configMap = getConfigMap()
        if (configMap == null) {
            return null
        }
        val themesStr = configMap["themes"] ?: return null
        val json = gson.toJson(themesStr)
        themeList = gson.fromJson(json, object : TypeToken<List<ThemeBean>>() {}.type)
        return themeList
    }

    fun getBottomChannels(): List<Map<String, String>>? {
        if (bottomChannels != null) return bottomChannels
        val configMap = getConfigMap() ?: return null
        val bottomChannelsStr = configMap["bottomChannels"] ?: return null
        val json = gson.toJson(bottomChannelsStr)
        bottomChannels = gson.fromJson(json, object : TypeToken<List<Map<String, String>>>() {}.type)
        return bottomChannels
    }

    fun getHome(): Map<String, Any>? {
        if (home != null) return home
        val configMap = getConfigMap() ?: return null
        val homeStr = configMap["home"] ?: return null
        val json = gson.toJson(homeStr)
        home = gson.fromJson(json, object : TypeToken<Map<String, Any>>() {}.type)
        return home
    }

    private fun getConfigJson(): String? {
        // Storage is reread only while the cached string is null or empty.
        if (TextUtils.isEmpty(configJson)) {
            configJson = MMKV.defaultMMKV().decodeString(FileConst.CACHE_CONFIG)
        }
        return configJson

    }

    private fun getConfigMap(): Map<String, Any>? {
        if (configMap != null) return configMap
        val cache = getConfigJson()
        if (TextUtils.isEmpty(cache)) {
            return null
        }
        val map = gson.fromJson<Map<String, Any>>(cache, type)
        // If "config" is missing, toJson gives "null" and parsing it yields null, so configMap
        // stays unset and the next call tries again.
        val json = gson.toJson(map?.get("config"))
        configMap = gson.fromJson(json, object : TypeToken<Map<String, Any>>() {}.type)
        return configMap
    }

    fun getThemeData(code: String): Map<String, Any>? {
        val homeMap = getHome() ?: return null
        // Keys are the base name followed by the code; for example, code "2" reads "navBgColor2".
        val naviBgColor = homeMap["navBgColor$code"]
        val naviText = homeMap["navBgImage$code"]
        val naviFontColor = homeMap["navFontColor$code"]
        val bRes = homeMap["themeColor$code"]
        Loger.e(
            "123",
            "===$naviBgColor======$naviText======$naviFontColor==============$bRes======"
        )
        val list: MutableList<AppConfig.ConfigBean.BottomChannelsBean> = ArrayList()
        // Without bottom channels nothing is saved and null is returned, even when home exists.
        val bottomChannels: List<Map<String, String>> = getBottomChannels() ?: return null
        for (bottomChannels1 in bottomChannels) {
            val bean = AppConfig.ConfigBean.BottomChannelsBean()
            // Only the icon keys carry the code suffix; name, key and type are shared by all
            // themes.
            bean.icon1 = bottomChannels1["icon1$code"]
            bean.icon2 = bottomChannels1["icon2$code"]
            bean.name = bottomChannels1["name"]
            bean.key = bottomChannels1["key"]
            bean.type = bottomChannels1["type"]
            list.add(bean)
        }
        // Missing home values are stored as "" so every key is present. The map is saved on every
        // call before it is returned.
        val themeMap: MutableMap<String, Any> = LinkedHashMap()
        themeMap["code"] = code
        themeMap["navBgColor"] = naviBgColor ?: ""
        themeMap["navBgImage"] = naviText ?: ""
        themeMap["navFontColor"] = naviFontColor ?: ""
        themeMap["themeColor"] = bRes ?: ""
        themeMap["bottomIconData"] = list
        AppCache.saveThemeData(themeMap)
        return themeMap
    }
}
