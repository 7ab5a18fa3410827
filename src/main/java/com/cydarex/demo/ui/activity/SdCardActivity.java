/*
 * Shows the device's mounted storage volumes in a list and lets the user pick which volume's path
 * is saved as the SD card path. onPostCreate looks up the views and the StorageManager, then
 * initSdListView fills sdList through getSdList before attaching SdAdapter. Each row is bound by
 * SdViewHolder. Its click handler rewrites the bSelect flags in the shared sdList, saves the
 * chosen path through ConfigureManagerUtil and asks the adapter to redraw. The back label closes
 * the screen.
 */
package com.cydarex.demo.ui.activity;

import android.content.Context;
import android.os.storage.StorageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cydarex.demo.R;
import com.cydarex.demo.utils.ConfigureManagerUtil;
import com.cydarex.demo.utils.PublicUtil;

import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.droidparts.adapter.holder.ViewHolder;
import org.droidparts.annotation.inject.InjectView;
import org.droidparts.util.L;

public class SdCardActivity extends BaseActivity{

    private TextView tvBack;
    private StorageManager sm;
    /**
     * Rows in volume order. getSdList fills it, SdAdapter reads it and each row's click handler
     * rewrites its flags; after a click exactly one entry is selected.
     */
    private List<SDStatus> sdList = new ArrayList<SDStatus>();
    private ListView lvSd;
    private SdAdapter sdAdapter;
    /**
     * Formatted free size of the volume last chosen, set by the default pick in getSdList or by a
     * row click; it stays empty when the saved path matched a volume.
     */
    private String freeSize = "";

    @Override
    public void onPreInject() {
        super.setContentView(R.layout.activity_setting_sdcard);
    }

    @Override
    protected void onPostCreate() {

        tvBack = (TextView) findViewById(R.id.tv_back);
        tvBack.setOnClickListener(this);
        lvSd = (ListView)findViewById(R.id.lv_sd_setting);
        // Must be set before initSdListView, because getSdList invokes the reflected methods on
        // this instance.
        sm=(StorageManager)getSystemService(Context.STORAGE_SERVICE);

        initSdListView();

    }

    /**
     * Fills sdList before the adapter is attached, so the first layout already has every row.
     */
    public void initSdListView(){

        getSdList();

        sdAdapter = new SdAdapter();
        lvSd.setAdapter(sdAdapter);

    }

