/*
 * Edits the style of one CGTextViewCustom: its typeface, text size, text color with alpha, and
 * background color with alpha. onPreCreateView binds the views. onPostActivityCreated opens the
 * typeface tab and runs initAll, which fills the three option lists and wires every listener. The
 * target view and its style bean arrive only through the SHOW_EDIT_TEXT_SETTING event, whose
 * handler loads the bean's values into the seek bars; every listener writes back to that target,
 * so controls depend on the event having come first. When the fragment is hidden, the target's
 * style bean is saved through FileUtil.
 */
package com.cydarex.demo.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cydarex.demo.QKApplication;
import com.cydarex.demo.R;
import com.cydarex.demo.bean.CgTextStyleBean;
import com.cydarex.demo.eventbus.CydarexEvent;
import com.cydarex.demo.ui.BaseFragment;
import com.cydarex.demo.ui.activity.LiveActivity;
import com.cydarex.demo.ui.adapter.CgBackColorListAdapter;
import com.cydarex.demo.ui.adapter.CgTextColorListAdapter;
import com.cydarex.demo.ui.adapter.CgTextTypeFaceListAdapter;
import com.cydarex.demo.ui.custom.CGTextViewCustom;
import com.cydarex.demo.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

import org.droidparts.annotation.bus.ReceiveEvents;
import org.droidparts.util.L;

public class CGtextEditFragment extends BaseFragment {

	/**
	 * Target being edited; assigned only in onShowEditText and dereferenced by every seek bar and
	 * list listener.
	 */
	private CGTextViewCustom cgTextViewCustom;
	private LiveActivity activity;
	// 字体大小背景-布局
	private RelativeLayout rlSize, rlColor, rlTypeFace, rlBackColor;

	/**
	 * The four tab icons; showBack gives exactly one of them the highlighted look.
	 */
	private ImageView ivTextTypeFace, ivTextColor, ivTextSize, ivTextBack;

	private SeekBar sbTextSize;
	private ImageView ivAddSize, ivReduceText;
	private TextView tvTextSize;

	// 字体切换
	private ListView lvTypeFace;
	CgTextTypeFaceListAdapter adapter;
	private LinearLayout rootLayout;

	/**
	 * Typeface rows, each holding only an index passed to setSpanTypeFace on click.
	 */
	private List<CgTextStyleBean> styleData = new ArrayList<CgTextStyleBean>();

	// 当前文字大小
	int textSize;
	// 最小字号
	int MIN = 6;

	// 字体颜色
	private ListView lvTextColor;
	private SeekBar sbTextColorAlpha;
	private List<CgTextStyleBean> styleDataTextColor = new ArrayList<CgTextStyleBean>();
	CgTextColorListAdapter cgTextColorListAdapter;
	/**
	 * Alpha as two lowercase hex digits, prefixed to a six-digit color to build "#AARRGGBB".
	 */
	String textAlpha = "ff";
	/**
	 * Holds six digits, or a full "#AARRGGBB" after a list click; getNoAlphaColor reduces either
	 * form back to the last six digits.
	 */
	private String textColor = "ffffff";
	// 字体背景
	private ListView lvTextBackground;
	private SeekBar sbBackAlpha;
	private List<CgTextStyleBean> styleDataBackColor = new ArrayList<CgTextStyleBean>();
	CgBackColorListAdapter cgBackColorListAdapter;
	String backgroundAlpha = "ff";
	/**
	 * Starts null and is first set by refreshBackColor from the bean.
	 */
	private String backgroundColor;
	/**
	 * Thirteen color resources shared by the text and background lists; row 0 is the one whose
	 * click forces alpha to 0.
	 */
	int[] colors = { R.color.white, R.color.white, R.color.red,
			R.color.orange2, R.color.quk5yellow, R.color.green, R.color.lime,
			R.color.blue, R.color.purple, R.color.gray, R.color.pink,
			R.color.black, R.color.brown };
	/**
	 * Style bean read from the target; the refresh methods take their starting values from it.
	 */
	private CgTextStyleBean cgTextStyleBean;

