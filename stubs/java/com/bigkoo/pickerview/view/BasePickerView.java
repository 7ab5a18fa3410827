// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: a bottom
// dialog with a cancel / title / confirm bar over a row of framework NumberPicker wheels. Confirm
// hands the selection to the subclass's listener, then both buttons close the dialog.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {
    protected final PickerOptions options;
    private final LinearLayout container, wheels;
    private final Dialog dialog;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
        Context context = options.context;
        LinearLayout bar = new LinearLayout(context);
        bar.addView(text(options.textContentCancel, options.textColorCancel, options.textSizeSubmitCancel, v -> {
            if (options.cancelListener != null) options.cancelListener.onClick(v);
            dismiss();
        }));
        bar.addView(text(options.textContentTitle, Color.BLACK, options.textSizeTitle, null), new LinearLayout.LayoutParams(0, -2, 1));
        bar.addView(text(options.textContentConfirm, options.textColorConfirm, options.textSizeSubmitCancel, v -> {
            returnData(v);
            dismiss();
        }));
        wheels = new LinearLayout(context);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);
        container.addView(bar);
        container.addView(wheels);
        FrameLayout root = new FrameLayout(context);
        root.addView(container, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        // This stub always builds a Dialog. The library instead adds the picker to the activity's
        // decor view unless isDialog(true) is set, and only then has a dialog for getDialog to
        // return.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(options.cancelable);
        dialog.getWindow().setLayout(-1, -2);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    private TextView text(String text, int color, int sizeSp, View.OnClickListener click) {
        TextView view = new TextView(options.context);
        int pad = (int) (12 * options.context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        if (click != null) view.setOnClickListener(click);
        return view;
    }

    protected NumberPicker addWheel(int min, int max) {
        NumberPicker wheel = new NumberPicker(options.context);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setWrapSelectorWheel(options.cyclic);
        // Below API 29 NumberPicker has no text colour or size setters, so this stub ignores
        // textColorCenter and textSizeContent there, while the library applies them on every
        // version.
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextColor(options.textColorCenter);
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.textSizeContent, options.context.getResources().getDisplayMetrics()));
        }
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, -2, 1));
        return wheel;
    }

    /** Hands the selection to the listener; v is the confirm button. */
    protected abstract void returnData(View v);

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return container;
    }
}
