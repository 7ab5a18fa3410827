// Stand-in for the page layout that the host's WebView doesn't do (Robolectric measures and places a
// WebView at 0 x 0 and lays out no page): the view takes the size its parent gives, and the page fills the
// view at the display's density, so a picture of the page (PosterActivity) has the view's size.
package com.obnorel.robolectric;

import android.view.View;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(WebView.class)
public class ShadowPageWebView extends ShadowWebView {
    @RealObject
    private WebView page;

    @Implementation
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Shadow.directlyOn(page, View.class, "onMeasure", ClassParameter.from(int.class, widthMeasureSpec),
                ClassParameter.from(int.class, heightMeasureSpec));
    }

    @Implementation
    protected boolean setFrame(int left, int top, int right, int bottom) {
        return Shadow.directlyOn(page, View.class, "setFrame", ClassParameter.from(int.class, left),
                ClassParameter.from(int.class, top), ClassParameter.from(int.class, right), ClassParameter.from(int.class, bottom));
    }

    @Implementation
    protected int getContentHeight() {
        // Android measures the loaded page, but this stub never does: the content height is always
        // the view's height divided by the scale.
        return Math.round(page.getHeight() / getScale());
    }

    @Implementation
    protected float getScale() {
        // Zoom is ignored, so the scale always stays at the display density, where Android's scale
        // follows the current zoom.
        return page.getResources().getDisplayMetrics().density;
    }
}
