/*
 * Gives one process-wide place to read and write persisted app state in the default MMKV store,
 * most values as Gson JSON strings and the settings as plain booleans and ints. The back-end
 * config and the user are also held in memory and parsed from storage on first read, while every
 * other getter parses storage again on each call. Id sets are comma-joined strings and search
 * history a JSON list. Logging out clears the user and posts an EventBus event.
 */
package com.obnorel.app.app

import android.content.res.Resources
import android.graphics.Bitmap
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnorel.app.app.event.AppEvent
import com.obnorel.app.const_.FileConst
import com.obnorel.app.home.bean.ColumnBean
import com.obnorel.app.home.bean.FirstLevelColumn
import com.obnorel.app.splash.bean.AppConfig
import com.obnorel.app.user.bean.LoginBean
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus

/**
 * The app's data on the device, in MMKV under the keys of FileConst: the back end's config, the
 * logged-in user, the settings, liked articles, live appointments, search history, the home
 * columns the user chose and the theme. Callers read some members both as properties and through
 * getters, so those getters carry other JVM names.
 */
object AppCache {
    private val gson = Gson()
    private val mmkv: MMKV get() = MMKV.defaultMMKV()
    /**
     * Shared by subColumn and unSubColumn so Gson builds ColumnBean items instead of generic maps.
     */
    private val columnsType = object : TypeToken<ArrayList<ColumnBean>>() {}.type
    /**
     * Memory copies of config and user; null means both not read yet and nothing stored, so with
     * nothing stored every read parses MMKV again.
     */
    private var mConfig: AppConfig? = null
    private var mUser: LoginBean? = null
    private var bannerBitmaps = arrayOfNulls<Bitmap>(0)

    @get:JvmName("config")
    val config: AppConfig?
        get() {
            if (mConfig == null) mConfig = gson.fromJson(mmkv.decodeString(FileConst.CACHE_CONFIG), AppConfig::class.java)
            return mConfig
        }

    fun getConfig(): AppConfig? = config

    fun setConfigAndReturn(json: String): AppConfig {
        // Parsing comes first, so JSON that Gson rejects throws before anything is stored; the raw
        // string, not a re-serialised copy, is what gets saved.
        val appConfig = gson.fromJson(json, AppConfig::class.java)
        mmkv.encode(FileConst.CACHE_CONFIG, json)
        mConfig = appConfig
        return appConfig
    }

    @get:JvmName("user")
    var user: LoginBean?
        get() {
            if (mUser == null) mUser = gson.fromJson(mmkv.decodeString(FileConst.CACHE_USER), LoginBean::class.java)
            return mUser
        }
        set(value) {
            mUser = value
            // A null user is handed to MMKV as a null string, so the stored login goes along with
            // the memory copy.
            mmkv.encode(FileConst.CACHE_USER, value?.let { gson.toJson(it) })
        }

    fun getUser(): LoginBean? = user

    /**
     * Reads the logged-in user saved by an earlier start.
     */
    fun initLoginCache() {
        // Dropping the memory copy forces the bare property read below to parse the stored user
        // again.
        mUser = null
        user
    }

    fun logOut() {
        // The user is cleared before the event is posted, so subscribers that read user see null.
        user = null
        EventBus.getDefault().post(AppEvent.LogOut())
    }

    @get:JvmName("nightModel")
    var nightModel: Boolean
        get() = mmkv.decodeBool(FileConst.CACHE_SETTING_NIGHT_MODEL)
        set(value) {
            mmkv.encode(FileConst.CACHE_SETTING_NIGHT_MODEL, value)
        }

    fun getNightModel(): Boolean = nightModel

    /**
     * An index into FileConst.FONT_DATA; "标准" (1) until the user picks another.
     */
    @get:JvmName("contentFontSize")
    @set:JvmName("contentFontSize")
    var contentFontSize: Int
        get() = mmkv.decodeInt(FileConst.CACHE_SETTING_FONTSIZE, 1)
        set(value) {
            mmkv.encode(FileConst.CACHE_SETTING_FONTSIZE, value)
        }

    /**
     * The property accessors carry the JVM name contentFontSize, which frees getContentFontSize
     * and setContentFontSize for these explicit functions.
     */
    fun getContentFontSize(): Int = contentFontSize

    fun setContentFontSize(size: Int) {
        contentFontSize = size
    }

    fun getDNDMode(): Boolean = mmkv.decodeBool(FileConst.CACHE_SETTING_DND_MODE)

    fun setDNDMode(on: Boolean) {
        mmkv.encode(FileConst.CACHE_SETTING_DND_MODE, on)
    }

    fun getWifiImage(): Boolean = mmkv.decodeBool(FileConst.CACHE_SETTING_WIFI_IMAGE)

    fun setWifiImage(on: Boolean) {
        mmkv.encode(FileConst.CACHE_SETTING_WIFI_IMAGE, on)
    }

