/*
 * The texture helpers build on createTexture(int), which leaves the new texture bound so the
 * caller can upload into it; the bitmap and framebuffer helpers then unbind it. createProgram
 * compiles both shaders with loadShader and links them, logging and returning 0 on any failure,
 * which callers store as their program handle.
 */
package com.cydarex.clientsdk.opengl;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import com.cydarex.clientsdk.utils.QLog;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * GL helpers; every method needs a current GL context.
 */
public class GlUtil {

    public static FloatBuffer createFloatBuffer(float[] coords) {
        // Four bytes per float in a direct, native-order buffer, which GLES20 client arrays need;
        // position 0 makes the first read start at the first coordinate.
        FloatBuffer buffer = ByteBuffer.allocateDirect(coords.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(coords).position(0);
        return buffer;
    }

    /**
     * A 2D texture holding bitmap (its top row at t = 0).
     */
    public static int createTexture(Bitmap bitmap) {
        int texture = createTexture(GLES20.GL_TEXTURE_2D);
        // Uploads to the texture still bound by createTexture, at level 0, in the bitmap's own
        // format.
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        return texture;
    }

    /**
     * A new texture of the given target, bound, with linear filtering and clamped edges.
     */
    public static int createTexture(int target) {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glBindTexture(target, textures[0]);
        // Linear filtering without mipmaps, so only level 0 needs data; clamping keeps edge
        // samples, such as the beauty pass's neighbours, from wrapping to the opposite side.
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        return textures[0];
    }

    /**
     * Creates framebuffers[0] with an RGBA texture of width x height, textures[0], as its colour
     * attachment.
     */
    public static void createSampler2DFrameBuff(int[] framebuffers, int[] textures, int width, int height) {
        textures[0] = createTexture(GLES20.GL_TEXTURE_2D);
        // Null data allocates width x height storage with undefined contents, which draws into the
        // framebuffer then fill.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        GLES20.glGenFramebuffers(1, framebuffers, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffers[0]);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, textures[0], 0);
        // Both the framebuffer and the texture are unbound, so later draws go to the screen.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    /**
     * Compiles and links a program; 0 on failure.
     */
    public static int createProgram(String vertexShader, String fragmentShader) {
        int vertex = loadShader(GLES20.GL_VERTEX_SHADER, vertexShader);
        int fragment = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentShader);
        if (vertex == 0 || fragment == 0) {
            return 0;
        }
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertex);
        GLES20.glAttachShader(program, fragment);
        GLES20.glLinkProgram(program);
        // The shaders stay attached and are freed along with the program, so deleting them here
        // leaves nothing to clean up later.
        GLES20.glDeleteShader(vertex);
        GLES20.glDeleteShader(fragment);
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        if (status[0] != GLES20.GL_TRUE) {
            QLog.e("link program failed: %s", GLES20.glGetProgramInfoLog(program));
            GLES20.glDeleteProgram(program);
            return 0;
        }
        return program;
    }

    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        // Compile status is GL_FALSE, which is 0, on failure.
        if (status[0] == 0) {
            QLog.e("compile shader failed: %s", GLES20.glGetShaderInfoLog(shader));
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }
}
