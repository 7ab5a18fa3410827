/*
 * Concrete binding for header_wemedia_details, whose layout has no variables and no expressions. A
 * static table gives each view with an id a slot in the array that mapBindings fills, and the
 * private constructor casts those slots to the parent's field types. A single dirty flag tracks
 * whether a binding pass is pending, and executeBindings only clears it because no view depends on
 * data.
 */
package com.obnorel.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obnorel.app.R;

public class HeaderWemediaDetailsBindingImpl extends HeaderWemediaDetailsBinding {

    /**
     * Null because this layout includes no nested bound layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 has no entry because it
        // holds the root, which becomes relativeTitle.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frame_topbg, 1);
        sViewsWithIds.put(R.id.relative_detail, 2);
        sViewsWithIds.put(R.id.text_follow, 3);
        sViewsWithIds.put(R.id.constrain_left, 4);
        sViewsWithIds.put(R.id.text_name, 5);
        sViewsWithIds.put(R.id.text_tag, 6);
        sViewsWithIds.put(R.id.full_name, 7);
        sViewsWithIds.put(R.id.text_fullname, 8);
        sViewsWithIds.put(R.id.authentication, 9);
        sViewsWithIds.put(R.id.text_authentication, 10);
        sViewsWithIds.put(R.id.scroll_des, 11);
        sViewsWithIds.put(R.id.text_description, 12);
        sViewsWithIds.put(R.id.text_article_num, 13);
        sViewsWithIds.put(R.id.text_fans_num, 14);
        sViewsWithIds.put(R.id.text_read_num, 15);
        sViewsWithIds.put(R.id.image, 16);
    }

    public HeaderWemediaDetailsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size: the root in slot 0 plus the 16 views with ids in slots 1 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private HeaderWemediaDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing is observed; each slot is cast to the type the
        // parent declares, for example slot 9, R.id.authentication, becomes authentication.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (com.obnorel.dependencies.widget.CircleImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ScrollView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tag the root carried for mapping, then setRootTag stores this binding on the
        // root view so that later lookups on the same view can find it.
        this.relativeTitle.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because the only state is whether a pass is pending; 0x1 means
                // pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a pass is pending; the read holds the same lock that the
            // writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing; this layout has no variables to hold a
        // value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag, since there are no view updates to run; after this,
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
