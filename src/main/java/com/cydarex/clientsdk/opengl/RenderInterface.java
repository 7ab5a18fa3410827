package com.cydarex.clientsdk.opengl;

/**
 * This interface defines the public API for render.
 * <p/>
 */

public interface RenderInterface
{


    /**
     * Called when texture frame available.
     */
    void drawFrame(int textureId);

    /**
     * Change the filter dimensions
     */
    void onFilterChanged(final int inputWidth, final int inputHeight);

    /**
     * Change the display dimensions
     */
    void onDisplayChanged(final int surfaceWidth, final int surfaceHeight);

    /**
     * Load filters
     */
    void initFilters();

    /**
     * Release filters
     */
    void releaseFilters();


    /**
     * Set the texture Matrix
     */
    void setTextureTransformMatirx(float[] mtx);

    /**
     * Registered by QKGLSurfaceBase.initManager to receive BGRA read-backs and to say which
     * read-backs are wanted.
     */
    void setBGRADataCallback(GLImageFilter.BGRADataCallback data);
}
