/*
 * Builds the Fragment for a home column or a named list by filling a Bundle with arguments and
 * picking the Fragment class from the column's ID, name or link URL. Each branch hands the Bundle
 * to that class's static get factory.
 */
package com.obnorel.app.home.helper

import android.os.Bundle
import android.text.TextUtils

import androidx.fragment.app.Fragment

import com.obnorel.app.const_.IntentKey
import com.obnorel.app.home.bean.ColumnBean
import com.obnorel.app.home.view.ArticleListFragment
import com.obnorel.app.home.view.AttentionFragment
import com.obnorel.app.home.view.GridColumnFragment
import com.obnorel.app.home.view.HasTabChildFragment
import com.obnorel.app.home.view.MemberUnitFragment
import com.obnorel.app.home.view.MultilevelLinkageArticleFragment
import com.obnorel.app.home.view.OneLevelArticleFragment
import com.obnorel.app.live.LiveFragment
import com.obnorel.app.wedia.view.MediaFragment
import com.obnorel.app.wedia.view.MediaNewsListFragment

import java.io.Serializable

class FragmentCreateHelper {

    /**
     * 根据数据创建Fragment
     */
    fun create(column: ColumnBean, index: Int): Fragment {
        // Every column Fragment receives the column object, its ID, position and name; type 1 is
        // added only for the "图片" column.
        val bundle = Bundle()
        bundle.putSerializable(IntentKey.DATA, column as Serializable?)
        bundle.putInt(IntentKey.CID, column.columnID)
        bundle.putInt(IntentKey.INDEX, index)
        bundle.putString(IntentKey.TITLE, column.columnName)
        if (column.columnName == "图片") {
            bundle.putInt(IntentKey.TYPE, 1)
        }
        return if (column.columnID == 557698) {
            bundle.putBoolean(IntentKey.BOOL_SHOWTOPIMG, false)
            bundle.putBoolean(IntentKey.BOOL_SHOWSEARCH, true)
            GridColumnFragment.get(bundle)
        } else if (column.columnName == "自然号")
            MediaFragment.get(bundle)
        else if (column.columnName == "关注")
            // Only ID -1 under this name opens AttentionFragment; any other ID falls back to the
            // article list.
            if (-1 == column.columnID) AttentionFragment.get(bundle) else ArticleListFragment.get(bundle)
        else if (column.columnID == 20228)
            HasTabChildFragment.get(bundle)
        else if (column.columnName == "直播")
            LiveFragment.get(bundle)
        else if (column.linkUrl == "column://member")
            MemberUnitFragment.get(bundle)
        else if (column.linkUrl == "column://multilevel")
            MultilevelLinkageArticleFragment.get(bundle)
        else if (column.linkUrl == "column://onelevel")
            // The index is overwritten with 0, discarding the passed position.
            OneLevelArticleFragment.get(bundle.also { it.putInt(IntentKey.INDEX,0) })
        else
            if (column.extField?.let { TextUtils.isEmpty(it.subColumnHead) } == false)
                HasTabChildFragment.get(bundle)
            else ArticleListFragment.get(bundle)
    }

    fun createMediaFragment(catalogID:Int):Fragment{
        val bundle = Bundle()
        // Media list Fragments always get type 3 and no index.
        bundle.putInt(IntentKey.CATALOG_ID,catalogID)
        bundle.putInt(IntentKey.TYPE,3)
        return MediaNewsListFragment.get(bundle)
    }

    /**
     * Types 2, 3 and 4 select the "喜好", "点赞" and "收藏" lists; only "喜好" also gets a title.
     */
    fun create(name: String, index: Int): Fragment {
        val bundle = Bundle()
        bundle.putInt(IntentKey.INDEX, index)
        return when (name) {
            "自然号" -> {
                // A fresh Bundle is used, so the index is not passed here.
                MediaNewsListFragment.get(Bundle().also { it.putInt(IntentKey.TYPE, 1) })
            }
            "喜好" -> {
                ArticleListFragment.get(bundle.also { it.putInt(IntentKey.TYPE, 2); it.putString(IntentKey.TITLE,name) })
            }
            "点赞" -> {
                ArticleListFragment.get(bundle.also { it.putInt(IntentKey.TYPE, 3) })
            }
            "收藏" -> {
                ArticleListFragment.get(bundle.also { it.putInt(IntentKey.TYPE, 4) })
            }
            else -> {
                ArticleListFragment.get(bundle)
            }
        }
    }

}
