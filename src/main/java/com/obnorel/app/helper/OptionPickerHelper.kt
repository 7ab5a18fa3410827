/*
 * Builds bottom-sheet style pickers with the pickerview library: a date picker held to a fixed
 * range, and an option picker of strings. Callers supply the selection listeners and get the built
 * view back. Neither method shows the picker or sets option data, and the class keeps no state, so
 * each call returns a new picker.
 */
package com.obnorel.app.helper

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.obnorel.app.R
import java.util.Calendar
import java.util.Date

class OptionPickerHelper {
    /**
     * Narrows the three-column selection callback to one column: only options1 reaches select,
     * while options2, options3 and the view are dropped.
     */
    abstract class listenerAdapter : OnOptionsSelectListener {
        override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
            select(options1)
        }

        abstract fun select(options1: Int)
    }

    fun initTimePicker(context: Context, listener: OnTimeSelectListener): TimePickerView {
        // The default columns are year, month and day; hour, minute and second are hidden.
        return initTimePicker(context, listener, booleanArrayOf(true, true, true, false, false, false))
    }

    /**
     * @param type type[]选择哪些时间选择器(年,月,日,时,份,秒)
     */
    fun initTimePicker(
        context: Context,
        listener: OnTimeSelectListener,
        type: BooleanArray?,
    ): TimePickerView {
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        // Calendar months are zero-based, so 0 is January and 11 is December; set changes only
        // year, month and day, so both bounds keep the current time of day.
        startDate.set(2022, 0, 1)
        endDate.set(2025, 11, 30)
        // -0x10000 is the ARGB int 0xFFFF0000, the same opaque red as the Color.RED on the cancel
        // button.
        return TimePickerBuilder(context, listener)
            .setTimeSelectChangeListener { date -> onTimeChanged(date) }
            .setRangDate(startDate, endDate)
            .setSubmitColor(-0x10000)
            .setCancelColor(Color.RED)
            .setType(type ?: booleanArrayOf(true, true, true, false, false, false))
            .isDialog(false)
            .addOnCancelClickListener { v -> onCancelClick(v) }
            .setItemVisibleCount(8)
            .setLineSpacingMultiplier(2f)
            .isAlphaGradient(true).build().also {
                // Gives the container a full-width, bottom-aligned layout; the ?. calls skip these
                // steps when the picker has no container or dialog window.
                val params = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM)
                params.leftMargin = 0
                params.rightMargin = 0
                it?.dialogContainerLayout?.layoutParams = params
                it?.dialog?.window?.apply {
                    setWindowAnimations(R.style.picker_view_slide_anim)
                    setGravity(Gravity.BOTTOM)
                    setDimAmount(0.3f)
                }
            }
    }

    private fun onTimeChanged(date: Date) {
    }

    private fun onCancelClick(v: View) {
    }

    fun initOptionPicker(
        context: Context,
        title: String,
        listener: listenerAdapter,
    ): OptionsPickerView<String> {
        // Selections arrive through listenerAdapter, so callers see only the first column's index;
        // setSelectOptions(0, 0, 0) starts every column at its first item.
        return OptionsPickerBuilder(context, listener)
            .setSubmitText("确定")//确定按钮文字
            .setCancelText("取消")//取消按钮文字
            .setTitleText(title)//标题
            .setSubCalSize(16)//确定和取消文字大小
            .setSubmitColor(Color.RED)
            .setCancelColor(Color.RED)
            .setTitleSize(18)//标题文字大小
            .setContentTextSize(22)//滚轮文字大小
            .setTextColorCenter(Color.BLACK)
            .setTextColorOut(0xFF999999.toInt())
            .setDividerColor(0xFF999999.toInt())
            .setCyclic(false, false, false)//循环与否
            .setSelectOptions(0, 0, 0)
            .setOutSideCancelable(true)//点击外部dismiss default true
            .isDialog(false)//是否显示为对话框样式
            .setItemVisibleCount(4)//Optional.
            .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
            .setLineSpacingMultiplier(1.5f).build()
    }
}
