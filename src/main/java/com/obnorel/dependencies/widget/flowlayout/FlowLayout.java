/*
 * Wraps child views into rows like words in a paragraph. setAdapter builds one child per adapter
 * item and wires its click to the tag listener. onMeasure and onLayout run the same row-breaking
 * walk over the visible children, one to size the view and one to place each child, so the two
 * must stay in step.
 */
package com.obnorel.dependencies.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its tags out left to right, wrapping to a new row when one is full.
 */
public class FlowLayout extends ViewGroup {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter<?> adapter;
    private OnTagClickListener onTagClickListener;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        // Old tags are removed first, so calling setAdapter again rebuilds every tag from the
        // adapter's current list.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = tagView(adapter, i);
            // Copied into a final local for the lambda; each tag keeps the position it had when it
            // was built.
            final int position = i;
            tag.setOnClickListener(v -> {
                // The listener is looked up at click time, so it may be set before or after
                // setAdapter.
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(v, position, FlowLayout.this);
                }
            });
            addView(tag);
        }
    }

    /**
     * A generic helper captures the adapter's wildcard type, which lets getItem's result go back
     * to the same adapter's getView.
     */
    private <T> View tagView(TagAdapter<T> adapter, int position) {
        return adapter.getView(this, position, adapter.getItem(position));
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Rejecting other param types makes addView convert them through generateLayoutParams, so
        // the MarginLayoutParams casts in measuring and layout always hold.
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children can use the spec's width minus horizontal padding before a row wraps.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, rowHeight = 0, height = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The x > 0 test keeps a child wider than the row from leaving an empty row above it;
            // that child gets a row of its own. With 300 available, widths 120, 120, 120 give rows
            // of 240 and 120.
            if (x + w > maxWidth && x > 0) {
                height += rowHeight;
                x = 0;
                rowHeight = 0;
            }
            x += w;
            widest = Math.max(widest, x);
            rowHeight = Math.max(rowHeight, h);
        }
        // The loop never closes the last row, so its height is added here together with the
        // vertical padding.
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        // Unless the parent fixes the width, the widest row plus padding is used.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(widthMeasureSpec) : widest + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Rows break by the same rule as onMeasure but against the final width; if the two differ,
        // the rows placed here will not match the measured height.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x + w > maxRight && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            // The child is placed inside its margins, while x advances by the full width including
            // margins.
            child.layout(x + lp.leftMargin, y + lp.topMargin,
                    x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
