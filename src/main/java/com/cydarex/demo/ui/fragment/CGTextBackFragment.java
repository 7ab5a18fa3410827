/*
 * Picks the background color and opacity of the text being styled in CreateCGTextStyleActivity.
 * The starting color comes from the activity, and its alpha byte sets the seek bar. The seek bar
 * rebuilds the color as '#' plus a two-digit hex alpha plus six RGB digits. A list pick swaps the
 * RGB part and keeps the current alpha. Each change is pushed to the activity's text view through
 * setSpanTextBackground.
 */
package com.cydarex.demo.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SeekBar;

import com.cydarex.demo.R;
import com.cydarex.demo.bean.CgTextStyleBean;
import com.cydarex.demo.ui.BaseFragment;
import com.cydarex.demo.ui.adapter.CgBackColorListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.droidparts.annotation.inject.InjectParentActivity;

/**
 * 更改CG文字背景Fragment
 */
public class CGTextBackFragment extends BaseFragment {
	@InjectParentActivity
	private CreateCGTextStyleActivity activity;
	private ListView lvTextBackground;
	CgBackColorListAdapter cgBackColorListAdapter;
	private SeekBar sbBackAlpha;
	private List<CgTextStyleBean> styleDataBackColor = new ArrayList<>();
	private String backgroundColor;
	String backgroundAlpha = "ff";
	/**
	 * Color resources shown in the list; the click handler treats position 0 as no background and
	 * drives the alpha to 0.
	 */
	int[] colors = {
			R.color.white,
			R.color.white, R.color.red, R.color.orange2, R.color.quk5yellow, R.color.green, R.color.lime,
			R.color.blue, R.color.purple, R.color.gray, R.color.pink, R.color.black, R.color.brown};

	@Override
	public View onPreCreateView(Bundle savedInstanceState, LayoutInflater inflater, ViewGroup container) {
		View view = inflater.inflate(R.layout.fragment_cg_text_back, container);
		lvTextBackground = (ListView) view.findViewById(R.id.lv_text_background);
		sbBackAlpha = (SeekBar) view.findViewById(R.id.sb_back_alpha);
		return view;
	}

	@Override
	protected void onPostActivityCreated() {
		sbBackAlpha.setMax(100);
		backgroundColor = activity.getBackgroundColor();
		String alpha = getAlpha(backgroundColor);
		backgroundAlpha = alpha;
		// For example, '#80FF0000' gives alpha '80' = 128, so progress = 128*100/255 = 50; a six-
		// or seven-character color gives 'ff' and progress 100.
		int value = Integer.valueOf(alpha, 16);
		sbBackAlpha.setProgress(value * 100 / 255);
		sbBackAlpha.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Maps 0..100 back to 0..255: progress 50 gives 127, which is '7f', and progress 2
				// gives 5, which is padded to '05' so the string stays two digits.
				backgroundAlpha = Integer.toHexString(progress * 255 / 100);
				if (backgroundAlpha.length() == 1) {
					backgroundAlpha = "0" + backgroundAlpha;
				}
				// Strips any alpha so that only six RGB digits are joined to the new alpha.
				backgroundColor= getNoAlphaColor(backgroundColor);
				activity.getTextViewCustom().setSpanTextBackground("#" + backgroundAlpha + backgroundColor);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}
		});
		init();
		cgBackColorListAdapter = new CgBackColorListAdapter(getActivity());
		cgBackColorListAdapter.refreshData(styleDataBackColor);
		cgBackColorListAdapter.setMSelected(10001);
		lvTextBackground.setAdapter(cgBackColorListAdapter);
		lvTextBackground.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// setProgress runs before the color is built because it fires onProgressChanged
				// whenever the value changes, and that updates backgroundAlpha. Picking a real
				// color after a transparent one restores full opacity.
				if (position == 0) {
					sbBackAlpha.setProgress(0);
				} else {
					if (sbBackAlpha.getProgress() == 0) {
						sbBackAlpha.setProgress(100);
					}
				}

				String backgroundColorMore = styleDataBackColor.get(position).getBackgroundColor();
				String noAlphaColor= getNoAlphaColor(backgroundColorMore);
				backgroundColor = "#" + backgroundAlpha + noAlphaColor;
				activity.getTextViewCustom().setSpanTextBackground(backgroundColor);
				cgBackColorListAdapter.setMSelected(position);
				cgBackColorListAdapter.notifyDataSetChanged();
			}
		});
	}

	private void init() {
		for(int i = 0;i<colors.length;i++){
			CgTextStyleBean cgTextStyleBean = new CgTextStyleBean();
			String string = getResources().getString(colors[i]);
			cgTextStyleBean.setBackgroundColor(string);
			styleDataBackColor.add(cgTextStyleBean);
		}
	}

	private String getNoAlphaColor(String backBean) {
		// '#80FF0000' keeps its last six characters 'FF0000', and '#FF0000' likewise becomes
		// 'FF0000'. A six-character string passes through unchanged, and anything shorter becomes
		// '000000'.
		if(backBean.length()>6){
			backBean = backBean.substring(backBean.length()-6, backBean.length());
		}else if(backBean.length() != 6) {
			backBean = "000000";
		}


		return backBean;
	}

	private String getAlpha(String backgroundAlpha) {
		String alpha;
		// A length of 6 or 7 means there is no alpha byte, so the result is full opacity 'ff';
		// otherwise the alpha is the two characters after an optional '#'.
		if (backgroundAlpha.length() == 7 || backgroundAlpha.length() == 6) {
			alpha = "ff";
		}else{
			if(backgroundAlpha.startsWith("#")){
				alpha = backgroundAlpha.substring(1, 3);
			}else {
				alpha = backgroundAlpha.substring(0, 2);
			}
		}
		return alpha;
	}

	@Override
	public void onClick(View v) {


	}
}
