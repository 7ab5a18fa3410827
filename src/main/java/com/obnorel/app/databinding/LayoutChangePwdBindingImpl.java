/*
 * Binds the change-password layout's views to typed fields and keeps the included title bar in
 * step with them. The static tables tell mapBindings which slot each view lands in: slot 0 is the
 * root, slot 1 is the included title bar, and slots 2 to 12 are the views with ids. The private
 * constructor casts those slots into the superclass fields. Rebind state is one dirty-flag word,
 * guarded by synchronizing on this. invalidateAll and title bar notifications set bits,
 * hasPendingBindings reads them, and executeBindings clears them and hands off to the title bar.
 * Invalidation, lifecycle owner and pending checks are passed on to the title bar, so the two
 * bindings act as one.
 */
package com.obnorel.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public class LayoutChangePwdBindingImpl extends LayoutChangePwdBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots cover the root, the included title bar and the eleven id-bearing views.
        // The include is registered on the root at slot 0, so mapBindings puts a title bar binding
        // object in slot 1 rather than a bare view.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"custom_titlebar"},
            new int[] {1},
            new int[] {com.obnorel.app.R.layout.custom_titlebar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obnorel.app.R.id.guidelineBegin, 2);
        sViewsWithIds.put(com.obnorel.app.R.id.text_page_title, 3);
        sViewsWithIds.put(com.obnorel.app.R.id.linear_phone, 4);
        sViewsWithIds.put(com.obnorel.app.R.id.edt_phone, 5);
        sViewsWithIds.put(com.obnorel.app.R.id.linear_old_pwd, 6);
        sViewsWithIds.put(com.obnorel.app.R.id.edt_old_pwd, 7);
        sViewsWithIds.put(com.obnorel.app.R.id.linear_pwd_first, 8);
        sViewsWithIds.put(com.obnorel.app.R.id.edt_pwd_first, 9);
        sViewsWithIds.put(com.obnorel.app.R.id.linear_pwd_second, 10);
        sViewsWithIds.put(com.obnorel.app.R.id.edt_pwd_second, 11);
        sViewsWithIds.put(com.obnorel.app.R.id.text_change, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutChangePwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the filled slot array, which the
        // private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutChangePwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. The title bar is local field 0, which is
        // how onFieldChange later recognises its notifications.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (com.obnorel.app.databinding.CustomTitlebarBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering the title bar as a contained binding routes its rebind requests through this
        // binding.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Called last, once every field is assigned, so the first bind is queued against fully
        // built state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones start value with just bit 1.
                // That value is still nonzero, so hasPendingBindings reports true until
                // executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar also counts as pending here, since this binding's
        // executeBindings drives it.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title bar, is handled. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.obnorel.app.databinding.CustomTitlebarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.obnorel.app.databinding.CustomTitlebarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Only property id 0 from the title bar sets bit 0 and returns true, which
                        // asks for a rebind. Other property ids are ignored.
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
            // Flags are cleared under the lock before the work runs. A change that arrives during
            // binding therefore sets fresh bits and leads to another pass.
            mDirtyFlags = 0;
        }
        // The only binding work here is running the title bar's own pending bindings.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every variable id.
        boolean variableSet = true;
            return variableSet;
    }
}
