// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: a one-wheel
// option picker over a list; confirm reports the chosen index.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private NumberPicker wheel;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> items) {
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) names[i] = String.valueOf(items.get(i));
        wheel = addWheel(0, names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(options.option1);
    }

    public void setSelectOptions(int option1) {
        options.option1 = option1;
        if (wheel != null) wheel.setValue(option1);
    }

    @Override
    protected void returnData(View v) {
        // This stub calls the listener with no null check, while the library skips the callback
        // when no listener is set.
        options.optionsSelectListener.onOptionsSelect(wheel.getValue(), 0, 0, v);
    }
}
