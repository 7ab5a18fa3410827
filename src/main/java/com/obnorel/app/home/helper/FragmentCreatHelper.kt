/*
 * Maps a home column, or a named list, to the Fragment that shows it. Each path builds a Bundle of
 * arguments under IntentKey keys and passes it to the chosen Fragment's get factory. Columns are
 * routed first by their display name, then by whether extField carries a subColumnHead. Named
 * lists are routed by name to a numeric TYPE.
 */
package com.obnorel.app.home.helper

import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.obnorel.app.const_.IntentKey
import com.obnorel.app.home.bean.ColumnBean
import com.obnorel.app.home.view.ArticleListFragment
import com.obnorel.app.home.view.AttentionFragment
import com.obnorel.app.home.view.HasTabChildFragment
import com.obnorel.app.home.view.MultilevelLinkageArticleFragment
import com.obnorel.app.home.view.MemberUnitFragment
import com.obnorel.app.live.LiveFragment
import com.obnorel.app.wedia.view.MediaFragment
import com.obnorel.app.wedia.view.MediaNewsListFragment

class FragmentCreatHelper {
    fun create(column: ColumnBean, index: Int): Fragment {
        val b = Bundle()
        b.putSerializable(IntentKey.DATA, column)
        b.putInt(IntentKey.CID, column.columnID)
        b.putInt(IntentKey.INDEX, index)
        b.putString(IntentKey.TITLE, column.columnName)
        // The "图片" column gets TYPE 1 in addition to its other arguments. It matches none of the
        // named branches below, so it still ends up in the extField check.
        if (column.columnName == "图片") {
            b.putInt(IntentKey.TYPE, 1)
        }
        return if (column.columnName == "自然号") {
            MediaFragment.get(b)
        } else if (column.columnName == "关注") {
            // Under this name, a columnID of -1 opens AttentionFragment. Any other ID under the
            // same name gets an ordinary article list.
            if (-1 == column.columnID) AttentionFragment.get(b) else ArticleListFragment.get(b)

        } else if (column.columnName == "视界") {
            HasTabChildFragment.get(b)
        } else if (column.columnName == "直播") {
            LiveFragment.get(b)
        } else if (column.columnName == "成员单位") {
            MemberUnitFragment.get(b)
        } else if (column.columnName == "法规库") {
            MultilevelLinkageArticleFragment.get(b)
        } else if (column.extField == null || TextUtils.isEmpty(column.extField!!.subColumnHead)) {
            ArticleListFragment.get(b)
        } else {
            HasTabChildFragment.get(b)
        }


    }

    /**
     * Only INDEX is shared by every branch. Only the preference list also receives its name as
     * TITLE, and any unknown name falls back to an article list carrying just INDEX.
     */
    fun create(name: String, index: Int): Fragment {
        val b = Bundle()
        b.putInt(IntentKey.INDEX, index)
        when (name) {
            "点赞" -> {
                b.putInt(IntentKey.TYPE, 3)//3 点赞
                return ArticleListFragment.get(b)

            }
            "收藏" -> {
                b.putInt(IntentKey.TYPE, 4)//4 收藏
                return ArticleListFragment.get(b)
            }

            "喜好" -> {
                b.putInt(IntentKey.TYPE, 2)//2 喜好
                b.putString(IntentKey.TITLE, name)
                return ArticleListFragment.get(b)
            }
            "自然号" -> {

                // This branch uses a fresh Bundle, so the media list receives only TYPE 1 and no
                // INDEX.
                val bundle = Bundle()
                bundle.putInt(IntentKey.TYPE, 1)
                return MediaNewsListFragment.get(bundle)
            }
            else -> {
                return ArticleListFragment.get(b)
            }
        }


    }

    /**
     * 创建自然号子页面
     */
    fun createMediaFragment(catalogID: Int): Fragment {
        // Passes the catalog ID alongside TYPE 3; no INDEX or TITLE is set on this path.
        return MediaNewsListFragment.get(Bundle().apply {
            putInt(IntentKey.CATALOG_ID, catalogID)
            putInt(IntentKey.TYPE, 3)
        })
    }
}
