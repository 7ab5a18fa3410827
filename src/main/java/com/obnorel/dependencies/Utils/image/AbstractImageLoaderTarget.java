/*
 * Receives the outcome of a load that ends in a custom target. Only onResourceReady must be
 * implemented; the failure, start and clear hooks default to doing nothing.
 */
package com.obnorel.dependencies.Utils.image;

import android.graphics.drawable.Drawable;

public abstract class AbstractImageLoaderTarget<R> {
    //资源加载成功回调
    public abstract void onResourceReady(R resource);
    //资源加载失败回调
    public void onLoadFailed(Drawable errorDrawable) {

    }
    //开始加载
    public void onLoadStarted() {

    }
    //释放资源
    public void onLoadCleared(Drawable placeholder) {

    }
}
