/*
 * Lets the user choose the live stream resolution, bit rate and frame rate, storing each through
 * ConfigureManagerUtil. Ten radio buttons write camera size codes 1 to 10, and each change also
 * sets a matching default bit rate. The list below offers bit rates in 200 kbps steps, and the
 * shared selected field marks the checked row. Resolution and bit rate are saved as soon as they
 * are picked. The typed frame rate is checked and saved only when the back button is pressed.
 * onPostCreate restores all three values before the radio group listener is attached.
 */
package com.cydarex.demo.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cydarex.demo.R;
import com.cydarex.demo.utils.ConfigureManagerUtil;
import com.cydarex.demo.utils.RnToast;

public class StreamActivity extends BaseActivity {
	
	ListView lvStream;
	ImageButton btnLeft;
    TextView tvTitle;
    private  StreamAdapter adapter ;
    private int mSize=20;
    RadioGroup rgStream;
    RadioButton rb1,rb2,rb3,rb4,rb5,rb6,rb7,rb8,rb9,rb10;
    EditText etFrameRate;
    /**
     * Index of the checked bit rate row. Row p stands for (p+1)*200 kbps, so 4 means 1000 kbps.
     * Written by the radio group listener and by row clicks, read by getView.
     */
    private int selected=1;
    private int mVideoFrameRate=10;
    /**
     * Stored bit rate in kbps, used only to work out the starting row.
     */
    int mBitRate;
    int mCameraSize;
    int mBitRates[];
    @Override
    public void onPreInject() {
        super.setContentView(R.layout.activity_stream);
    }

    @Override
    protected void onPostCreate() {
    	
    	lvStream=(ListView) findViewById(R.id.lv_stream);
    	btnLeft=(ImageButton) findViewById(R.id.btn_left);
    	btnLeft.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);

        rb1 = (RadioButton) findViewById(R.id.rb_1);
        rb1.setOnClickListener(this);
        rb2 = (RadioButton) findViewById(R.id.rb_2);
        rb2.setOnClickListener(this);
        rb3 = (RadioButton) findViewById(R.id.rb_3);
        rb3.setOnClickListener(this);
        rb4 = (RadioButton) findViewById(R.id.rb_4);
        rb4.setOnClickListener(this);
        rb5 = (RadioButton) findViewById(R.id.rb_5);
        rb5.setOnClickListener(this);
        rb6 = (RadioButton) findViewById(R.id.rb_6);
        rb6.setOnClickListener(this);
        rb7 = (RadioButton) findViewById(R.id.rb_7);
        rb7.setOnClickListener(this);
        rb8 = (RadioButton) findViewById(R.id.rb_8);
        rb8.setOnClickListener(this);
        rb9 = (RadioButton) findViewById(R.id.rb_9);
        rb9.setOnClickListener(this);
        rb10 = (RadioButton) findViewById(R.id.rb_10);
        rb10.setOnClickListener(this);
        rgStream = (RadioGroup) findViewById(R.id.rg_stream);
        rgStream.setOnClickListener(this);
        etFrameRate = (EditText) findViewById(R.id.et_frame_rate);

        tvTitle.setText("直播视频质量");
        adapter=new StreamAdapter(this);
        lvStream.setAdapter(adapter);

        mBitRate = ConfigureManagerUtil.getVideoBitRate(this);
        Log.i("debug","mBitRate:"+mBitRate+"kbps");
        mCameraSize = ConfigureManagerUtil.getVideoCameraSize(this);
        Log.i("debug", "mCameraSize:" + mCameraSize + " ");

        mVideoFrameRate = ConfigureManagerUtil.getVideoFrameRate(this);
        etFrameRate.setText(String.valueOf(mVideoFrameRate));
        // Places the cursor after the restored frame rate so typing continues at the end.
        Editable etext = etFrameRate.getText();
        etFrameRate.setSelection(etext.length());

        // list rows are 200 kbps apart, starting at 200 kbps
        selected = mBitRate / 200 - 1;
        // Checks the radio button for the stored camera size code; a code outside 1 to 10 leaves
        // none checked.
        if (mCameraSize == 1) {
            rb1.setChecked(true);
        } else if (mCameraSize == 2) {
            rb2.setChecked(true);
        } else if (mCameraSize == 3) {
            rb3.setChecked(true);
        } else if (mCameraSize == 4) {
            rb4.setChecked(true);
        } else if (mCameraSize == 5) {
            rb5.setChecked(true);
        } else if (mCameraSize == 6) {
            rb6.setChecked(true);
        } else if (mCameraSize == 7) {
            rb7.setChecked(true);
        } else if (mCameraSize == 8) {
            rb8.setChecked(true);
        } else if (mCameraSize == 9) {
            rb9.setChecked(true);
        } else if (mCameraSize == 10) {
            rb10.setChecked(true);
        }

