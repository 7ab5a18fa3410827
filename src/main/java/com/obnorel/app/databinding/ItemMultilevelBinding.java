/*
 * Abstract holder for item_multilevel that exposes an ImageView image and a TextView textName,
 * each assigned once in the constructor.
 */
package com.obnorel.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holder for the views of R.layout.item_multilevel; DataBinderMapperImpl makes it as
 * ItemMultilevelBindingImpl.
 */
public abstract class ItemMultilevelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView textName;

  /**
   * image comes before textName here, which is the reverse of their slot numbers in
   * ItemMultilevelBindingImpl.
   */
  protected ItemMultilevelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView textName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.textName = textName;
  }
}
