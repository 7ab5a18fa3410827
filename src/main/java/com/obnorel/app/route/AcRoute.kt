/*
 * Builds Intents for the app's screens and starts them from whatever Activity or Context the
 * caller passes, so screens never construct each other's Intents directly. Most detail routes
 * check whether the caller is the SplashActivity; if so, they start HomeActivity and the target
 * together as one back stack and then finish the splash, otherwise they open only the target. Web
 * links are classified by substring matching, and numeric ids are cut out of them by splitting
 * strings before dispatching to the matching detail route. Live-room routes first fetch the live
 * topic over HTTP and navigate only from the response callback. routeDetail maps article type
 * codes onto these routes, and further helpers open browsers, queue downloads and hand off to an
 * external live SDK.
 */
package com.obnorel.app.route

import android.app.Activity
import android.app.Application
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import com.google.gson.Gson
import com.obnorel.app.SplashActivity
import com.obnorel.app.bean.ArgsToBundle
import com.obnorel.app.bean.FragmentArgs
import com.obnorel.app.columns.view.AllColumnsListActivity
import com.obnorel.app.columns.view.ColumnsManageAc
import com.obnorel.app.const_.IntentKey
import com.obnorel.app.home.bean.Article
import com.obnorel.app.home.bean.ColumnBean
import com.obnorel.app.home.view.AccountSecurityActivity
import com.obnorel.app.home.view.AnotherColumnActivity
import com.obnorel.app.home.view.HomeActivity
import com.obnorel.app.home.view.LiveCodeVerifyAc
import com.obnorel.app.home.view.SettingActivity
import com.obnorel.app.home.view.ShellAc
import com.obnorel.app.home.view.ThemeActivity
import com.obnorel.app.home.view.UserHeaderImgActivity
import com.obnorel.app.net.BaseObserver
import com.obnorel.app.net.HttpService
import com.obnorel.app.news.ImageActivity
import com.obnorel.app.news.NewsDetailsActivity
import com.obnorel.app.news.PosterActivity
import com.obnorel.app.search.SearchActivity
import com.obnorel.app.special.SpecialActivity
import com.obnorel.app.splash.model.SplashViewModel
import com.obnorel.app.umeng.bean.ShareInfoBean
import com.obnorel.app.user.BindPhoneAc
import com.obnorel.app.user.LoginActivity
import com.obnorel.app.user.view.ChangePWDActivity
import com.obnorel.app.user.view.RegistActivity
import com.obnorel.app.user.view.RetrievePWDActivity
import com.obnorel.app.user.view.UserInfoActivity
import com.obnorel.app.wedia.view.MediaNumDetailsActivityO
import com.obnorel.app.live.bean.LiveTopic
import com.obnorel.app.live.view.ExoLiveDetailsActivity
import com.obnorel.app.live.view.LiveDetailsActivity
import com.obnorel.dependencies.Utils.Loger
import com.obnorel.dependencies.Utils.PhoneUtils
import com.obnorel.dependencies.Utils.ToastUtils
import com.cydarex.clientsdk.ClientSdk
import com.cydarex.demo.ui.activity.LiveUrlActivity
import com.cydarex.demo.utils.ConfigureManagerUtil
import com.cydarex.demo.utils.PublicUtil

import okhttp3.ResponseBody

/**
 * Holds no state of its own. Each route builds its Intent from the context it is given, so the
 * back stack it joins is the caller's.
 */
object AcRoute {

    fun routeBindPhoneAc(activity: Activity, map: MutableMap<String, String>?) {
        val intent = Intent(activity, BindPhoneAc::class.java)
        // The map is written as a JSON string under the "data" extra. Gson writes a null map as
        // the text "null", so the receiving screen gets a string either way.
        intent.putExtra("data", Gson().toJson(map))
        activity.startActivity(intent)
    }

    /**
     * 跳转启动页 AcRoute.routeSplashAc(this)
     */
    fun routeSplashAc(activity: Activity) {
        val intent = Intent(activity, SplashActivity::class.java)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    }

