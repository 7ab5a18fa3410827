/*
 * Concrete binding for item_media_news_article. It fills a 21-slot array from the inflated
 * hierarchy, casts twenty of those slots into the parent's typed fields, and keeps the root
 * LinearLayout privately. The only state it keeps is a dirty flag. invalidateAll sets the flag,
 * hasPendingBindings reads it and executeBindings clears it, each under a lock on this binding.
 */
package com.obnorel.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obnorel.app.R;

public class ItemMediaNewsArticleBindingImpl extends ItemMediaNewsArticleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 20 in this table's order. Slot 0 is the root, so mapBindings needs
        // 21 slots. Adding an id means taking the next slot and raising that count.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linear_title, 1);
        sViewsWithIds.put(R.id.view_media_news_article, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.layout_item_normal, 4);
        sViewsWithIds.put(R.id.image_left, 5);
        sViewsWithIds.put(R.id.text_title, 6);
        sViewsWithIds.put(R.id.image_big, 7);
        sViewsWithIds.put(R.id.layout_threeimg, 8);
        sViewsWithIds.put(R.id.image_1, 9);
        sViewsWithIds.put(R.id.image_2, 10);
        sViewsWithIds.put(R.id.image_3, 11);
        sViewsWithIds.put(R.id.image_right, 12);
        sViewsWithIds.put(R.id.text_exclusive, 13);
        sViewsWithIds.put(R.id.text_source, 14);
        sViewsWithIds.put(R.id.text_num, 15);
        sViewsWithIds.put(R.id.text_time, 16);
        sViewsWithIds.put(R.id.linear_playvoice, 17);
        sViewsWithIds.put(R.id.img_broadcast, 18);
        sViewsWithIds.put(R.id.text_play, 19);
        sViewsWithIds.put(R.id.view_bottom, 20);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemMediaNewsArticleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ItemMediaNewsArticleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to match the parent's alphabetical parameters. For example,
        // image1 is slot 9, imageBig slot 7, imgBroadcast slot 18, linearTitle slot 1, title slot
        // 3 and viewMediaNewsArticle slot 2. Swapping two slots of the same view type would still
        // compile but would bind the wrong views.
        super(bindingComponent, root, 0
            , (com.obnorel.dependencies.widget.CustomFourCornerRoundImageView) bindings[9]
            , (com.obnorel.dependencies.widget.CustomFourCornerRoundImageView) bindings[10]
            , (com.obnorel.dependencies.widget.CustomFourCornerRoundImageView) bindings[11]
            , (com.obnorel.dependencies.widget.SelfadaptionImageView) bindings[7]
            , (com.obnorel.dependencies.widget.SelfadaptionImageView) bindings[5]
            , (com.obnorel.dependencies.widget.CustomFourCornerRoundImageView) bindings[12]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[2]
            );
        // Slot 0 is the root itself. It is kept here rather than as a public field because the
        // layout gives it no id.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass is scheduled at construction, so hasPendingBindings reports true until
        // that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flag to exactly 0x1, which replaces the all-bits-set starting value.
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
        // No variable slot exists to store the value. The method still reports success for any
        // variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Because zero local fields were passed up, no change notification is handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass consists only of this reset. No view property is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