        // Attached after the setChecked calls above, so restoring the saved resolution does not
        // fire it and overwrite the saved bit rate.
        rgStream.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each resolution also resets the bit rate row: rb2 sets 5 (1200 kbps), rb8 sets
                // 11 (2400 kbps), rb10 sets 15 (3200 kbps).
                if(rb1.isChecked()) {
                    ConfigureManagerUtil.putVideoCameraSize(StreamActivity.this, 1);
                    selected = 1;
                }else if(rb2.isChecked()){
                    ConfigureManagerUtil.putVideoCameraSize(StreamActivity.this, 2);
                    selected = 5;
                }else if(rb3.isChecked()){
                    ConfigureManagerUtil.putVideoCameraSize(StreamActivity.this, 3);
                    selected = 1;
                }else if(rb4.isChecked()){
                    ConfigureManagerUtil.putVideoCameraSize(StreamActivity.this, 4);
                    selected = 4;
                }else if(rb5.isChecked()){
                    ConfigureManagerUtil.putVideoCameraSize(StreamActivity.this, 5);
                    selected = 5;
                }else if(rb6.isChecked()){
                    ConfigureManagerUtil.putVideoCameraSize(StreamActivity.this, 6);
                    selected = 7;
                }else if(rb7.isChecked()){
                    ConfigureManagerUtil.putVideoCameraSize(StreamActivity.this, 7);
                    selected = 9;
                }else if(rb8.isChecked()){
                    ConfigureManagerUtil.putVideoCameraSize(StreamActivity.this, 8);
                    selected = 11;
                }else if(rb9.isChecked()){
                    ConfigureManagerUtil.putVideoCameraSize(StreamActivity.this, 9);
                    selected = 13;
                }else if(rb10.isChecked()){
                    ConfigureManagerUtil.putVideoCameraSize(StreamActivity.this, 10);
                    selected = 15;
                }
                // The row index is turned back into kbps with the same (selected+1)*200 rule the
                // list labels use.
                ConfigureManagerUtil.putVideoBitRate(StreamActivity.this,(selected+1)*200);

                // Redraw so the check mark moves to the new default row.
                adapter.notifyDataSetChanged();

            }
        });
        // Draws the list once with the restored selected row checked.
        adapter.notifyDataSetChanged();

    }
    @Override
    public void onClick(View v) {
        // Only the back button is handled here. It saves the frame rate and leaves; invalid input
        // shows a toast and keeps the screen open.
        if(v==btnLeft){
            String sinput=etFrameRate.getText().toString();
            if(sinput.isEmpty()){
                RnToast.showToast(StreamActivity.this,"帧率必须为10-30的整数");
                return ;
            }
            int iframeRate;
            try {
                // Text that is not a whole number, such as "1.5", throws NumberFormatException and
                // is rejected like an empty field.
                iframeRate = Integer.valueOf(sinput);
            } catch (NumberFormatException e) {
                RnToast.showToast(StreamActivity.this,"帧率必须为10-30的整数");
                return ;
            }
            // Inclusive range 10 to 30: "8" and "31" are rejected, "25" is saved.
            if(iframeRate < 10 || iframeRate > 30){
                RnToast.showToast(StreamActivity.this,"帧率必须为10-30的整数");
                return ;
            }
            ConfigureManagerUtil.putVideoFrameRate(StreamActivity.this,Integer.valueOf(sinput));
            // Hides the soft keyboard opened for the frame rate field before the screen closes.
            InputMethodManager manager = ((InputMethodManager)
                    getSystemService(Activity.INPUT_METHOD_SERVICE));
            manager.hideSoftInputFromWindow(etFrameRate.getWindowToken(), 0);
            close();
        }
    }

    /**
     * A fixed list with no backing data: each row's label and check state come only from its
     * position and selected.
     */
    class StreamAdapter extends BaseAdapter {

    	Context context;

    	public StreamAdapter(Context context) {
			this.context = context;
		}

    	@Override
    	public int getCount() {
    		// 100 rows cover 200 kbps (row 0) to 20000 kbps (row 99).
    		return 100;
    	}

    	@Override
    	public Object getItem(int position) {
    		return null;
    	}

    	@Override
    	public long getItemId(int position) {
    		return 0;
    	}

    	@SuppressLint("InflateParams")
		@Override
    	public View getView(final int position, View convertView, ViewGroup parent) {
    		// Inflates a fresh row on every call instead of reusing convertView, so each row is
    		// rebuilt from position and selected.
    		View view = LayoutInflater.from(context).inflate(R.layout.item_stream, null);
			TextView tvStream = (TextView) view.findViewById(R.id.tv_stream);
			RadioButton rbStream = (RadioButton) view.findViewById(R.id.rb_stream);
			// Only the row at selected is checked; redraws uncheck all others.
			if(position==selected){
				rbStream.setChecked(true);
			}else{
				rbStream.setChecked(false);
			}
			// Label is the kbps value for this row, e.g. position 0 shows "码率:200kbps".
			tvStream.setText("码率:"+(position+1)*200+"kbps");
			rbStream.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// A row click makes this row the selection, saves its bit rate at once and
					// redraws so the previous row is unchecked.
					selected=position;
                    ConfigureManagerUtil.putVideoBitRate(StreamAdapter.this.context,(selected+1)*200);
                    Log.i("debug","==========================>select:"+(selected+1)*200);
					notifyDataSetChanged();
				}
			});

			return view;
    	}
    }

}
