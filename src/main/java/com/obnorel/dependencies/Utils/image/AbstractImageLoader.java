/*
 * Defines a chained image-loading contract: a load is started from a path or a drawable resource,
 * optionally with ImageLoaderOptions. An ImageLoaderRequestListener can then be attached. The load
 * ends with into, which goes either to an ImageView or through an AbstractImageLoaderTarget. Since
 * loadImage and listener return AbstractImageLoader, calls chain as
 * loadImage(...).listener(...).into(...).
 */
package com.obnorel.dependencies.Utils.image;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

public abstract class AbstractImageLoader {
    /**
     * 图片加载
     * @param path 图片地址
     */
    public abstract AbstractImageLoader loadImage(Context context, @NonNull String path);

    /**
     * 图片加载
     * @param path    图片地址
     * @param options 配置参数
     */
    public abstract AbstractImageLoader loadImage(Context context, @NonNull String path, @NonNull ImageLoaderOptions options);

    public abstract AbstractImageLoader loadImage(Context context, @DrawableRes int resId);

    public abstract AbstractImageLoader loadImage(Context context, @DrawableRes int resId, @NonNull ImageLoaderOptions options);

    public abstract <R> AbstractImageLoader listener(ImageLoaderRequestListener<R> listener);

    public abstract void into(ImageView target);

    /**
     * Hands the loaded resource of type T to the target's callbacks instead of setting it on an
     * ImageView.
     */
    public abstract <T> void into(View target, final AbstractImageLoaderTarget<T> imageLoaderTarget);

    public abstract void clear(Context context, ImageView target);
}
