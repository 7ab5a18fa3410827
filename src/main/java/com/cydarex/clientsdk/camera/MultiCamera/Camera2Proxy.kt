/*
 * Runs a back and a front Camera2 device at the same time. Each streams preview frames into its
 * own SurfaceTexture, built on a texture id that is handed to a CameraRenderCallback. init stores
 * the context and DeviceManager. startCamera then makes both textures and opens the back camera at
 * once and the front one 500 ms later. For each side, openCamera's onOpened leads to
 * createPreview, whose session onConfigured leads to startPreview, which sets a repeating request
 * whose results are kept and recycled. Flash, zoom and tap-to-focus act only on the back camera by
 * editing the shared back request builder and restarting its repeating request. mContext doubles
 * as a liveness flag: releaseCamera clears it first, so callbacks that arrive later return early
 * or close the device.
 */
package com.cydarex.clientsdk.camera.MultiCamera

import android.content.Context
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.hardware.camera2.params.MeteringRectangle
import android.media.ImageReader
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.util.Log
import android.util.Size
import android.view.Surface
import android.widget.Toast

import com.cydarex.clientsdk.camera.CameraRenderCallback
import com.cydarex.clientsdk.dual.NonNull
import com.cydarex.clientsdk.dual.OpenGLUtils
import com.cydarex.clientsdk.manager.DeviceManager
import com.cydarex.clientsdk.opengl.DeviceOrientation
import com.cydarex.clientsdk.utils.QLog

import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.Comparator
import java.util.Timer

class Camera2Proxy {

    /**
     * Thread whose handler receives every camera open, session and capture callback in this class.
     * startBackgroundThread creates it lazily and releaseCamera stops it.
     */
    private var mBackgroundThread: HandlerThread? = null
    private var mBackgroundHandler: Handler? = null

    private val TAG = "Camera2Proxy"

    private var mContext: Context? = null
    var mSurfaceTexture: SurfaceTexture? = null
    /**
     * Wrap the back and front texture ids made in startCamera. createPreview puts a Surface around
     * each, and releaseCamera releases them after their Surfaces.
     */
    private var mFrontSurfaceTexture: SurfaceTexture? = null
    private var mBackSurfaceTexture: SurfaceTexture? = null
    var mPreviewSurface: Surface? = null
    private var mFrontSurface: Surface? = null
    private var mBackSurface: Surface? = null
    /**
     * Size reported to the renderer for the back stream. setPreview swaps it to height×width for
     * portrait and down orientations, and createPreview swaps it back when sizing the buffer. So
     * type 9 in portrait gives 1080x1920 here but a 1920x1080 buffer, if the adjustment keeps
     * 1920x1080.
     */
    var previewSize = Size(1280, 720)
        private set
    /**
     * Front counterpart of previewSize, set by the same branch of setPreview and swapped the same
     * way.
     */
    private var mFrontSize = Size(1280, 720)
    private var orientation = DeviceOrientation.DeviceOrientationPortrait
    /**
     * -1 until startCamera obtains texture ids. The back camera uses mTextureId and the front
     * camera uses mFrontTextureId.
     */
    private var mTextureId = -1
    private var mFrontTextureId = -1
    /**
     * Overwritten by every openCamera call, so once the delayed front open has run it holds the
     * front id. An empty string means no camera faced the requested side.
     */
    private var mCameraId = "0"
    private var cameraRenderCallback: CameraRenderCallback? = null
    /**
     * Set by startPreview once a session is configured. Only gates the close steps in
     * stopDualPreview.
     */
    private var isStartPreview = false
    /**
     * focusOnPoint swaps preview axes and rotates the touch point only when this is 90 or 270.
     */
    private var mDisplayRotate = 0
    /**
     * Current zoom step, kept between 1 and the maxZoom computed in handleZoom.
     */
    private var mZoom = 1
    /**
     * Supplies the CameraManager and preview size adjustment. Created in init; setPreview
     * dereferences it with !!, so it throws if init was not called.
     */
    private var mManger: DeviceManager? = null
    private var mFrontCaptureSession: CameraCaptureSession? = null
    private var mBackCaptureSession: CameraCaptureSession? = null

    private var mFrontCameraDevice: CameraDevice? = null
    private var mBackCameraDevice: CameraDevice? = null

