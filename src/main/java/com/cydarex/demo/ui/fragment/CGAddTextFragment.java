/*
 * Lists saved CG text styles and places styled text overlays on the live activity's layouts.
 * Creating and editing styles happens in a separate activity. onPostActivityCreated loads stored
 * styles through FileUtil, then wires the list clicks, the popups and the handler. Tapping a style
 * adds a CGTextViewCustom to the temporary layout and saves that style as the recent one.
 * Long-press or the create button starts the create activity, and onActivityResult applies its
 * result to styleData. The shared cgTextListener handles each overlay's edit, move-back, close and
 * delete actions, and the edit popup writes into currentTextViewCustom.
 */
package com.cydarex.demo.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydarex.clientsdk.utils.PublicUtils;
import com.cydarex.demo.QKApplication;
import com.cydarex.demo.R;
import com.cydarex.demo.bean.CgTextStyleBean;
import com.cydarex.demo.eventbus.EventHelper;
import com.cydarex.demo.ui.BaseFragment;
import com.cydarex.demo.ui.activity.LiveActivity;
import com.cydarex.demo.ui.adapter.CgStyleListAdapter;
import com.cydarex.demo.ui.common.CommonPop;
import com.cydarex.demo.ui.common.OnClickListenerPup;
import com.cydarex.demo.ui.custom.CGTextViewCustom;
import com.cydarex.demo.ui.custom.CgTextListener;
import com.cydarex.demo.utils.FileUtil;
import com.cydarex.demo.utils.RnToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.droidparts.util.L;

public class CGAddTextFragment extends BaseFragment {

	public static final int FROM_CG_CREATE = 100001;
	public static final String SAVE_CG_TEXT_STYLE_BEAN = "SAVE_CG_TEXT_STYLE_BEAN";
	public static final String LONG_EDIT = "LONG_EDIT";
	public static final String CG_TEXT_STYLE_BEAN = "cgTextStyleBean";
	/**
	 * Upper bound on styleData size, checked before the create screen opens; once the list holds
	 * 15 styles the create button only shows a toast.
	 */
	private static final int MAX_TEXT_NUMBER = 15;

	private LiveActivity activity;
	private ListView lvTextStyle;
	CgStyleListAdapter cgStyleListAdapter;
	/**
	 * Backing list for the adapter; list positions index straight into it, so each add or remove
	 * here is followed by refreshData.
	 */
	private List<CgTextStyleBean> styleData = new ArrayList<>();
	private TextView tvRecentText, tvRecentSize;
	private LinearLayout llRecentText;
	private Button btnCreateTextStyle;
	private DisplayMetrics dm;
	private int screenWidth;
	private int screenHeight;
	CGTextViewCustom currentTextViewCustom;// 当前选择编辑的字体

	private Handler handler;
	private RelativeLayout rlCgText;
	private PopupWindow popupWindow;
	private int POP_BACK = 0xDC000000;
	private EditText editText;
	CommonPop cancelPup;
	/**
	 * Orientation value read from the activity; 0 selects CreateCGTextStyleActivity and any other
	 * value selects CreateCgTextStylePortActivity.
	 */
	private int horizontal;



	private CommonPop deletePup;
	/**
	 * Position of the style last long-pressed; onActivityResult deletes or replaces the entry at
	 * this index when a result comes back.
	 */
	private int deletePosition;

	@Override
	public View onPreCreateView(Bundle savedInstanceState, LayoutInflater
			inflater, ViewGroup container) {
		View view = inflater.inflate(R.layout.fragment_live_cg_add_text,
				container);
		lvTextStyle = (ListView) view.findViewById(R.id.lv_text_style);
		tvRecentText = (TextView) view.findViewById(R.id.tv_recent_use_text);
		tvRecentSize = (TextView) view.findViewById(R.id.tv_recent_use_size);
		btnCreateTextStyle = (Button) view.findViewById(R.id.item_create_cg_text_style);
		llRecentText = (LinearLayout) view.findViewById(R.id.ll_recent_text);
		rlCgText = (RelativeLayout) view.findViewById(R.id.rl_cg_text);
		llRecentText.setOnClickListener(this);
		btnCreateTextStyle.setOnClickListener(this);
		rlCgText.setOnClickListener(this);
		return view;
	}

