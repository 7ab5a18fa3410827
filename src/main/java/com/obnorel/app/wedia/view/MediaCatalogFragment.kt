/*
 * Shows a left-hand list of media-number categories and, on the right, one list page for the
 * selected category. initNet fills catalogData with two fixed entries (IDs -1 and -2) followed by
 * the loaded catalog tree. The adapter shares that same list, so only a notify is needed after
 * filling it. A click marks the row as checked and calls setFragment, which keeps one child page
 * per name-plus-position key and switches pages by hiding all children and showing the chosen one.
 */
package com.obnorel.app.wedia.view

import android.os.Bundle
import com.obnorel.app.R
import com.obnorel.app.app.model.AppThemeModel
import com.obnorel.app.base.view.BaseLazyFragment
import com.obnorel.app.const_.IntentKey
import com.obnorel.app.databinding.LayoutListWemediaNumBinding
import com.obnorel.app.utils.setLayoutManager
import com.obnorel.app.wedia.adapter.CatalogAdapter
import com.obnorel.app.wedia.bean.CatalogBean
import com.obnorel.app.wedia.model.MediaModel

class MediaCatalogFragment : BaseLazyFragment<LayoutListWemediaNumBinding, MediaModel>() {
    private var categoryAdapter: CatalogAdapter? = null//左侧分类RecyclerView适配器
    private val catalogData = ArrayList<CatalogBean.ListBean>()//分类数据组
    private var catalogID: Int = -1//公众号分类ID
    /**
     * Cache of child pages keyed by catalogName + position, so returning to a category reuses its
     * page instead of adding a new one.
     */
    private val fragmentMap: HashMap<String, MediaNumListFragment> =
        HashMap<String, MediaNumListFragment>()
    override fun getBundle(arguments: Bundle?) {
        super.getBundle(arguments)
        // Arguments must be set, as get does; a missing Bundle throws here.
        catalogID = arguments!!.getInt(IntentKey.DATA)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_list_wemedia_num
    }

    companion object {
        fun get(args: Bundle?): MediaCatalogFragment {
            val fragment = MediaCatalogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView() {
        super.initView()


        AppThemeModel.appThemeModel.observe(this) {
            categoryAdapter?.notifyDataSetChanged()
        }

        mBindView.leftRecyclerview.setLayoutManager(mActivity, 0, 0)
        categoryAdapter = CatalogAdapter(R.layout.item_wemedia_category)
        // The adapter is given catalogData itself, so the entries initNet adds later appear after
        // notifyDataSetChanged.
        categoryAdapter?.setNewInstance(catalogData)
        mBindView.leftRecyclerview.adapter = categoryAdapter
        categoryAdapter?.setOnItemClickListener { _, _, position ->
            //选中状态改变
            categoryAdapter?.setCheck(position)
            //改变页面样式
            val item = catalogData.get(position)
            setFragment(item, position)
        }
    }

    override fun initNet() {
        super.initNet()
        val catalogTree = mViewModel.getCatalogTree()
        catalogTree.observe(this) {
            val bean1 = CatalogBean.ListBean().apply {
                catalogName = "我的关注"
                catalogID = -1
            }
            val bean2 = CatalogBean.ListBean().apply {
                catalogName = "推荐"
                catalogID = -2
            }
            catalogData.add(bean1)
            catalogData.add(bean2)
            // Catalog entries whose name contains that phrase are left out of the list.
            val filter = it.list.filter { !it.catalogName.contains("法治自然") }
            catalogData.addAll(filter)
            categoryAdapter?.notifyDataSetChanged()
        }
    }


    private fun setFragment(item: CatalogBean.ListBean, position: Int) {
        //添加需要显示的页面，其余隐藏
        val fragmentManager = childFragmentManager.beginTransaction()
        val fragments = childFragmentManager.fragments
        // Every existing child is hidden first, so only the chosen page is shown after the commit.
        for (f in fragments) {
            fragmentManager.hide(f)
        }
        val bundle = Bundle()
        bundle.putSerializable(IntentKey.CATALOG_ID, item.catalogID)
        // Example: clicking 推荐 at position 1 gives the key 推荐1, which is also the tag the page is
        // added under.
        var currentF = fragmentMap[item.catalogName + position]
        if (currentF == null) {
            currentF = MediaNumListFragment.get(bundle)
            fragmentMap[item.catalogName + position] = currentF
            fragmentManager.add(R.id.frame_content, currentF, item.catalogName + position)
        }
        fragmentManager.show(currentF)
        fragmentManager.commit()
    }

}