    /**
     * When called from the splash, Back from the article lands on HomeActivity instead of leaving
     * the app. isNewTask is applied only in the non-splash branch. DETAIL_TYPE values here and
     * below follow the codes listed on routeDetail: 0 article, 2 media article, 3 link, 4 special.
     */
    fun routeNewsDetailsActivity(activity: Activity, articleID: Int, isNewTask: Boolean = false) {
        if (activity is SplashActivity) {
            val homeIntent = Intent(activity, HomeActivity::class.java)
            val intent = Intent(activity, NewsDetailsActivity::class.java)
            intent.putExtra(IntentKey.AID, articleID)
            intent.putExtra(IntentKey.DETAIL_TYPE, 0)
            activity.startActivities(arrayOf(homeIntent, intent))
            activity.finish()
        } else {
            val intent = Intent(activity, NewsDetailsActivity::class.java)
            if (isNewTask) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(IntentKey.AID, articleID)
            intent.putExtra(IntentKey.DETAIL_TYPE, 0)
            activity.startActivity(intent)
        }
    }

    fun routeLinkActivity(activity: Activity, url: String, isNewTask: Boolean = false, fromPage: String? = null) {
        // The splash branch does not inspect the URL. A live or media link opened from the splash
        // is therefore shown as a plain web page, never as the native screen.
        if (activity is SplashActivity) {
            //如果是冷启动app,则跳入详情页时，返回键可以进入App
            val homeIntent = Intent(activity, HomeActivity::class.java)
            val intent = Intent(activity, NewsDetailsActivity::class.java)
            intent.putExtra(IntentKey.DETAIL_TYPE, 3)
            intent.putExtra(IntentKey.URL, getUrlAndCurrentTime(url))
            activity.startActivities(arrayOf(homeIntent, intent))
            activity.finish()
        } else {
            // Live links open the native live screen. The scan below trims the query string:
            // "live.html?a=1&id=42" splits into "a=1" and "id=42", the loop stops at "id=42", and
            // id becomes "42". If no part starts with "id=", id stays empty and toInt throws into
            // the toast. A URL holding "live.html" with no "?" after it fails at the index [1].
            if (!TextUtils.isEmpty(url) && url.contains("live.html")) {//跳转直播
                try {
                    val allSplit = url.split("live.html?")[1].split("&")
                    var id = ""
                    for (s in allSplit) {
                        Loger.e("123","---"+s+"----")
                        if (s.startsWith("id=")) {
                            id = s.split("=")[1]
                            Loger.e("123","---"+id+"----")
                            break
                        }
                    }
                    routeLiveDetails(activity, id.toInt(), 0, isNewTask)
                } catch (e: Exception) {
                    Loger.e("123", "链接解析错误--------------" + e.message)
                    ToastUtils.showShort(activity, "链接异常,解析错误！")
                }
            } else if (!TextUtils.isEmpty(url) && url.contains("/media-article.html")) {//如果是自媒体文章
                // A url with no "id=" or with non-numeric text after it shows the parse-error
                // toast. "/media-article.html?id=7" gives 7.
                try {
                    // The segment taken runs from the first "id=" to the next "id=" or to the end.
                    // So "?id=7&t=1" yields "7&t=1", which fails toInt and shows the toast.
                    routeMediaNewsDetailsActivity(activity, url.split("id=".toRegex())
                        .toTypedArray()[1].toInt())
                } catch (e: Exception) {
                    Loger.e("123", "链接解析错误--------------" + e.message)
                    ToastUtils.showShort(activity, "链接异常,解析错误！")
                }
            } else {
                val intent = Intent(activity, NewsDetailsActivity::class.java)
                if (isNewTask) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                intent.putExtra(IntentKey.DETAIL_TYPE, 3)
                // getUrlAndCurrentTime appends a t= timestamp when the URL carries none, and
                // returns null for an empty URL.
                intent.putExtra(IntentKey.URL, getUrlAndCurrentTime(url))
                intent.putExtra(IntentKey.FROM, fromPage)
                activity.startActivity(intent)
            }
        }
    }

