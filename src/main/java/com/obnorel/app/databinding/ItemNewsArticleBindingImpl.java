/*
 * Binds item_news_article, a LinearLayout root with sixteen ID'd images, icons, containers and
 * texts, and no variables. The constructor asks mapBindings for a 17-slot array and passes slots 1
 * to 16 to ItemNewsArticleBinding in that class's parameter order. It then keeps the root as
 * mboundView0, attaches itself and calls invalidateAll. After that only the mDirtyFlags bit
 * changes, under synchronized(this), and executeBindings writes nothing to the views.
 */
package com.obnorel.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obnorel.app.R;
import com.obnorel.dependencies.widget.CustomFourCornerRoundImageView;

/**
 * Binding for item_news_article with no variables.
 */
public class ItemNewsArticleBindingImpl extends ItemNewsArticleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_left, 1);
        sViewsWithIds.put(R.id.text_title, 2);
        sViewsWithIds.put(R.id.image_right, 3);
        sViewsWithIds.put(R.id.image_right_play, 4);
        sViewsWithIds.put(R.id.image_big, 5);
        sViewsWithIds.put(R.id.layout_threeimg, 6);
        sViewsWithIds.put(R.id.image_1, 7);
        sViewsWithIds.put(R.id.image_2, 8);
        sViewsWithIds.put(R.id.image_3, 9);
        sViewsWithIds.put(R.id.text_exclusive, 10);
        sViewsWithIds.put(R.id.text_source, 11);
        sViewsWithIds.put(R.id.text_time, 12);
        sViewsWithIds.put(R.id.linear_playvoice, 13);
        sViewsWithIds.put(R.id.img_broadcast, 14);
        sViewsWithIds.put(R.id.text_play, 15);
        // IDs take slots 1 to 16 in the order listed, for example image_1 is 7 and view_bottom is
        // 16, while slot 0 is the root.
        sViewsWithIds.put(R.id.view_bottom, 16);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public ItemNewsArticleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemNewsArticleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace: image1 gets bindings[7] (R.id.image_1), imageBig gets bindings[5] and imageLeft
        // gets bindings[1]. The five TextViews come from slots 10, 15, 11, 12 and 2, so textTitle
        // is bindings[2].
        super(bindingComponent, root, 0
            , (CustomFourCornerRoundImageView) bindings[7]
            , (CustomFourCornerRoundImageView) bindings[8]
            , (CustomFourCornerRoundImageView) bindings[9]
            , (CustomFourCornerRoundImageView) bindings[5]
            , (CustomFourCornerRoundImageView) bindings[1]
            , (CustomFourCornerRoundImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[14]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[13]
            , (TextView) bindings[10]
            , (TextView) bindings[15]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[2]
            , (View) bindings[16]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag left from mapBindings before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly bit 0, replacing the all-ones initializer during construction.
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
        // Accepts any variable id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the whole bind, so hasPendingBindings returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
