/*
 * Holds no view fields; it only forwards the root and the observed-field count to ViewDataBinding,
 * so callers reach the layout through getRoot().
 */
package com.obnorel.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holder for the views of R.layout.fragment_list; DataBinderMapperImpl makes it as
 * FragmentListBindingImpl.
 */
public abstract class FragmentListBinding extends ViewDataBinding {
  protected FragmentListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
