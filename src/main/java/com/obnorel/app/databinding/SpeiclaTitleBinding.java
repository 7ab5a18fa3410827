/*
 * Base of the speicla_title binding, exposing its title and time-select text views as final public
 * fields that the constructor sets once from what the subclass passes.
 */
package com.obnorel.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holder for the views of R.layout.speicla_title; DataBinderMapperImpl makes it as
 * SpeiclaTitleBindingImpl.
 */
public abstract class SpeiclaTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView textTimeSelect;

  @NonNull
  public final TextView textTitle;

  /**
   * SpeiclaTitleBindingImpl passes 0 for _localFieldCount.
   */
  protected SpeiclaTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView
      textTimeSelect, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textTimeSelect = textTimeSelect;
    this.textTitle = textTitle;
  }
}
