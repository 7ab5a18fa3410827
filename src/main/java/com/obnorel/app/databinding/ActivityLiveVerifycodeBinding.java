package com.obnorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obnorel.app.R;

/**
 * Typed view holder for R.layout.activity_live_verifycode: a code field, a submit button and the
 * included title bar's binding.
 */
public abstract class ActivityLiveVerifycodeBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final EditText editCode;

  /**
   * This is the binding of the included custom_titlebar layout, not a View.
   */
  @NonNull
  public final CustomTitlebarBinding titleBar;

  /**
   * Parameters follow field order, not slot order. The implementation passes slot 3 first and slot
   * 2 second.
   */
  protected ActivityLiveVerifycodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonSubmit, EditText editCode, CustomTitlebarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSubmit = buttonSubmit;
    this.editCode = editCode;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityLiveVerifycodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set for the process.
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
  public static ActivityLiveVerifycodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout params and the caller attaches the view.
    return ViewDataBinding.<ActivityLiveVerifycodeBinding>inflateInternal(inflater, R.layout.activity_live_verifycode, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLiveVerifycodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the returned root has no layout params until it is added to a container.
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
  public static ActivityLiveVerifycodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLiveVerifycodeBinding>inflateInternal(inflater, R.layout.activity_live_verifycode, null, false, component);
  }

  @NonNull
  public static ActivityLiveVerifycodeBinding bind(@NonNull View view) {
    // The view must be the root of an activity_live_verifycode inflation.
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
  public static ActivityLiveVerifycodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityLiveVerifycodeBinding)bind(component, view, R.layout.activity_live_verifycode);
  }
}
