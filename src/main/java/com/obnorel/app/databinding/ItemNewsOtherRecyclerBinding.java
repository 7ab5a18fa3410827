/*
 * Holds final references to the five views of the news row that has a title bar and a nested
 * RecyclerView, so callers can reach them without findViewById. A subclass finds the views and
 * passes them in, along with the root and local field count that go to ViewDataBinding.
 */
package com.obnorel.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for the views of R.layout.item_news_other_recycler; DataBinderMapperImpl makes it as
 * ItemNewsOtherRecyclerBindingImpl.
 */
public abstract class ItemNewsOtherRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearTitle;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  protected ItemNewsOtherRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearTitle, RecyclerView recycler, TextView textTitle, View view1, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearTitle = linearTitle;
    this.recycler = recycler;
    this.textTitle = textTitle;
    this.view1 = view1;
    this.view2 = view2;
  }
}
