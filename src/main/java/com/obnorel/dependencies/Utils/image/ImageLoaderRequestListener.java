/*
 * Observer that a loader notifies when a request fails or just before its resource is shown. What
 * the returned booleans change is left to the implementing loader.
 */
package com.obnorel.dependencies.Utils.image;

public interface ImageLoaderRequestListener<R> {

    /**
     * The request failed.
     *
     * @param msg             failure message
     * @param isFirstResource whether this is the first resource of the request
     */
    boolean onLoadFailed(String msg, boolean isFirstResource);

    /**
     * 资源即将要显示
     *
     * @param resource The resource to be set to the target.
     */
    boolean onResourceReady(R resource, boolean isFirstResource);

}
