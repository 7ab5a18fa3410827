/*
 * Concrete binding for the settings layout. A static table maps each id-bearing view and the
 * included title bar to a slot in a 31-entry array, and the constructor casts those slots into the
 * parent's fields. The layout has no variables, so rebinding only forwards to the title bar's
 * binding. State is a single dirty-flag word guarded by synchronized(this): invalidateAll and
 * onChangeTitleBar set bits, hasPendingBindings reads them, and executeBindings clears them before
 * running the title bar's bindings.
 */
package com.obnorel.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obnorel.app.BR;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Parent slot 0, the root, includes the custom_titlebar layout, whose binding lands in
        // slot 1. 31 is the total slot count and must match the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(0, 
            new String[] {"custom_titlebar"},
            new int[] {1},
            new int[] {com.obnorel.app.R.layout.custom_titlebar});
        // Ids go to slots 2 to 30. With the root at 0 and the title bar at 1, that fills all 31
        // slots, and each number must match the index the constructor casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obnorel.app.R.id.scrollview, 2);
        sViewsWithIds.put(com.obnorel.app.R.id.layout_theme, 3);
        sViewsWithIds.put(com.obnorel.app.R.id.layout_account_security, 4);
        sViewsWithIds.put(com.obnorel.app.R.id.layout_fontsize, 5);
        sViewsWithIds.put(com.obnorel.app.R.id.text_fontsize, 6);
        sViewsWithIds.put(com.obnorel.app.R.id.set_fontsize, 7);
        sViewsWithIds.put(com.obnorel.app.R.id.layout_dnd_mode, 8);
        sViewsWithIds.put(com.obnorel.app.R.id.text_dnd_mode, 9);
        sViewsWithIds.put(com.obnorel.app.R.id.switch_dnd_mode, 10);
        sViewsWithIds.put(com.obnorel.app.R.id.layout_wifi_image, 11);
        sViewsWithIds.put(com.obnorel.app.R.id.text_wifi_image, 12);
        sViewsWithIds.put(com.obnorel.app.R.id.switch_wifi_load_image, 13);
        sViewsWithIds.put(com.obnorel.app.R.id.layout_wifi_video, 14);
        sViewsWithIds.put(com.obnorel.app.R.id.text_wifi_video, 15);
        sViewsWithIds.put(com.obnorel.app.R.id.switch_wifi_auto_play_video, 16);
        sViewsWithIds.put(com.obnorel.app.R.id.layout_clear_cache, 17);
        sViewsWithIds.put(com.obnorel.app.R.id.text_cache_size, 18);
        sViewsWithIds.put(com.obnorel.app.R.id.set_clear_cache, 19);
        sViewsWithIds.put(com.obnorel.app.R.id.layout_check_version, 20);
        sViewsWithIds.put(com.obnorel.app.R.id.text_check_version, 21);
        sViewsWithIds.put(com.obnorel.app.R.id.text_version_name, 22);
        sViewsWithIds.put(com.obnorel.app.R.id.set_check_image, 23);
        sViewsWithIds.put(com.obnorel.app.R.id.layout_about, 24);
        sViewsWithIds.put(com.obnorel.app.R.id.text_about, 25);
        sViewsWithIds.put(com.obnorel.app.R.id.layout_protocol, 26);
        sViewsWithIds.put(com.obnorel.app.R.id.text_protocol, 27);
        sViewsWithIds.put(com.obnorel.app.R.id.layout_privacy, 28);
        sViewsWithIds.put(com.obnorel.app.R.id.text_privacy, 29);
        sViewsWithIds.put(com.obnorel.app.R.id.text_logout, 30);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Walks the root hierarchy once with mapBindings using both tables, then hands the filled
     * array to the private constructor.
     */
    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is one slot cast to its field type, in the parent constructor's order. For
        // example, layoutAbout receives slot 24, which the table assigns to R.id.layout_about. The
        // 1 means one observed field: the title bar, as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[10]
            , (androidx.appcompat.widget.SwitchCompat) bindings[16]
            , (androidx.appcompat.widget.SwitchCompat) bindings[13]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (com.obnorel.app.databinding.CustomTitlebarBinding) bindings[1]
            );
        // Slot 0 holds the root ConstraintLayout, which has no field in the parent class, and its
        // tag is reset to null once mapping is done.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the title bar binding as contained in this one, then tags the root view with this
        // binding so it can later be looked up from the view.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x2, which has no source in the flag map, and invalidates the child
     * too, so the next pass rebinds both. requestRebind schedules that pass rather than running it
     * now.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    /**
     * Own flags are read under the lock, and the child is asked afterwards outside it, so pending
     * title bar work also counts as pending here.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts every variable id and reports it as set while storing nothing, since no variable
     * fields exist here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
    /**
     * Only a whole-object change (BR._all) sets flag 0x1 and returns true to request a rebind. A
     * change to a single property returns false and leaves the flags untouched.
     */
    private boolean onChangeTitleBar(com.obnorel.app.databinding.CustomTitlebarBinding TitleBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are cleared before the child runs, so anything flagged meanwhile is kept for the next
     * pass. Nothing else in this layout needs updating.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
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
