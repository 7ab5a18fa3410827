/*
 * Lets the user pick the color and opacity of the styled text. Setup reads the activity's current
 * color, splits it into a two-digit hex alpha and six RGB digits, and uses the alpha to place the
 * opacity slider. Moving the slider and tapping a swatch both rebuild a "#AARRGGBB" string from
 * the shared textAlpha and textColor fields and push it to the activity's text view. So whichever
 * control changes one part keeps the other part as last set.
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
import com.cydarex.demo.ui.adapter.CgTextColorListAdapter;

import java.util.ArrayList;
import java.util.List;

public class CGTextColorFragment extends BaseFragment {

    private CreateCGTextStyleActivity activity;

    CgTextColorListAdapter cgTextColorListAdapter;

    private ListView lvTextColor;
    private SeekBar sbAlpha;
    private List<CgTextStyleBean> styleDataTextColor = new ArrayList<CgTextStyleBean>();

    String textAlpha = "ff";
    private String textColor = "ffffff";

    /**
     * Swatch list in display order, one row per entry; position 0 is the transparent choice in the
     * click handler, so white appears twice.
     */
    int[] colors = {
            R.color.white, R.color.white,
            R.color.red,
            R.color.orange2,
            R.color.quk5yellow,
            R.color.green,
            R.color.lime,
            R.color.blue,
            R.color.purple,
            R.color.gray,
            R.color.pink,
            R.color.black,
            R.color.brown};

    @Override
    public View onPreCreateView(Bundle savedInstanceState, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_cg_text_color, container);
        lvTextColor = (ListView) view.findViewById(R.id.lv_text_color);
        sbAlpha = (SeekBar) view.findViewById(R.id.sb_alpha);
        return view;
    }

    @Override
    protected void onPostActivityCreated() {
        activity = (CreateCGTextStyleActivity) getActivity();

        textColor = activity.getTextColor();

        String alpha = getAlpha(textColor);
        textAlpha = alpha;
        // Example: "#80ff0000" gives alpha "80", so a = 128 and the slider starts at 128 * 100 /
        // 255 = 50.
        int a = Integer.valueOf(alpha, 16);

        sbAlpha.setMax(100);
        sbAlpha.setProgress(a * 100 / 255);

        sbAlpha.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Maps 0–100 back to 0–255 with integer division, so progress 50 gives 127, which
                // is "7f"; small values such as 2 give 5, "5", which is padded to "05".
                textAlpha = Integer.toHexString(progress * 255 / 100);
                if (textAlpha.length() == 1)
                    textAlpha = "0" + textAlpha;

                // textColor may still hold the full "#AARRGGBB" string set by a swatch tap, so
                // only its last six digits are kept before the new alpha is prefixed.
                textColor = getNoAlphaColor(textColor);
                activity.getTextViewCustom().setSpanTextColor("#" + textAlpha + textColor);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        initTextColor();

        this.cgTextColorListAdapter = new CgTextColorListAdapter(getActivity());

        cgTextColorListAdapter.refreshData(styleDataTextColor);

        lvTextColor.setAdapter(cgTextColorListAdapter);

        cgTextColorListAdapter.setMSelected(10001);

        lvTextColor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The first entry makes the text fully transparent
                if (position == 0) {
                    // Setting the slider runs onProgressChanged, which repaints with the old color
                    // first; the explicit "00" keeps the value exact.
                    sbAlpha.setProgress(0);
                    textAlpha = "00";
                } else {
                    // Picking a visible color while the slider sits at zero restores full opacity,
                    // so the new swatch does not stay invisible.
                    if (sbAlpha.getProgress() == 0)
                        sbAlpha.setProgress(100);
                }

                String c = styleDataTextColor.get(position).getTextColor();
                c = getNoAlphaColor(c);

                textColor = "#" + textAlpha + c;
                activity.getTextViewCustom().setSpanTextColor(textColor);
                cgTextColorListAdapter.setMSelected(position);
                cgTextColorListAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initTextColor() {
        for (int i = 0; i < this.colors.length; i++) {
            CgTextStyleBean styleBeanColor = new CgTextStyleBean();
            // Each entry is read as a string from its color resource and stored on its own bean.
            String str = getResources().getString(colors[i]);
            styleBeanColor.setTextColor(str);
            styleDataTextColor.add(styleBeanColor);
        }
    }

    // Keeps the last six hex digits (RGB) of a color string
    private String getNoAlphaColor(String c) {
        // Longer strings such as "#ff00ff00" keep "00ff00". Strings of exactly six digits pass
        // through, and any shorter string becomes black.
        if (c.length() > 6)
            c = c.substring(c.length() - 6, c.length());
        else {
            if (c.length() != 6)
                c = "000000";
        }

        return c;
    }

    // Returns the two hex alpha digits of a color string, or "ff" when it has none
    private String getAlpha(String c) {
        // Six or seven characters means plain "RRGGBB" or "#RRGGBB" with no alpha. Longer input
        // has its first two hex digits read, after a leading "#" if present.
        if (c.length() == 6 || c.length() == 7) {
            c = "ff";
        } else if (c.startsWith("#")) {
            c = c.substring(1, 3);
        } else
            c = c.substring(0, 2);

        return c;
    }

    @Override
    public void onClick(View v) {

    }
}
