/*
 * Pages fragments keyed by title: addFragment stores the fragment under its title and appends the
 * title, and getItem looks up the fragment for the title at that position. Pages are shown in
 * instantiateItem and hidden in destroyItem, not removed, and POSITION_NONE makes every page
 * rebind on notifyDataSetChanged.
 */
package com.obnorel.app.home.adapter

import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class HomeViewPagerAdapter(private val manager: FragmentManager) :
    FragmentStatePagerAdapter(manager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    var titleList: ArrayList<String> =
        arrayListOf()
    var fragmentMap: HashMap<String, Fragment> = hashMapOf()

    fun changeTitleList(list: ArrayList<String>) {
        // The list reference is taken as given, so later addFragment calls append to the caller's
        // list too.
        titleList = list
    }

    fun addFragment(fragment: Fragment, title: String) {
        fragmentMap[title] = fragment
        titleList.add(title)
    }

    override fun getCount(): Int {
        // Pages with the same title share one fragment, so the count follows the map, but never
        // goes past the end of titleList.
        return minOf(fragmentMap.size, titleList.size)
    }

    override fun getItem(position: Int): Fragment {
        // Throws when a title in titleList has no fragment in the map, for example a title brought
        // in through changeTitleList.
        return fragmentMap[titleList[position]]!!
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titleList[position]
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        manager.beginTransaction().show(fragment).commitAllowingStateLoss()
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        val fragment = obj as Fragment
        // super.destroyItem is not called, so the fragment is only hidden and not removed.
        manager.beginTransaction().hide(fragment).commitAllowingStateLoss()
    }

    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }
}
