/*
 * Shows picture thumbnails for CgPictureBean entries, each taken from either a local file or a
 * bundled drawable resource. refreshData replaces the list and triggers a redraw. getView chooses
 * the source by the bean's type. Type 2 loads the file path through Universal Image Loader with
 * memory and disk caching. Any other type is decoded straight from resources with decode options
 * that the constructor sets once and every row shares.
 */
package com.cydarex.demo.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.cydarex.demo.R;
import com.cydarex.demo.bean.CgPictureBean;

import java.util.ArrayList;
import java.util.List;

import org.droidparts.adapter.holder.ViewHolder;

/**
 * Describe: CG文件选择图片adapter
 */
public class CgPicListAdapter extends BaseAdapter {
    private Context context;
    private List<CgPictureBean> cgPicData = new ArrayList<>();
    private Bitmap iconBitmap;
    /**
     * Decode settings shared by every resource decode in getView.
     */
    private final BitmapFactory.Options opts = new BitmapFactory.Options();

    private final DisplayImageOptions options;

    public CgPicListAdapter(Context context) {
        super();
        // Gives the decoder a 1,024,000-byte scratch buffer instead of letting it allocate one per
        // decode.
        opts.inTempStorage = new byte[1024 * 1000];
        // A sample size of 2 halves both width and height, so an 800×600 resource decodes as
        // 400×300, a quarter of the pixels.
        opts.inSampleSize = 2;
        opts.inPurgeable = true;
        // RGB_565 stores 2 bytes per pixel instead of 4 and drops alpha, so transparent parts of a
        // resource will not stay transparent.
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        // Options for file images: exact scaling to the view, EXIF rotation applied, cached in
        // memory and on disk, decoded as RGB_565.
        options = new DisplayImageOptions.Builder().considerExifParams(true).cacheInMemory(true).cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).build();
        this.context = context;
    }

    public void refreshData(List<CgPictureBean> data) {
        cgPicData.clear();
        cgPicData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return cgPicData.size();
    }

    @Override
    public Object getItem(int position) {
        return cgPicData;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        CgPictureBean bean = cgPicData.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_cg_picture_style, null);
            holder = new Holder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // type 2: picture from a local file, otherwise a bundled resource
        if (bean.getType() == 2) {
            String icon = "file://" + bean.getPath();
            ImageLoader.getInstance().displayImage(icon, holder.tvImage, options);
        } else {
            // A recycled view may still have a file load pending from an earlier row. Cancelling
            // it keeps that load from finishing later and overwriting the resource bitmap set
            // below.
            ImageLoader.getInstance().cancelDisplayTask(holder.tvImage);
            // Decodes synchronously on the calling thread each time the row is drawn. Resource
            // images are not cached.
            iconBitmap = BitmapFactory.decodeResource(context.getResources(), bean.getResId(), opts);
            holder.tvImage.setImageBitmap(iconBitmap);
        }
        return convertView;
    }

    class Holder extends ViewHolder {
        private ImageView tvImage;

        public Holder(View view) {
            super(view);
            tvImage = (ImageView) view.findViewById(R.id.iv_pic_image);
        }
    }

}
