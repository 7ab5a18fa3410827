// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: what the
// builders set and the picker views read.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public final Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public OnOptionsSelectListener optionsSelectListener;
    public View.OnClickListener cancelListener;
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar startDate, endDate;
    public String textContentConfirm = "确定", textContentCancel = "取消", textContentTitle = "";
    public int textColorConfirm = Color.BLUE, textColorCancel = Color.BLUE, textColorCenter = Color.BLACK;
    public int textSizeSubmitCancel = 17, textSizeTitle = 18, textSizeContent = 18;
    public boolean cyclic, cancelable = true;
    public int option1;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