    /**
     * Same splash and non-splash handling as routeNewsDetailsActivity, but opens the gallery
     * screen.
     */
    fun routeImageActivity(activity: Activity, articleID: Int, isNewTask: Boolean = false) {
        if (activity is SplashActivity) {
            val homeIntent = Intent(activity, HomeActivity::class.java)
            val intent = Intent(activity, ImageActivity::class.java)
            intent.putExtra(IntentKey.AID, articleID)
            intent.putExtra(IntentKey.DETAIL_TYPE, 0)
            activity.startActivities(arrayOf(homeIntent, intent))
            activity.finish()
        } else {
            val intent = Intent(activity, ImageActivity::class.java)
            if (isNewTask) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(IntentKey.AID, articleID)
            intent.putExtra(IntentKey.DETAIL_TYPE, 0)
            activity.startActivity(intent)
        }
    }

    fun routeAnotherColumnAc(activity: Activity, cid: Int) {
        val intent = Intent(activity, AnotherColumnActivity::class.java)
        intent.putExtra(IntentKey.CID, cid)
        activity.startActivity(intent)
    }

    fun routeShellAc(activity: Activity, args: List<FragmentArgs>) {
        val intent = Intent(activity, ShellAc::class.java)
        // The fragment argument list is turned into a Bundle by ArgsToBundle.to, and its entries
        // become the extras ShellAc receives.
        intent.putExtras(ArgsToBundle.to(args))
        activity.startActivity(intent)
    }

    /**
     * The splash branch puts only SPECIAL_ID. DETAIL_TYPE 4 is added only when the caller is not
     * the splash.
     */
    fun routeSpecialActivity(activity: Activity, specialID: Int, isNewTask: Boolean = false) {
        if (activity is SplashActivity) {
            val homeIntent = Intent(activity, HomeActivity::class.java)
            val intent = Intent(activity, SpecialActivity::class.java)
            intent.putExtra(IntentKey.SPECIAL_ID, specialID)
            activity.startActivities(arrayOf(homeIntent, intent))
            activity.finish()
        } else {
            val intent = Intent(activity, SpecialActivity::class.java)
            if (isNewTask) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(IntentKey.SPECIAL_ID, specialID)
            intent.putExtra(IntentKey.DETAIL_TYPE, 4)
            activity.startActivity(intent)
        }
    }

    fun routeHomeAc(activity: Activity) {
        activity.startActivity(Intent(activity, HomeActivity::class.java))
    }

    fun routeLoginActivity(activity: Activity) {
        activity.startActivity(Intent(activity, LoginActivity::class.java))
    }

    fun routeAppLoginActivity(app: Application) {
        val intent = Intent(app, LoginActivity::class.java)
        // An Application context has no task to join, so FLAG_ACTIVITY_NEW_TASK is required here.
        // Without it startActivity throws.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        app.startActivity(intent)
    }

    fun routeUserInfoActivity(activity: Activity) {
        activity.startActivity(Intent(activity, UserInfoActivity::class.java))
    }

    fun routeSearchActivity(activity: Activity) {
        activity.startActivity(Intent(activity, SearchActivity::class.java))
    }

    fun routeSearchActivity(activity: Activity, columnBean: ColumnBean) {
        val intent = Intent(activity, SearchActivity::class.java)
        val bundle = Bundle()
        // The ColumnBean travels as a Serializable under DATA, so the search screen receives a
        // deserialized copy rather than the caller's instance.
        bundle.putSerializable(IntentKey.DATA, columnBean)
        intent.putExtras(bundle)
        activity.startActivity(intent)
    }

    /**
     * 跳转媒体号详情
     */
    fun routeMediaNumDetailsActivity(activity: Activity, mediaID: Int) {
        val intent = Intent(activity, MediaNumDetailsActivityO::class.java)
        intent.putExtra(IntentKey.MEDIA_ID, mediaID)
        activity.startActivity(intent)
    }

