/*
 * Holds a single final reference to the CustomFourCornerRoundImageView of an image-only special
 * article row. The subclass finds the view and passes it up with the root and local field count.
 */
package com.obnorel.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obnorel.dependencies.widget.CustomFourCornerRoundImageView;

/**
 * Holder for the views of R.layout.item_special_article_only_img; DataBinderMapperImpl makes it as
 * ItemSpecialArticleOnlyImgBindingImpl.
 */
public abstract class ItemSpecialArticleOnlyImgBinding extends ViewDataBinding {
  @NonNull
  public final CustomFourCornerRoundImageView image;

  protected ItemSpecialArticleOnlyImgBinding(Object _bindingComponent, View _root, int
      _localFieldCount, CustomFourCornerRoundImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }
}
