/*
 * Holds typed references to the views of the activity_userinfo layout, so callers reach them as
 * fields instead of looking them up by id. All four inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.activity_userinfo. The bind overloads wrap a view
 * that is already inflated. A concrete subclass, ActivityUserinfoBindingImpl, finds the views and
 * passes them to the protected constructor, which fills the fields. The titleBar field is the
 * nested binding of an included layout, not a plain view.
 */
package com.obnorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obnorel.app.R;
import com.obnorel.dependencies.widget.CircleImageView;

/**
 * Abstract because the subclass does the view lookup and the rebinding; callers only read the
 * public fields.
 */
public abstract class ActivityUserinfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView birthday;

  @NonNull
  public final CircleImageView imageHeader;

  @NonNull
  public final RelativeLayout layoutBirthday;

  @NonNull
  public final RelativeLayout layoutHead;

  @NonNull
  public final RelativeLayout layoutMediaPerson;

  @NonNull
  public final RelativeLayout layoutMember;

  @NonNull
  public final RelativeLayout layoutNickname;

  @NonNull
  public final RelativeLayout layoutPhone;

  @NonNull
  public final RelativeLayout layoutSex;

  @NonNull
  public final TextView mediaPerson;

  @NonNull
  public final TextView member;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView phone;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextView sex;

  @NonNull
  public final TextView textBackHead;

  @NonNull
  public final TextView textBirthday;

  @NonNull
  public final TextView textHead;

  @NonNull
  public final TextView textMediaPerson;

  @NonNull
  public final TextView textMember;

  @NonNull
  public final TextView textNickname;

  @NonNull
  public final TextView textPhone;

  @NonNull
  public final TextView textSex;

  /**
   * A child binding, not a view; its own views are reached through it, and the subclass rebinds it
   * whenever this binding rebinds.
   */
  @NonNull
  public final CustomTitlebarBinding titleBar;

  /**
   * Each view argument is stored unchanged in the field of the same name. _localFieldCount tells
   * ViewDataBinding how many observable slots to reserve; the subclass passes 1.
   */
  protected ActivityUserinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView birthday, CircleImageView imageHeader, RelativeLayout layoutBirthday,
      RelativeLayout layoutHead, RelativeLayout layoutMediaPerson, RelativeLayout layoutMember,
      RelativeLayout layoutNickname, RelativeLayout layoutPhone, RelativeLayout layoutSex,
      TextView mediaPerson, TextView member, TextView nickname, TextView phone,
      NestedScrollView scrollview, TextView sex, TextView textBackHead, TextView textBirthday,
      TextView textHead, TextView textMediaPerson, TextView textMember, TextView textNickname,
      TextView textPhone, TextView textSex, CustomTitlebarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.birthday = birthday;
    this.imageHeader = imageHeader;
    this.layoutBirthday = layoutBirthday;
    this.layoutHead = layoutHead;
    this.layoutMediaPerson = layoutMediaPerson;
    this.layoutMember = layoutMember;
    this.layoutNickname = layoutNickname;
    this.layoutPhone = layoutPhone;
    this.layoutSex = layoutSex;
    this.mediaPerson = mediaPerson;
    this.member = member;
    this.nickname = nickname;
    this.phone = phone;
    this.scrollview = scrollview;
    this.sex = sex;
    this.textBackHead = textBackHead;
    this.textBirthday = textBirthday;
    this.textHead = textHead;
    this.textMediaPerson = textMediaPerson;
    this.textMember = textMember;
    this.textNickname = textNickname;
    this.textPhone = textPhone;
    this.textSex = textSex;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, so callers need not
    // supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it; with true it is added, so root must then be non-null.
    return ViewDataBinding.<ActivityUserinfoBinding>inflateInternal(inflater, R.layout.activity_userinfo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the parentless overload below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container and
    // stays detached.
    return ViewDataBinding.<ActivityUserinfoBinding>inflateInternal(inflater, R.layout.activity_userinfo, null, false, component);
  }

  public static ActivityUserinfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserinfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding class is created; the cast holds only when view is the
    // root of an activity_userinfo layout.
    return (ActivityUserinfoBinding)bind(component, view, R.layout.activity_userinfo);
  }
}
