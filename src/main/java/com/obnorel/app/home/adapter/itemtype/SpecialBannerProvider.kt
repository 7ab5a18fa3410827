/*
 * Shows an Article's children as banner pages, sized from the screen width and a ratio read from a
 * string resource. Tapping a page opens the column of that child through its columnID. The banner
 * observes the host's lifecycle, so the provider's context must be both a LifecycleOwner and an
 * Activity, or the casts throw.
 */
package com.obnorel.app.home.adapter.itemtype

import android.app.Activity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnorel.app.R
import com.obnorel.app.databinding.ItemSpecialBannerLayoutBinding
import com.obnorel.app.home.adapter.SpecialBannerAdapter
import com.obnorel.app.home.adapter.base.BaseTypeItemProvider
import com.obnorel.app.home.bean.Article
import com.obnorel.app.route.AcRoute
import com.obnorel.app.widget.CustomIndicator
import com.obnorel.dependencies.Utils.DisplayUtil
import com.youth.banner.config.IndicatorConfig

open class SpecialBannerProvider(private var showBorder: Boolean = true) : BaseTypeItemProvider<Article>(showBorder) {

    override val itemViewType: Int get() {
        return 12
    }

    override val layoutId: Int get() {
        return R.layout.item_special_banner_layout
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(helper: BaseViewHolder, item: Article) {
        super.convert(helper, item)
        val binding = helper.getBinding<ItemSpecialBannerLayoutBinding>() ?: return

        val ratio = context.resources.getString(R.string.fzzr_bdc_banner_ratio)
        // The height is the real screen width minus 30dp, divided by the ratio. For example, at
        // 1080 px wide and density 3, 30dp is 90 px, and a ratio of "2" gives 990 / 2 = 495 px. A
        // ratio string that is not a number makes toFloat throw NumberFormatException.
        binding.banner.layoutParams.height = ((DisplayUtil.getRealScreenWidth(context) - DisplayUtil.dip2px(context, 30f)) / ratio.toFloat()).toInt()

        val list = item.children
        // The page adapter receives the same parsed ratio used for the banner height.
        val adapter = SpecialBannerAdapter(context, list, ratio.toFloat())
        adapter.setOnBannerListener { article, _ ->
            AcRoute.routeAnotherColumnAc(context as Activity, article.columnID)
        }
        binding.banner.addBannerLifecycleObserver(context as LifecycleOwner)//添加生命周期观察者
            .setAdapter(adapter)
            .setIndicator(CustomIndicator(context as Activity))
            .setIndicatorWidth(17,20)
            .setIndicatorHeight(8)
            .setIndicatorGravity(2)
            .setIndicatorSelectedColorRes(R.color.home_tab_color)
            .setIndicatorMargins(IndicatorConfig.Margins(30, 30, 40, 10))
            .setIndicatorSpace(10)
    }

}
