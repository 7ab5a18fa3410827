/*
 * Declares typed view fields for the item_home_media_fzzr layout on top of ViewDataBinding,
 * leaving the binding logic to a concrete subclass. Every inflate and bind overload resolves to
 * the data binding library's inflateInternal or bind with this layout's id. The overloads without
 * a component argument pass the process-wide default component from DataBindingUtil.
 */
package com.obnorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obnorel.app.R;
import com.obnorel.dependencies.widget.CircleImageView;

public abstract class ItemHomeMediaFzzrBinding extends ViewDataBinding {
  @NonNull
  public final TextView attention;

  @NonNull
  public final CircleImageView mediaIcon;

  @NonNull
  public final TextView mediaName;

  @NonNull
  public final RelativeLayout relative;

  /**
   * _localFieldCount goes to the base class, which sizes its per-field observer tracking by it;
   * the four views come from the subclass that maps the inflated hierarchy.
   */
  protected ItemHomeMediaFzzrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView attention, CircleImageView mediaIcon, TextView mediaName, RelativeLayout relative) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attention = attention;
    this.mediaIcon = mediaIcon;
    this.mediaName = mediaName;
    this.relative = relative;
  }

  @NonNull
  public static ItemHomeMediaFzzrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers who never set one get the same path as the deprecated
    // overload with a null component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeMediaFzzrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed straight through, so unlike a hand-written addView the library
    // attaches the view when it is true.
    return ViewDataBinding.<ItemHomeMediaFzzrBinding>inflateInternal(inflater, R.layout.item_home_media_fzzr, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeMediaFzzrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeMediaFzzrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so layout params from a future parent are not
    // applied until the view is added elsewhere.
    return ViewDataBinding.<ItemHomeMediaFzzrBinding>inflateInternal(inflater, R.layout.item_home_media_fzzr, null, false, component);
  }

  public static ItemHomeMediaFzzrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeMediaFzzrBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_home_media_fzzr; the library picks the
    // concrete binding by the layout id given here.
    return (ItemHomeMediaFzzrBinding)bind(component, view, R.layout.item_home_media_fzzr);
  }
}
