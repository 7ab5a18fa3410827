/*
 * Concrete binding for the web fragment layout. The layout includes custom_titlebar as a nested
 * binding next to a refresh layout and a content container. The static tables tell mapBindings to
 * put the root at slot 0, the include's binding at slot 1, and the views with ids at slots 2 and
 * 3. The nested title bar is observable local field 0: invalidation, pending checks, the lifecycle
 * owner and execution are all passed on to it, and a change it reports sets flag bit 0.
 */
package com.obnorel.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obnorel.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentWebBindingImpl extends FragmentWebBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 4 to match the array count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Index 0 means the include sits directly under the root at slot 0. The include tag
        // custom_titlebar is bound to slot 1 using the custom_titlebar layout.
        sIncludes.setIncludes(0, 
            new String[] {"custom_titlebar"},
            new int[] {1},
            new int[] {R.layout.custom_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.content, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is reserved for the title bar binding, which onFieldChange handles
        // as field 0.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[3]
            , (SmartRefreshLayout) bindings[2]
            , (CustomTitlebarBinding) bindings[1]
            );
        // The root is kept here because the base class has no field for it. Its plain tag is
        // cleared so the app can use it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the title bar as a child, so a rebind it requests is routed through this
        // binding and runs in this binding's pass.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is flag 1, the whole-binding flag. The title bar is invalidated too, so
                // both refresh in the next pass.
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
        // A pending change in the included title bar counts as pending here, even when this
        // binding's own flags are clear.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included layout can observe LiveData with the same lifecycle
        // as this one.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the title bar, the only local field registered by the constructor's
                // count of 1.
                return onChangeTitleBar((CustomTitlebarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(CustomTitlebarBinding TitleBar, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 0 (titleBar). Returning true tells ViewDataBinding to request a
                    // rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings inside this pass, after this binding's flags have
        // been cleared.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
