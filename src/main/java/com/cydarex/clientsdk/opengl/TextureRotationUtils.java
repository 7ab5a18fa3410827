/*
 * Each table gives the texture coordinates for the quad's four corners in CubeVertices order, so a
 * pass pairs CubeVertices with one table. getTextureVertices picks a table for an angle, while the
 * mirror and flip tables are used by name.
 */
package com.cydarex.clientsdk.opengl;

/**
 * Vertex and texture coordinates of the full-frame quad, drawn as a triangle strip in the order
 * bottom-left, bottom-right, top-left, top-right.
 * <p>
 * The render chain keeps its frames in the layout it calls 90 (the camera pass turns the sensor
 * image into it), so getTextureVertices(90) draws a frame as it is and each other angle turns it
 * clockwise by its difference from 90.
 */
public class TextureRotationUtils {

    /**
     * Clip-space corners, x and y from -1 to 1, so the quad fills the viewport.
     */
    public static final float[] CubeVertices = {
            -1.0f, -1.0f,
            1.0f, -1.0f,
            -1.0f, 1.0f,
            1.0f, 1.0f};

    private static final float[] TextureVertices_90 = {
            0.0f, 0.0f,
            1.0f, 0.0f,
            0.0f, 1.0f,
            1.0f, 1.0f};

    private static final float[] TextureVertices_180 = {
            1.0f, 0.0f,
            1.0f, 1.0f,
            0.0f, 0.0f,
            0.0f, 1.0f};

    private static final float[] TextureVertices_270 = {
            1.0f, 1.0f,
            0.0f, 1.0f,
            1.0f, 0.0f,
            0.0f, 0.0f};

    private static final float[] TextureVertices_0 = {
            0.0f, 1.0f,
            0.0f, 0.0f,
            1.0f, 1.0f,
            1.0f, 0.0f};

    /** 90, mirrored left to right. */
    public static final float[] TextureVertices_90_Mirror = {
            1.0f, 0.0f,
            0.0f, 0.0f,
            1.0f, 1.0f,
            0.0f, 1.0f};

    /** 90, upside down: draws a bitmap's texture (top row first) upright. */
    public static final float[] TextureVertices_90_Flip = {
            0.0f, 1.0f,
            1.0f, 1.0f,
            0.0f, 0.0f,
            1.0f, 0.0f};

    /**
     * The table for an angle in degrees (a multiple of 90, any sign).
     */
    public static float[] getTextureVertices(int rotation) {
        // Normalised into 0 to 359 whatever the sign, e.g. -90 gives 270 and 450 gives 90; any
        // other result, such as 45, falls to the 90 table.
        switch ((rotation % 360 + 360) % 360) {
            case 0:
                // Returns the shared static arrays, so a caller must copy one before changing it.
                return TextureVertices_0;
            case 180:
                return TextureVertices_180;
            case 270:
                return TextureVertices_270;
            default:
                return TextureVertices_90;
        }
    }
}
