/*
 * Implements the activity_intergral binding. Its constructor maps the inflated tree into a
 * six-slot array, hands the views up to ActivityIntergralBinding, and registers the included title
 * bar as a contained binding. The layout declares no variables, so executeBindings just clears
 * mDirtyFlags and runs the title bar's bindings. mDirtyFlags is guarded by synchronized(this) and
 * is set by invalidateAll and by a whole-object change of the title bar. hasPendingBindings checks
 * both the flags and the title bar.
 */
package com.obnorel.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obnorel.app.BR;
import com.obnorel.app.R;

public class ActivityIntergralBindingImpl extends ActivityIntergralBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The six slots are 0 for the root, 1 for the title bar binding, and 2 to 5 for the views
        // with IDs.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include sits directly under the root (index 0), and its binding is stored at slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"custom_titlebar"},
            new int[] {1},
            new int[] {com.obnorel.app.R.layout.custom_titlebar});
        sViewsWithIds = new SparseIntArray();
        // The constructor reads these same indices; for example, text_intergral is stored at 4 and
        // passed as textIntergral.
        sViewsWithIds.put(R.id.linear_user, 2);
        sViewsWithIds.put(R.id.image_header, 3);
        sViewsWithIds.put(R.id.text_intergral, 4);
        sViewsWithIds.put(R.id.image, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityIntergralBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the six-slot array in one walk of root before the private constructor
        // runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityIntergralBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field, the title bar, which matches case 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (com.obnorel.dependencies.widget.CircleImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.obnorel.app.databinding.CustomTitlebarBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering the title bar routes its rebind requests through this binding.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // A full invalidation at the end schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 alone, which has no variable behind it, marks a full rebind as pending.
                mDirtyFlags = 0x2L;
        }
        // The title bar is invalidated too so that both rebind together.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Set flags, or pending work in the title bar, count as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no variables, every id is accepted and the value is ignored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar receives the same lifecycle owner.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.obnorel.app.databinding.CustomTitlebarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.obnorel.app.databinding.CustomTitlebarBinding TitleBar, int fieldId) {
        // Only BR._all sets flag 0; other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the title bar runs, so changes made during execution
            // set them again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
