/*
 * Binds item_media_news_videos: a LinearLayout root with a title row, an article view, title and
 * time texts, a CustomJzvdStd video player, source and time texts, like, comment and share rows
 * with icons and counts, a Guideline and a bottom View. There are no variables, so the binding
 * only wires the nineteen ID'd views into the superclass once and then tracks a single dirty bit.
 * invalidateAll sets that bit and requests a rebind, and executeBindings clears it without writing
 * to any view.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obnorel.app.R;
import com.obnorel.app.home.video.CustomJzvdStd;

/**
 * Binding for item_media_news_videos with no variables.
 */
public class ItemMediaNewsVideosBindingImpl extends ItemMediaNewsVideosBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linear_title, 1);
        sViewsWithIds.put(R.id.view_media_news_article, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.text_title, 4);
        sViewsWithIds.put(R.id.video_player, 5);
        sViewsWithIds.put(R.id.text_video_time, 6);
        sViewsWithIds.put(R.id.constrain_left, 7);
        sViewsWithIds.put(R.id.text_source, 8);
        sViewsWithIds.put(R.id.text_time, 9);
        sViewsWithIds.put(R.id.guideline, 10);
        sViewsWithIds.put(R.id.linear_like, 11);
        sViewsWithIds.put(R.id.image_like, 12);
        sViewsWithIds.put(R.id.text_like_num, 13);
        sViewsWithIds.put(R.id.linear_comment, 14);
        sViewsWithIds.put(R.id.image_comment, 15);
        sViewsWithIds.put(R.id.text_comment_num, 16);
        sViewsWithIds.put(R.id.linear_share, 17);
        sViewsWithIds.put(R.id.image_share, 18);
        // The nineteen IDs take slots 1 to 19, so with the root at 0 the array needs 20 entries,
        // matching the constructor; adding an ID means raising that count too.
        sViewsWithIds.put(R.id.view_bottom, 19);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public ItemMediaNewsVideosBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ItemMediaNewsVideosBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameters, not the slots: constrain_left (7) comes
        // first, guideline (10) second, and view_media_news_article (2) last. Neighbours often
        // share a type, for example the seven TextViews from slots 16, 13, 8, 9, 4, 6 and 3, so a
        // reordered index would compile but bind the wrong view.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[7]
            , (Guideline) bindings[10]
            , (ImageView) bindings[15]
            , (ImageView) bindings[12]
            , (ImageView) bindings[18]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[16]
            , (TextView) bindings[13]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (CustomJzvdStd) bindings[5]
            , (View) bindings[19]
            , (View) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag the root carried when mapBindings located it, before setRootTag attaches
        // this binding to it.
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and keeps nothing.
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
