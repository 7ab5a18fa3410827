/*
 * Builds a fixed chain of beauty, mirror and logo filters, stores it in the inherited mFilters,
 * and offers setters that switch each filter on or off through its inUse flag. The beauty, logo
 * and background setters hand their work to runOnDraw, while changeMirror changes the flag
 * directly on the calling thread. Each toggle holds the mFilters lock while it scans the list.
 */
package com.cydarex.clientsdk.opengl;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播默认滤镜组
 */
public class GLDefaultFilterGroup  extends GLImageFilterGroup {

    /**
     * Position of the beauty filter in the list built by initFilters; this holds only while that
     * order stays unchanged.
     */
    private final static int BeautyfyIndex = 0;

    public GLDefaultFilterGroup() {
        this(initFilters());
    }

    private GLDefaultFilterGroup(List<GLImageFilter> filters) {
        mFilters=filters;
    }

    /**
     * The order of these adds fixes the list order, and setBeautifyLevel relies on the beauty
     * filter being first.
     */
    private static List<GLImageFilter> initFilters() {
        List<GLImageFilter> filters = new ArrayList<>();
        filters.add(new GLBeautyFilter());
        filters.add(new GLMirrorFilter());
        filters.add(new GLLogoFilter());
        return filters;
    }

    @Override
    public void setBeautifyLevel(float level) {
        // Any level, zero included, first turns beauty on; the level is then passed to the filter
        // at index 0 as its smooth opacity.
        openBeautify(true);
        ((GLRealtimeBeautyFilter)mFilters.get(BeautyfyIndex)).setSmoothOpacity(level);
    }

    @Override
    public void openBeautify(final boolean open) {
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                List<GLImageFilter> filters =new ArrayList<>();
                synchronized(mFilters) {
                    for (GLImageFilter filter : mFilters) {
                        // The class comparison is exact, so subclasses of the beauty filter are
                        // not switched.
                        if(filter.getClass()==GLBeautyFilter.class){
                            filter.inUse=open;
                        }
                    }
                }

            }
        });

    }
    @Override
    public void changeMirror(boolean inUse) {
        synchronized(mFilters){
            List<GLImageFilter> filters=new ArrayList<>();
            for (GLImageFilter filter : mFilters) {
                if(filter.getClass()==GLMirrorFilter.class){
                    filter.inUse=inUse;
                }
            }
        }
    }

    @Override
    public void setLogo(final Bitmap bitmap){
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                // A null bitmap only disables the logo filter and leaves its current image in
                // place.
                if(bitmap==null){
                    synchronized(mFilters) {
                        List<GLImageFilter> filters = new ArrayList<>();
                        for (GLImageFilter filter : mFilters) {
                            if (filter.getClass() == GLLogoFilter.class) {
                                filter.inUse = false;
                            }
                        }
                        return;
                    }
                }
                synchronized(mFilters) {
                    List<GLImageFilter> filters = new ArrayList<>();
                    for (GLImageFilter filter : mFilters) {
                        if (filter.getClass() == GLLogoFilter.class) {
                            // inUse is set to true before the logo call, so if that call throws,
                            // the filter stays enabled and the exception is only printed.
                            try {
                                filter.inUse = true;
                                ((GLLogoFilter) filter).setLogo(bitmap);
                            }catch(Exception ex){
                                ex.printStackTrace();
                            }
                        }
                    }
                }
            }
        });

    }
    @Override
    public void setBackground(final Bitmap bitmap){
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                // The background shares the logo filter, so a null bitmap turns that one filter
                // off, exactly as setLogo(null) does.
                if(bitmap==null){
                    synchronized(mFilters) {
                        List<GLImageFilter> filters = new ArrayList<>();
                        for (GLImageFilter filter : mFilters) {
                            if (filter.getClass() == GLLogoFilter.class) {
                                filter.inUse = false;
                            }
                        }
                        return;
                    }
                }
                synchronized(mFilters) {
                    List<GLImageFilter> filters = new ArrayList<>();
                    for (GLImageFilter filter : mFilters) {
                        // The background image goes to the same logo filter that setLogo uses, and
                        // a failure there is handled the same way.
                        if (filter.getClass() == GLLogoFilter.class) {
                            try {
                                filter.inUse = true;
                                ((GLLogoFilter) filter).setBackground(bitmap);
                            }catch(Exception ex){
                                ex.printStackTrace();
                            }
                        }
                    }
                }
            }
        });

    }
}
