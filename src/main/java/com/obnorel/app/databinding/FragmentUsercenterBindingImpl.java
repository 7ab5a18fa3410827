/*
 * Concrete binding for fragment_usercenter. It assigns each view id in the layout a slot in a
 * 44-entry array, lets ViewDataBinding.mapBindings fill that array from the inflated tree, and
 * passes the slots to the base constructor. Slot 0 is the root scroll view, and slots 1 to 43
 * follow the static id table. The layout declares no variables or binding expressions, so the
 * dirty flag only records whether a pass is pending, and executeBindings writes nothing to any
 * view.
 */
package com.obnorel.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.app.R;
import com.obnorel.dependencies.widget.CircleImageView;

public class FragmentUsercenterBindingImpl extends FragmentUsercenterBinding {

    /**
     * Null because this layout has no include tags, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps a resource id to its slot in the bindings array. Slot 0 is left out because mapBindings
     * puts the tagged root there.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_setting, 1);
        sViewsWithIds.put(R.id.constrain_login, 2);
        sViewsWithIds.put(R.id.image_header, 3);
        sViewsWithIds.put(R.id.relative_login, 4);
        sViewsWithIds.put(R.id.linear_name, 5);
        sViewsWithIds.put(R.id.text_name, 6);
        sViewsWithIds.put(R.id.image_name_right, 7);
        sViewsWithIds.put(R.id.linear_tip, 8);
        sViewsWithIds.put(R.id.image, 9);
        sViewsWithIds.put(R.id.linear_integral, 10);
        sViewsWithIds.put(R.id.image_intergral, 11);
        sViewsWithIds.put(R.id.text_intergral, 12);
        sViewsWithIds.put(R.id.image_personal_right, 13);
        sViewsWithIds.put(R.id.linear_fans_sub_integral, 14);
        sViewsWithIds.put(R.id.text_fans_num, 15);
        sViewsWithIds.put(R.id.linear_center, 16);
        sViewsWithIds.put(R.id.image_vip, 17);
        sViewsWithIds.put(R.id.relative_intergral, 18);
        sViewsWithIds.put(R.id.image_intergral_icon, 19);
        sViewsWithIds.put(R.id.personal_layout, 20);
        sViewsWithIds.put(R.id.text, 21);
        sViewsWithIds.put(R.id.recycler_personal, 22);
        sViewsWithIds.put(R.id.integral_layout, 23);
        sViewsWithIds.put(R.id.text_1, 24);
        sViewsWithIds.put(R.id.recycler_integral, 25);
        sViewsWithIds.put(R.id.participation_layout, 26);
        sViewsWithIds.put(R.id.text_participation, 27);
        sViewsWithIds.put(R.id.recycler_participation, 28);
        sViewsWithIds.put(R.id.other_layout, 29);
        sViewsWithIds.put(R.id.layout_Invitation, 30);
        sViewsWithIds.put(R.id.text_Invitation, 31);
        sViewsWithIds.put(R.id.view1, 32);
        sViewsWithIds.put(R.id.layout_feedback, 33);
        sViewsWithIds.put(R.id.text_feedback, 34);
        sViewsWithIds.put(R.id.view3, 35);
        sViewsWithIds.put(R.id.layout_live, 36);
        sViewsWithIds.put(R.id.text_live, 37);
        sViewsWithIds.put(R.id.view2, 38);
        sViewsWithIds.put(R.id.layout_night_mode, 39);
        sViewsWithIds.put(R.id.text_night_mode, 40);
        sViewsWithIds.put(R.id.switch_night_mode, 41);
        sViewsWithIds.put(R.id.layout_qr_scanning, 42);
        sViewsWithIds.put(R.id.text_qr_scanning, 43);
    }

    public FragmentUsercenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 44 is the highest slot in the table (43) plus one for slot 0. Adding a view to the table
        // requires raising this count, or the new index falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 passed on means no observable local fields. That matches onFieldChange, which never
     * reports a change.
     */
    private FragmentUsercenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[2]
            , (ImageView) bindings[9]
            , (CircleImageView) bindings[3]
            , (ImageView) bindings[11]
            , (ImageView) bindings[19]
            , (ImageView) bindings[7]
            , (ImageView) bindings[13]
            , (ImageView) bindings[1]
            , (ImageView) bindings[17]
            , (RelativeLayout) bindings[23]
            , (RelativeLayout) bindings[33]
            , (RelativeLayout) bindings[30]
            , (RelativeLayout) bindings[36]
            , (RelativeLayout) bindings[39]
            , (RelativeLayout) bindings[42]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[29]
            , (NestedScrollView) bindings[0]
            , (RelativeLayout) bindings[26]
            , (RelativeLayout) bindings[20]
            , (RecyclerView) bindings[25]
            , (RecyclerView) bindings[28]
            , (RecyclerView) bindings[22]
            , (RelativeLayout) bindings[18]
            , (RelativeLayout) bindings[4]
            , (SwitchCompat) bindings[41]
            , (TextView) bindings[21]
            , (TextView) bindings[24]
            , (TextView) bindings[15]
            , (TextView) bindings[34]
            , (TextView) bindings[12]
            , (TextView) bindings[31]
            , (TextView) bindings[37]
            , (TextView) bindings[6]
            , (TextView) bindings[40]
            , (TextView) bindings[27]
            , (TextView) bindings[43]
            , (View) bindings[32]
            , (View) bindings[38]
            , (View) bindings[35]
            );
        // Clears the plain tag that the layout uses to mark the root for mapping, so the app can
        // use that tag afterwards.
        this.parent.setTag(null);
        // Links the root view back to this binding, so a later lookup or bind on the same root
        // finds this instance and does not build a second one.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, as every constructor path must.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag in the mapping below. It stands for the whole binding,
                // since there are no variables to track one by one.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now. The pass happens on the next frame,
        // or earlier if executePendingBindings is called.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock matches invalidateAll and executeBindings, so a flag set by another thread is
        // not missed while it is being read.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change can ever request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the whole pass. There are no expressions, so no view is
            // updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
