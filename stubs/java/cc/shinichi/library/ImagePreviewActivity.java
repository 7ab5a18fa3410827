// Stand-in for BigImageViewPager (cc.shinichi.library), which no registry serves: the preview
// screen. It pages through the images (loaded by Glide, thumbnail first), zoomable, with "n/total"
// above and a download button that saves the shown image to the gallery; a tap closes it.
package cc.shinichi.library;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

import java.io.File;
import java.util.List;

import cc.shinichi.library.bean.ImageInfo;

public class ImagePreviewActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImagePreview preview = ImagePreview.getInstance();
        List<ImageInfo> images = preview.imageInfoList;
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                PhotoView photo = new PhotoView(ImagePreviewActivity.this);
                photo.setOnClickListener(v -> finish());
                ImageInfo info = images.get(position);
                Glide.with(ImagePreviewActivity.this).load(info.getOriginUrl())
                        .thumbnail(Glide.with(ImagePreviewActivity.this).load(info.getThumbnailUrl())).into(photo);
                container.addView(photo);
                return photo;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        root.addView(pager);
        TextView indicator = label(root, Gravity.TOP | Gravity.CENTER_HORIZONTAL, preview.showIndicator);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setText((position + 1) + "/" + images.size());
            }
        });
        pager.setCurrentItem(preview.index);
        indicator.setText((pager.getCurrentItem() + 1) + "/" + images.size());
        TextView download = label(root, Gravity.BOTTOM | Gravity.END, preview.showDownButton);
        download.setText("下载");
        download.setOnClickListener(v -> save(images.get(pager.getCurrentItem()).getOriginUrl()));
        setContentView(root);
    }

    private TextView label(FrameLayout root, int gravity, boolean shown) {
        TextView label = new TextView(this);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        label.setPadding(pad, pad, pad, pad);
        label.setTextColor(Color.WHITE);
        label.setVisibility(shown ? View.VISIBLE : View.GONE);
        root.addView(label, new FrameLayout.LayoutParams(-2, -2, gravity));
        return label;
    }

    private void save(String url) {
        new Thread(() -> {
            String saved;
            try {
                File file = Glide.with(this).asFile().load(url).submit().get();
                saved = MediaStore.Images.Media.insertImage(getContentResolver(), file.getPath(), file.getName(), null);
            } catch (Exception e) {
                saved = null;
            }
            String message = saved != null ? "已保存到相册" : "保存失败";
            runOnUiThread(() -> Toast.makeText(this, message, Toast.LENGTH_SHORT).show());
        }).start();
    }
}
