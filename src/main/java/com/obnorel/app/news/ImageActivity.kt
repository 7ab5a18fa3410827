/*
 * Shows an article's images as a full-screen gallery with a title, a summary and a page counter,
 * built on a base activity that handles comments, likes and favorites. getIntentData reads the
 * detail type and the article id. initView binds the ViewPager2 to an ImageAdapter over mData.
 * initChildView copies the article's images into mData, and it uses imageAdapter, so initView must
 * run first. The page callback keeps currentIndex, which share reads to pick the image to share.
 */
package com.obnorel.app.news

import android.content.Intent
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.just.agentweb.AgentWeb
import com.obnorel.app.R
import com.obnorel.app.app.AppCache
import com.obnorel.app.const_.IntentKey
import com.obnorel.app.databinding.ActivityImageBinding
import com.obnorel.app.home.bean.Article.ImagesBean
import com.obnorel.app.home.model.CommentLikeFavoritiesModel
import com.obnorel.app.news.base.CommentLikeFavoritiesBaseActivity
import com.obnorel.app.umeng.ShareHelper
import com.obnorel.app.umeng.bean.ShareInfoBean

class ImageActivity : CommentLikeFavoritiesBaseActivity<ActivityImageBinding, CommentLikeFavoritiesModel>() {
    /**
     * 页面详情
     */
    private var type:Int = -1
    private lateinit var imageAdapter:ImageAdapter
    private var mTextNum: TextView? = null
    private var mData: ArrayList<ImagesBean> = arrayListOf()
    private var imgList: ArrayList<ImagesBean> = arrayListOf()
    private var currentIndex: Int = 0


    /**
     * On Android P and later the window draws into the display cutout area, while older versions
     * use the no-title fullscreen flags, since requestFeature must come before content is set.
     * Both paths then lay content out behind the system bars and hide the navigation bar.
     */
    override fun beforeSetContent() {
        super.beforeSetContent()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.apply {
                val lp = window.attributes
                lp.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                attributes = lp
            }
        } else {
            window.requestFeature(Window.FEATURE_NO_TITLE)
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
        window.decorView.apply {
            systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }
    }

    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        // If the extra is absent, both type and publicID fall back to 0, and type is handed back
        // through getType.
        this.type = intent?.getIntExtra(IntentKey.DETAIL_TYPE, 0)!!
        publicID = intent.getIntExtra(IntentKey.AID, 0)
    }

    override fun getType(): Int {
        return type
    }

    override fun getBaseWebView(): AgentWeb = null!!

    override fun initTitle() {
        super.initTitle()
        mTextNum = findViewById(R.id.text_num)
        mTextNum?.visibility = View.VISIBLE
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_image
    }

    override fun share() {
        super.share()
        var shareBean = ShareInfoBean()
        // Links to the web page for this article, e.g. publicID 42 gives the config's webUrl
        // followed by /news.html?id=42.
        shareBean.url = "${AppCache.getConfig()?.webUrl}/news.html?id=${publicID}"
        shareBean.articleTitle = article?.getTitle() ?: "i自然"
        // The bounds check covers an empty gallery, in which case only the link, title and id are
        // shared.
        if (currentIndex < mData.size) {
            shareBean.imageUrl = mData[currentIndex].getImageUrl()
            shareBean.articleDesc = mData[currentIndex].getSummary()
        }
        shareBean.articleID = (publicID).toString()
        ShareHelper.show(this, shareBean)
    }

    override fun initView() {
        super.initView()
        imageAdapter = ImageAdapter(R.layout.item_viewpager_image)
        imageAdapter.setNewInstance(mData)
        mBindView.viewpager.adapter = imageAdapter
        mBindView.viewpager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    currentIndex = position
                    var img = mData[position]
                    // The title falls back to the article title when the image's own title is
                    // empty. After initChildView, imgList and mData hold the same items, so one
                    // position indexes both.
                    if (TextUtils.isEmpty(imgList.get(position).getTitle())) {
                        mBindView.textTitle.setText(article!!.getTitle())
                    } else {
                        mBindView.textTitle.setText(imgList.get(position).getTitle())
                    }
                    mBindView.textContent.setText(img.getSummary())
                    // The author and editor line shows only on the last page, e.g. position 4 of 5
                    // images. Each part is added only when it is present, with the editor set off
                    // by two spaces.
                    if (mData.size == position + 1) {
                        mBindView.textAuthorEditor.visibility = View.VISIBLE
                        if (article != null) {
                            var str = ""
                            if (!TextUtils.isEmpty(article?.getAuthor())) {
                                str = "作者:" + article!!.getAuthor()
                            }
                            if (!TextUtils.isEmpty(article?.getEditor())) {
                                str = str + "  编辑:" + article!!.getEditor()
                            }
                            mBindView.textAuthorEditor.text = str
                        }
                    } else {
                        mBindView.textAuthorEditor.visibility = View.GONE
                    }
                    // The counter is HTML with the current page number in red, e.g. position 2 of
                    // 5 shows 3/5.
                    mTextNum?.setText(Html.fromHtml("<font color='#FB0303'>${position + 1}</font>/${mData.size}"), TextView.BufferType.SPANNABLE)
                }
            }
        )

    }
    override fun initChildView() {
        super.initChildView()
        mBindView.bottom.textCollectNum.visibility = View.VISIBLE
        mBindView.bottom.textLikeNum.visibility = View.VISIBLE
        mBindView.bottom.textCommentNum.visibility = View.VISIBLE
        // Round-trips the images through JSON with a TypeToken so each element becomes an
        // ImagesBean, whatever element type article.images held.
        if (article?.images != null && article?.images is ArrayList<*>) {
            var gson = Gson()
            var listType = object : TypeToken<List<ImagesBean?>?>() {}.getType()
            imgList = gson.fromJson(gson.toJson(article?.images), listType)
        }
        // With no images the gallery stays empty. Otherwise the first page's title, summary and
        // 1/N counter are filled here, and the author line is hidden.
        if (imgList.size != 0) {
            mTextNum?.setText(Html.fromHtml("<font color='#FB0303'>1</font>/${imgList.size}"), TextView.BufferType.SPANNABLE)
            mData.addAll(imgList)
            imageAdapter.notifyDataSetChanged()
            if (TextUtils.isEmpty(imgList.get(0).getTitle())) {
                mBindView.textTitle.setText(article!!.getTitle())
            } else {
                mBindView.textTitle.setText(imgList.get(0).getTitle())
            }
            mBindView.textContent.setText(imgList.get(0).getSummary())
            mBindView.textAuthorEditor.visibility = View.GONE
        }
    }

}
