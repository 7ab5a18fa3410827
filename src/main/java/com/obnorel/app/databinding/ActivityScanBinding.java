/*
 * Holds the three views of the scan screen as final public fields. A subclass fills them once
 * through the protected constructor, which passes the root and the observed-field count on to
 * ViewDataBinding.
 */
package com.obnorel.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holder for the views of R.layout.activity_scan; DataBinderMapperImpl makes it as
 * ActivityScanBindingImpl.
 */
public abstract class ActivityScanBinding extends ViewDataBinding {
  @NonNull
  public final View scanLine;

  @NonNull
  public final ImageView vBack;

  @NonNull
  public final FrameLayout vScanLayout;

  /**
   * Stores each view exactly as given, with no null check.
   */
  protected ActivityScanBinding(Object _bindingComponent, View _root, int _localFieldCount, View
      scanLine, ImageView vBack, FrameLayout vScanLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scanLine = scanLine;
    this.vBack = vBack;
    this.vScanLayout = vScanLayout;
  }
}
