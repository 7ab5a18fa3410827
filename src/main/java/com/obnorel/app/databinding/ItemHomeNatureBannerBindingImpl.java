/*
 * Builds the concrete binding for item_home_nature_banner: a static table gives each id-bearing
 * view a slot, mapBindings walks the inflated tree into a slot array, and the constructor casts
 * each slot into the base class fields. A single dirty flag drives the rebind cycle: invalidateAll
 * sets it and requests a rebind, executeBindings clears it, and hasPendingBindings reports it. No
 * variables or observed fields are bound, so a rebind only resets the flag.
 */
package com.obnorel.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obnorel.app.R;

public class ItemHomeNatureBannerBindingImpl extends ItemHomeNatureBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 13 hold the views found by id; slot 0 is reserved for the root, which is why
        // mapBindings below is given 14 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constrain_small, 1);
        sViewsWithIds.put(R.id.image_right, 2);
        sViewsWithIds.put(R.id.image_right_play, 3);
        sViewsWithIds.put(R.id.text_title, 4);
        sViewsWithIds.put(R.id.image_left, 5);
        sViewsWithIds.put(R.id.image_big, 6);
        sViewsWithIds.put(R.id.constrain_left, 7);
        sViewsWithIds.put(R.id.text_exclusive, 8);
        sViewsWithIds.put(R.id.text_source, 9);
        sViewsWithIds.put(R.id.text_time, 10);
        sViewsWithIds.put(R.id.linear_playvoice, 11);
        sViewsWithIds.put(R.id.img_broadcast, 12);
        sViewsWithIds.put(R.id.text_play, 13);
    }

    /**
     * Starts at -1 so every bit reads as dirty before the constructor's invalidateAll narrows it
     * to the single bit this binding uses.
     */
    private long mDirtyFlags = -1L;

    public ItemHomeNatureBannerBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemHomeNatureBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order mirrors the base constructor; for example, constrainLeft is registered at
        // slot 7 above and is read from bindings[7], while layoutItemNormal takes slot 0, the
        // root.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.obnorel.dependencies.widget.CustomFourCornerRoundImageView) bindings[6]
            , (com.obnorel.dependencies.widget.CustomFourCornerRoundImageView) bindings[5]
            , (com.obnorel.dependencies.widget.CustomFourCornerRoundImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tag that the layout tree uses to mark this view; setRootTag then attaches
        // this binding to the root view.
        this.layoutItemNormal.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings through the library instead of running it now, so several
        // invalidations before the next frame lead to one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the same lock that executeBindings uses to clear the flag, so a
            // concurrent rebind is not seen half-done.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Stores nothing and returns true for every variableId.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change ever triggers a rebind, matching the zero
        // local field count passed to the base.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the dirty flag; there are no expressions to evaluate, so the views keep
            // whatever the caller set on them.
            mDirtyFlags = 0;
        }
    }
}
