/*
 * Lets the user set the text size between 6 and 72 pt with a slider or plus/minus buttons. The
 * slider's progress is the size minus MIN, and every change, by drag or button, goes through
 * onProgressChanged. That handler updates the label and the activity's text view. A touch on the
 * slider first asks the text view to wrap its layout.
 */
package com.cydarex.demo.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cydarex.demo.R;
import com.cydarex.demo.ui.BaseFragment;

import org.droidparts.util.L;

public class CGTextSizeFragment extends BaseFragment {

    private CreateCGTextStyleActivity activity;

    private ImageView ivAddSize;
    private ImageView ivReduceText;
    private TextView tvTextSize;

    /**
     * Smallest size; with a slider max of 66 the largest size is 72.
     */
    int MIN = 6;
    int textSize;
    private SeekBar sbTextSize;

    @Override
    public View onPreCreateView(Bundle savedInstanceState, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_cg_text_size, container);
        ivAddSize = (ImageView) view.findViewById(R.id.iv_add_size);
        ivAddSize.setOnClickListener(this);
        ivReduceText = (ImageView) view.findViewById(R.id.iv_reduce_text);
        ivReduceText.setOnClickListener(this);
        tvTextSize = (TextView) view.findViewById(R.id.tv_text_size);
        sbTextSize = (SeekBar) view.findViewById(R.id.sb_text_size);
        return view;
    }

    @Override
    protected void onPostActivityCreated() {
        activity = (CreateCGTextStyleActivity) getActivity();

        textSize = activity.getTextSize();
        sbTextSize.setMax(66);
        // A starting size of 12 gives progress 6.
        sbTextSize.setProgress(textSize - MIN);

        tvTextSize.setText(textSize + "pt");

        sbTextSize.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Runs on the first touch, before any drag changes the size, and returning false
                // leaves the slider to handle the touch as usual.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    activity.getTextViewCustom().setWrapLayout();
                }
                return false;
            }
        });

        sbTextSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tvTextSize.setText((progress + MIN) + "pt");
                activity.getTextViewCustom().setSpanSize(progress + MIN);

                L.d("onProgressChanged");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        int progress = sbTextSize.getProgress();

        // Steps one point at a time and stops at the slider's ends, 0 and 66. setProgress then
        // runs onProgressChanged, so the label and text update as well.
        if (v == ivAddSize) {
            if (progress == 66)
                return;
            sbTextSize.setProgress(++progress);
        } else if (v == ivReduceText) {
            if (progress == 0)
                return;
            sbTextSize.setProgress(--progress);
        }
    }
}
