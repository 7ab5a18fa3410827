/*
 * Channel-management screen with two four-column grids: subscribed columns and more columns. Both
 * lists start from AppCache, and the subscribed list falls back to the home first-level columns.
 * Tapping a column in the more list moves it to the subscribed list, posts the new order and saves
 * it at once. Removals from the subscribed list happen in edit mode and are broadcast and saved
 * only when the button switches back from "完成" to "编辑". Tapping a subscribed column posts a route
 * event and closes the screen.
 */
package com.obnorel.app.columns.view

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.obnorel.app.R
import com.obnorel.app.app.AppCache
import com.obnorel.app.app.event.AppEvent
import com.obnorel.app.base.view.BaseActivity
import com.obnorel.app.columns.adapter.CustomColumnAdapter
import com.obnorel.app.columns.helper.DragItemHelperCallBack
import com.obnorel.app.columns.model.ColumnModel
import com.obnorel.app.databinding.LayoutColumnManageBinding
import com.obnorel.app.home.bean.ColumnBean
import com.obnorel.app.utils.setLayoutManager
import org.greenrobot.eventbus.EventBus

class ColumnsManageAc : BaseActivity<LayoutColumnManageBinding, ColumnModel>() {
    /**
     * Changed in place by the click handlers, which then call notifyDataSetChanged on the
     * adapters.
     */
    private var myData: ArrayList<ColumnBean>? = null
    /**
     * 更多栏目数据
     */
    private var moreData:ArrayList<ColumnBean> = arrayListOf()

    private var moreColumnAdapter: CustomColumnAdapter? = null

    /**
     * 我的栏目数据
     */
    private var myColumnAdapter:CustomColumnAdapter ? = null

    private var startJson: String = ""
    private var endJson: String = ""

    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)

        // A null or empty saved list falls back to the home page's first-level columns.
        myData = if (AppCache.subColumn.isNullOrEmpty())
            AppCache.homeFirstLevelColumn.columns
        else AppCache.subColumn

        // The condition is also true when unSubColumn is null, but then let does nothing. So
        // moreData is replaced only by a non-empty cached list; otherwise it stays the new empty
        // list.
        if (AppCache.unSubColumn?.isNullOrEmpty() != true) {
            AppCache.unSubColumn?.let { moreData = it }
        }

        // JSON snapshot of the subscribed list as it was on entry.
        startJson = Gson().toJson(myData)
    }

    override fun initView() {
        super.initView()



        mBindView.textEdit.setOnClickListener {

            // The label has not flipped yet, so "编辑" here means edit mode is being turned on.
            myColumnAdapter?.setCanEdit(mBindView.textEdit.text == "编辑")


            if (mBindView.textEdit.text == "编辑")
                mBindView.textEdit.text = "完成"
            else {
                mBindView.textEdit.text = "编辑"

                // New ArrayLists are posted, so later changes on this screen do not alter the
                // lists in the event.
                val event = AppEvent.SortColumnEvent().apply {
                    mData = ArrayList<ColumnBean>().apply {
                        addAll(myData!!)
                    }
                    mUnSelectData = ArrayList<ColumnBean>().apply {
                        addAll(moreData)
                    }
                }
                EventBus.getDefault().post(event)

                saveColumn()
            }
        }

        // The callback gets a position in myData. That item is appended to the end of moreData
        // unless moreData already holds it, and only then removed from myData.
        myColumnAdapter = CustomColumnAdapter(R.layout.item_custom_column, myData) {
            if (!moreData.contains(myData?.get(it))) {
                moreData.add(myData?.get(it)!!)
                moreColumnAdapter?.notifyDataSetChanged()

                myData?.removeAt(it)
                myColumnAdapter?.notifyDataSetChanged()
            }
        }

        mBindView.recycler1.layoutManager = GridLayoutManager(this, 4).apply {
            reverseLayout = false
            orientation = RecyclerView.VERTICAL
        }


        mBindView.recycler1.adapter = myColumnAdapter

        // Posts the tapped column for routing, then closes this screen.
        myColumnAdapter?.setOnItemClickListener { adapter, view, position ->
            EventBus.getDefault().post(AppEvent.RouteColumn().apply {
                bean = myData!![position]
            })
            finish()
        }


        // Drag reordering applies only to the subscribed grid.
        ItemTouchHelper(DragItemHelperCallBack()).attachToRecyclerView(mBindView.recycler1)


        moreColumnAdapter = CustomColumnAdapter(
            R.layout.item_custom_column,
            moreData,
            null
        )

        mBindView.recycler2.setLayoutManager(
            this,
            RecyclerView.VERTICAL,
            4
        )


        mBindView.recycler2.adapter = moreColumnAdapter

        // Adding a column posts only mData (mUnSelectData is not set) and saves right away,
        // without waiting for the edit button.
        moreColumnAdapter?.setOnItemClickListener { adapter, view, position ->

            myData?.add(moreData[position])
            myColumnAdapter?.notifyDataSetChanged()

            moreData.removeAt(position)

            moreColumnAdapter?.notifyDataSetChanged()

            val event = AppEvent.SortColumnEvent().apply {
                mData = ArrayList<ColumnBean>().apply {
                    addAll(myData!!)
                }
            }
            EventBus.getDefault().post(event)
            saveColumn()
        }

    }

    /**
     * 存储频道层次
     */
    private fun saveColumn() {
        // Writes both lists to AppCache, where getIntentData reads them the next time this screen
        // opens.
        AppCache.subColumn = myData!!
        AppCache.unSubColumn = moreData
    }


    override fun initNet() {
        super.initNet()
    }

    override fun getLayoutId(): Int = R.layout.layout_column_manage

    override fun setTitleText(): String = "全部频道"

}
