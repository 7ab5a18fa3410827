/*
 * Holds final references to the title and time TextViews of a search article row, filled in once
 * by the subclass constructor and passed, with the root and local field count, to ViewDataBinding.
 */
package com.obnorel.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holder for the views of R.layout.item_search_article; DataBinderMapperImpl makes it as
 * ItemSearchArticleBindingImpl.
 */
public abstract class ItemSearchArticleBinding extends ViewDataBinding {
  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textTitle;

  protected ItemSearchArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textTime, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textTime = textTime;
    this.textTitle = textTitle;
  }
}
