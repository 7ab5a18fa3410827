/*
 * Keeps a ViewPager's fragments in step with changing data. fragments and itemData are parallel
 * lists indexed by page, remapped from the data on every notifyDataSetChanged. instantiateItem and
 * destroyItem queue adds and removes on one shared transaction that finishUpdate commits, and
 * getItemPosition reads the remapped list so the pager moves or destroys pages. setPrimaryItem
 * makes only the current page visible, while saveState and restoreState pass fragments through the
 * FragmentManager.
 */
package com.obnorel.app.home.adapter

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.viewpager.widget.PagerAdapter

/**
 * Fragment 页面适配器，页面跟随数据：notifyDataSetChanged 后每个页面移到它的数据所在位置，
 * 数据不在了的页面被移除
 */
abstract class FragmentStatePagerAdapterEx<T>(private val fm: FragmentManager) : PagerAdapter() {
    private var transaction: FragmentTransaction? = null
    private var fragments = ArrayList<Fragment?>()
    private var itemData = ArrayList<T?>()
    private var primaryItem: Fragment? = null

    /**
     * Must return a fragment for every position the pager asks for; a null makes instantiateItem
     * throw NullPointerException.
     */
    abstract fun getItem(position: Int): Fragment?

    abstract fun getItemData(position: Int): T?

    abstract fun dataEquals(oldData: T?, newData: T?): Boolean

    /**
     * Returns the data's current page index; any negative value drops the page.
     */
    abstract fun getDataPosition(data: T): Int

    private fun currentTransaction(): FragmentTransaction {
        return transaction ?: fm.beginTransaction().also { transaction = it }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val old = fragments.getOrNull(position)
        // Reuses the cached fragment only while its stored data still equals the data now at that
        // position.
        if (old != null && dataEquals(itemData[position], getItemData(position))) return old
        val fragment = getItem(position)!!
        // Grows both lists together so they stay the same length; for example, size 2 and position
        // 4 adds three nulls.
        while (fragments.size <= position) {
            fragments.add(null)
            itemData.add(null)
        }
        fragments[position] = fragment
        itemData[position] = getItemData(position)
        fragment.setMenuVisibility(false)
        fragment.userVisibleHint = false
        currentTransaction().add(container.id, fragment)
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        val index = fragments.indexOf(obj as Fragment)
        if (index >= 0) {
            fragments[index] = null
            itemData[index] = null
        }
        currentTransaction().remove(obj)
    }

    override fun notifyDataSetChanged() {
        val newFragments = ArrayList<Fragment?>()
        val newData = ArrayList<T?>()
        for (i in fragments.indices) {
            val fragment = fragments[i] ?: continue
            // For example, data a,b,c becomes c,a: C moves to 0 and A to 1, while B gets -1 and is
            // left out, so getItemPosition returns POSITION_NONE for it and the pager destroys it.
            // A page with null data is left out too, and if two pages claim one position, the
            // later one wins.
            val position = getDataPosition(itemData[i] ?: continue)
            if (position < 0) continue
            while (newFragments.size <= position) {
                newFragments.add(null)
                newData.add(null)
            }
            newFragments[position] = fragment
            newData[position] = itemData[i]
        }
        fragments = newFragments
        itemData = newData
        super.notifyDataSetChanged()
    }

    override fun getItemPosition(obj: Any): Int {
        val index = fragments.indexOf(obj as Fragment)
        return if (index < 0) POSITION_NONE else index
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        val fragment = obj as Fragment
        if (fragment != primaryItem) {
            primaryItem?.setMenuVisibility(false)
            primaryItem?.userVisibleHint = false
            fragment.setMenuVisibility(true)
            fragment.userVisibleHint = true
            primaryItem = fragment
        }
    }

    override fun finishUpdate(container: ViewGroup) {
        // Runs the queued adds and removes at once, even after state was saved, and the next
        // update starts a fresh transaction.
        transaction?.commitNowAllowingStateLoss()
        transaction = null
    }

    override fun saveState(): Parcelable? {
        val state = Bundle()
        fragments.forEachIndexed { i, f -> if (f != null && f.isAdded) fm.putFragment(state, "f$i", f) }
        return state
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        val bundle = state as? Bundle ?: return
        bundle.classLoader = loader
        for (key in bundle.keySet()) {
            // Fragments the FragmentManager brought back are removed, not reused; with empty
            // lists, instantiateItem builds new ones.
            if (key.startsWith("f")) fm.getFragment(bundle, key)?.let { currentTransaction().remove(it) }
        }
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return (obj as Fragment).view === view
    }
}
