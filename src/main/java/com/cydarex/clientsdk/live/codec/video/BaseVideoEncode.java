/*
 * Gives encoder Tasks two helpers: a lookup of a MediaCodec encoder by MIME type, and a Drawer
 * that paints a texture into the current surface through a GLImageFilter made on first use.
 * mEncoderSurface is left for subclasses to set and use.
 */
package com.cydarex.clientsdk.live.codec.video;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.opengl.GLES20;
import android.view.Surface;

import com.cydarex.clientsdk.opengl.GLImageFilter;
import com.cydarex.clientsdk.opengl.GlUtil;
import com.cydarex.clientsdk.opengl.TextureRotationUtils;
import com.cydarex.clientsdk.utils.Task;

import java.nio.FloatBuffer;

/**
 * Base of a video encoder thread that draws GL textures onto its codec's input surface.
 */
public abstract class BaseVideoEncode extends Task {
    protected Surface mEncoderSurface;
    protected final Drawer mDrawer = new Drawer();

    /**
     * The first encoder that takes mime, or null.
     */
    protected MediaCodecInfo findCodecForType(String mime) {
        // Only regular codecs are listed; the first encoder in list order that supports mime wins.
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
            if (!info.isEncoder()) {
                continue;
            }
            for (String type : info.getSupportedTypes()) {
                // The match ignores case, so video/AVC matches video/avc.
                if (type.equalsIgnoreCase(mime)) {
                    return info;
                }
            }
        }
        return null;
    }

    /**
     * Draws a 2D texture over the whole current surface. Its GL program is made at the first draw,
     * on the encoder's thread and context.
     */
    protected static class Drawer {
        private final FloatBuffer vertexBuffer = GlUtil.createFloatBuffer(TextureRotationUtils.CubeVertices);
        private final FloatBuffer textureBuffer = GlUtil.createFloatBuffer(TextureRotationUtils.getTextureVertices(90));
        private final FloatBuffer flipTextureBuffer = GlUtil.createFloatBuffer(TextureRotationUtils.TextureVertices_90_Flip);
        private GLImageFilter filter;

        /**
         * flip draws a bitmap's texture (top row first) upright; a texture from the render chain
         * is drawn as it is.
         */
        public void drawOes(int texture, int width, int height, boolean flip) {
            if (filter == null) {
                filter = new GLImageFilter();
            }
            // The viewport is set on every draw, so width and height must be the size of the
            // encoder surface for the picture to fill it.
            GLES20.glViewport(0, 0, width, height);
            filter.drawFrame(texture, vertexBuffer, flip ? flipTextureBuffer : textureBuffer);
        }
    }
}
