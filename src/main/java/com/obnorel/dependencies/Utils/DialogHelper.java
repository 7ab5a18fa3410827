/*
 * Builds and controls one Android Dialog through chained calls that each return the helper. A
 * caller first calls init to create the dialog for an Activity, then setLayout to inflate the
 * content view and size the window. setView, setViewClick and the slide animations act on the
 * layout that setLayout stored, so they depend on it having run first. show and dismiss can play a
 * 300 ms slide of the content view from below and back down, and the down slide's end listener
 * also dismisses the dialog.
 */
package com.obnorel.dependencies.Utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class DialogHelper {
    private Activity mActivity;
    private Dialog mDialog;
    private View layout;
    private Window window;
    /**
     * When true, show slides the layout up and dismissal slides it down; it is set only through
     * setAnimations(boolean).
     */
    private boolean mHasAnimal = false;

    /**
     * 初始化对话框
     *
     * @param activity
     * @return this
     */
    public DialogHelper init(Activity activity, int style) {
        this.mActivity = activity;
        // A style of 0 uses the dialog's default theme; any other value is passed as a theme
        // resource id.
        if (style == 0) {
            this.mDialog = new Dialog(activity);
        } else {
            this.mDialog = new Dialog(activity, style);
        }
        return this;
    }

    public DialogHelper init(Context context, int style) {
        // mActivity is later used to inflate the layout, so a Context that is not an Activity
        // throws here before any dialog is created.
        if (context instanceof Activity) {
            this.mActivity = (Activity) context;
        } else {
            throw new RuntimeException("传入的context必须为activity的context");
        }
        if (style == 0) {
            this.mDialog = new Dialog(context);
        } else {
            this.mDialog = new Dialog(context, style);
        }
        return this;
    }

    /**
     * 对话框是否可取消
     *
     * @param tag 值
     * @return this
     */
    public DialogHelper setCancelable(boolean tag) {
        if (mDialog != null) {
            mDialog.setCancelable(tag);
            // One flag drives both back-key cancel and outside-touch cancel, so the two cannot be
            // set apart through this method.
            mDialog.setCanceledOnTouchOutside(tag);
        }
        return this;
    }

    /**
     * 设置对话框样式
     *
     * @param layoutID 文件id
     * @return this
     */
    public DialogHelper setLayout(int layoutID, int width, int gray) {
        layout = View.inflate(mActivity, layoutID, null);
        mDialog.setContentView(layout);
        window = mDialog.getWindow();
        if (null != window) {
            // gray of 1 renders the whole dialog in grayscale: a saturation-0 color matrix on the
            // hardware layer paint drains color from everything the decor view draws; other values
            // leave colors as they are.
            if (gray == 1) {
                Paint grayPaint = new Paint();
                ColorMatrix colorMatrix = new ColorMatrix();
                colorMatrix.setSaturation(0);
                ColorMatrixColorFilter colorMatrixFilter = new ColorMatrixColorFilter(colorMatrix);
                grayPaint.setColorFilter(colorMatrixFilter);
                window.getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, grayPaint);
            }
            WindowManager.LayoutParams params = window.getAttributes();//获取对话框当前的参数值
            // A positive width is in pixels and -1 equals MATCH_PARENT; 0 or any other negative
            // value falls back to WRAP_CONTENT, so a width of 600 gives a 600-pixel-wide window.
            if (width > 0) {
                params.width = width;
            } else if (width == -1) {
                params.width = -1;
            } else {
                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            }
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            mDialog.getWindow().setLayout(params.width, params.height);
        }
        return this;
    }


    /**
     * 设置底部弹出布局
     *
     * @param heigthPix 高度
     * @return this
     */
    public DialogHelper setLayout(int layoutid, int heigthPix) {
        // Bottom-sheet variant with full width and a fixed height in pixels.
        layout = View.inflate(mActivity, layoutid, null);
        mDialog.setContentView(layout);
        window = mDialog.getWindow();
        if (null != window) {
            WindowManager.LayoutParams params = window.getAttributes();//获取对话框当前的参数值
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = heigthPix;
            mDialog.getWindow().setLayout(params.width, params.height);
        }
        mDialog.setOnCancelListener(v -> {
        });
        // This listener is replaced if show runs with animation on, because show sets its own
        // dismiss listener.
        mDialog.setOnDismissListener(dialog -> {
            if (mHasAnimal) {
                downAnimation();
            }
        });
        return this;
    }


    /**
     * 获取对应View用于绑定控件
     *
     * @param listener
     * @return
     */
    //todo 获取对话框内容区域的View，从而findView做各种操作
    public DialogHelper setView(ViewSetListener listener) {
        // Hands the inflated content view to the caller for findViewById; layout is null until
        // setLayout runs, so this must come after it.
        listener.setView(layout);
        return this;
    }

    /**
     * 最终return
     *
     * @return
     */
    public Dialog get() {
        return mDialog;
    }


    /**
     * 设置点击事件
     *
     * @param listener
     * @return
     */
    //todo 仅适用于包装好的点击事件，直接返回Dialog用于直接show的快捷操作
    public Dialog setViewClick(ChildClickListener listener) {
        // Returns the dialog itself so the chain can end with show(); the root view must be a
        // ViewGroup or the cast throws.
        if (layout != null) {
            setViewClick((ViewGroup) layout, listener);
        }
        return mDialog;
    }

    /**
     * Same wiring as setViewClick, but it returns the helper so chaining can continue.
     */
    public DialogHelper setViewClickReturnHelper(ChildClickListener listener) {
        if (layout != null) {
            setViewClick((ViewGroup) layout, listener);
        }
        return this;
    }

    //todo 辅助方法，输入一个ViewGroup和接口，目前我们是获取一个对话框布局，然后把监听器通过传参到接口这使得我们在设置点击事件时可以使用点击事件直接返回的id进行操作
    private void setViewClick(View v, ChildClickListener listener) {
        // Walks the view tree depth-first and gives every ViewGroup and every leaf view a click
        // listener. Each listener reports the content root and the clicked view's id, so a view
        // without an id reports View.NO_ID.
        if (v instanceof ViewGroup) {
            ViewGroup viewGroup = ((ViewGroup) v);
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                setViewClick(child, listener);
            }
            viewGroup.setOnClickListener(v1 -> {
                listener.OnClick(layout, viewGroup.getId());
            });
        } else {
            //todo 返回两个参数，我们需要传入的view内容区域View

            v.setOnClickListener(v1 -> {
                listener.OnClick(layout, v1.getId());
            });
        }
    }

    public DialogHelper setGravity(int gravity) {
        // The gravity is applied only when setLayout has already stored the window; otherwise this
        // call just fetches the window and the gravity is not set.
        if (window == null) {
            window = mDialog.getWindow();
        } else {
            window.setGravity(gravity);
        }
        return this;
    }

    /**
     * 自定义动画
     *
     * @param animations
     * @return
     */
    public DialogHelper setAnimations(int animations) {
        if (mDialog != null) {
            // Applies a window animation style resource, separate from the slide animations
            // toggled by setAnimations(boolean).
            mDialog.getWindow().setWindowAnimations(animations);
        }
        /**设置动画**/
        return this;
    }

    public DialogHelper setAnimations(boolean tag) {
        mHasAnimal = tag;
        return this;
    }

    public Dialog show() {
        // The up slide starts on the layout before the dialog shows, so setLayout must have run.
        // The listener set here plays the down slide whenever the dialog is dismissed, by any
        // route.
        if (mHasAnimal) {
            upAnimation();
            mDialog.setOnDismissListener(dialog -> {
                downAnimation();
            });
        }
        if (mDialog != null) {
            mDialog.show();
        }
        return mDialog;
    }

    public Dialog dismiss() {
        if (layout != null) {
            // With animation on, the down slide starts and the dismiss below runs right away; the
            // animation's end listener then calls dismiss again.
            if (mHasAnimal) {
                downAnimation();
            }
        }
        if (mDialog != null) {
            mDialog.dismiss();
        }
        return mDialog;
    }

    private void upAnimation() {
        TranslateAnimation mShowAction;
        // Y moves from 1 to 0 of the view's own height, so the content rises from one full height
        // below into place.
        mShowAction = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 1, TranslateAnimation.RELATIVE_TO_SELF, 0f);
        mShowAction.setDuration(300);
        layout.startAnimation(mShowAction);
    }

    private void downAnimation() {
        TranslateAnimation mHiddenAction;
        // Reverse slide, with Y moving from 0 to one full height below; when it ends, the dialog
        // is dismissed if it still exists.
        mHiddenAction = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 1f);
        mHiddenAction.setDuration(300);
        mHiddenAction.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        layout.startAnimation(mHiddenAction);
    }

    //定义子控件监听的接口，因为内容区域是一个单独的布局，所以我们定义此接口使得我们能够直接拿到内容区域的布局，从而findView控制塞到dialog条目区域里的东西
    public interface ViewSetListener {
        void setView(View v);
    }

    //定义setViewClick需要回调的接口，传回内容区域布局和被点击控件的id
    public interface ChildClickListener {
        /**
         * v is the inflated content root, not the clicked view; id belongs to the clicked view.
         */
        void OnClick(View v, int id);
    }


}
