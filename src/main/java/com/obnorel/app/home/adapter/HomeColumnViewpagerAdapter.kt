/*
 * Pages one fragment per column in a ViewPager. dataList fixes page order and titles, fragmentMap
 * caches fragments by column name, and getItem fills gaps through FragmentCreateHelper. Pages are
 * shown and hidden by manual transactions rather than recreated, and getItemPosition maps a
 * fragment back to its column's current index.
 */
package com.obnorel.app.home.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Lifecycle
import com.obnorel.app.home.bean.ColumnBean
import com.obnorel.app.home.helper.FragmentCreateHelper

class HomeColumnViewpagerAdapter(private var manager: FragmentManager) : FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    var dataList: ArrayList<ColumnBean> = arrayListOf()
    /**
     * Keyed by columnName, so a repeated name maps to one fragment while dataList still grows;
     * changeDataList leaves this map as it was.
     */
    var fragmentMap: HashMap<String, Fragment> = hashMapOf()

    fun changeDataList(list: ArrayList<ColumnBean>) {
        dataList = list
    }

    fun addFragment(fragment: Fragment, column: ColumnBean) {
        val columnName = column.columnName
        fragmentMap[columnName] = fragment
        dataList.add(column)
    }

    override fun getCount(): Int {
        // Counts cached fragments, not dataList entries.
        return fragmentMap.size
    }

    override fun getItem(position: Int): Fragment {
        var fragment = fragmentMap[dataList[position].columnName]
        if (fragment == null) {
            fragment = FragmentCreateHelper().create(dataList[position], index = position)
            fragmentMap[dataList[position].columnName] = fragment
        }
        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence {
        return dataList[position].columnName
    }

    override fun getItemPosition(obj: Any): Int {
        return when (obj) {
            is Fragment -> {
                // Finds the column name that owns this fragment, then that column's current index;
                // POSITION_NONE, returned when either is gone, makes the pager drop the page on
                // notifyDataSetChanged.
                for ((key, value) in fragmentMap) {
                    if (value == obj) {
                        for (bean in dataList) {
                            if (bean.columnName.equals(key)) {
                                return dataList.indexOf(bean)
                            }
                        }
                    }
                }
                return POSITION_NONE
            }
            else -> POSITION_NONE
        }
    }

    /**
     * Adds the column's fragment the first time, and shows it again later, wherever its column
     * stands now (the base class would look it up by its old position). commitNowAllowingStateLoss
     * lets this run after state is saved.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = getItem(position)
        //FragmentTransaction显示fragment
        val transaction = manager.beginTransaction()
        // New fragments are capped at STARTED; under BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT the
        // base class raises only the current page to RESUMED.
        if (fragment.isAdded) transaction.show(fragment)
        else transaction.add(container.id, fragment).setMaxLifecycle(fragment, Lifecycle.State.STARTED)
        // Runs synchronously, so the fragment is added or shown before it is returned.
        transaction.commitNowAllowingStateLoss()
        return fragment
    }

    /**
     * Hides the page instead of calling the base destroy, so the fragment stays in fragmentMap.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        val fragment = obj as Fragment
        //FragmentTransaction隐藏fragment
        manager.beginTransaction().hide(fragment).commitAllowingStateLoss()
    }
}
