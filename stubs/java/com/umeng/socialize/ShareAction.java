// Stand-in for Umeng share (com.umeng.socialize), which no registry serves. The platforms' share
// services are not rebuilt: the content goes to the system share sheet (a link as its title,
// description and address; a bitmap through the gallery), and the listener hears the result once
// it is handed on, or the error if it can't be.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMImage image;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        callback.onStart(platform);
        Intent send = new Intent(Intent.ACTION_SEND);
        Throwable error = null;
        try {
            if (web != null) {
                send.setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, web.getTitle())
                        .putExtra(Intent.EXTRA_TEXT, web.getTitle() + "\n" + web.getDescription() + "\n" + web.getUrl());
            } else if (image.getUrl() != null) {
                send.setType("text/plain").putExtra(Intent.EXTRA_TEXT, image.getUrl());
            } else {
                String uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), image.getBitmap(), platform.name(), null);
                send.setType("image/*").putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
            }
            activity.startActivity(Intent.createChooser(send, platform.name()));
        } catch (RuntimeException e) {
            error = e;
        }
        Throwable result = error;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (result == null) callback.onResult(platform);
            else callback.onError(platform, result);
        });
    }
}