	@Override
	protected void onPostActivityCreated() {
		super.onPostActivityCreated();
		activity = (LiveActivity) getActivity();
		cgStyleListAdapter = new CgStyleListAdapter(activity);
		CgTextStyleBean object;
		// Reads one stored bean per adapter style name and skips names with nothing stored, except
		// that a missing first entry is replaced by a default bean with the sample text and
		// typeface index 0.
		for (int i = 0; i < CgStyleListAdapter.styleNames.length; i++) {
			object = (CgTextStyleBean) FileUtil.getObject(CgStyleListAdapter.styleNames[i]);
			if (i == 0 && object == null) {
				CgTextStyleBean bean = new CgTextStyleBean();
				bean.setMainText(getString(R.string.cg_text_sample));
				bean.setTextTypeFace(i);
				styleData.add(bean);
			}
			if(object != null) {
				styleData.add(object);
			}
		}

		// The adapter shows this same styleData list, so the click positions below are valid
		// indexes into it.
		cgStyleListAdapter.refreshData(styleData);
		lvTextStyle.setAdapter(cgStyleListAdapter);
		lvTextStyle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				CgTextStyleBean bean = styleData.get(position);
				addTextView(bean);
				// Saved under the same key that refreshRecent and the recent-text row read, so the
				// tapped style becomes the recent style.
				FileUtil.saveObject("SAVE_CG_TEXT_STYLE_BEAN", bean);
			}
		});
		lvTextStyle.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				// Editing is refused while live is open; returning true consumes the long press,
				// so no item click follows it.
				if (activity.isLiveOpen()) {
					RnToast.showToast(activity, getString(R.string.live_open_no_edit_cg));
					return true;
				}
				CgTextStyleBean bean = styleData.get(position);
				horizontal = activity.getHorizontal();
				Intent intent;
				if(horizontal == 0){
					intent = new Intent(activity, CreateCGTextStyleActivity.class);
				}else{
					intent = new Intent(activity, CreateCgTextStylePortActivity.class);

				}


				// Kept for onActivityResult, which removes or replaces this entry.
				deletePosition = position;
				intent.putExtra(CG_TEXT_STYLE_BEAN, bean);
				// onActivityResult reads LONG_EDIT from the result intent to choose between
				// replacing this entry and inserting a new one.
				intent.putExtra(LONG_EDIT, true);
				startActivityForResult(intent, FROM_CG_CREATE);
				return true;
			}
		});
		// The screen size is passed to each new CGTextViewCustom in addTextView.
		dm = getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		// The popups are built only after activity is set, because their constructors and the
		// inflater use it.
		initPupWindows();
		initCancelPup();
		initDeletePup();
		handler = new Handler();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		L.d("hidden" + hidden);
		// Refreshes the recent-style row each time the fragment is shown again.
		if (!hidden) {
			refreshRecent();
		}
		super.onHiddenChanged(hidden);
	}

	private void refreshRecent() {
		// Does nothing when no style has been saved yet; the stored colors go through
		// Color.parseColor, which throws on a malformed string.
		CgTextStyleBean object = (CgTextStyleBean) FileUtil.getObject(SAVE_CG_TEXT_STYLE_BEAN);
		if (object != null) {
			tvRecentSize.setText(object.getTextSize() + "pt");
			tvRecentText.setText(getString(R.string.cg_text_sample));
			tvRecentText.setTextColor(Color.parseColor(object.getTextColor()));
			tvRecentText.setBackgroundColor(Color.parseColor(object.getBackgroundColor()));
			tvRecentText.setTypeface(QKApplication.getTypeWithIndex(object.getTextTypeFace()));
		}
	}


	@Override
	public void onClick(View v) {
		if (v == btnCreateTextStyle) {
			if(activity.isLiveOpen()) {
				RnToast.showToast(activity, getString(R.string.live_open_no_create_cg));
				return;
			}
			if (styleData.size() >= MAX_TEXT_NUMBER) {
				RnToast.showToast(activity, getString(R.string.cg_style_size));
				return;
			}
			Intent intent;
			horizontal = activity.getHorizontal();
			if(horizontal == 0){
				intent = new Intent(activity, CreateCGTextStyleActivity.class);
			}else{
				intent = new Intent(activity, CreateCgTextStylePortActivity.class);
			}
			intent.putExtra(LONG_EDIT, false);
			startActivityForResult(intent, FROM_CG_CREATE);
		} else if (v == llRecentText) {
			// addTextView returns early on null, so tapping this row before any style was used
			// does nothing.
			CgTextStyleBean object = (CgTextStyleBean) FileUtil.getObject(SAVE_CG_TEXT_STYLE_BEAN);
			addTextView(object);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == FROM_CG_CREATE) {
				// Asks the activity to show this fragment's panel after 50 ms, and re-posts itself
				// every 50 ms for as long as the fragment stays hidden.
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						activity.showCGTextStyle(LiveActivity.FM_LIVE_CG_TEXT_TAG);
						L.d("postDelayed");
						if(isHidden()) {
							handler.postDelayed(this, 50);

						}
					}
				}, 50);
				// The result carries either a delete flag or a CG_STYLE_BEAN; a delete removes the
				// entry at deletePosition from the last long press.
				boolean booleanExtra = data.getBooleanExtra("delete", false);
				boolean longEdit = data.getBooleanExtra(LONG_EDIT, false);
				if (booleanExtra) {
					styleData.remove(deletePosition);
					cgStyleListAdapter.refreshData(styleData);
				} else {
					CgTextStyleBean serializableExtra = (CgTextStyleBean) data.getSerializableExtra("CG_STYLE_BEAN");
					// An edit replaces the bean in place at deletePosition, while a newly created
					// style goes to the top of the list at index 0.
					if (longEdit) {
						styleData.remove(deletePosition);
						styleData.add(deletePosition, serializableExtra);
					} else {
						styleData.add(0, serializableExtra);
					}
					cgStyleListAdapter.refreshData(styleData);
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	public void addTextView(CgTextStyleBean cgTextStyleBean) {
		if (cgTextStyleBean == null) {
			return;
		}
		CGTextViewCustom cGTextViewCustom = new CGTextViewCustom(activity, getString(R.string.cg_text_sample), screenWidth, screenHeight);
		// The new overlay is sent on the event bus as SHOW_EDIT_TEXT_SETTING before its style is
		// applied.
		EventHelper.sendMessage("SHOW_EDIT_TEXT_SETTING", cGTextViewCustom);

		cGTextViewCustom.setOnListener(cgTextListener);

		cGTextViewCustom.setSpanTextColor(cgTextStyleBean.getTextColor());
		cGTextViewCustom.setSpanSize(cgTextStyleBean.getTextSize());
		cGTextViewCustom.setSpanTextBackground(cgTextStyleBean.getBackgroundColor());
		cGTextViewCustom.setSpanTypeFace(cgTextStyleBean.getTextTypeFace());

		RelativeLayout.LayoutParams params= new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		Random random = new Random();
		// The overlay is placed left of and above the window centre with up to 99 px of random
		// jitter: for a 1920x1080 window the left margin is 960-400-r (461 to 560) and the top
		// margin is 540-200-r (241 to 340).
		params.leftMargin = PublicUtils.getWindowWidth(activity).widthPixels / 2 - 400 - random.nextInt(100);
		params.topMargin = PublicUtils.getWindowWidth(activity).heightPixels / 2 - 200 - random.nextInt(100);
		cGTextViewCustom.setLayoutParams(params);
		cGTextViewCustom.bringToFront();
		// New overlays go into the temporary layout; clickCancel and the slip confirm move
		// overlays back here from the CG view layout.
		activity.getRlCgTempLayout().addView(cGTextViewCustom);
		activity.refreshPublish();
	}

	private void initCancelPup() {
		cancelPup = new CommonPop(activity);
		cancelPup.setTvMsg(getString(R.string.cg_cancel_pup));
		cancelPup.setTvSure(getString(R.string.cg_cancel_pup_sure));
		cancelPup.setTvCancel(getString(R.string.cg_cancel_pup_cancel));
	}

	private void initDeletePup() {
		deletePup = new CommonPop(activity);
		deletePup.setTvMsg(getString(R.string.cg_delete_pup_msg));
		deletePup.setTvSure(getString(R.string.cg_delete_pup_sure));
		deletePup.setTvCancel(getString(R.string.cg_delete_pup_cancel));
	}

	/**
	 * One listener instance is shared by every overlay created in addTextView, so each callback
	 * acts only on the view it is handed.
	 */
	CgTextListener cgTextListener = new CgTextListener() {
		@Override
		public void clickEdit(CGTextViewCustom cGTextViewCustom) {
			currentTextViewCustom = cGTextViewCustom;
			editText.setText(cGTextViewCustom.getText());
			// Setting currentTextViewCustom first tells the popup's save button which overlay to
			// update.
			popupWindow.showAtLocation(activity.getRootView(), Gravity.CENTER, 0, 0);
		}

		@Override
		public void clickCancel(CGTextViewCustom cGTextViewCustom) {
			// Moves the overlay from the CG view layout back into the temporary layout, redraws
			// the CG from the overlays that remain, then calls recoverMove on it.
			activity.getRlCgViewLayout().removeView(cGTextViewCustom);
			activity.getRlCgTempLayout().addView(cGTextViewCustom);
			activity.drawCGBylayout(activity.getRlCgViewLayout());
			cGTextViewCustom.recoverMove();
		}

		@Override
		public void clickClose(CGTextViewCustom cGTextViewCustom) {
			// Removes the overlay from whichever layout holds it, then calls refreshPublish as
			// addTextView does.
			activity.getRlCgViewLayout().removeView(cGTextViewCustom);
			activity.getRlCgTempLayout().removeView(cGTextViewCustom);
			activity.refreshPublish();

		}

		@Override
		public void slip(final CGTextViewCustom cGTextViewCustom) {
			// The confirm listener is replaced on every slip so that it acts on the latest
			// overlay; the popup is shown only if it is not already visible.
			cancelPup.setOnClickListenerPup(new OnClickListenerPup() {
				@Override
				public void onSureClick() {
					activity.getRlCgViewLayout().removeView(cGTextViewCustom);
					activity.getRlCgTempLayout().addView(cGTextViewCustom);
					activity.drawCGBylayout(activity.getRlCgViewLayout());
					cGTextViewCustom.recoverMove();
				}

				@Override
				public void onCancelClick() {
					cancelPup.dismiss();
				}
			});
			if (!cancelPup.isShowing()) {
				cancelPup.showAtLocation(activity.getRootView(), Gravity.CENTER, 0, 0);
			}
		}

		@Override
		public void doubleClick(final CGTextViewCustom cGTextViewCustom) {
			deletePup.setOnClickListenerPup(new OnClickListenerPup() {
				@Override
				public void onSureClick() {
					// Delete removes the overlay from the CG view layout and redraws, without
					// putting it back into the temporary layout.
					activity.getRlCgViewLayout().removeView(cGTextViewCustom);
					activity.drawCGBylayout(activity.getRlCgViewLayout());
				}

				@Override
				public void onCancelClick() {
					deletePup.dismiss();
				}
			});
			if (!deletePup.isShowing()) {
				deletePup.showAtLocation(activity.getRootView(), Gravity.CENTER, 0, 0);
			}
		}

		@Override
		public void clickMiddle(CGTextViewCustom cGTextViewCustom) {

		}

	};

	private void initPupWindows() {
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		View menuView = inflater.inflate(R.layout.popup_process_text_cg, null);
		editText = (EditText) menuView.findViewById(R.id.et_cg_text);
		Button btnSave = (Button) menuView.findViewById(R.id.btn_save);
		ImageView ivCancel = (ImageView) menuView.findViewById(R.id.iv_cancel);

		popupWindow = new PopupWindow(menuView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		// The popup is focusable so the EditText can take keyboard input, and touches outside it
		// do not dismiss it.
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(false);
		ColorDrawable dw = new ColorDrawable(POP_BACK);
		popupWindow.setBackgroundDrawable(dw);

		btnSave.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Depends on clickEdit having set currentTextViewCustom before the popup was
				// shown.
				currentTextViewCustom.setSpanText(editText.getText().toString());
				popupWindow.dismiss();
			}
		});
		ivCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});
	}
}
