/*
 * Abstract binding holder for the home layout: it exposes the drawer, the content frame and the
 * bottom navigation as final non-null fields. A concrete subclass locates the views and passes
 * them to the protected constructor, which stores them unchanged.
 */
package com.obnorel.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holder for the views of R.layout.activity_home; DataBinderMapperImpl makes it as
 * ActivityHomeBindingImpl.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final BottomNavigationView navigationBottom;

  /**
   * _localFieldCount is the number of observed fields; the home subclass passes 0.
   */
  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, FrameLayout frameContent, BottomNavigationView navigationBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.frameContent = frameContent;
    this.navigationBottom = navigationBottom;
  }
}
