/*
 * Popup whose only content is an image, with no background of its own. setTip picks the image
 * shown by a numeric code.
 */
package com.cydarex.demo.ui.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.cydarex.demo.R;

public class PromptPopuWindow extends PopupWindow{
	
	Context context;
	private ImageView ivTip;
	
	public PromptPopuWindow(Context context) {
		super(context);
		this.context = context;
		ivTip = new ImageView(context);
		setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
		setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
		setContentView(ivTip);

		setBackgroundDrawable(null);
	}
	
	/**
	 * Codes 1–8 each select one drawable. Any other code leaves the current image unchanged.
	 */
	public void setTip(int id) {
		switch(id) {
		case 1: 
			ivTip.setBackgroundResource(R.drawable.hauto_focus_tip);
			break;
		case 2:
			ivTip.setBackgroundResource(R.drawable.hmanual_focus_tip);
			break;
		case 3:
			ivTip.setBackgroundResource(R.drawable.hflash_on_tip);
			break;
		case 4:
			ivTip.setBackgroundResource(R.drawable.hflash_off_tip);
			break;
		case 5:
			ivTip.setBackgroundResource(R.drawable.hvoice_off_tip);
			break;
		case 6:
			ivTip.setBackgroundResource(R.drawable.hvoice_on_tip);
			break;
		case 7:
			ivTip.setBackgroundResource(R.drawable.hcamera_back);
			break;
		case 8:
			ivTip.setBackgroundResource(R.drawable.hcamera_front);
			break;
		default:
			break;		
		}				
	}	
}
