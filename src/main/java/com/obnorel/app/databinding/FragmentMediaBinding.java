/*
 * Abstract base for the fragment_media binding; it exposes no views and only forwards construction
 * to ViewDataBinding.
 */
package com.obnorel.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holder for the views of R.layout.fragment_media; DataBinderMapperImpl makes it as
 * FragmentMediaBindingImpl.
 */
public abstract class FragmentMediaBinding extends ViewDataBinding {
  /**
   * _localFieldCount sizes the observed-field slots, and FragmentMediaBindingImpl passes 0.
   */
  protected FragmentMediaBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
