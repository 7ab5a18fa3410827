/*
 * Typed view holder for the settings screen layout R.layout.activity_setting. It has one final
 * field per view that carries an id, plus the included title bar's own binding. The static inflate
 * and bind factories never call the constructor directly. They hand the layout id to
 * ViewDataBinding, which builds the concrete subclass and passes in views it has already found.
 * Callers get an instance from a factory, then reach views through the fields, for example
 * binding.switchDndMode, instead of looking them up by id.
 */
package com.obnorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obnorel.app.R;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  /**
   * The rows of the screen are held as RelativeLayout containers. Like every field here, each is
   * assigned exactly once in the constructor and declared non-null, so it stays valid for the life
   * of the binding.
   */
  @NonNull
  public final RelativeLayout layoutAbout;

  @NonNull
  public final RelativeLayout layoutAccountSecurity;

  @NonNull
  public final RelativeLayout layoutCheckVersion;

  @NonNull
  public final RelativeLayout layoutClearCache;

  @NonNull
  public final RelativeLayout layoutDndMode;

  @NonNull
  public final RelativeLayout layoutFontsize;

  @NonNull
  public final RelativeLayout layoutPrivacy;

  @NonNull
  public final RelativeLayout layoutProtocol;

  @NonNull
  public final RelativeLayout layoutTheme;

  @NonNull
  public final RelativeLayout layoutWifiImage;

  @NonNull
  public final RelativeLayout layoutWifiVideo;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextView setCheckImage;

  @NonNull
  public final TextView setClearCache;

  @NonNull
  public final TextView setFontsize;

  /**
   * The three toggles are exposed as plain SwitchCompat views, and nothing in this class reads or
   * sets their checked state.
   */
  @NonNull
  public final SwitchCompat switchDndMode;

  @NonNull
  public final SwitchCompat switchWifiAutoPlayVideo;

  @NonNull
  public final SwitchCompat switchWifiLoadImage;

  @NonNull
  public final TextView textAbout;

  @NonNull
  public final TextView textCacheSize;

  @NonNull
  public final TextView textCheckVersion;

  @NonNull
  public final TextView textDndMode;

  @NonNull
  public final TextView textFontsize;

  @NonNull
  public final TextView textLogout;

  @NonNull
  public final TextView textPrivacy;

  @NonNull
  public final TextView textProtocol;

  @NonNull
  public final TextView textVersionName;

  @NonNull
  public final TextView textWifiImage;

  @NonNull
  public final TextView textWifiVideo;

  /**
   * This is not a view but the binding of the included custom_titlebar layout, and its own views
   * are reached through it.
   */
  @NonNull
  public final CustomTitlebarBinding titleBar;

  /**
   * Stores each view exactly as supplied, in parameter order, so a subclass must pass them in this
   * order. Swapping two arguments of the same type, such as two TextViews, would compile but wire
   * the wrong view to a field. _localFieldCount tells the base class how many observed fields to
   * track.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout layoutAbout, RelativeLayout layoutAccountSecurity,
      RelativeLayout layoutCheckVersion, RelativeLayout layoutClearCache,
      RelativeLayout layoutDndMode, RelativeLayout layoutFontsize, RelativeLayout layoutPrivacy,
      RelativeLayout layoutProtocol, RelativeLayout layoutTheme, RelativeLayout layoutWifiImage,
      RelativeLayout layoutWifiVideo, NestedScrollView scrollview, TextView setCheckImage,
      TextView setClearCache, TextView setFontsize, SwitchCompat switchDndMode,
      SwitchCompat switchWifiAutoPlayVideo, SwitchCompat switchWifiLoadImage, TextView textAbout,
      TextView textCacheSize, TextView textCheckVersion, TextView textDndMode,
      TextView textFontsize, TextView textLogout, TextView textPrivacy, TextView textProtocol,
      TextView textVersionName, TextView textWifiImage, TextView textWifiVideo,
      CustomTitlebarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutAbout = layoutAbout;
    this.layoutAccountSecurity = layoutAccountSecurity;
    this.layoutCheckVersion = layoutCheckVersion;
    this.layoutClearCache = layoutClearCache;
    this.layoutDndMode = layoutDndMode;
    this.layoutFontsize = layoutFontsize;
    this.layoutPrivacy = layoutPrivacy;
    this.layoutProtocol = layoutProtocol;
    this.layoutTheme = layoutTheme;
    this.layoutWifiImage = layoutWifiImage;
    this.layoutWifiVideo = layoutWifiVideo;
    this.scrollview = scrollview;
    this.setCheckImage = setCheckImage;
    this.setClearCache = setClearCache;
    this.setFontsize = setFontsize;
    this.switchDndMode = switchDndMode;
    this.switchWifiAutoPlayVideo = switchWifiAutoPlayVideo;
    this.switchWifiLoadImage = switchWifiLoadImage;
    this.textAbout = textAbout;
    this.textCacheSize = textCacheSize;
    this.textCheckVersion = textCheckVersion;
    this.textDndMode = textDndMode;
    this.textFontsize = textFontsize;
    this.textLogout = textLogout;
    this.textPrivacy = textPrivacy;
    this.textProtocol = textProtocol;
    this.textVersionName = textVersionName;
    this.textWifiImage = textWifiImage;
    this.textWifiVideo = textWifiVideo;
    this.titleBar = titleBar;
  }

  /**
   * Inflates under the given parent using the process-wide default DataBindingComponent. When
   * attachToRoot is true, the new hierarchy is also added to root, as with LayoutInflater.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates R.layout.activity_setting and returns the binding instance created
    // for it, typed as this class.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so layout params that a parent would supply are not
   * applied. The caller adds the returned root view itself.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  /**
   * Wraps a view already inflated from R.layout.activity_setting instead of inflating a new one,
   * using the default component.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