	@Override
	public View onPreCreateView(Bundle saved, LayoutInflater inflater,
			ViewGroup container) {
		// With a non-null container, inflate attaches the layout to it and returns the container,
		// so the lookups below search the container.
		View view = inflater.inflate(R.layout.fragment_edit_cg_text, container);
		ivTextTypeFace = (ImageView) view.findViewById(R.id.iv_text_type_face);
		ivTextTypeFace.setOnClickListener(this);
		rootLayout = (LinearLayout) view.findViewById(R.id.ll_fm_layout);
		rootLayout.setOnClickListener(this);
		ivTextColor = (ImageView) view.findViewById(R.id.iv_text_color);
		ivTextColor.setOnClickListener(this);
		ivTextSize = (ImageView) view.findViewById(R.id.iv_text_size);
		ivTextSize.setOnClickListener(this);
		ivTextBack = (ImageView) view.findViewById(R.id.iv_text_back);
		ivTextBack.setOnClickListener(this);
		rlSize = (RelativeLayout) view.findViewById(R.id.rl_cg_text_size);
		rlColor = (RelativeLayout) view.findViewById(R.id.rl_cg_text_color);
		rlTypeFace = (RelativeLayout) view
				.findViewById(R.id.rl_cg_text_type_face);
		rlBackColor = (RelativeLayout) view.findViewById(R.id.rl_cg_text_back);

		sbTextSize = (SeekBar) view.findViewById(R.id.sb_text_size);
		ivAddSize = (ImageView) view.findViewById(R.id.iv_add_size);
		ivAddSize.setOnClickListener(this);
		ivReduceText = (ImageView) view.findViewById(R.id.iv_reduce_text);
		ivReduceText.setOnClickListener(this);
		tvTextSize = (TextView) view.findViewById(R.id.tv_text_size);
		lvTypeFace = (ListView) view.findViewById(R.id.lv_type_face);
		lvTextColor = (ListView) view.findViewById(R.id.lv_text_color);
		sbTextColorAlpha = (SeekBar) view.findViewById(R.id.sb_alpha);
		lvTextBackground = (ListView) view.findViewById(R.id.lv_text_background);
		sbBackAlpha = (SeekBar) view.findViewById(R.id.sb_back_alpha);
		return view;
	}

	@Override
	protected void onPostActivityCreated() {
		// Requires the host activity to be a LiveActivity; the event handlers use it to show and
		// hide the panel.
		activity = (LiveActivity) getActivity();
		showBack(ivTextTypeFace);
		showRl(rlTypeFace);
		initAll();
		super.onPostActivityCreated();
	}

