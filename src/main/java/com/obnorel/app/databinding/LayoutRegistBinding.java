/*
 * Declares typed fields for every named view of the layout_regist screen: phone, image-code, code
 * and two password inputs, each in its own LinearLayout row, an image for the image code, a
 * send-code text, a checkbox with protocol and privacy texts, a register text and a page title.
 * titleBar is not a view but the nested binding of the included custom_titlebar layout, so the
 * title bar's own fields are reached through it. Static factories inflate the layout or bind an
 * existing root, always through ViewDataBinding with R.layout.layout_regist, and the runtime
 * supplies the concrete subclass.
 */
package com.obnorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obnorel.app.R;

public abstract class LayoutRegistBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText edtCode;

  @NonNull
  public final EditText edtImageCode;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final EditText edtPwdFirst;

  @NonNull
  public final EditText edtPwdSecond;

  /**
   * A ConstraintLayout Guideline, an invisible positioning helper, exposed so code can read or
   * move the guide.
   */
  @NonNull
  public final Guideline guidelineBegin;

  @NonNull
  public final ImageView imageCode;

  @NonNull
  public final LinearLayout linearCode;

  @NonNull
  public final LinearLayout linearImageCode;

  @NonNull
  public final LinearLayout linearPhone;

  @NonNull
  public final LinearLayout linearProtocolPrivacy;

  @NonNull
  public final LinearLayout linearPwdFirst;

  @NonNull
  public final LinearLayout linearPwdSecond;

  @NonNull
  public final TextView textPageTitle;

  @NonNull
  public final TextView textPrivacy;

  @NonNull
  public final TextView textProtocol;

  @NonNull
  public final TextView textRegist;

  @NonNull
  public final TextView textSendCode;

  /**
   * Reach the title bar's views as fields of this binding; its root view is titleBar.getRoot().
   */
  @NonNull
  public final CustomTitlebarBinding titleBar;

  /**
   * Argument order must match the field order; a swapped pair of same-typed views, such as the two
   * password EditTexts, would compile yet bind the wrong widgets.
   */
  protected LayoutRegistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox, EditText edtCode, EditText edtImageCode, EditText edtPhone,
      EditText edtPwdFirst, EditText edtPwdSecond, Guideline guidelineBegin, ImageView imageCode,
      LinearLayout linearCode, LinearLayout linearImageCode, LinearLayout linearPhone,
      LinearLayout linearProtocolPrivacy, LinearLayout linearPwdFirst, LinearLayout linearPwdSecond,
      TextView textPageTitle, TextView textPrivacy, TextView textProtocol, TextView textRegist,
      TextView textSendCode, CustomTitlebarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.edtCode = edtCode;
    this.edtImageCode = edtImageCode;
    this.edtPhone = edtPhone;
    this.edtPwdFirst = edtPwdFirst;
    this.edtPwdSecond = edtPwdSecond;
    this.guidelineBegin = guidelineBegin;
    this.imageCode = imageCode;
    this.linearCode = linearCode;
    this.linearImageCode = linearImageCode;
    this.linearPhone = linearPhone;
    this.linearProtocolPrivacy = linearProtocolPrivacy;
    this.linearPwdFirst = linearPwdFirst;
    this.linearPwdSecond = linearPwdSecond;
    this.textPageTitle = textPageTitle;
    this.textPrivacy = textPrivacy;
    this.textProtocol = textProtocol;
    this.textRegist = textRegist;
    this.textSendCode = textSendCode;
    this.titleBar = titleBar;
  }

  @NonNull
  public static LayoutRegistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null if none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_regist, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutRegistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<LayoutRegistBinding>inflateInternal(inflater, R.layout.layout_regist, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRegistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_regist, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutRegistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutRegistBinding>inflateInternal(inflater, R.layout.layout_regist, null, false, component);
  }

  public static LayoutRegistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutRegistBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of layout_regist for this cast to hold.
    return (LayoutRegistBinding)bind(component, view, R.layout.layout_regist);
  }
}
