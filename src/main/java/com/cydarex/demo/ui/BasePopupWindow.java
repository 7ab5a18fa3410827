/*
 * Sets a popup to wrap its content and asks the subclass for that content while it is being
 * constructed.
 */
package com.cydarex.demo.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Popup whose content comes from setPopview, built in the constructor; clicks on its views go to
 * the subclass's onClick.
 */
public abstract class BasePopupWindow extends PopupWindow implements View.OnClickListener {

    private final Context context;

    public BasePopupWindow(Context context) {
        super(context);
        this.context = context;
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // This runs inside the super constructor, before the subclass's field initializers.
        // Subclass fields set in setPopview must therefore have no initializer, or they are reset.
        setContentView(setPopview());
    }

    public Context getContext() {
        return context;
    }

    /**
     * Builds the content view; getContext() already works here.
     */
    public abstract View setPopview();
}
