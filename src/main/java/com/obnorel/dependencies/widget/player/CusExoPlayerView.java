/*
 * Adds a 40dp return ImageView over a Media3 PlayerView and forwards its clicks to a
 * ReturnClickListener.
 */
package com.obnorel.dependencies.widget.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.media3.ui.PlayerView;

import com.obnorel.dependencies.R;

/**
 * A Media3 PlayerView with a return button in its top left corner; what the button does is up to
 * the ReturnClickListener the screen sets.
 */
public class CusExoPlayerView extends PlayerView {
    private final ImageView returnView;

    public CusExoPlayerView(Context context) {
        this(context, null);
    }

    public CusExoPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CusExoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The 40 is in dp; multiplying by the display density gives pixels, e.g. 120 px at density
        // 3.
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        returnView = new ImageView(context);
        returnView.setImageResource(R.drawable.ic_title_return_white);
        // It is added after PlayerView's own children, so it is drawn over them. Its gravity pins
        // it to the top start corner, which is the top right in right-to-left layouts.
        addView(returnView, new FrameLayout.LayoutParams(size, size, Gravity.START | Gravity.TOP));
    }

    public void setReturnClickListener(ReturnClickListener listener) {
        // Each call replaces the button's previous click handler.
        returnView.setOnClickListener(v -> listener.onClick());
    }
}