    private var mFrontCharacteristics: CameraCharacteristics? = null
    private var mBackCharacteristics: CameraCharacteristics? = null
    /**
     * The back builder is shared, mutable state. switchFlash, handleZoom, focusOnPoint and the AF
     * callback all edit it. A change reaches the stream only after a request is built from it and
     * sent.
     */
    private var mFrontPreviewRequestBuild: CaptureRequest.Builder? = null
    /**
     * Built once in createPreview. startPreview(true) builds a fresh request from the front
     * builder instead of using this.
     */
    private var mFrontCaptureRequest: CaptureRequest? = null
    private var mBackPreviewRequestBuild: CaptureRequest.Builder? = null
    /**
     * The request repeated by startPreview(false). switchFlash and handleZoom rebuild it before
     * restarting, which is how their builder edits reach the back stream.
     */
    private var mBackCaptureRequest: CaptureRequest? = null

    /**
     * Cancelled and cleared by both releaseCamera and stopDualPreview.
     */
    private var displayTimer: Timer? = Timer()
    /**
     * Does nothing until init has set a context, or after release. Picks the first camera facing
     * the requested side; with no match it returns silently. On success the device is stored in
     * the front or back slot and its preview is built. On an open error the device is closed and a
     * toast is shown.
     */
    fun openCamera(isFront: Boolean) {
        if (mContext == null) {
            return
        }
        // The handler must exist before openCamera, because it is passed as the callback handler.
        // Repeated calls reuse the running thread.
        this.startBackgroundThread()
        mCameraId = this.getCameraId(isFront)
        if (mCameraId.isEmpty()) {
            return
        }
        try {
            // With the safe calls, a null DeviceManager or CameraManager skips the open without
            // any callback or error.
            mManger?.cameraManager?.openCamera(mCameraId, object : CameraDevice.StateCallback() {
                override fun onOpened(@NonNull camera: CameraDevice) {
                    // Release may have run while the device was opening. Closing it here keeps the
                    // device from staying held with no owner.
                    if (mContext == null) {
                        camera.close()
                        return
                    }
                    if (isFront) {
                        mFrontCameraDevice = camera
                    } else {
                        mBackCameraDevice = camera
                    }
                    createPreview(isFront)
                }

                override fun onDisconnected(@NonNull camera: CameraDevice) {
                    camera.close()
                }
                override fun onError(@NonNull camera: CameraDevice, error: Int) {
                    camera.close()
                    // Callbacks arrive on the background thread, so the toast is posted to the
                    // main looper. The context is checked again when the post runs, because
                    // release may clear it in between.
                    Handler(Looper.getMainLooper()).post(object : Runnable {
                        override fun run() {
                            if (mContext != null) {
                                Toast.makeText(mContext, "打开摄像头失败", Toast.LENGTH_SHORT)
                                    .show()
                            }
                        }
                    })
                }
            }, mBackgroundHandler)
        } catch (e: CameraAccessException) {
            // The CameraAccessException reason code is logged, and the user gets the same toast as
            // for onError.
            Log.e("error", "" + e.reason)
            Handler(Looper.getMainLooper()).post(object : Runnable {
                override fun run() {
                    if (mContext != null) {
                        Toast.makeText(mContext, "打开摄像头失败", Toast.LENGTH_SHORT).show()
                    }
                }
            })
        }
    }

    fun releaseCamera() {
        // Notified first, while the callback reference is still set; it is cleared near the end.
        cameraRenderCallback?.onTextureRelease()
        //清除Context
        mContext = null
        //关闭计时器
        displayTimer?.cancel()
        displayTimer = null

        Log.v(TAG, "releaseCamera")
        // The field is cleared before closing, so startPreview's null checks see the session as
        // gone. The close runs under the session's monitor, the same lock startPreview holds
        // around setRepeatingRequest, so the two cannot interleave.
        mBackCaptureSession?.let {
            mBackCaptureSession = null
            synchronized(it) {
                it.close()
            }
        }

        mFrontCaptureSession?.let {
            mFrontCaptureSession = null
            synchronized(it) {
                it.close()
            }
        }

        // Devices are closed only after their sessions.
        mFrontCameraDevice?.let {
            it.close()
            mFrontCameraDevice = null
        }
        mBackCameraDevice?.let {
            it.close()
            mBackCameraDevice = null
        }
        // Each Surface is released before the SurfaceTexture it wraps.
        mBackSurface?.release()
        mBackSurface = null
        mFrontSurface?.release()
        mFrontSurface = null
        mBackSurfaceTexture?.release()
        mBackSurfaceTexture = null
        mFrontSurfaceTexture?.release()
        mFrontSurfaceTexture = null
        cameraRenderCallback = null
        // Last step: quits the thread and joins it, so the caller blocks until the looper has
        // ended.
        stopBackgroundThread()
    }