    /**
     * Collects the mounted storage volumes with their free and total size into sdList.
     */
    private void getSdList() {
        try {
                // getVolumePaths and getVolumeState are hidden APIs, so they are called via reflection
                Class[] paramClasses = {};
                Object[] params2 = {};
                Method getVolumePaths = StorageManager.class.getMethod("getVolumePaths", paramClasses);
                // The returned paths are then filtered one by one by their state string.
                String PATH[] = (String[]) getVolumePaths.invoke(sm, params2);
                boolean bFindSet = false;
                for (int i=0;i< PATH.length;++i) {
                    Object[] params = {PATH[i]};
                    Method getVolumeState = StorageManager.class.getMethod("getVolumeState", String.class);
                    String status = (String) getVolumeState.invoke(sm, params);
                    if(status.equals("mounted"))//Only mounted volumes are listed.
                    {
                        SDStatus sdStatus = new SDStatus();
                        sdStatus.setPath(PATH[i]);
                        // Sizes are read as megabytes. Below 1024 they print whole with "M",
                        // otherwise divided by 1024 with one decimal and "G": 512 gives "512M",
                        // 2560 gives "2.5G".
                        long SDFreeSize = PublicUtil.getSDFreeSize(PATH[i]);
                        long SDAllSize = PublicUtil.getSDAllSize(PATH[i]);
                        DecimalFormat df = new DecimalFormat("##0.0");
                        if(SDFreeSize < 1024){
                            sdStatus.setFree(SDFreeSize + "M");
                        }else {
                            sdStatus.setFree(df.format(SDFreeSize / 1024f) + "G");
                        }
                        if(SDAllSize < 1024){
                            sdStatus.setAll(SDAllSize + "M");
                        }else {
                            sdStatus.setAll(df.format(SDAllSize / 1024f) + "G");
                        }
                        // A volume starts selected when its path equals the saved SD card path;
                        // bFindSet notes that a match was found.
                        if(ConfigureManagerUtil.getSdCardPath(SdCardActivity.this).equals(PATH[i])){
                            sdStatus.setbSelect(true);
                            bFindSet = true;
                        }else {
                            sdStatus.setbSelect(false);
                        }
                        sdList.add(sdStatus);
                    }
                }

                // Find no SDCARD settings,Use the default
                if(!bFindSet){
                    // With no match, the first mounted volume becomes the choice and is saved at
                    // once; with no mounted volume nothing is written and no row is selected.
                    if(sdList.size() > 0){
                        sdList.get(0).setbSelect(true);
                        freeSize = sdList.get(0).getFree();
                        ConfigureManagerUtil.putSDCardPath(SdCardActivity.this,sdList.get(0).getPath());
                    }
                }
        } catch (Exception e) {
            // Any reflection or lookup failure ends the scan here; rows added before the failure
            // stay in sdList and are still shown.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back label is registered with this listener; rows use their own listeners set
        // in SdViewHolder.init.
        if(v == tvBack){
            close();
        }else {
            L.e("unknown view,%s", v.toString());
        }

    }

    /**
     * Row view holder whose annotated fields are bound by droidparts from the row view given to
     * the constructor.
     */
    private class SdViewHolder extends ViewHolder{

        @InjectView(id = R.id.tv_name)
        private TextView tvName;
        @InjectView(id = R.id.tv_storage_free)
        private TextView tvStorageFree;
        @InjectView(id = R.id.tv_storage_all)
        private TextView tvStorageAll;
        @InjectView(id = R.id.iv_sd_select)
        private ImageView ivSdSelect;
        @InjectView(id = R.id.iv_sd_un_select)
        private ImageView ivSdUnSelect;
        @InjectView(id = R.id.ly_sd_select)
        private LinearLayout lySdSelect;

        public SdViewHolder(View view) {
            super(view);
        }

        /**
         * Rebinds every view on each call, including a new click listener that captures this row's
         * SDStatus and position, because a recycled row still carries the previous row's values.
         */
        public void init(final SDStatus sdStatus, final int position){

            // Rows are numbered by list position from 1 ("存储卡1", "存储卡2"), not named by path.
            tvName.setText("存储卡"+(position+1));
            tvStorageFree.setText(sdStatus.getFree());
            tvStorageAll.setText("/" + sdStatus.getAll());
            // Exactly one of the two icons is visible, so the row shows either selected or
            // unselected.
            if(sdStatus.isbSelect()){
                ivSdSelect.setVisibility(View.VISIBLE);
                ivSdUnSelect.setVisibility(View.GONE);
            }else {
                ivSdSelect.setVisibility(View.GONE);
                ivSdUnSelect.setVisibility(View.VISIBLE);
            }

            lySdSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selects the clicked position, clears every other row and saves the clicked
                    // volume's path, so only one volume stays chosen.
                    for(int i=0;i<sdList.size();++i){
                        if(i==position){
                            sdList.get(i).setbSelect(true);
                            freeSize = sdList.get(i).getFree();
                            ConfigureManagerUtil.putSDCardPath(SdCardActivity.this,sdStatus.getPath());
                        }else {
                            sdList.get(i).setbSelect(false);
                        }
                    }

                    // Redraw so every row's icons follow the new flags.
                    sdAdapter.notifyDataSetChanged();

                }
            });

        }

    }

    private class SdAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return sdList.size();
        }

        @Override
        public Object getItem(int position) {
            return sdList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses convertView when given, taking its holder from the tag; otherwise it inflates
            // a row and stores a new holder in the tag.
            SdViewHolder holder = null;
            if(convertView == null){

                convertView = LayoutInflater.from(SdCardActivity.this).inflate(R.layout.item_sd_setting,null);
                holder = new SdViewHolder(convertView);
                convertView.setTag(holder);

            }else {

                holder = (SdViewHolder) convertView.getTag();

            }

            // Binding runs for new and reused rows alike, so the reused holder shows the current
            // position's data.
            holder.init((SDStatus) getItem(position),position);

            return convertView;
        }
    }

    /**
     * SD卡的状态类。
     * Path, free and total size and selection state of a storage volume.
     */
    class SDStatus
    {

        /**
         * Display strings that already carry the "M" or "G" suffix, e.g. "2.5G".
         */
        private String free;
        private String all;
        /**
         * Drives which selection icon the row shows.
         */
        private boolean bSelect;
        private String path;

        public String getFree() {
            return free;
        }

        public void setFree(String free) {
            this.free = free;
        }

        public String getAll() {
            return all;
        }

        public void setAll(String all) {
            this.all = all;
        }

        public boolean isbSelect() {
            return bSelect;
        }

        public void setbSelect(boolean bSelect) {
            this.bSelect = bSelect;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
