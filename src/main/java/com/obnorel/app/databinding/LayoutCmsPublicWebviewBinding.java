/*
 * Holds typed references to the views of the layout_cms_public_webview layout: two frame layouts,
 * a text view, and the included title bar's own binding object. It also offers static ways to
 * obtain an instance. Every inflate overload ends in ViewDataBinding.inflateInternal with that
 * layout id. The bind overloads build a binding for a view that has already been inflated. The
 * overloads without a component argument fill in DataBindingUtil's default component. A subclass
 * supplies the located views through the protected constructor.
 */
package com.obnorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutCmsPublicWebviewBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout content;

    @NonNull
    public final android.widget.FrameLayout frameNetworkError;

    @NonNull
    public final com.obnorel.app.databinding.CustomTitlebarBinding titleBar;

    @NonNull
    public final android.widget.TextView tvNetworkError;

    protected LayoutCmsPublicWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout content
        , android.widget.FrameLayout frameNetworkError
        , com.obnorel.app.databinding.CustomTitlebarBinding titleBar
        , android.widget.TextView tvNetworkError
    ) {
        // The local field count tells the base class how many observable fields the subclass will
        // register listeners for.
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.frameNetworkError = frameNetworkError;
        this.titleBar = titleBar;
        this.tvNetworkError = tvNetworkError;
    }

    @NonNull
    public static LayoutCmsPublicWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component registered with DataBindingUtil, which is null if none
        // was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutCmsPublicWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root. A non-null root also
        // supplies layout parameters even when it is not attached.
        return ViewDataBinding.<LayoutCmsPublicWebviewBinding>inflateInternal(inflater, com.obnorel.app.R.layout.layout_cms_public_webview, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutCmsPublicWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutCmsPublicWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attach false returns a detached root that has no layout parameters
        // from a parent.
        return ViewDataBinding.<LayoutCmsPublicWebviewBinding>inflateInternal(inflater, com.obnorel.app.R.layout.layout_cms_public_webview, null, false, component);
    }
    public static LayoutCmsPublicWebviewBinding bind(@NonNull View view) {
        // Same lookup as the two-argument form, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutCmsPublicWebviewBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base bind which binding class to build for view, and the result
        // is cast to this type.
        return (LayoutCmsPublicWebviewBinding)bind(component, view, com.obnorel.app.R.layout.layout_cms_public_webview);
    }
}