    fun getWifiVideo(): Boolean = mmkv.decodeBool(FileConst.CACHE_SETTING_WIFI_VIDEO)

    fun setWifiVideo(on: Boolean) {
        mmkv.encode(FileConst.CACHE_SETTING_WIFI_VIDEO, on)
    }

    @get:JvmName("statusBarHeight")
    val statusBarHeight: Int
        get() {
            // Looks the platform dimen up by name; an id of 0 means not found, and the height then
            // reads as 0.
            val id = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")
            return if (id > 0) Resources.getSystem().getDimensionPixelSize(id) else 0
        }

    fun getStatusBarHeight(): Int = statusBarHeight

    fun checkArticleLike(id: Int): Boolean = id in ids(FileConst.ARTICLE_LIKE)

    fun saveArticleLike(id: Int) = addId(FileConst.ARTICLE_LIKE, id)

    fun checkLiveAppointment(liveID: Int): Boolean = liveID in ids(FileConst.LIVE_APPOINTMENT)

    fun setAppointment(liveID: Int) = addId(FileConst.LIVE_APPOINTMENT, liveID)

    /**
     * A stored "3,7,12" gives [3, 7, 12]; entries that are not integers are skipped and a missing
     * key gives an empty list.
     */
    private fun ids(key: String): List<Int> =
        mmkv.decodeString(key)?.split(",")?.mapNotNull { it.toIntOrNull() } ?: emptyList()

    private fun addId(key: String, id: Int) {
        // Adds only unseen ids, parsing the list twice: with "3,7" stored, adding 7 does nothing
        // and adding 9 stores "3,7,9". Nothing here removes an id.
        if (id !in ids(key)) mmkv.encode(key, (ids(key) + id).joinToString(","))
    }

    /**
     * Newest first, at most ten, each once.
     */
    val searchHistory: List<String>
        get() = gson.fromJson<List<String>>(mmkv.decodeString(FileConst.CACHE_SEARCH), object : TypeToken<List<String>>() {}.type) ?: emptyList()

    fun addSearchHistory(keyWord: String) {
        // Puts keyWord first, drops its older copy and keeps ten: with [b, a] stored, adding a
        // stores [a, b].
        mmkv.encode(FileConst.CACHE_SEARCH, gson.toJson((listOf(keyWord) + searchHistory.filter { it != keyWord }).take(10)))
    }

    fun clearHistory() {
        mmkv.removeValueForKey(FileConst.CACHE_SEARCH)
    }

    /**
     * The home's first-level columns as the back end last sent them.
     */
    val homeFirstLevelColumn: FirstLevelColumn
        get() = gson.fromJson(mmkv.decodeString(FileConst.CACHE_FIRSTLEVENCOLUMN), FirstLevelColumn::class.java) ?: FirstLevelColumn()

    fun setHomeFirstLevelColumn(json: String): FirstLevelColumn {
        // The raw json is stored before parsing, and the returned object is a separate parse, so
        // changing it does not touch what is stored.
        mmkv.encode(FileConst.CACHE_FIRSTLEVENCOLUMN, json)
        return gson.fromJson(json, FirstLevelColumn::class.java)
    }

    /**
     * The home columns the user shows, in the user's order, and those the user took away.
     */
    var subColumn: ArrayList<ColumnBean>?
        get() = gson.fromJson(mmkv.decodeString(FileConst.CACHE_SUB_COLUMN), columnsType)
        set(value) {
            mmkv.encode(FileConst.CACHE_SUB_COLUMN, value?.let { gson.toJson(it) })
        }

    var unSubColumn: ArrayList<ColumnBean>?
        get() = gson.fromJson(mmkv.decodeString(FileConst.CACHE_UNSUB_COLUMN), columnsType)
        set(value) {
            mmkv.encode(FileConst.CACHE_UNSUB_COLUMN, value?.let { gson.toJson(it) })
        }

    /**
     * Gson reads JSON numbers in an untyped map as Double, so an Int saved through saveThemeData
     * comes back as, say, 2.0.
     */
    val themeData: Map<String, Any>?
        get() = gson.fromJson(mmkv.decodeString(FileConst.CACHE_THEME), object : TypeToken<Map<String, Any>>() {}.type)

    fun saveThemeData(theme: Map<String, Any>) {
        mmkv.encode(FileConst.CACHE_THEME, gson.toJson(theme))
    }

    /**
     * Keeps the pictures of the home's first banner by position while it shows.
     */
    fun setBannerBitmap(size: Int, position: Int, bitmap: Bitmap?) {
        // A new count replaces the array with nulls, dropping every kept bitmap: going from 3
        // pictures to 4 loses the first three.
        if (bannerBitmaps.size != size) bannerBitmaps = arrayOfNulls(size)
        if (position in 0 until size) bannerBitmaps[position] = bitmap
    }
}
