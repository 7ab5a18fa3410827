/*
 * Shows a refreshable list of media accounts for one catalog ID taken from the fragment arguments.
 * The ID picks one of three loaders in getData: recommendations, the user's subscriptions, or a
 * plain catalog list. Each loaded result replaces the contents of mData, the list handed to
 * weMediaNumAdapter, and an adapter notify call follows every change. Subscribe taps go through
 * MediaModel.subMedia. Login emissions reload the list, while EventBus logout and subscription
 * events patch mData in place without a reload.
 */
package com.obnorel.app.wedia.view

import android.os.Bundle
import com.obnorel.app.R
import com.obnorel.app.app.AppCache
import com.obnorel.app.app.event.AppEvent
import com.obnorel.app.app.event.BindEventBus
import com.obnorel.app.app.model.AppThemeModel
import com.obnorel.app.base.view.BaseLazyFragment
import com.obnorel.app.const_.IntentKey
import com.obnorel.app.databinding.FragmentArticlelistBinding
import com.obnorel.app.route.AcRoute
import com.obnorel.app.user.model.UserModel
import com.obnorel.app.utils.setLayoutManager
import com.obnorel.app.wedia.adapter.MediaNumAdapter
import com.obnorel.app.wedia.bean.MediaBean
import com.obnorel.app.wedia.model.MediaModel
import com.obnorel.dependencies.Utils.Loger
import com.obnorel.dependencies.Utils.ToastUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 目录ID：
 * 正常：0
 * 推荐：-2
 * 我的订阅：-1
 */

const val TYPE_NORMAL = 0
/**
 * Any catalogID other than these two, including TYPE_NORMAL and the fallback 99, is loaded as an
 * ordinary catalog by getMediaList.
 */
const val TYPE_MY_SUB = -1
const val TYPE_RECOMMEND = -2


@BindEventBus
class MediaNumListFragment : BaseLazyFragment<FragmentArticlelistBinding, MediaModel>() {

