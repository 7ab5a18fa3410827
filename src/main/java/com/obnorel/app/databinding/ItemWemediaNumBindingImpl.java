/*
 * Binds the wemedia account row. The static table places the header image, name container, name,
 * fan count and attention image in slots 1 to 5, mapBindings fills a six-slot array from the root,
 * and the private constructor casts them into the holder. The root ConstraintLayout from slot 0 is
 * kept privately. No variables or observables are declared, so the remaining methods only keep and
 * clear a single dirty bit.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obnorel.app.R;
import com.obnorel.dependencies.widget.CircleImageView;

/**
 * Binding for item_wemedia_num with no variables.
 */
public class ItemWemediaNumBindingImpl extends ItemWemediaNumBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_header, 1);
        sViewsWithIds.put(R.id.linear_name, 2);
        sViewsWithIds.put(R.id.text_name, 3);
        sViewsWithIds.put(R.id.text_fans_num, 4);
        sViewsWithIds.put(R.id.image_attention, 5);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemWemediaNumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemWemediaNumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order matches the holder's constructor: image_attention in slot 5 is passed first as
        // an ImageView, followed by the CircleImageView header from slot 1.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (CircleImageView) bindings[1]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to the root, so the
        // binding can be found from that view.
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
        // Reads the flag under the same lock that executeBindings uses to clear it, so the answer
        // reflects the latest write.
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
