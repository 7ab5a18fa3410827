/*
 * Holds the views of the card list fragment as final public fields, set once through the protected
 * constructor, which passes the root and the observed-field count on to ViewDataBinding. header is
 * a binding of its own for another layout, and recycler and refreshLayout are plain views.
 */
package com.obnorel.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holder for the views of R.layout.fragment_list_card; DataBinderMapperImpl makes it as
 * FragmentListCardBindingImpl.
 */
public abstract class FragmentListCardBinding extends ViewDataBinding {
  /**
   * This field is a child binding built from a view found by id, not from an include record. Its
   * views are reached through it.
   */
  @NonNull
  public final HeaderFzzrMemberUnitBinding header;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Stores the arguments as given, so header may arrive null from the subclass.
   */
  protected FragmentListCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderFzzrMemberUnitBinding header, RecyclerView recycler, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
  }
}