    /**
     * Creates two textures, back first. Hands them to the callback as ids [back, front] and a list
     * of textures in the same order. Only back frames trigger a render request. Opens the back
     * camera now and the front camera 500 ms later.
     */
    fun startCamera(callback: CameraRenderCallback?) {
        Log.e(TAG, "createCamera()")
        mTextureId = OpenGLUtils.getExternalOESTextureID()
        mFrontTextureId = OpenGLUtils.getExternalOESTextureID()
        mBackSurfaceTexture = SurfaceTexture(mTextureId)
        mFrontSurfaceTexture = SurfaceTexture(mFrontTextureId)
        // The parameter is used here because the field is not assigned until after both opens are
        // requested.
        callback?.onTextureCreated(
            intArrayOf(mTextureId, mFrontTextureId),
            ArrayList<SurfaceTexture>().apply {
                mBackSurfaceTexture?.let {
                    add(it)
                }
                mFrontSurfaceTexture?.let {
                    add(it)
                }
            }
        )

        // Reads the field rather than the parameter, so frames that arrive before the assignment
        // below, or after release, request no render.
        mBackSurfaceTexture?.setOnFrameAvailableListener(object :
            SurfaceTexture.OnFrameAvailableListener {
            override fun onFrameAvailable(texture: SurfaceTexture) {
                cameraRenderCallback?.onRequestRender()
            }
        })
        //open back 摄像头
        this.openCamera(false)

        // The front open runs on the main looper after 500 ms and reuses the already started
        // background thread. If releaseCamera runs within that delay, openCamera returns at once
        // because mContext is null.
        Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
            override fun run() {
                // The label is needed because a bare this inside the anonymous Runnable would
                // refer to the Runnable.
                this@Camera2Proxy.openCamera(true)
            }
        }, 500)

        cameraRenderCallback = callback
        // Reports whatever previewSize holds at this point, which is the default 1280x720 unless
        // setPreview ran earlier.
        cameraRenderCallback?.onInputSizeChange(previewSize.width, previewSize.height)
    }

    /**
     * Picks a nominal size from type, lets DeviceManager adjust it for the current camera id,
     * swaps it for portrait and down, then reports it to the renderer. It must run before
     * createPreview to affect buffer sizes, because running sessions are not rebuilt. For example,
     * type 6 in landscape gives 768x432 before adjustment.
     */
    fun setPreview(type: Int, orientation: DeviceOrientation) {
        // 如果流为1080
        if(type == 9){
            previewSize = Size(1920, 1080)
            mFrontSize = Size(1920, 1080)
        }
        else if(type == 7){
            previewSize = Size(1024, 576)
            mFrontSize = Size(1024, 576)
        }
        else if(type == 6){
            previewSize = Size(768, 432)
            mFrontSize = Size(768, 432)
        }
        // 否则流为720
        else{
            previewSize = Size(1280, 720)
            mFrontSize = Size(1280, 720)
        }
        // Both sizes are adjusted against mCameraId, the id from the most recent openCamera.
        previewSize = mManger!!.getAdjustPreviewSize(mCameraId, previewSize.width, previewSize.height)
        mFrontSize = mManger!!.getAdjustPreviewSize(mCameraId, mFrontSize.width, mFrontSize.height)

        // Portrait and down report the swapped size, so 1280x720 becomes 720x1280.
        if(orientation == DeviceOrientation.DeviceOrientationPortrait
            || orientation == DeviceOrientation.DeviceOrientationDown){
            previewSize = Size(previewSize.height, previewSize.width)
            mFrontSize = Size(mFrontSize.height, mFrontSize.width)
        }
        this.orientation = orientation
        cameraRenderCallback?.onInputSizeChange(previewSize.width, previewSize.height)
    }

    /**
     * Runs on the background thread after onOpened. Builds a preview-template request that targets
     * a new Surface around that side's texture and sizes the buffer in unswapped orientation. Then
     * creates a session with that single output; onConfigured stores the session and starts the
     * repeating request. The textures from startCamera must already exist; a NullPointerException
     * from the !! calls is not caught, since only CameraAccessException is.
     */
    private fun createPreview(isFront: Boolean) {
        if (mContext == null) {
            return
        }
        if (isFront) {
            try {
                mFrontPreviewRequestBuild =
                    mFrontCameraDevice!!.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)

                if(orientation == DeviceOrientation.DeviceOrientationPortrait
                    || orientation == DeviceOrientation.DeviceOrientationDown){
                    // Undoes the swap from setPreview: a portrait mFrontSize of 1080x1920 gives a
                    // 1920x1080 buffer.
                    mFrontSurfaceTexture!!.setDefaultBufferSize(mFrontSize.height, mFrontSize.width)
                }
                else{
                    mFrontSurfaceTexture!!.setDefaultBufferSize(mFrontSize.width, mFrontSize.height)
                }
                mFrontSurface = Surface(mFrontSurfaceTexture)
                mFrontPreviewRequestBuild!!.addTarget(mFrontSurface!!)
                mFrontCaptureRequest = mFrontPreviewRequestBuild!!.build()

                mFrontCameraDevice!!.createCaptureSession(
                    listOf(mFrontSurface!!),
                    object : CameraCaptureSession.StateCallback() {
                        override fun onConfigured(@NonNull session: CameraCaptureSession) {
                            // If release happened while the session was being configured, the
                            // session is not stored and no preview starts.
                            if (mContext == null) {
                                return
                            }
                            mFrontCaptureSession = session
                            startPreview(true)
                        }

                        override fun onConfigureFailed(@NonNull session: CameraCaptureSession) {
                            Log.d(TAG, "Fail while starting preview: ")
                        }
                    },
                    mBackgroundHandler
                )
            } catch (e: CameraAccessException) {
                e.printStackTrace()
            }
        } else {
            try {
                mBackPreviewRequestBuild =
                    mBackCameraDevice!!.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)

                // Same orientation handling as the front branch, using previewSize.
                if(orientation == DeviceOrientation.DeviceOrientationPortrait
                    || orientation == DeviceOrientation.DeviceOrientationDown){
                    mBackSurfaceTexture!!.setDefaultBufferSize(previewSize.height, previewSize.width)
                }
                else{
                    mBackSurfaceTexture!!.setDefaultBufferSize(previewSize.width, previewSize.height)
                }
                mBackSurface = Surface(mBackSurfaceTexture)
                mBackPreviewRequestBuild!!.addTarget(mBackSurface!!)
                mBackCaptureRequest = mBackPreviewRequestBuild!!.build()

                mBackCameraDevice!!.createCaptureSession(
                    listOf(mBackSurface!!),
                    object : CameraCaptureSession.StateCallback() {
                        override fun onConfigured(@NonNull session: CameraCaptureSession) {
                            if (mContext == null) {
                                return
                            }
                            mBackCaptureSession = session
                            startPreview(false)
                        }

                        override fun onConfigureFailed(@NonNull session: CameraCaptureSession) {
                            Log.d(TAG, "Fail while starting preview: ")
                        }
                    },
                    mBackgroundHandler
                )
            } catch (e: CameraAccessException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Closes both sessions and devices only if a preview was started. Unlike releaseCamera, it
     * keeps the textures, Surfaces, background thread, callback and context, and it closes without
     * taking the session locks. The timer is cancelled in either case.
     */
    fun stopDualPreview() {
        if (isStartPreview) {
            Log.v(TAG, "releaseCamera")
            if (mBackCaptureSession != null) {
                mBackCaptureSession!!.close()
                mBackCaptureSession = null
            }
            if (mFrontCaptureSession != null) {
                mFrontCaptureSession!!.close()
                mFrontCaptureSession = null
            }
            if (mFrontCameraDevice != null) {
                mFrontCameraDevice!!.close()
                mFrontCameraDevice = null
            }
            if (mBackCameraDevice != null) {
                mBackCameraDevice!!.close()
                mBackCameraDevice = null
            }
            isStartPreview = false
        }
        if(displayTimer != null){
            displayTimer!!.cancel()
            displayTimer = null
        }
    }

    /**
     * Sets the flag before checking whether a session exists. The front side sends a request
     * freshly built from its builder. The back side repeats mBackCaptureRequest, so back builder
     * edits need that request rebuilt first. Each call replaces the session's previous repeating
     * request.
     */
    private fun startPreview(isFront: Boolean) {
        if (mContext == null) {
            return
        }
        isStartPreview = true
        if (isFront) {
            if (mFrontCaptureSession == null) {
                return
            }
            QLog.d(TAG, "startPreviewtrue")
            try {
                // The elvis return covers the field turning null between the check above and
                // taking the lock. Inside the lock, field and context are checked again because
                // releaseCamera clears the field before locking.
                synchronized(mFrontCaptureSession ?: return) {
                    if (mFrontCaptureSession == null) {
                        return
                    }
                    if (mContext == null) {
                        return
                    }
                    mFrontCaptureSession!!.setRepeatingRequest(
                        mFrontPreviewRequestBuild!!.build(),
                        object : CameraCaptureSession.CaptureCallback() {
                            override fun onCaptureCompleted(
                                session: CameraCaptureSession,
                                request: CaptureRequest,
                                result: TotalCaptureResult
                            ) {
                                super.onCaptureCompleted(session, request, result)
                                // Keeps the latest result for the getter, then recycles it. This
                                // runs on every frame, on the background thread.
                                mFrontCaptureResult = result
                                recycle(result)
                            }
                        }, mBackgroundHandler
                    )
                }
            } catch (e: CameraAccessException) {
                e.printStackTrace()
            }
        } else {
            if (mBackCaptureSession == null) {
                return
            }
            QLog.d(TAG, "startPreviewfalse")
            try {
                synchronized(mBackCaptureSession ?: return) {
                    if (mBackCaptureSession == null) {
                        return
                    }
                    if (mContext == null) {
                        return
                    }
                    mBackCaptureSession!!.setRepeatingRequest(
                        mBackCaptureRequest!!,
                        object : CameraCaptureSession.CaptureCallback() {
                            override fun onCaptureCompleted(
                                session: CameraCaptureSession,
                                request: CaptureRequest,
                                result: TotalCaptureResult
                            ) {
                                super.onCaptureCompleted(session, request, result)
                                mBackCaptureResult = result
                                recycle(result)
                            }
                        }, mBackgroundHandler
                    )
                }
            } catch (e: CameraAccessException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Most recent result for each side, overwritten on every frame. Null until the first frame
     * arrives.
     */
    private var mFrontCaptureResult: TotalCaptureResult? = null
    private var mBackCaptureResult: TotalCaptureResult? = null

    fun getmBackCaptureResult(): TotalCaptureResult? {
        return mBackCaptureResult
    }

    /**
     * A value set here lasts only until the next completed capture on that side overwrites it.
     */
    fun setmBackCaptureResult(mBackCaptureResult: TotalCaptureResult?) {
        this.mBackCaptureResult = mBackCaptureResult
    }

    fun getmFrontCaptureResult(): TotalCaptureResult? {
        return mFrontCaptureResult
    }

    fun setmFrontCaptureResult(mFrontCaptureResult: TotalCaptureResult?) {
        this.mFrontCaptureResult = mFrontCaptureResult
    }

    // Closes the native metadata held by the capture result through reflection
    private fun recycle(result: TotalCaptureResult) {
        try {
            // The reflective lookups are cached in companion fields shared by all instances, so
            // only the first successful call pays for them. If a lookup throws, the cache stays
            // null and the lookup is retried on the next frame. Every exception is caught and
            // printed, so the capture callback keeps running.
            if (sTargetField == null) {
                val superclass: Class<*> =
                    result.javaClass.superclass
                sTargetField = superclass.getDeclaredField("mResults")
                sTargetField!!.isAccessible = true
            }
            if (mTargerMethod == null) {
                val cls: Class<*> =
                    Class.forName("android.hardware.camera2.impl.CameraMetadataNative")
                mTargerMethod = cls.getDeclaredMethod("close")
                mTargerMethod!!.isAccessible = true
            }
            // Reads the field's value from this result through Field.get, then invokes close on
            // that value.
            mTargerMethod!!.invoke(sTargetField!![result])
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stops the repeating request but leaves the session open, so startPreview can restart it on
     * the same session.
     */
    private fun stopPreview(isFront: Boolean) {
        if (isFront) {
            if (mFrontCaptureSession != null) {
                try {
                    mFrontCaptureSession!!.stopRepeating()
                } catch (e: CameraAccessException) {
                    e.printStackTrace()
                }
            }
        } else {
            if (mBackCaptureSession != null) {
                try {
                    mBackCaptureSession!!.stopRepeating()
                } catch (e: CameraAccessException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Among the `choices` whose aspect ratio matches `pictureSize`, returns the one whose width
     * is closest to `width`. Falls back to the first choice if none matches.
     */
    private fun getSuitableSize(
        choices: Array<Size>,
        width: Int,
        height: Int,
        pictureSize: Size
    ): Size {
        // Ratio is height over width, so 1920x1080 gives 0.5625. An option matches only on exact
        // float equality: 1280x720 gives 1280*0.5625 = 720.0. With width 1920, 1280 has gap 640
        // and 1920 returns at once with gap 0. Empty choices make choices[0] throw.
        val sPreviewAspectRatio: Float = pictureSize.height * 1.0f / pictureSize.width
        Log.d(TAG, "getSuitableSize. aspectRatio: $sPreviewAspectRatio")
        val length = choices.size
        var minGap = Int.MAX_VALUE
        var minIndex = 0
        for (i in 0 until length) {
            val option = choices[i]
            if (option.width * sPreviewAspectRatio == option.height.toFloat()) {
                val gap = Math.abs(width - option.width)
                if (gap == 0) {
                    return option
                } else if (minGap > gap) {
                    minGap = gap
                    minIndex = i
                }
            }
        }
        return choices[minIndex]
    }

    class CompareSizesByArea : Comparator<Size> {
        // We cast here to ensure the multiplications won't overflow
        override fun compare(lhs: Size, rhs: Size): Int {
            // Returns only the sign of the area difference: 1920x1080 (2073600) against 1280x720
            // (921600) gives 1.
            return java.lang.Long.signum(lhs.width.toLong() * lhs.height - rhs.width.toLong() * rhs.height)
        }
    }

    /**
     * Walks cameraIdList in order, and the first camera facing the wanted side wins. Its
     * characteristics are stored for later use; handleZoom and focusOnPoint read the back ones.
     * Any exception, such as a missing manager or LENS_FACING, is logged. The id is assigned only
     * just before break, so a failure or no match returns an empty string.
     */
    private fun getCameraId(isFront: Boolean): String {
        var cameraId = ""
        try {
            for (id in mManger?.cameraManager!!.cameraIdList) {
                val cs = mManger?.cameraManager?.getCameraCharacteristics(id)
                val change = cs!!.get(CameraCharacteristics.LENS_FACING)!!

                if(isFront && change == CameraMetadata.LENS_FACING_FRONT) {
                    mFrontCharacteristics = cs
                    cameraId = id
                    break
                }
                if(!isFront && change == CameraMetadata.LENS_FACING_BACK) {
                    mBackCharacteristics = cs
                    cameraId = id
                    break
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error during camera initialize")
        }
        return cameraId
    }

    /**
     * Acts only on the back camera. Sets torch or off, rebuilds mBackCaptureRequest and restarts
     * its repeating request. Throws if the back builder does not exist yet.
     */
    fun switchFlash(isFlashOpen: Boolean) {
        Log.e("tag", "switchFlash")
        mBackPreviewRequestBuild!!.set(
            CaptureRequest.FLASH_MODE,
            if (isFlashOpen) CameraMetadata.FLASH_MODE_TORCH else CameraMetadata.FLASH_MODE_OFF
        )
        mBackCaptureRequest = mBackPreviewRequestBuild!!.build()
        startPreview(false)
    }

    /**
     * maxZoom is 4 times the reported maximum digital zoom, truncated to Int. Each call moves
     * mZoom one step within 1..maxZoom. Worked example with a 4000x3000 array, max digital zoom
     * 8.0 and mZoom 2: maxZoom 32, minW 125, difW 3875, cropW 77 then 76. Likewise minH 93, difH
     * 2907, cropH 58 then 56. The crop Rect is (76, 56, 3924, 2944).
     */
    fun handleZoom(isZoomIn: Boolean) {
        val maxZoom = 4 * mBackCharacteristics!!.get(
            CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM
        )!!.toInt()
        Log.d(TAG, "handleZoom: maxZoom: $maxZoom")
        val m =
            mBackCharacteristics!!.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE)
        if (isZoomIn) {
            if (mZoom < maxZoom) mZoom++
        } else if (mZoom > 1) {
            mZoom--
        }
        Log.d(TAG, "handleZoom: mZoom: $mZoom")
        val minW: Int = m!!.width() / maxZoom
        val minH: Int = m.height() / maxZoom
        val difW: Int = m.width() - minW
        val difH: Int = m.height() - minH
        var cropW = difW * mZoom / 100
        var cropH = difH * mZoom / 100
        // For non-negative ints, x and 3 is the remainder mod 4, so subtracting it rounds each
        // crop offset down to a multiple of 4.
        cropW -= cropW and 3
        cropH -= cropH and 3
        Log.d(TAG, "handleZoom: cropW: $cropW, cropH: $cropH")
        val zoom = Rect(cropW, cropH, m.width() - cropW, m.height() - cropH)
        mBackPreviewRequestBuild!!.set(CaptureRequest.SCALER_CROP_REGION, zoom)
        mBackCaptureRequest = mBackPreviewRequestBuild!!.build()
        startPreview(false)
    }

    /**
     * Attached only to the single trigger capture sent by focusOnPoint, so it sees results for
     * that request, not for the repeating preview.
     */
    private val mAfCaptureCallback: CameraCaptureSession.CaptureCallback = object : CameraCaptureSession.CaptureCallback() {
        // This runs on both partial and complete results, so it can fire more than once per
        // trigger. On a locked AF state it sets the back builder to an idle trigger, use
        // continuous-picture AF and turn AE on. It then restarts the back repeating request.
        private fun process(result: CaptureResult) {
            // A partial result may not carry the AF state yet, in which case it waits for a later
            // result.
            val afState =
                result.get(CaptureResult.CONTROL_AF_STATE) ?: return
            Log.d("Camera2Proxy", "process: CONTROL_AF_STATE: $afState")
            if (afState == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED
                || afState == CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED
            ) {
                Log.d("Camera2Proxy", "process: start normal preview")
                mBackPreviewRequestBuild!!.set(
                    CaptureRequest.CONTROL_AF_TRIGGER,
                    CameraMetadata.CONTROL_AF_TRIGGER_IDLE
                )
                mBackPreviewRequestBuild!!.set(
                    CaptureRequest.CONTROL_AF_MODE,
                    CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE
                )
                mBackPreviewRequestBuild!!.set(
                    CaptureRequest.CONTROL_AE_MODE,
                    CaptureRequest.CONTROL_AE_MODE_ON
                )
                startPreview(false)
            }
        }

        override fun onCaptureProgressed(
            @NonNull session: CameraCaptureSession,
            @NonNull request: CaptureRequest,
            @NonNull partialResult: CaptureResult
        ) {
            process(partialResult)
        }

        override fun onCaptureCompleted(
            @NonNull session: CameraCaptureSession,
            @NonNull request: CaptureRequest,
            @NonNull result: TotalCaptureResult
        ) {
            process(result)
        }
    }

    /**
     * Maps a touch at (x, y), given in a view of width×height, to sensor coordinates and starts AF
     * and AE on a region around it. The preview is fitted to cover the view, the point is rotated
     * by mDisplayRotate, and the preview is fitted inside the crop region. A box 10% of the crop
     * size is then clamped and sent with start triggers in one capture on the back session. The !!
     * on the session throws if the back preview is not configured.
     */
    fun focusOnPoint(x: Double, y: Double, width: Int, height: Int) {
        var previewWidth = previewSize.width
        var previewHeight = previewSize.height
        if (mDisplayRotate == 90 || mDisplayRotate == 270) {
            previewWidth = previewSize.height
            previewHeight = previewSize.width
        }
        var scaledX = 0.0
        var scaledY = 0.0
        val scale: Double
        // Scale makes the preview cover the view, and the offset is half of the cut-off part. With
        // preview 1280x720 and view 1080x1920, 777600 is not above 2457600, so scale = 2.667 and
        // scaledX = (1280 - 405) / 2 = 437.5. A touch at (540, 960) maps to (640, 360), the
        // preview centre.
        if (previewHeight * width > previewWidth * height) {
            scale = width * 1.0 / previewWidth
            scaledY = (previewHeight - height / scale) / 2
        } else {
            scale = height * 1.0 / previewHeight
            scaledX = (previewWidth - width / scale) / 2
        }
        var touchX: Double = x / scale + scaledX
        var touchY: Double = y / scale + scaledY
        // At 90 degrees the axes swap and y is flipped against previewSize.height; at 270 degrees
        // x is flipped against previewSize.width.
        if (90 == mDisplayRotate) {
            val tmp: Double = touchX
            touchX = touchY
            touchY = previewSize.height - tmp
        } else if (270 == mDisplayRotate) {
            val tmp: Double = touchX
            touchX = (previewSize.width - touchY)
            touchY = tmp
        }
        // Uses the crop set by handleZoom if there is one, otherwise the full active array.
        var cropRegion: Rect? = mBackPreviewRequestBuild!!.get(CaptureRequest.SCALER_CROP_REGION)
        if (cropRegion == null) {
            Log.w(TAG, "can't get crop region")
            cropRegion =
                mBackCharacteristics!!.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE)
        }
        val cropWidth: Int = cropRegion!!.width()
        val cropHeight: Int = cropRegion.height()
        val cropScaledX: Double
        val cropScaledY: Double
        val cropScale: Double
        var focusCenterX = 0.0
        var focusCenterY = 0.0
        // Fits the preview inside the crop and centres it. With crop 4000x3000 and preview
        // 1280x720, 2880000 is not above 3840000, so cropScale = 3.125 and cropScaledY = (3000 -
        // 2250) / 2 = 375. The centre (640, 360) therefore maps to (2000, 1500).
        if (previewSize.height * cropWidth > previewSize.width * cropHeight) {
            cropScale = cropHeight * 1.0 / previewSize.height
            cropScaledX = (cropWidth - previewSize.width * cropScale) / 2
            cropScaledY = 0.0
        } else {
            cropScale = cropWidth * 1.0 / previewSize.width
            cropScaledX = 0.0
            cropScaledY = (cropHeight - previewSize.height * cropScale) / 2
        }
        // The box spans 10% of the crop on each axis: 400x300 for a 4000x3000 crop, giving left
        // 1800, right 2200, top 1350 and bottom 1650.
        val cropRatio = 0.1
        focusCenterX = touchX * cropScale + cropScaledX + cropRegion.left
        focusCenterY = touchY * cropScale + cropScaledY + cropRegion.top
        val focusRect = Rect()
        // Each edge is clamped to 0 up to the crop width or height, not to the crop's own offsets.
        focusRect.left = clamp(
            (focusCenterX - cropRatio / 2 * cropRegion.width()).toInt(),
            0, cropRegion.width()
        )
        focusRect.right = clamp(
            (focusCenterX + cropRatio / 2 * cropRegion.width()).toInt(), 0,
            cropRegion.width()
        )
        focusRect.top = clamp(
            (focusCenterY - cropRatio / 2 * cropRegion.height()).toInt(),
            0, cropRegion.height()
        )
        focusRect.bottom = clamp(
            (focusCenterY + cropRatio / 2 * cropRegion.height()).toInt(),
            0, cropRegion.height()
        )
        // 1000 is the highest metering weight MeteringRectangle allows; AF and AE share the same
        // box.
        mBackPreviewRequestBuild!!.set(
            CaptureRequest.CONTROL_AF_REGIONS,
            arrayOf(MeteringRectangle(focusRect, 1000))
        )
        mBackPreviewRequestBuild!!.set(
            CaptureRequest.CONTROL_AE_REGIONS,
            arrayOf(MeteringRectangle(focusRect, 1000))
        )
        mBackPreviewRequestBuild!!.set(
            CaptureRequest.CONTROL_AF_MODE,
            CaptureRequest.CONTROL_AF_MODE_AUTO
        )
        mBackPreviewRequestBuild!!.set(
            CaptureRequest.CONTROL_AF_TRIGGER,
            CaptureRequest.CONTROL_AF_TRIGGER_START
        )
        mBackPreviewRequestBuild!!.set(
            CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER,
            CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START
        )
        try {
            // A single capture rather than a repeating request, so the start triggers are sent
            // once; mAfCaptureCallback then restores continuous AF when focus locks.
            mBackCaptureSession!!.capture(
                mBackPreviewRequestBuild!!.build(), mAfCaptureCallback,
                mBackgroundHandler
            )
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
        // The triggers are one-shot. Left in the shared builder they would be resent on every
        // frame once switchFlash or handleZoom rebuild the back repeating request.
        mBackPreviewRequestBuild!!.set(
            CaptureRequest.CONTROL_AF_TRIGGER,
            CaptureRequest.CONTROL_AF_TRIGGER_IDLE
        )
        mBackPreviewRequestBuild!!.set(
            CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER,
            CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_IDLE
        )
    }

    /**
     * max is checked first, so when min exceeds max the result is max. For example, clamp(-5, 0,
     * 4000) is 0 and clamp(4100, 0, 4000) is 4000.
     */
    private fun clamp(x: Int, min: Int, max: Int): Int {
        if (x > max) {
            return max
        }
        return if (x < min) {
            min
        } else x
    }

    private fun startBackgroundThread() {
        // Creates a thread only when the thread or its handler is missing, so both opens share one
        // thread.
        if (mBackgroundThread == null || mBackgroundHandler == null) {
            Log.v(TAG, "startBackgroundThread")
            mBackgroundThread = HandlerThread("CameraBackground")
            mBackgroundThread!!.start()
            mBackgroundHandler = Handler(mBackgroundThread!!.looper)
        }
    }

    private fun stopBackgroundThread() {
        if (mBackgroundThread != null && mBackgroundHandler != null) {
            Log.v(TAG, "stopBackgroundThread")
            // quitSafely lets messages already due run first. The fields are cleared only after
            // join returns.
            mBackgroundThread!!.quitSafely()
            try {
                mBackgroundThread!!.join()
                mBackgroundThread = null
                mBackgroundHandler = null
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Must run before startCamera and openCamera. It keeps the application context, which every
     * callback checks as the liveness flag, and builds DeviceManager from the given context. A
     * null context leaves mContext null, so openCamera returns at once.
     */
    fun init(context: Context?) {
        mContext = context?.getApplicationContext()
        mManger = DeviceManager(context)
    }

    fun setImageAvailableListener(onImageAvailableListener: ImageReader.OnImageAvailableListener?) {
    }

    /**
     * Reflection cache used by recycle and shared by every Camera2Proxy instance.
     */
    companion object {
        var sTargetField: Field? = null
        var mTargerMethod: Method? = null
    }
}
