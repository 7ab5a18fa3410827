/*
 * Abstract binding holder for the login layout, giving code typed, final and non-null access to
 * its views. The concrete subclass finds each view and hands it to the protected constructor,
 * which stores it unchanged, so each field's type follows the view in the layout. Besides plain
 * widgets it holds one CustomFourCornerRoundImageView and one nested binding for an included title
 * bar.
 */
package com.obnorel.app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obnorel.dependencies.widget.CustomFourCornerRoundImageView;

/**
 * Holder for the views of R.layout.activity_login; DataBinderMapperImpl makes it as
 * ActivityLoginBindingImpl.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText edtImageCode;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final EditText edtPhone;

  /**
   * Typed as the custom class from the dependencies module, so its own methods are reachable
   * without a cast.
   */
  @NonNull
  public final CustomFourCornerRoundImageView imageCodeImg;

  @NonNull
  public final ImageView imageTop;

  @NonNull
  public final LinearLayout linearCode;

  @NonNull
  public final LinearLayout linearImgCode;

  @NonNull
  public final LinearLayout linearPhone;

  @NonNull
  public final LinearLayout linearProtocolPrivacy;

  @NonNull
  public final LinearLayout linearQq;

  @NonNull
  public final LinearLayout linearWechat;

  @NonNull
  public final LinearLayout loginOther;

  @NonNull
  public final TextView textFindPwd;

  @NonNull
  public final TextView textLogin;

  @NonNull
  public final TextView textPrivacy;

  @NonNull
  public final TextView textProtocol;

  @NonNull
  public final TextView textRegist;

  @NonNull
  public final TextView textSendCode;

  @NonNull
  public final TextView textTip;

  /**
   * The included title bar's own binding; its views are reached as titleBar's fields, not as views
   * here.
   */
  @NonNull
  public final CustomTitlebarBinding titleBar;

  /**
   * Parameters are in alphabetical order of the field names, which is the order the subclass must
   * pass them in.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox, EditText edtImageCode, EditText edtPassword, EditText edtPhone,
      CustomFourCornerRoundImageView imageCodeImg, ImageView imageTop, LinearLayout linearCode,
      LinearLayout linearImgCode, LinearLayout linearPhone, LinearLayout linearProtocolPrivacy,
      LinearLayout linearQq, LinearLayout linearWechat, LinearLayout loginOther, TextView
      textFindPwd, TextView textLogin, TextView textPrivacy, TextView textProtocol, TextView
      textRegist, TextView textSendCode, TextView textTip, CustomTitlebarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.edtImageCode = edtImageCode;
    this.edtPassword = edtPassword;
    this.edtPhone = edtPhone;
    this.imageCodeImg = imageCodeImg;
    this.imageTop = imageTop;
    this.linearCode = linearCode;
    this.linearImgCode = linearImgCode;
    this.linearPhone = linearPhone;
    this.linearProtocolPrivacy = linearProtocolPrivacy;
    this.linearQq = linearQq;
    this.linearWechat = linearWechat;
    this.loginOther = loginOther;
    this.textFindPwd = textFindPwd;
    this.textLogin = textLogin;
    this.textPrivacy = textPrivacy;
    this.textProtocol = textProtocol;
    this.textRegist = textRegist;
    this.textSendCode = textSendCode;
    this.textTip = textTip;
    this.titleBar = titleBar;
  }
}
