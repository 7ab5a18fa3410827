/*
 * Holds typed references to the views of item_live_pic_text: a circular header image, a name and a
 * content TextView, and a RecyclerView. Instances come from the inflate overloads, which inflate
 * the layout, or from bind, which wraps a root that already exists. The layout id and an optional
 * binding component are forwarded to ViewDataBinding, which creates the concrete subclass.
 */
package com.obnorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.app.R;
import com.obnorel.dependencies.widget.CircleImageView;

/**
 * The fields are final and assigned once, so a binding keeps the same view instances for its whole
 * life.
 */
public abstract class ItemLivePicTextBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView imageHeader;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textName;

  /**
   * Receives views already resolved by the subclass, in alphabetical order of field name rather
   * than layout order.
   */
  protected ItemLivePicTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView imageHeader, RecyclerView recycler, TextView textContent, TextView textName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageHeader = imageHeader;
    this.recycler = recycler;
    this.textContent = textContent;
    this.textName = textName;
  }

  @NonNull
  public static ItemLivePicTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLivePicTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is also added to root. Either way, the
    // parent's layout parameters are applied.
    return ViewDataBinding.<ItemLivePicTextBinding>inflateInternal(inflater, R.layout.item_live_pic_text, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLivePicTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLivePicTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ItemLivePicTextBinding>inflateInternal(inflater, R.layout.item_live_pic_text, null, false, component);
  }

  public static ItemLivePicTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLivePicTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_live_pic_text for the lookup by this layout id to succeed.
    return (ItemLivePicTextBinding)bind(component, view, R.layout.item_live_pic_text);
  }
}
