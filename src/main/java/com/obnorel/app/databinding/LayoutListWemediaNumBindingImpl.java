/*
 * Attaches the views of a layout with a search row, two RecyclerViews and a content frame to its
 * binding, without evaluating any expression. The public constructor scans the root once through
 * mapBindings, and the private one casts the found views into the base class fields and keeps the
 * root. After that the only state is mDirtyFlags, guarded by the object's lock: invalidateAll sets
 * it and schedules a pass, executeBindings clears it, and hasPendingBindings reads it.
 */
package com.obnorel.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.app.R;

/**
 * Binding for layout_list_wemedia_num with no variables.
 */
public class LayoutListWemediaNumBindingImpl extends LayoutListWemediaNumBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array mapBindings returns; slot 0 belongs to the
        // root, so the ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linear_search, 1);
        sViewsWithIds.put(R.id.image_search, 2);
        sViewsWithIds.put(R.id.et_search, 3);
        sViewsWithIds.put(R.id.text_time_select, 4);
        sViewsWithIds.put(R.id.left_recyclerview, 5);
        sViewsWithIds.put(R.id.right_recyclerview, 6);
        sViewsWithIds.put(R.id.frame_content, 7);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    public LayoutListWemediaNumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots are the root plus the seven ids above; an id added to the map needs this count
        // raised with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutListWemediaNumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views arrive in alphabetical order of their ids, not slot order, so slot 3 (et_search)
        // is first and slot 7 (frame_content) second.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (FrameLayout) bindings[7]
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[5]
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets one bit; since executeBindings only clears it, the pass this schedules
                // changes no view.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
