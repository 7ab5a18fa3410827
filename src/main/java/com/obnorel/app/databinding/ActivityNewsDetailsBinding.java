package com.obnorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obnorel.app.R;

/**
 * Typed view holder for R.layout.activity_news_details: two included layouts, bottom and titleBar,
 * plus two FrameLayout containers.
 */
public abstract class ActivityNewsDetailsBinding extends ViewDataBinding {
  /**
   * Both include fields are bindings, not Views. Get their root view with getRoot().
   */
  @NonNull
  public final NewsDetailBottomBinding bottom;

  @NonNull
  public final FrameLayout bottomView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final CustomTitlebarBinding titleBar;

  /**
   * Parameter order is fixed here. Both FrameLayout arguments share a type, so swapping them
   * compiles but swaps bottomView and content.
   */
  protected ActivityNewsDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NewsDetailBottomBinding bottom, FrameLayout bottomView, FrameLayout content,
      CustomTitlebarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.bottomView = bottomView;
    this.content = content;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityNewsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * 
   * receiving custom binding components.
   * 
   * This API is not recommended unless you need to call overloaded versions of inflate for
   * 
   * other Data Binding Components.
   * 
   * Use
   * {@code <application android:dataBindingComponent="@string/package.name.Full.Class" />}
   * attribute in XML files.
   * @param inflater The LayoutInflater used to inflate the View.
   * @param component The bindingComponent to use while inflating.
   */
  @NonNull
  @Deprecated
  public static ActivityNewsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, attaching is left to the caller and root only supplies layout
    // params.
    return ViewDataBinding.<ActivityNewsDetailsBinding>inflateInternal(inflater, R.layout.activity_news_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so add getRoot() to a container before use.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * 
   * receiving custom binding components.
   * 
   * This API is not recommended unless you need to call overloaded versions of inflate for
   * 
   * other Data Binding Components.
   * 
   * Use
   * {@code <application android:dataBindingComponent="@string/package.name.Full.Class" />}
   * attribute in XML files.
   * @param inflater The LayoutInflater used to inflate the View.
   * @param component The bindingComponent to use while inflating.
   */
  @NonNull
  @Deprecated
  public static ActivityNewsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNewsDetailsBinding>inflateInternal(inflater, R.layout.activity_news_details, null, false, component);
  }

  @NonNull
  public static ActivityNewsDetailsBinding bind(@NonNull View view) {
    // The view must be the root of an activity_news_details inflation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * 
   * receiving custom binding components.
   * 
   * This API is not recommended unless you need to call overloaded versions of inflate for
   * 
   * other Data Binding Components.
   * 
   * Use
   * {@code <application android:dataBindingComponent="@string/package.name.Full.Class" />}
   * attribute in XML files.
   */
  @Deprecated
  public static ActivityNewsDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the lookup builds for the view.
    return (ActivityNewsDetailsBinding)bind(component, view, R.layout.activity_news_details);
  }
}
