// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: called each
// time a wheel of the date picker moves.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