    fun routeThemeActivity(activity: Activity) {
        activity.startActivity(Intent(activity, ThemeActivity::class.java))
    }

    /**
     * Opens the shared detail screen with DETAIL_TYPE 2 and the id under MEDIA_ID rather than AID.
     * routeMediaNumDetailsActivity, by contrast, opens the media-account screen.
     */
    fun routeMediaNewsDetailsActivity(activity: Activity, mediaID: Int, isNewTask: Boolean = false) {
        val intent = Intent(activity, NewsDetailsActivity::class.java)
        if (isNewTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        intent.putExtra(IntentKey.MEDIA_ID, mediaID)
        intent.putExtra(IntentKey.DETAIL_TYPE, 2)
        activity.startActivity(intent)
    }

    /**
     * Returns right away. Navigation happens later in onNextBase, once the live topic with the
     * given id has loaded. The status put on the Intent is the server's t.liveStatus, not the
     * liveStatus argument. A splash caller gets LiveDetailsActivity above home; any other caller
     * gets ExoLiveDetailsActivity.
     */
    public fun routeLiveDetails(activity: Context, liveID: Int, liveStatus: Int = 0, isNewTask: Boolean = false) {
        val map = HashMap<String, Any>()
        map["id"] = liveID
        HttpService.get("https://api.news-app.example/live/getLiveTopic", map)
            .map { t: ResponseBody -> Gson().fromJson(t.string(), LiveTopic::class.java) }
            .subscribe(object : BaseObserver<LiveTopic>() {
                override fun onNextBase(t: LiveTopic) {
                    if (activity is SplashActivity) {
                        val homeIntent = Intent(activity, HomeActivity::class.java)
                        val intent = Intent(activity, LiveDetailsActivity::class.java)
                        intent.putExtra(IntentKey.LIVE_ID, liveID)
                        intent.putExtra(IntentKey.LIVE_STATUS, t.liveStatus)
                        activity.startActivities(arrayOf(homeIntent, intent))
                        activity.finish()
                    } else {
                        val intent = Intent(activity, ExoLiveDetailsActivity::class.java)
                        if (isNewTask) {
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        intent.putExtra(IntentKey.LIVE_ID, liveID)
                        intent.putExtra(IntentKey.LIVE_STATUS, t.liveStatus)
                        activity.startActivity(intent)
                    }
                }

                override fun onErrorBase(e: Throwable?) {
                    // Shows the error's own message when it has one, otherwise a fixed fallback
                    // toast, and does not navigate.
                    if (null != e && !TextUtils.isEmpty(e.message)) {
                        ToastUtils.showShort(e.message!!)
                    } else {
                        ToastUtils.showShort("稿件信息异常！")
                    }
                }

            })
    }

    /**
     * Deep-link entry for the splash screen. The URL is checked in order: special, news, live,
     * then anything else as a plain page. An empty URL returns without navigating, so the splash
     * stays where it is.
     */
    fun routeSplashDetail(activity: SplashActivity, url: String, viewModel: SplashViewModel) {
        if (TextUtils.isEmpty(url)) return
        if (url.contains("/special.html?") || url.contains("/news.html?")) {
            if (url.contains("/special.html?")) {   //如果是专题详情
                try {
                    val specialUrlStr = url.substring(14)
                    // Everything after "specialId=" must be digits: "…specialId=12" gives 12. A
                    // URL without the marker returns silently with no toast, and non-numeric text
                    // such as "12&t=3" throws into the catch.
                    val specialUrl = specialUrlStr.split("specialId=")
                    if (specialUrl.isEmpty() || specialUrl.size < 2) return
                    val specialId = specialUrl[1].toInt()
                    // An id of 0 parses but is rejected with its own toast instead of opening the
                    // special screen.
                    if (specialId == 0) {
                        ToastUtils.showShort("稿件信息错误!")
                        return
                    }
                    routeSpecialActivity(activity, specialId)
                } catch (e: Exception) {
                    Loger.e("123", "链接异常,解析错误-----------------" + e.message)
                    ToastUtils.showShort(activity, "链接异常,解析错误！")
                }
            } else if (url.contains("/news.html?")) { //如果是新闻详情
                try {
                    // Handles a trailing timestamp parameter. For "news.html?id=5&t=99" the part
                    // before "&t" is "…news.html?id=5", and splitting on "id=" leaves "5". Without
                    // "&t", everything after "id=" must be numeric.
                    val newsId: Int = if (url.contains("&t")) {
                        url.split("&t")[0].split("id=")[1].toInt()
                    } else {
                        url.split("id=")[1].toInt()
                    }
                    routeNewsDetailsActivity(activity, newsId)
                } catch (e: Exception) {
                    Loger.e("123", "链接异常,解析错误-----------------" + e.message)
                    ToastUtils.showShort(activity, "链接异常,解析错误！")
                }
            }
        } else if (url.contains("live.html?")) { //如果是直播详情
            try {
                val liveDetailsUrl = url.split("live.html?")
                // Takes the value of the first parameter after "live.html?", whatever its name:
                // "live.html?id=8&x=1" gives "id=8", then "8", then 8.
                val liveId = liveDetailsUrl[1].split("&")[0].split("=")[1].toInt()
                routeLiveDetails(activity, liveId, 0)
            } catch (e: Exception) {
                Loger.e("123", "链接异常,解析错误-----------------" + e.message)
                ToastUtils.showShort(activity, "链接异常,解析错误！")
            }
        } else {  //如果是单页面
            Loger.e("123", "=====111111111111111111111")
            // Any other URL opens as a web page above home, tagged with FROM "splashPage". Unlike
            // routeLinkActivity, no timestamp is appended here.
            val homeIntent = Intent(activity, HomeActivity::class.java)
            val intent = Intent(activity, NewsDetailsActivity::class.java)
            intent.putExtra(IntentKey.URL, url)
            intent.putExtra(IntentKey.DETAIL_TYPE, 3)
            intent.putExtra(IntentKey.FROM, "splashPage")
            activity.startActivities(arrayOf(homeIntent, intent))
            activity.finish()
        }
    }

    /**
     *0文章 1图集  2自媒体文章 3外链 4专题
     */
    fun routeDetail(activity: Activity, article: Article, isNewTask: Boolean = false, fromPage: String? = null) {
        // Unpacks the Article's file id, link id, type and URL into the overload below.
        routeDetail(activity, article.getFileID(), article.getLinkID(), article.articleType, article.articleUrl, isNewTask, fromPage)
    }

    /**
     *0文章 1图集  2自媒体文章 3外链 4专题
     */
    fun routeDetail(
        activity: Activity, fileID: Int = 0, linkId: Int = 0, type: Int, url: String? = null,
        isNewTask: Boolean = false,
        fromPage: String? = null
    ) {
        // Type codes outside 0–4 match no branch and nothing opens. Types 0 and 2 both go to the
        // article route with fileID, while type 4 uses linkId instead.
        when (type) {
            0 -> {//文章
                routeNewsDetailsActivity(activity, fileID, isNewTask)
            }

            1 -> {//图集
                routeImageActivity(activity, fileID, isNewTask)
            }

            2 -> {//自媒体文章
                routeNewsDetailsActivity(activity, fileID, isNewTask)
            }

            3 -> {//外链
                // A null or empty URL stops here with a toast, so the url!! below cannot fail.
                if (TextUtils.isEmpty(url)) {
                    ToastUtils.showShort("稿件Url为空！请稍后重试！")
                    return
                }
                routeLinkActivity(activity, url!!, false, fromPage)
            }

            4 -> {//专题
                routeSpecialActivity(activity, linkId, isNewTask)
            }
        }
    }

    fun routeRegist(activity: Activity) {
        activity.startActivity(Intent(activity, RegistActivity::class.java))
    }

    fun routeRetrievePwd(activity: Activity) {
        activity.startActivity(Intent(activity, RetrievePWDActivity::class.java))
    }

    fun routeModifyPwd(activity: Activity) {
        activity.startActivity(Intent(activity, ChangePWDActivity::class.java))
    }

    /**
     * Traced cases: "a.html" becomes "a.html?t=<ms>", "a.html?" becomes "a.html?t=<ms>", and
     * "a.html?x=1" becomes "a.html?x=1&t=<ms>". A URL already containing "t=" or "v=" anywhere
     * (this also matches "cat="), or one without ".html", is returned unchanged. An empty URL
     * returns null.
     */
    fun getUrlAndCurrentTime(url: String): String? {
        if (TextUtils.isEmpty(url)) {
            return null
        }
        var newUrl: String? = url
        if (!url.contains("t=") && !url.contains("v=") && url.contains(".html")) {//文件没有时间戳
            if (url.endsWith(".html?")) {
                newUrl += "t=" + System.currentTimeMillis()
            } else if (url.endsWith(".html")) {
                newUrl += "?" + "t=" + System.currentTimeMillis()
            } else {
                newUrl += "&" + "t=" + System.currentTimeMillis()
            }
        }
        return newUrl
    }

    /**
     * 跳转到栏目管理
     */
    fun routeColumnsManage(context: Activity) {
        context.startActivity(Intent(context, ColumnsManageAc::class.java))
    }

    /**
     * 跳转到全部栏目
     */
    fun routeAllColumn(context: Activity, cid: Int) {
        val intent = Intent(context, AllColumnsListActivity::class.java)
        intent.putExtra(IntentKey.CID, cid)
        context.startActivity(intent)
    }

    /**
     * 跳转到个人设置
     */
    fun routeSetting(context: Activity) {
        context.startActivity(Intent(context, SettingActivity::class.java))
    }

    /**
     * 跳转到账号安全
     */
    fun routeAccountSecurity(context: Activity) {
        context.startActivity(Intent(context, AccountSecurityActivity::class.java))
    }

    // 通过浏览器选择器打开下载链接
    fun openBrowser(context: Context, url: String?) {
        // A null or empty URL only toasts. Otherwise the VIEW Intent is checked with
        // resolveActivity first, so the chooser is shown only when some app can handle the URL,
        // and startActivity cannot throw ActivityNotFoundException here.
        if (!TextUtils.isEmpty(url)) {
            val intent = Intent()
            intent.action = "android.intent.action.VIEW"
            intent.data = Uri.parse(url)
            if (intent.resolveActivity(context.packageManager) != null) {
                intent.resolveActivity(context.packageManager)
                context.startActivity(Intent.createChooser(intent, "请选择浏览器"))
            } else {
                ToastUtils.showShort("链接错误或无浏览器")
            }
        } else {
            ToastUtils.showShort("下载链接异常,请稍后重试！")
        }
    }

    fun downloadFile(context: Context, url: String) {
        // The request is queued with default DownloadManager settings. The id returned by enqueue
        // is dropped, so nothing here tracks the download's progress or completion.
        val request = DownloadManager.Request(Uri.parse(url))
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        downloadManager.enqueue(request)
    }

    // 获取系统浏览器列表
    private fun getBrowserList(context: Activity): List<ResolveInfo> {
        // Queries every activity that handles a browsable VIEW of an http URI, then keeps the
        // entries whose priority and isDefault match the first result.
        val pm = context.packageManager
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("http://")
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        val list = pm.queryIntentActivities(intent, PackageManager.MATCH_ALL)
        val ri = list[0]
        for (r in list) {
            if (ri.priority == r.priority && ri.isDefault == r.isDefault) continue
            list.remove(r)
        }
        return list
    }

    // 跳转至指定的浏览器
    fun toBrowser(context: Activity, packageName: String, className: String, uri: String) {
        val localIntent = Intent()
        localIntent.action = Intent.ACTION_VIEW
        val localUri = Uri.parse(uri)
        localIntent.data = localUri
        // Targets one exact component. If that package or class is not installed, startActivity
        // throws ActivityNotFoundException, and nothing here catches it.
        localIntent.setClassName(packageName, className)
        context.startActivity(localIntent)
    }

    /**
     * 判断是否为系统安装的软件
     */
    fun isSystemApp(pi: PackageInfo): Boolean {
        // True when either FLAG_SYSTEM or FLAG_UPDATED_SYSTEM_APP is set, so a preinstalled app
        // that has since been updated still counts as a system app.
        var isSysApp =
            (pi.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM
        isSysApp = isSysApp or (pi.applicationInfo
                .flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP == ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)
        return isSysApp
    }

    /**
     * 打开浏览器，鸿蒙系统直接打开，其他系统弹出选择器
     */
    fun openSingleBrowser(context: Context, url: String) {
        val intent = Intent()
        intent.action = "android.intent.action.VIEW"
        intent.data = Uri.parse(url)
        // On HarmonyOS the browsable Intent is started directly and outside any try, so a device
        // with no handler throws to the caller. Other systems go through the chooser, and failures
        // there become a toast.
        if (PhoneUtils.isHarmonyOs()) {
            with(intent) {
                addCategory(Intent.CATEGORY_BROWSABLE)
                context.startActivity(this)
            }
        } else {
            try {
                context.startActivity(Intent.createChooser(intent, "请选择浏览器"))
            } catch (e: java.lang.Exception) {
                ToastUtils.showShort(context, "链接错误或无浏览器")
            }
        }

    }

    /**
     * 跳转至直播房间
     */
    fun routeLiveUrlAc(activity: Activity, liveID: Int, pushUrl: String, code: String) {
        // The key is registered with both ConfigureManagerUtil and ClientSdk, and navigation waits
        // for ClientSdk's callback. On failure the toast is posted with runOnUiThread. On success
        // the live room opens with the push URL, live id and code, and the calling activity is
        // finished so it leaves the back stack.
        ConfigureManagerUtil.setAppKey(activity, "YOUR_CYDAREX_APP_KEY")
        ClientSdk.setAppKey("YOUR_CYDAREX_APP_KEY"
        ){
                success, msg ->
            Log.e("initState", "msg:$msg   success:$success")
            if (!success) {
                activity.runOnUiThread { PublicUtil.shortToast(activity, "appKey验证失败") }
            } else {
                val intent = Intent(activity, LiveUrlActivity::class.java)
                intent.putExtra("url", pushUrl)
                intent.putExtra("liveID", liveID)
                intent.putExtra("code", code)
                activity.startActivity(intent)
                activity.finish()
            }
        }
    }

    /**
     * 跳转至验证码直播输入页面
     */
    fun routeVerifyCode(activity: Activity) {
        activity.startActivity(Intent(activity, LiveCodeVerifyAc::class.java))
    }

    /**
     * 跳转至头像上传
     */
    fun routeUserHeadImgActivity(activity: Activity) {
        activity.startActivity(Intent(activity, UserHeaderImgActivity::class.java))
    }

    /**
     * 跳转至分享海报
     */
    fun routePosterActivity(mActivity: Activity, shareInfoBean: ShareInfoBean) {
        val intent = Intent(mActivity, PosterActivity::class.java)
        // Each routePosterActivity overload sets exactly one source extra: SHARE_DATA, AID or URL.
        // The poster screen receives only that one.
        intent.putExtra(IntentKey.SHARE_DATA, shareInfoBean)
        mActivity.startActivity(intent)
    }

    /**
     * 跳转至分享海报
     */
    fun routePosterActivity(mActivity: Activity, articleId: Int) {
        val intent = Intent(mActivity, PosterActivity::class.java)
        intent.putExtra(IntentKey.AID, articleId)
        mActivity.startActivity(intent)
    }

    /**
     * 跳转至分享海报
     */
    fun routePosterActivity(mActivity: Activity,url:String?) {
        val intent = Intent(mActivity, PosterActivity::class.java)
        intent.putExtra(IntentKey.URL, url)
        mActivity.startActivity(intent)
    }

    fun routeLinkWebviewActivity(activity:Activity,url:String){
    }

}
