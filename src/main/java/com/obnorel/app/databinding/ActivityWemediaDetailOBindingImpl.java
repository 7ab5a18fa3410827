/*
 * Binds the activity_wemedia_detail_o layout. It collects 6 views into an array by slot and passes
 * them to the parent constructor. Its only rebinding work is forwarding to the included header
 * binding. mDirtyFlags, guarded by synchronized(this), links invalidateAll, onChangeHeader,
 * hasPendingBindings and executeBindings.
 */
package com.obnorel.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obnorel.app.R;

public class ActivityWemediaDetailOBindingImpl extends ActivityWemediaDetailOBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 6 is the array length: slot 0 holds the root, slot 1 the header binding, and slots 2 to
        // 5 the views mapped below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The header_wemedia_details include sits directly under the view in slot 0; its binding
        // is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"header_wemedia_details"},
            new int[] {1},
            new int[] {com.obnorel.app.R.layout.header_wemedia_details});
        // Each id's slot must match the index cast in the private constructor. For example,
        // R.id.viewpager maps to 5, and bindings[5] is cast to ViewPager.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_return, 2);
        sViewsWithIds.put(R.id.tablayout, 3);
        sViewsWithIds.put(R.id.view, 4);
        sViewsWithIds.put(R.id.viewpager, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityWemediaDetailOBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs inside the this(...) call so the views exist before the parent
        // constructor takes them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityWemediaDetailOBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 reserves one observable slot, the id 0 that onFieldChange routes to onChangeHeader.
        super(bindingComponent, root, 1
            , (com.obnorel.app.databinding.HeaderWemediaDetailsBinding) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[3]
            , (android.view.View) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        // The root ConstraintLayout comes from slot 0. Its layout-file tag is cleared before
        // setRootTag tags the root with this binding.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks the header binding as a child, so it is rebound from here.
        setContainedBinding(this.header);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 and clears flag 0; the header.invalidateAll call below
                // schedules the header itself.
                mDirtyFlags = 0x2L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With no own flags set, pending work can come only from the header.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variableId and value is ignored and true is returned, since nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header binding receives the same lifecycle owner.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.obnorel.app.databinding.HeaderWemediaDetailsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.obnorel.app.databinding.HeaderWemediaDetailsBinding Header, int fieldId) {
        switch (fieldId) {
            // field id 0 stands for "all properties changed"
            case 0: {
                synchronized(this) {
                        // Flag 0 (header) is set with OR, so a pending flag 1 is kept.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared first, so changes during the pass set the flags again and trigger another
            // rebind.
            mDirtyFlags = 0;
        }
        // The header is the only binding with work to do.
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
}
