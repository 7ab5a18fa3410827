/*
 * Abstract holder for fragment_web that stores a content LinearLayout, a SmartRefreshLayout and
 * the binding of an included title bar, each set once in the constructor.
 */
package com.obnorel.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holder for the views of R.layout.fragment_web; DataBinderMapperImpl makes it as
 * FragmentWebBindingImpl.
 */
public abstract class FragmentWebBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * titleBar is a nested binding object rather than a view, so the title bar's own views are
   * reached through it.
   */
  @NonNull
  public final CustomTitlebarBinding titleBar;

  protected FragmentWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout content, SmartRefreshLayout refreshLayout, CustomTitlebarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }
}
