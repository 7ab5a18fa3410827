// Stand-in for BigImageViewPager (cc.shinichi.library), which no registry serves: sets up and opens
// the image preview screen (ImagePreviewActivity).
package cc.shinichi.library;

import android.content.Context;
import android.content.Intent;

import java.util.List;

import cc.shinichi.library.bean.ImageInfo;

public class ImagePreview {
    private static final ImagePreview INSTANCE = new ImagePreview();
    private Context context;
    List<ImageInfo> imageInfoList;
    int index;
    boolean showDownButton, showIndicator;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setImageInfoList(List<ImageInfo> imageInfoList) {
        this.imageInfoList = imageInfoList;
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setShowDownButton(boolean showDownButton) {
        this.showDownButton = showDownButton;
        return this;
    }

    public ImagePreview setShowIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
        return this;
    }

    public void start() {
        // Unlike the library, start checks nothing here: the library throws
        // IllegalArgumentException for a missing context, an empty list or an out-of-range index,
        // while this stub opens the screen regardless.
        context.startActivity(new Intent(context, ImagePreviewActivity.class));
    }
}
