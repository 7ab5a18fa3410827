/*
 * Binds the login layout. Construction maps the view tree into 23 slots, casts them into the
 * inherited view fields and attaches the included title bar as a nested binding. mDirtyFlags is
 * guarded by this binding's lock; it is set by invalidateAll and by title bar changes, and cleared
 * by executeBindings, which then forwards to the title bar. The layout has no variables or
 * expressions of its own.
 */
package com.obnorel.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obnorel.app.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the scroll-view root, slot 1 the layout inside it that holds the include, slot
        // 2 the title bar and slots 3 to 22 the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // The include is looked up inside the slot 1 view rather than the root, and its binding is
        // stored in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"custom_titlebar"},
            new int[] {2},
            new int[] {R.layout.custom_titlebar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_top, 3);
        sViewsWithIds.put(R.id.linear_phone, 4);
        sViewsWithIds.put(R.id.edt_phone, 5);
        sViewsWithIds.put(R.id.linear_img_code, 6);
        sViewsWithIds.put(R.id.edt_image_code, 7);
        // This id goes to slot 8, which the constructor casts to CustomFourCornerRoundImageView.
        sViewsWithIds.put(R.id.image_code_img, 8);
        sViewsWithIds.put(R.id.linear_code, 9);
        sViewsWithIds.put(R.id.edt_password, 10);
        sViewsWithIds.put(R.id.text_send_code, 11);
        sViewsWithIds.put(R.id.text_find_pwd, 12);
        sViewsWithIds.put(R.id.linear_protocol_privacy, 13);
        sViewsWithIds.put(R.id.checkbox, 14);
        sViewsWithIds.put(R.id.text_protocol, 15);
        sViewsWithIds.put(R.id.text_privacy, 16);
        sViewsWithIds.put(R.id.text_login, 17);
        sViewsWithIds.put(R.id.text_regist, 18);
        sViewsWithIds.put(R.id.text_tip, 19);
        sViewsWithIds.put(R.id.login_other, 20);
        sViewsWithIds.put(R.id.linear_wechat, 21);
        sViewsWithIds.put(R.id.linear_qq, 22);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ActivityLoginBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so slots are taken out of order (14, 7,
        // 10, 5, ...); the 1 reserves local field 0 for the title bar.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[5]
            , (com.obnorel.dependencies.widget.CustomFourCornerRoundImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (com.obnorel.app.databinding.CustomTitlebarBinding) bindings[2]
            );
        // Slots 0 and 1 are not in the id table, so they are kept privately; their mapping tags
        // are cleared once found.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registering the title bar routes its changes to onFieldChange; setRootTag then stores
        // this binding on the root view.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 asks for a full rebind and bit 0x1 marks a title bar change; the title bar
                // is invalidated as well, and requestRebind schedules executeBindings.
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
        // Work pending in the title bar counts as pending here, since executeBindings runs it.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so any id is accepted and the value is ignored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Only field id 0 sets the bit; other ids return false and leave the flags
                        // as they are.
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
            mDirtyFlags = 0;
        }
        // With no expressions of its own, executing just clears the flags and runs the title bar's
        // pending bindings.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
