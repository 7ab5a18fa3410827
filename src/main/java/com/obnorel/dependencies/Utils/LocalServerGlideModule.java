/*
 * Gives Glide an OkHttp-backed loader whose client carries LocalServer's interceptor, so image
 * URLs follow the same rerouting as the app's requests. Glide calls registerComponents while it
 * sets itself up.
 */
package com.obnorel.dependencies.Utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;

import okhttp3.OkHttpClient;

/**
 * Glide loads images through OkHttp with {@link LocalServer}'s interceptor, so that pictures follow
 * the setting {@link LocalServer#PROPERTY} as the app's requests do. Declared in the manifest.
 */
public class LocalServerGlideModule implements GlideModule {

    /**
     * Left empty: no GlideBuilder option is changed.
     */
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(LocalServer.interceptor()).build();
        // replace, not append, so every GlideUrl fetched as an InputStream goes through this
        // client instead of Glide's default loader.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
    }
}
