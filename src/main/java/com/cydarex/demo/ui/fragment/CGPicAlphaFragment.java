/*
 * Changes the opacity of a sticker text view or picture mark view chosen elsewhere. The show-alpha
 * event carries the target view, and the view's Integer tag gives its type. The fragment stores
 * that view and type and sets the seek bar from the view's current alpha. Later seek bar moves
 * write the inverse value back to the stored view, and the hide event closes the CG panel.
 */
package com.cydarex.demo.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.cydarex.demo.R;
import com.cydarex.demo.eventbus.CydarexEvent;
import com.cydarex.demo.ui.BaseFragment;
import com.cydarex.demo.ui.activity.LiveActivity;
import com.cydarex.demo.ui.custom.CGPicMarkView;
import com.cydarex.demo.ui.custom.StickerTextView;

import org.droidparts.annotation.bus.ReceiveEvents;

public class CGPicAlphaFragment extends BaseFragment {
    private SeekBar seekBarAlpha;
    private LinearLayout llAlpha;
    private LiveActivity activity;

    @Override
    public View onPreCreateView(Bundle savedInstanceState, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_cgpic_alpha, container);

        seekBarAlpha = (SeekBar) view.findViewById(R.id.seekBar_alpha);
        return view;
    }

    @Override
    protected void onPostActivityCreated() {
        seekBarAlpha.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is read as transparency: 0 gives alpha 1.0, 30 gives 0.7 and 100 gives
                // 0.0. Nothing changes until onShowAlpha has stored a type and a view.
                if(type == StickerTextView.TYPE_STICKERTEXTVIEW){
                    stickerTextView.setContentAplha((100-progress)/100.0f);
                }else if(type == CGPicMarkView.TYPE_CGPICMARKVIEW){
                    cgPicMarkView.setContentAlpha((100-progress)/100.0f);
                }

            }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });
                super.onPostActivityCreated();
        activity = (LiveActivity) getActivity();
            }

    @Override
    public void onClick(View v) {

    }

    @ReceiveEvents(name = "STICKER_TEXT_VIEW_HIDE_ALPHA_SETTING")
    private void onHide(String eventName, Object eventData) {
        activity.hideCGPanel();
    }

    StickerTextView stickerTextView;
    CGPicMarkView cgPicMarkView;
    private int type;

    @ReceiveEvents(name = "STICKER_TEXT_VIEW_SHOW_ALPHA_SETTING")
    private void onShowAlpha(String eventName, Object eventData) {
        CydarexEvent cydarexEvent = (CydarexEvent) eventData;
        activity.showCGTextStyle(LiveActivity.FM_PIC_ALPHA_TAG);
        View obj = (View)cydarexEvent.getObj();
        // The tag must be an Integer. A tag that matches neither type leaves the seek bar as it
        // was, and later seek bar moves then affect no view.
        type = (Integer) obj.getTag();


        if(type == StickerTextView.TYPE_STICKERTEXTVIEW){
            stickerTextView = (StickerTextView) obj;
            // The getter's value is subtracted from 100 to mirror the inverse mapping in
            // onProgressChanged.
            seekBarAlpha.setProgress(100-stickerTextView.getContentAplha());
            seekBarAlpha.invalidate();
        }else if(type == CGPicMarkView.TYPE_CGPICMARKVIEW){
            cgPicMarkView = (CGPicMarkView) obj;
            seekBarAlpha.setProgress(100 - cgPicMarkView.getContentAlpha());
            seekBarAlpha.invalidate();
        }
    }


}
