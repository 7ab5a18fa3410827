/*
 * Callback pair for a popup's confirm and cancel buttons.
 */
package com.cydarex.demo.ui.common;

/**
 * 点击PopuWindow类（带确定取消）
 */
public interface OnClickListenerPup {
	void onSureClick();
	
	void onCancelClick();
}