	private void initAll() {
		// On ACTION_DOWN the target switches to wrap layout before sizes change; returning false
		// lets the SeekBar still handle the touch.
		sbTextSize.setOnTouchListener(new android.view.View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					cgTextViewCustom.setWrapLayout();
				}
				return false;
			}
		});
		sbTextSize
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {

					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {

					}

					@Override
					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {
						// Progress is offset by MIN, so progress 0 shows 6pt and the maximum 66
						// shows 72pt.
						tvTextSize.setText(MIN + progress + "pt");
						cgTextViewCustom.setSpanSize(progress + MIN);
						L.d("onProgress--tvTextSize");
					}
				});
		// 字体
		initTypeface();
		// 字体颜色
		sbTextColorAlpha.setMax(100);
		sbTextColorAlpha
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {

					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {

					}

					@Override
					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {
						// 256转16进制表示
						textAlpha = Integer.toHexString(255 * progress / 100);
						// Maps 0..100 to 0..255: progress 50 gives 127, "7f"; progress 2 gives 5,
						// "5", padded to "05"; progress 100 gives "ff".
						if (textAlpha.length() == 1) {
							textAlpha = "0" + textAlpha;
						}
						// Drops any "#AA" prefix left by a list click, so the new alpha replaces
						// the old one rather than stacking.
						textColor = getNoAlphaColor(textColor);
						cgTextViewCustom.setSpanTextColor("#" + textAlpha
								+ textColor);
						L.d("onProgress--textColor");
					}
				});
		initTextColor();
		cgTextColorListAdapter = new CgTextColorListAdapter(getActivity());
		cgTextColorListAdapter.refreshData(styleDataTextColor);
		lvTextColor.setAdapter(cgTextColorListAdapter);
		cgTextColorListAdapter.setMSelected(10001);
		lvTextColor.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Row 0 forces alpha to 0. Other rows restore full alpha only when it was 0,
				// keeping any alpha the user chose. setProgress fires the alpha listener first,
				// which repaints the old color; the new color is applied just below.
				if (position == 0) {
					sbTextColorAlpha.setProgress(0);
				} else {
					if (sbTextColorAlpha.getProgress() == 0) {
						sbTextColorAlpha.setProgress(100);
					}
				}
				String colorTemp = styleDataTextColor.get(position)
						.getTextColor();
				colorTemp = getNoAlphaColor(colorTemp);
				// textColor now stores the full "#AARRGGBB" string.
				textColor = "#" + textAlpha + colorTemp;
				cgTextViewCustom.setSpanTextColor(textColor);
				cgTextColorListAdapter.setMSelected(position);
				cgTextColorListAdapter.notifyDataSetChanged();
			}
		});
		// 字体背景
		sbBackAlpha.setMax(100);
		sbBackAlpha
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {

					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {

					}

					@Override
					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {
						// 256转16进制表示
						backgroundAlpha = Integer.toHexString(255 * progress
								/ 100);
						if (backgroundAlpha.length() == 1) {
							backgroundAlpha = "0" + backgroundAlpha;
						}
						backgroundColor = getNoAlphaColor(backgroundColor);
						cgTextViewCustom.setSpanTextBackground("#"
								+ backgroundAlpha + backgroundColor);
						L.d("onProgress--backgroundColor");
					}
				});
		// The list is filled only while it holds fewer than 10 entries; after the first run it
		// holds 13, so re-running initAll adds no duplicates.
		if (styleDataBackColor.size() < 10) {
			for (int i = 0; i < colors.length; i++) {
				CgTextStyleBean styleBean = new CgTextStyleBean();
				styleBean.setBackgroundColor(getResources()
						.getString(colors[i]));
				styleDataBackColor.add(styleBean);
			}
		}
		cgBackColorListAdapter = new CgBackColorListAdapter(getActivity());
		cgBackColorListAdapter.refreshData(styleDataBackColor);
		cgBackColorListAdapter.setMSelected(10001);
		lvTextBackground.setAdapter(cgBackColorListAdapter);
		lvTextBackground.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Same alpha rule as the text color list: row 0 means alpha 0, and other rows
				// revive a zero alpha to full.
				if (position == 0) {
					sbBackAlpha.setProgress(0);
				} else {
					if (sbBackAlpha.getProgress() == 0) {
						sbBackAlpha.setProgress(100);
					}
				}
				String colorTemp = styleDataBackColor.get(position)
						.getBackgroundColor();
				colorTemp = getNoAlphaColor(colorTemp);
				backgroundColor = "#" + backgroundAlpha + colorTemp;
				cgTextViewCustom.setSpanTextBackground(backgroundColor);
				cgBackColorListAdapter.setMSelected(position);
				cgBackColorListAdapter.notifyDataSetChanged();
			}
		});
	}

	/**
	 * Loads the bean's size into the controls. For a size of 20 the progress becomes 14 and the
	 * label "20pt"; a changed progress also fires the listener, which reapplies 20 to the target.
	 */
	private void refreshTextSize() {
		// 编辑之前的字号
		textSize = cgTextStyleBean.getTextSize();
		sbTextSize.setProgress(textSize - MIN);
		sbTextSize.setMax(72 - MIN);
		tvTextSize.setText(textSize + "pt");
	}

	private void initTypeface() {
		adapter = new CgTextTypeFaceListAdapter(getActivity());
		lvTypeFace.setAdapter(adapter);
		initTypeFace();
		adapter.refreshData(styleData);
		lvTypeFace.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				adapter.setMSelected(position);
				adapter.notifyDataSetChanged();
				cgTextViewCustom.setSpanTypeFace(styleData.get(position)
						.getTextTypeFace());
			}
		});
	}

	/**
	 * Alpha comes from the bean's color: "#80ff0000" gives "80", 128, progress 50. A six-digit
	 * color gives "ff" and progress 100. Integer.valueOf with radix 16 throws
	 * NumberFormatException if the two characters are not hex.
	 */
	private void refreshTextColor() {
		textColor = cgTextStyleBean.getTextColor();
		String resultAlpha = getAlpha(textColor);
		int alpha = Integer.valueOf(resultAlpha, 16);
		int progress = alpha * 100 / 255;
		// setProgress calls the listener only when the progress changes, so the alpha is set here.
		textAlpha = resultAlpha;
		sbTextColorAlpha.setProgress(progress);
	}

	/**
	 * Mirrors refreshTextColor for the background alpha seek bar and backgroundColor.
	 */
	private void refreshBackColor() {
		backgroundColor = cgTextStyleBean.getBackgroundColor();
		String resultAlpha = getAlpha(backgroundColor);
		int alpha = Integer.valueOf(resultAlpha, 16);
		int progress = alpha * 100 / 255;
		backgroundAlpha = resultAlpha;
		sbBackAlpha.setProgress(progress);
	}

	/**
	 * Skips filling once the list holds more than 10 entries; the first call adds all 13 colors.
	 */
	private void initTextColor() {
		if (styleDataTextColor.size() > 10) {
			return;
		}
		for (int i = 0; i < colors.length; i++) {
			CgTextStyleBean styleBean = new CgTextStyleBean();
			styleBean.setTextColor(getResources().getString(colors[i]));
			styleDataTextColor.add(styleBean);
		}
	}

	/**
	 * Keeps the last six characters of longer strings ("#7fff0000" gives "ff0000"), returns
	 * six-character strings unchanged, and turns anything shorter into "000000".
	 */
	private String getNoAlphaColor(String color) {
		if (color.length() > 6) {
			color = color.substring(color.length() - 6, color.length());
		} else if (color.length() != 6) {
			color = "000000";
		}
		return color;
	}

	/**
	 * Returns "ff" for six or seven characters, meaning no alpha with or without "#". Otherwise
	 * returns the two characters after an optional "#": "#80ff0000" and "80ff0000" both give "80".
	 */
	private String getAlpha(String color) {
		boolean startWithColor = color.startsWith("#");
		if (color.length() == 6 || color.length() == 7) {
			color = "ff";
		}
		// 例如：#ff00ff"
		else if (startWithColor) {
			color = color.substring(1, 3);
		}
		// 例如：ff00ff
		else {
			color = color.substring(0, 2);
		}
		return color;
	}

	/**
	 * The loop runs through TYPE_FACES.length inclusive, adding TYPE_FACES.length + 1 rows with
	 * indices 0 to TYPE_FACES.length.
	 */
	private void initTypeFace() {
		if (styleData.size() > 10) {
			return;
		}
		for (int i = 0; i <= QKApplication.TYPE_FACES.length; i++) {
			CgTextStyleBean styleBean = new CgTextStyleBean();
			styleBean.setTextTypeFace(i);
			styleData.add(styleBean);
		}

	}

	@Override
	public void onClick(View v) {
		// Read before dispatch, but only the add and reduce buttons use it.
		int progress = sbTextSize.getProgress();
		if (v == ivTextTypeFace) {
			showBack(ivTextTypeFace);
			showRl(rlTypeFace);
		} else if (v == ivTextColor) {
			showBack(ivTextColor);
			showRl(rlColor);
		} else if (v == ivTextSize) {
			showBack(ivTextSize);
			showRl(rlSize);
		} else if (v == ivTextBack) {
			showBack(ivTextBack);
			showRl(rlBackColor);
		} else if (v == ivAddSize) {
			// 72 - 6 equals the seek bar maximum set in refreshTextSize while MIN is 6, so the
			// size cannot step above 72pt.
			if (progress == 72 - 6) {
				return;
			}
			sbTextSize.setProgress(progress + 1);
		} else if (v == ivReduceText) {
			// Progress 0 corresponds to the MIN size of 6pt.
			if (progress == 0) {
				return;
			}
			sbTextSize.setProgress(progress - 1);
		}
	}

	/**
	 * Hides all four panels, then shows the one matching the argument; any other argument leaves
	 * all four hidden.
	 */
	private void showRl(RelativeLayout rlSize2) {
		this.rlSize.setVisibility(View.GONE);
		this.rlColor.setVisibility(View.GONE);
		this.rlTypeFace.setVisibility(View.GONE);
		this.rlBackColor.setVisibility(View.GONE);
		if (rlSize2 == rlSize) {
			rlSize.setVisibility(View.VISIBLE);
		} else if (rlSize2 == rlColor) {
			this.rlColor.setVisibility(View.VISIBLE);
		} else if (rlSize2 == rlTypeFace) {
			this.rlTypeFace.setVisibility(View.VISIBLE);
		} else if (rlSize2 == rlBackColor) {
			this.rlBackColor.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Resets every icon to its normal image on a transparent background, then gives the chosen
	 * icon the alternate image on orange2.
	 */
	private void showBack(ImageView iv) {
		ivTextTypeFace.setImageResource(R.mipmap.cg_text_edit_text_on_l);
		ivTextTypeFace.setBackgroundResource(R.color.transparent);
		ivTextColor.setImageResource(R.mipmap.cg_text_edit_color_on_l);
		ivTextColor.setBackgroundResource(R.color.transparent);
		ivTextSize.setImageResource(R.mipmap.cg_text_edit_size_on_l);
		ivTextSize.setBackgroundResource(R.color.transparent);
		ivTextBack.setImageResource(R.mipmap.cg_text_edit_back_on_l);
		ivTextBack.setBackgroundResource(R.color.transparent);
		if (iv == ivTextTypeFace) {
			ivTextTypeFace.setImageResource(R.mipmap.cg_text_edit_text_un_l);
			ivTextTypeFace.setBackgroundResource(R.color.orange2);
		} else if (iv == ivTextColor) {
			ivTextColor.setImageResource(R.mipmap.cg_text_edit_color_un_l);
			ivTextColor.setBackgroundResource(R.color.orange2);
		} else if (iv == ivTextSize) {
			ivTextSize.setImageResource(R.mipmap.cg_text_edit_size_un_l);
			ivTextSize.setBackgroundResource(R.color.orange2);
		} else if (iv == ivTextBack) {
			ivTextBack.setImageResource(R.mipmap.cg_text_edit_back_un_l);
			ivTextBack.setBackgroundResource(R.color.orange2);
		}
	}

	/**
	 * The event object must be a CydarexEvent carrying a CGTextViewCustom. The target and bean are
	 * assigned before the refresh calls because those read the bean and can fire listeners that
	 * write to the target.
	 */
	@ReceiveEvents(name = "SHOW_EDIT_TEXT_SETTING")
	private void onShowEditText(String clazz, Object event) {
		View view = (View) ((CydarexEvent) event).getObj();
		cgTextViewCustom = (CGTextViewCustom) view;
		cgTextStyleBean = cgTextViewCustom.getCgTextStyleBean();
		activity.showCGTextStyle(LiveActivity.FM_EDIT_TEXT);
		refreshTextSize();
		refreshTextColor();
		refreshBackColor();
	}

	/**
	 * Closes the panel through the activity; the target and its bean stay assigned.
	 */
	@ReceiveEvents(name = "HIDE_EDIT_TEXT_SETTING")
	private void onHide(String clazz, Object event) {
		activity.hideCGPanel();
	}

	/**
	 * On hiding, persists the current target's style bean under a fixed key; nothing is saved
	 * before the first SHOW_EDIT_TEXT_SETTING event.
	 */
	@Override
	public void onHiddenChanged(boolean hidden) {
		if (hidden) {
			if (cgTextViewCustom != null) {
				FileUtil.saveObject("SAVE_CG_TEXT_STYLE_BEAN",
						cgTextViewCustom.getCgTextStyleBean());
			}
		}
		super.onHiddenChanged(hidden);
	}
}
