/*
 * Holds the single Banner view of a special banner row as a final field, set once by the subclass
 * constructor, which also passes the root and local field count to ViewDataBinding.
 */
package com.obnorel.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;

/**
 * Holder for the views of R.layout.item_special_banner_layout; DataBinderMapperImpl makes it as
 * ItemSpecialBannerLayoutBindingImpl.
 */
public abstract class ItemSpecialBannerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  protected ItemSpecialBannerLayoutBinding(Object _bindingComponent, View _root, int
      _localFieldCount, Banner banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
  }
}
