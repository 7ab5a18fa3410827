/*
 * Gathers the views of a bottom bar and evaluates no expressions. The views are a back icon, a
 * comment entry, a guideline, and collect, like, comment and share controls with their count
 * texts. Construction scans the root once through mapBindings, casts each slot to its widget type
 * and passes them to the base class fields. Afterwards only mDirtyFlags changes: invalidateAll
 * sets it and schedules a pass, and executeBindings clears it.
 */
package com.obnorel.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obnorel.app.R;

/**
 * Binding for news_detail_bottom_night with no variables.
 */
public class NewsDetailBottomNightBindingImpl extends NewsDetailBottomNightBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Fourteen ids fill slots 1 to 14; with the root at 0, this gives the 15 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.image_bottom_back, 1);
        sViewsWithIds.put(R.id.linear_comment, 2);
        sViewsWithIds.put(R.id.guideline, 3);
        sViewsWithIds.put(R.id.linear_collect_button, 4);
        sViewsWithIds.put(R.id.image_collect, 5);
        sViewsWithIds.put(R.id.text_collect_num, 6);
        sViewsWithIds.put(R.id.linear_like_button, 7);
        sViewsWithIds.put(R.id.image_like, 8);
        sViewsWithIds.put(R.id.text_like_num, 9);
        sViewsWithIds.put(R.id.linear_comment_button, 10);
        sViewsWithIds.put(R.id.image_comment, 11);
        sViewsWithIds.put(R.id.text_comment_num, 12);
        sViewsWithIds.put(R.id.image_share, 13);
        sViewsWithIds.put(R.id.text_num, 14);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    public NewsDetailBottomNightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private NewsDetailBottomNightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the alphabetical order of the field names, so guideline (slot 3) leads
        // and text_num (slot 14) ends; a new view needs its cast at its sorted place.
        super(bindingComponent, root, 0
            , (Guideline) bindings[3]
            , (ImageView) bindings[1]
            , (ImageView) bindings[5]
            , (ImageView) bindings[11]
            , (ImageView) bindings[8]
            , (ImageView) bindings[13]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[12]
            , (TextView) bindings[9]
            , (TextView) bindings[14]
            );
        // A ClassCastException here or in the casts above means a view's type in the layout no
        // longer matches its cast.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first pass, and again after each invalidateAll; no
        // variable can set it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to write into the views, clearing the flag is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
