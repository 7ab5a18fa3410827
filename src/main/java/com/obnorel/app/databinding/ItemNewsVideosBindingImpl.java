/*
 * Concrete binding for item_news_videos that defines no variables or expressions. The constructor
 * collects the root and the sixteen id-tagged views into a seventeen-slot array, casts each slot
 * to the superclass parameter type in that parameter order, then marks the binding dirty. One long
 * flag field records whether a rebind is pending. invalidateAll sets it, hasPendingBindings tests
 * it and executeBindings clears it, each inside a lock on this instance.
 */
package com.obnorel.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obnorel.app.R;

public class ItemNewsVideosBindingImpl extends ItemNewsVideosBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 of the bindings array holds the layout root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_title, 1);
        sViewsWithIds.put(R.id.video_player, 2);
        sViewsWithIds.put(R.id.text_video_time, 3);
        sViewsWithIds.put(R.id.constrain_left, 4);
        sViewsWithIds.put(R.id.text_source, 5);
        sViewsWithIds.put(R.id.text_time, 6);
        sViewsWithIds.put(R.id.guideline, 7);
        sViewsWithIds.put(R.id.linear_like, 8);
        sViewsWithIds.put(R.id.image_like, 9);
        sViewsWithIds.put(R.id.text_like_num, 10);
        sViewsWithIds.put(R.id.linear_comment, 11);
        sViewsWithIds.put(R.id.image_comment, 12);
        sViewsWithIds.put(R.id.text_comment_num, 13);
        sViewsWithIds.put(R.id.linear_share, 14);
        sViewsWithIds.put(R.id.image_share, 15);
        sViewsWithIds.put(R.id.view_bottom, 16);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemNewsVideosBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for seventeen slots, the root plus the sixteen ids above; for example
        // R.id.video_player fills bindings[2].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemNewsVideosBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken in the superclass parameter order: constrainLeft is bindings[4] and
        // guideline is bindings[7]. Three ImageView slots (12, 9, 15) and three LinearLayout slots
        // (11, 8, 14) sit side by side, so the id table above and this list must agree. A mismatch
        // would give a wrong view or a ClassCastException. The 0 states that there are no observed
        // local fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.obnorel.app.home.video.CustomJzvdStd) bindings[2]
            , (android.view.View) bindings[16]
            );
        // The root is a ConstraintLayout held in slot 0. Its plain tag is reset before setRootTag
        // associates the root with this binding.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The flag moves from all ones to 1 and a rebind is requested, so a first binding pass is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only bit set; any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
            return variableSet;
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
