/*
 * GL view that draws USB camera frames, which arrive through a SurfaceTexture bound to an external
 * OES texture. The one-argument constructor creates that texture and requests a render for each
 * new frame. Each draw first hands any pending LogoUtil logo to the render manager and latches the
 * newest frame. It then draws the frame plainly, or with the extra rotation from setdrawOritation
 * while the publish flag is set, and reports the resulting 2D texture to an optional callback.
 * Orientation and mirror values are kept here so a manager created later still receives them.
 * release frees the texture under the same lock the draw uses.
 */
package com.cydarex.clientsdk.usbCamera;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.util.Log;

import com.cydarex.clientsdk.opengl.QKGLSurfaceBase;
import com.cydarex.clientsdk.opengl.RenderManager;

/**
 * USB摄像头的SurfaceView
 */
public class QKUSBGLSurfaceView extends QKGLSurfaceBase {

    private Textrure2dCallback textrure2dCallback;
    private int mOESTextureId = -1;
    private SurfaceTexture surfaceTexture;
    private final Object textureLock = new Object();

    int deviceOritation = 0;
    boolean isMirror = true;

    /**
     * This constructor creates no SurfaceTexture, so onSurfaceDraw returns early until
     * setSurfaceTexture supplies one.
     */
    public QKUSBGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean ispublic = false;  //推流状态

    public QKUSBGLSurfaceView(Context context) {
        this(context, null);
        mOESTextureId = OpenGLUtils.getExternalOESTextureID();
        surfaceTexture = new SurfaceTexture(mOESTextureId);
        setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);

        // Alongside continuous mode, a render is also requested each time a camera frame lands.
        surfaceTexture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
            @Override
            public void onFrameAvailable(SurfaceTexture surfaceTexture) {
                requestRender();
            }
        });
    }

    @Override
    public RenderManager createRenderManager() {
        USBCameraRenderManager renderManager = new USBCameraRenderManager();
        // Applies the orientation stored earlier, so a setRenderOritation call made before the
        // manager existed is not lost.
        renderManager.setRenderOritation(deviceOritation, isMirror);
        return renderManager;
    }

    /**
     * Defaults used until setInputSize runs. onSurfaceCreated passes them to setInputInfo, so they
     * must be set before the surface is created to apply there.
     */
    int inputWidth = 1920;
    int inputHeight = 1080;

    public void setInputSize(int inputWidth, int inputHeight) {
        this.inputWidth = inputWidth;
        this.inputHeight = inputHeight;
    }

    @Override
    public void onSurfaceCreated() {
        setInputInfo(inputWidth, inputHeight);
    }


    /**
     * Rotation in degrees used only on the publish path; release resets it to 180.
     */
    int renderOritation = 180;//画面转向默认值

    @Override
    public void onSurfaceDraw() {
        // getBitmap already clears the flag, and it is cleared again here, so the logo is pushed
        // once per change.
        if (LogoUtil.getInstance().isHasNewLogo()) {
            Log.d("setLogo", "setLogosetLogosetLogosetLogo");
            manager.setLogo(LogoUtil.getInstance().getBitmap());
            LogoUtil.getInstance().setHasNewLogo(false);
        }
        // The lock keeps release from freeing the SurfaceTexture while updateTexImage latches the
        // newest frame into the OES texture.
        synchronized (textureLock) {
            if (surfaceTexture == null) {
                return;
            }
            surfaceTexture.updateTexImage();
        }
        // Not publishing gives a plain draw; publishing has the manager rotate the output by
        // renderOritation.
        if (!ispublic) {
            if (manager != null)
                manager.drawFrame(mOESTextureId);
        } else {
            if (manager != null)
                ((USBCameraRenderManager) manager).drawOritationFrame(mOESTextureId, renderOritation);
        }
        // The callback receives the texture the manager reports as current after this frame's
        // draw.
        if (textrure2dCallback != null) {
            textrure2dCallback.onTexture2DDrawed(manager.getCurrentTexture());
        }

    }

    public SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }

    public void setSurfaceTexture(SurfaceTexture surfaceTexture) {
        this.surfaceTexture = surfaceTexture;
    }

    @Override
    public void release() {
        // The SurfaceTexture is freed under the draw lock and the id set to -1 before the base
        // class tears down rendering, so later draws return early.
        renderOritation = 180;
        synchronized (textureLock) {
            if (surfaceTexture != null) {
                surfaceTexture.release();
                surfaceTexture = null;
                mOESTextureId = -1;
                Log.d("sdkrelease", "surfaceTexture.release();1");
            }
        }
        super.release();
    }

    @Override
    public int getInputWidth() {
        return inputWidth;
    }

    public void setInputWidth(int inputWidth) {
        this.inputWidth = inputWidth;
    }

    @Override
    public int getInputHeight() {
        return inputHeight;
    }

    public void setInputHeight(int inputHeight) {
        this.inputHeight = inputHeight;
    }

    public interface Textrure2dCallback {
        void onTexture2DDrawed(int textureOut);
    }

    public int getTexture2D() {
        return manager.getCurrentTexture();
    }

    public void setIsPublic(boolean ispublic) {
        this.ispublic = ispublic;
    }

    /**
     * Keeps the current mirror flag, stores the rotation for future managers and applies it at
     * once if a manager exists.
     */
    public void setRenderOritation(int deviceOritation) {
        this.deviceOritation = deviceOritation;
        if (manager != null) {
            ((USBCameraRenderManager) manager).setRenderOritation(deviceOritation, isMirror);
        }

    }

    public void setRenderOritation(int deviceOritation, boolean isMirror) {
        this.deviceOritation = deviceOritation;
        this.isMirror = isMirror;
        if (manager != null) {
            ((USBCameraRenderManager) manager).setRenderOritation(deviceOritation, isMirror);
        }

    }

    /**
     * Read only on the publish path of onSurfaceDraw; it does not affect the manager's own
     * orientation.
     */
    public void setdrawOritation(int renderOritation){
        this.renderOritation = renderOritation;
    }

    public void settextrure2dCallback(Textrure2dCallback textrure2dCallback) {
        this.textrure2dCallback = textrure2dCallback;
    }
}
