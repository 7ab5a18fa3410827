/*
 * Declares the data-binding class for activity_intergral. It exposes an image, a circular header
 * image, a user row, a text view and the included title bar as public final fields. Each inflate
 * and bind overload passes this layout's ID to a ViewDataBinding helper that produces the
 * generated subclass, and variants without a component fill in DataBindingUtil's default
 * component.
 */
package com.obnorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obnorel.app.R;
import com.obnorel.dependencies.widget.CircleImageView;

public abstract class ActivityIntergralBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final CircleImageView imageHeader;

  @NonNull
  public final LinearLayout linearUser;

  @NonNull
  public final TextView textIntergral;

  @NonNull
  public final CustomTitlebarBinding titleBar;

  /**
   * Only subclasses call this constructor. The views arrive already found and are stored
   * unchanged.
   */
  protected ActivityIntergralBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, CircleImageView imageHeader, LinearLayout linearUser,
      TextView textIntergral, CustomTitlebarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.imageHeader = imageHeader;
    this.linearUser = linearUser;
    this.textIntergral = textIntergral;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityIntergralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIntergralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation with a parent funnels through here, so the layout ID and the return type must stay
    // in step.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_intergral, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIntergralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIntergralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_intergral, null, false, component);
  }

  public static ActivityIntergralBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIntergralBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID selects the generated class for the view, and the cast narrows the result to
    // this type.
    return (ActivityIntergralBinding)bind(component, view, R.layout.activity_intergral);
  }
}
