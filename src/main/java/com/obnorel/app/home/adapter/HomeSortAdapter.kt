/*
 * Supplies a pager with one fragment per ColumnBean column, building each fragment through the
 * factory passed to setItem and caching it in fragmentList by column name. setData replaces the
 * column list, and setUnSelectData drops the cached fragments of the given columns, so the factory
 * runs again if those columns come back.
 */
package com.obnorel.app.home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.obnorel.app.home.bean.ColumnBean

/**
 * @describe Fragment VP管理
 */
class HomeSortAdapter(fm: FragmentManager) :
    FragmentStatePagerAdapterEx<ColumnBean>(fm) {
    var dataList: ArrayList<ColumnBean> = arrayListOf()
    /**
     * Keyed by columnName, so two columns with the same name share one cached fragment.
     */
    var fragmentList: HashMap<String, Fragment> = hashMapOf()
    fun addFragment(data: ColumnBean) {
        dataList.add(data)
    }
    fun setData(data:ArrayList<ColumnBean>){
        dataList.clear()
        dataList.addAll(data)
    }
    fun setUnSelectData(data: ArrayList<ColumnBean>){
        data.forEach {
            if (fragmentList.contains(it.columnName)) {
                fragmentList.remove(it.columnName)
            }
        }
    }
    override fun getCount(): Int {
        return dataList.size
    }

    override fun getItem(position: Int): Fragment? {
        // Until setItem has run, mListener is unset; this check returns null instead of throwing
        // UninitializedPropertyAccessException.
        if (!this::mListener.isInitialized) {
            return null
        }
        // Reuse a cached fragment for this column, otherwise create and cache one
        return if(fragmentList.contains(dataList[position].columnName)){
            fragmentList[dataList[position].columnName]
        }else{
            // The factory gets the position and the whole column list, not just the one column.
            val fragment = mListener(position,dataList);

            fragmentList[dataList[position].columnName] = fragment
            fragment
        }
    }


    override fun getPageTitle(position: Int): CharSequence? {
        return if (position in 0 until dataList.size) dataList[position].columnName else ""
    }

    override fun getItemData(position: Int): ColumnBean? {
        return if (position in 0 until dataList.size) dataList[position] else null
    }

    override fun dataEquals(oldData: ColumnBean?, newData: ColumnBean?): Boolean {
        // Columns count as the same when their columnID values match, and two nulls also match.
        return oldData?.columnID ==  newData?.columnID
    }

    override fun getDataPosition(data: ColumnBean): Int {
        return dataList.indexOf(data)
    }
    lateinit var mListener: ((Int,ArrayList<ColumnBean>) -> Fragment)
    fun setItem(listener:(Int,ArrayList<ColumnBean>)->Fragment){
        mListener = listener
    }

}
