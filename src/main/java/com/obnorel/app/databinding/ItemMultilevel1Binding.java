/*
 * Abstract holder for item_multilevel_1 that exposes a TextView textName and a plain View view,
 * both fixed at construction.
 */
package com.obnorel.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holder for the views of R.layout.item_multilevel_1; DataBinderMapperImpl makes it as
 * ItemMultilevel1BindingImpl.
 */
public abstract class ItemMultilevel1Binding extends ViewDataBinding {
  @NonNull
  public final TextView textName;

  @NonNull
  public final View view;

  /**
   * Subclasses must pass textName before view, since the parameters are assigned positionally.
   */
  protected ItemMultilevel1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textName, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textName = textName;
    this.view = view;
  }
}
