/*
 * Filter group that holds a fixed chain of two filters, a YUV420 filter then a YUV filter. Its
 * logo, background, beautify, mirror and beautify-level setters are empty, so calls to them change
 * nothing in this group.
 */
package com.cydarex.clientsdk.opengl;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class GLTransferFilterGroup extends GLImageFilterGroup{

    /**
     * Positions of the two filters in mFilters, matching the insertion order in
     * initTransferFilters.
     */
    private static final int yuvIndex = 0;
    private static final int transferIndex = 1;

    public GLTransferFilterGroup(){
        mFilters = initTransferFilters();
    }

    /**
     * Uses the given list as mFilters, without copying it.
     */
    private GLTransferFilterGroup(List<GLImageFilter> filters){
        mFilters = filters;
    }

    private List<GLImageFilter> initTransferFilters(){
        List<GLImageFilter> filters = new ArrayList<>();
        filters.add(new GLYUV420Filter());
        filters.add(new GLYUVFilter());
        return filters;
    }

    @Override
    public void setLogo(Bitmap bitmap) {

    }

    @Override
    public void setBackground(Bitmap bitmap){

    }

    @Override
    public void openBeautify(boolean openBeautify){

    }

    @Override
    public void changeMirror(boolean mirror) {

    }

    @Override
    public void setBeautifyLevel(float level){

    }
}
