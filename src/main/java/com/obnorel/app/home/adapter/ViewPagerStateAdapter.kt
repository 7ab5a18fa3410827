/*
 * Builds one ArticleListFragment per column for a ViewPager2. Each fragment gets a Bundle holding
 * the column bean and its columnID. Fragments are cached by columnID, and that same ID serves as
 * the stable item id. Because of this, a column keeps its id when its position in the list
 * changes.
 */
package com.obnorel.app.home.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.obnorel.app.const_.IntentKey
import com.obnorel.app.home.bean.ColumnBean
import com.obnorel.app.home.view.ArticleListFragment

/**
 * ViewPagerAdapter
 */
class ViewPagerStateAdapter(private var data: List<ColumnBean>,
                            manager:FragmentManager,lifecycle: Lifecycle): FragmentStateAdapter(manager, lifecycle) {

    /**
     * Keyed by columnID, not by page position, so a reordered column finds its existing fragment.
     */
    private val fragments = mutableMapOf<Int, Fragment>()


    override fun getItemCount(): Int =data.size


    override fun createFragment(position: Int): Fragment {
        val columnId=data[position].columnID
        // A cached fragment is returned as is, without new arguments. Only the first request for a
        // column builds a Bundle.
        val fragment=fragments[columnId]?:ArticleListFragment.get(Bundle().apply {
            putSerializable(IntentKey.DATA, data[position])
            putInt(IntentKey.CID, columnId)
        })
        if(fragments[columnId]==null){
            fragments[columnId]=fragment
        }
        return fragment
    }

    override fun getItemId(position: Int): Long {
        return data[position].columnID.toLong()
    }

    /**
     * A page counts as present while any column in the current data has this id. Columns that are
     * no longer in the list are treated as gone.
     */
    override fun containsItem(itemId: Long): Boolean {
        return data.any { it.columnID.toLong() == itemId }
    }


}
