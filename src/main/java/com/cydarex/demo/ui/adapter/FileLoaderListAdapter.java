/*
 * Browses images on storage in two modes chosen by isInDirectory. In folder mode each row is a
 * folder, with its image count and first image as the thumbnail. In file mode each row is one
 * image file. refreshData replaces the entries and redraws. setInDirectory switches mode without
 * redrawing, so calling it before refreshData makes the next redraw use the new mode. All images
 * load through Universal Image Loader with the app logo shown while loading, for an empty URI and
 * on failure.
 */
package com.cydarex.demo.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.cydarex.demo.R;
import com.cydarex.demo.bean.FileLoaderBean;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;

import org.droidparts.adapter.holder.ViewHolder;

/**
 * Describe: CG文件加载listviewAdapter
 */
public class FileLoaderListAdapter extends BaseAdapter {
    private Context context;
    private List<FileLoaderBean> fileLoaderBeen = new ArrayList<>();
    /**
     * Starts true, so the adapter begins in folder mode.
     */
    boolean isInDirectory = true;

    private final DisplayImageOptions options;

    public FileLoaderListAdapter(Context context) {
        // The logo covers the loading, empty-URI and failure cases. ARGB_8888 keeps full colour
        // and alpha for thumbnails.
        options = new DisplayImageOptions.Builder().considerExifParams(true).showImageOnLoading(R.mipmap.live_logo)
                .showImageForEmptyUri(R.mipmap.live_logo).showImageOnFail(R.mipmap.live_logo).cacheInMemory(true)
                .cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.ARGB_8888)
                .build();
        this.context = context;
    }

    public boolean isInDirectory() {
        return isInDirectory;
    }

    public void setInDirectory(boolean inDirectory) {
        isInDirectory = inDirectory;
    }

    public void refreshData(List<FileLoaderBean> data) {
        fileLoaderBeen.clear();
        fileLoaderBeen.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fileLoaderBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return fileLoaderBeen;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        FileLoaderBean bean = fileLoaderBeen.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_file_loader, null);
            holder = new Holder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // In folder mode the bean's path is treated as a directory and scanned for images every
        // time the row is drawn.
        if (isInDirectory) {
            holder.ivNext.setVisibility(View.VISIBLE);
            File parentFile = new File(bean.getPath());
            // Matches by name suffix in all-lower or all-upper case only. ".jpg", ".JPG", ".png"
            // and ".PNG" count, while ".Jpg" or ".jpeg" do not.
            File[] files = parentFile.listFiles(new FileFilter() {
                @Override
                public boolean accept(File pathname) {
                    return pathname.getName().endsWith(".jpg") || pathname.getName().endsWith(".JPG") || pathname.getName().endsWith(".png") || pathname.getName().endsWith(".PNG");
                }
            });
            holder.tvFileName.setText(bean.getFileName());
            // A null URI shows the empty-URI logo and replaces any thumbnail left on a recycled
            // view. A folder without images therefore keeps the logo.
            ImageLoader.getInstance().displayImage(null, holder.ivImage, options);
            // listFiles returns null when the path is not a readable directory. The row then keeps
            // the plain name and the logo.
            if (files != null) {
                int fileCount = files.length;
                if (fileCount > 0) {
                    // A folder named Camera holding 12 images reads "Camera (12)". The thumbnail
                    // is the first file in listFiles order, which the file system does not
                    // guarantee.
                    holder.tvFileName.setText(bean.getFileName() + " (" + fileCount + ")");
                    String icon = "file://" + files[0].getAbsolutePath();
                    ImageLoader.getInstance().displayImage(icon, holder.ivImage, options);
                }
            }
        } else {
            String icon = "file://" + bean.getPath();
            ImageLoader.getInstance().displayImage(icon, holder.ivImage, options);
            // The forward arrow appears only in folder mode, where a row leads into a directory.
            holder.ivNext.setVisibility(View.GONE);
            holder.tvFileName.setText(bean.getFileName());
        }
        return convertView;
    }

    class Holder extends ViewHolder {
        private ImageView ivImage;
        private TextView tvFileName;
        private ImageView ivNext;

        public Holder(View view) {
            super(view);
            ivImage = (ImageView) view.findViewById(R.id.iv_image);
            tvFileName = (TextView) view.findViewById(R.id.tv_file_name);
            ivNext = (ImageView) view.findViewById(R.id.iv_next);
        }
    }

}