    /**
     * Built once per instance from the class name and creation time, and passed unchanged with
     * every subMedia call this fragment makes.
     */
    private val currentKey = this::class.java.simpleName+"@"+System.currentTimeMillis()
    companion object {
        // Arguments are attached as given; CATALOG_ID inside them decides which loader getData
        // uses.
        fun get(args: Bundle?): MediaNumListFragment {
            val fragment = MediaNumListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getBundle(arguments: Bundle?) {
        super.getBundle(arguments)
        // A missing CATALOG_ID key yields 99, which falls into the ordinary catalog branch of
        // getData.
        catalogID = arguments?.getInt(IntentKey.CATALOG_ID, 99)!!
        Loger.e("123","catalogID--------------${catalogID}-----------")
    }

    lateinit var weMediaNumAdapter: MediaNumAdapter
    var catalogID: Int = 99
    /**
     * The adapter receives this same list object in initView, so click positions are looked up
     * directly in mData.
     */
    var mData = ArrayList<MediaBean>()

    override fun initView() {
        super.initView()

        // A theme change redraws every row.
        AppThemeModel.appThemeModel.observe(this){
            weMediaNumAdapter.notifyDataSetChanged()
        }

        mBindView.recycler.setLayoutManager(mActivity, 0, 0)
        weMediaNumAdapter = MediaNumAdapter(R.layout.item_wemedia_num)
        mBindView.recycler.adapter = weMediaNumAdapter
        weMediaNumAdapter.setNewInstance(mData)
        weMediaNumAdapter.setOnItemClickListener { adapter, view, position ->
            AcRoute.routeMediaNumDetailsActivity(mActivity, mData[position].mediaID)
        }
        // With no cached user, the tap only shows a toast and opens login; no subscription request
        // is sent.
        weMediaNumAdapter.setAttentionListener { item, position ->

            if (AppCache.user == null) {
                ToastUtils.showShort("请先登录！")
                AcRoute.routeLoginActivity(mActivity)
                return@setAttentionListener
            }

            // The branch is chosen from item.isSubscribed as it stands when the result arrives. A
            // value of 1 just refreshes the row; any other value on the my-subscriptions page
            // removes the item, and elsewhere it refreshes the row.
            mViewModel.subMedia(item, currentKey).observe(this) {
                if (it.success) {
                    //关注
                    if (item.isSubscribed == 1) {
                        weMediaNumAdapter.notifyItemChanged(position)
                    } else {
                        //取消关注
                        if (catalogID == TYPE_MY_SUB) {
                            //如果当前页就是我的订阅，那么需要移除该数据
                            mData.remove(item)
                            // The item is removed by equality from mData, but the adapter is told
                            // about the tapped position.
                            weMediaNumAdapter.notifyItemRemoved(position)
                        } else {
                            //其它页面只需刷新item即可
                            weMediaNumAdapter.notifyItemChanged(position)
                        }
                    }
                } else {
                    // On failure nothing in mData changes; only the server message is shown.
                    Loger.e("123", "-----------订阅失败--------------${it.msg}}")
                    ToastUtils.showShort(it.msg)
                }

            }

        }
        // Pull-to-refresh reruns the same catalog-specific load used at startup.
        mBindView.refreshLayout.setOnRefreshListener {
            //刷新列表
            getData()
        }
    }


    override fun initNet() {
        super.initNet()
        getData()

        //监听登录事件
        UserModel.userLiveData.observe(this) {
            Loger.e("123", "${this.javaClass.simpleName}-----登录成功，通知到自媒体号列表-----")
            getData()
        }
    }

    private fun getData() {

        // -2 loads recommendations, -1 loads subscriptions, and every other value is passed to
        // getMediaList as the catalog ID.
        when (catalogID) {

            TYPE_RECOMMEND -> {
                //自媒体号推荐
                mViewModel.getRecommendWeMedia().observe(this) {
                    //刷新列表
                    if (!it.success) {
                        // A failed load stops the refresh indicator and keeps the previous rows.
                        mBindView.refreshLayout.finishRefresh()
                        ToastUtils.showShort(it.msg)
                        return@observe
                    }
                    // mData is cleared and refilled instead of being reassigned, because the
                    // adapter was given this list object in initView.
                    mData.clear()
                    mData.addAll(it.list)
                    weMediaNumAdapter.notifyDataSetChanged()
                    mBindView.refreshLayout.finishRefresh()
                }
            }

            TYPE_MY_SUB -> {
                //我的订阅
                mViewModel.getMySub().observe(this) {
                    // Refresh is finished before the success check so the indicator stops on
                    // failure too; the other two branches also finish on failure.
                    mBindView.refreshLayout.finishRefresh()
                    if (!it.success) {
                        ToastUtils.showShort(it.msg)
                        return@observe
                    }
                    mData.clear()
                    mData.addAll(it.list)
                    weMediaNumAdapter.notifyDataSetChanged()
                }
            }

            else -> {
                //获取自媒体号列表
                mViewModel.getMediaList(catalogID).observe(this) {
                    if (!it.success) {
                        mBindView.refreshLayout.finishRefresh()
                        ToastUtils.showShort(it.msg)
                        return@observe
                    }
                    mData.clear()
                    mData.addAll(it.list)
                    weMediaNumAdapter.notifyDataSetChanged()
                    mBindView.refreshLayout.finishRefresh()
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun logOut(event: AppEvent.LogOut) {
        // After logout the subscriptions page has nothing to show, so it is emptied. Other pages
        // keep their rows but reset every subscribed flag to 0.
        if (catalogID == TYPE_MY_SUB) {
            mData.clear()
            weMediaNumAdapter.notifyDataSetChanged()
        } else {
            //清除自媒体号订阅标记
            mData.forEach {
                it.isSubscribed = 0
            }
            weMediaNumAdapter.notifyDataSetChanged()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeSubState(event: AppEvent.MediaSub) {

        Loger.e("123","${this.javaClass.simpleName}------改变订阅状态-----$catalogID")

        when(catalogID){
            TYPE_MY_SUB ->{
                // A newly subscribed account goes to the top of the subscriptions page, and only
                // the inserted row is notified.
                if (event.bean.isSubscribed==1){

                    Loger.e("123","------event.bean.isSubscribed == 1-------------")
                    //当前页是我的订阅，如果事件通知的结果是该自媒体号已订阅，则插入到列表头部
                    mData.add(0,event.bean)
                    weMediaNumAdapter.notifyItemInserted(0)

                }else{//取消订阅
                    //遍历本地数据，如果数据列表有该自媒体号，则移除该自媒体号数据
                    var deletePosition = -1
                    for (bean in mData) {
                        if (bean.mediaID == event.bean.mediaID){
                            deletePosition = mData.indexOf(bean)
                            break
                        }
                    }
                    if (deletePosition != -1){
                        mData.removeAt(deletePosition)
                        weMediaNumAdapter.notifyItemRemoved(deletePosition)
                    }
                }
            }else->{
                //遍历本地数据，如果数据列表有该自媒体号，则修改订阅状态
                for (bean in mData) {
                    // The first bean with a matching mediaID takes the event's flag, and only its
                    // row is refreshed. With no match the list is left as it is.
                    val position = mData.indexOf(bean)
                    if (bean.mediaID == event.bean.mediaID){
                        bean.isSubscribed = event.bean.isSubscribed
                        weMediaNumAdapter.notifyItemChanged(position)
                        break
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        // The layout supplies the recycler and refreshLayout views used through mBindView.
        return R.layout.fragment_articlelist
    }
}
