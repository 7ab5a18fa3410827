/*
 * Drives one Camera2 device that renders into an OpenGL external texture and can also hand each
 * frame to a Callback as one byte array. The usual order is init, then optionally setPreview and
 * isReturnData, then startCamera. startCamera prepares the SurfaceTexture and opens the front or
 * back camera; onOpened leads to createPreview, which sizes the texture buffer and builds a
 * capture session with either the preview surface alone or that surface plus a YUV ImageReader.
 * The shared mPreviewRequestBuild is reused by the flash, focus and zoom calls, and each of them
 * resends a repeating request through mCaptureSession. Camera, session and reader callbacks run on
 * a Handler bound to the main looper, and releaseCamera tears everything down and clears the
 * DeviceManager, so init must be called again before the next start.
 */
package com.cydarex.clientsdk.camera.SingleCamera

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.ImageFormat
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.media.ImageReader
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.Size
import android.view.Surface
import android.widget.Toast

import com.cydarex.clientsdk.camera.CameraRenderCallback
import com.cydarex.clientsdk.dual.NonNull
import com.cydarex.clientsdk.dual.OpenGLUtils
import com.cydarex.clientsdk.manager.DeviceManager
import com.cydarex.clientsdk.manager.FocusOverlayManager
import com.cydarex.clientsdk.manager.RequestManager
import com.cydarex.clientsdk.opengl.DeviceOrientation
import com.cydarex.clientsdk.utils.JobExecutor

import java.lang.reflect.Field
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.util.Arrays

class SingleCamera {

    /**
     * Reflection handles looked up on the first recycle call and reused afterwards; both stay null
     * unless recycle runs with a target SDK or device API below 27.
     */
    var sTargetField: Field? = null
    var mTargerMethod: Method? = null
    private val TAG = "SingleCamera"
    /**
     * Preset read by adjustPreviewSize when a camera is opened; 8 selects 1280x720, and any value
     * without its own branch falls back to 1920x1080.
     */
    var previewType = 8
    /**
     * OES texture name, either generated in startCamera or taken from the caller, and passed to
     * onTextureCreated.
     */
    private var mTextureId = -1
    /**
     * In portrait or down orientation its width and height are swapped by adjustPreviewSize, so it
     * describes the upright image rather than the sensor output.
     */
    var previewSize = Size(1280, 720)
        private set
    private var orientation = DeviceOrientation.DeviceOrientationPortrait
    private var isLand = true
    private val mRequestMgr = RequestManager()
    var mFocusManager = FocusOverlayManager()
    /**
     * Updated by openCamera before the size lookup, so getCharacteristics and getAdjustPreviewSize
     * use the chosen lens.
     */
    private var mCameraId = "0"
    /**
     * Must be set before the camera opens: createPreview reads it once to choose between the
     * session with an ImageReader and the one without.
     */
    var isReturnData = false
    //最新的AF状态
    private var mLatestAfState = -1
    private var callback: Callback? = null
    /**
     * Bound to the main looper in openCamera, so camera, session, reader and posted frame work all
     * run on the main thread; it is null after releaseCamera, which turns later posts into no-ops.
     */
    private var mBackgroundHandler: Handler? = null
    private var isFront = false
    private var cameraRenderCallback: CameraRenderCallback? = null
    private val mJobExecutor = JobExecutor()
    private var mCharacteristics: CameraCharacteristics? = null
    /**
     * Single builder shared by preview, flash, focus and zoom; any setting put on it carries into
     * every later request built from it. It is null until a capture session is first created.
     */
    private var mPreviewRequestBuild: CaptureRequest.Builder? = null

    fun setCallback(callback: Callback){
        this.callback = callback
    }

    private val onImageAvailableListener = object : ImageReader.OnImageAvailableListener {
        override fun onImageAvailable(reader: ImageReader?) {
            // Work is posted as a separate message on the main-looper handler; after releaseCamera
            // nulls the handler, new frames are no longer processed.
            mBackgroundHandler?.post (
                    object : Runnable {
                        override fun run() {
                            val name = Thread.currentThread().name
                            // A reader that has been closed by releaseCamera is no longer read.
                            if (reader == null || reader !== mPreviewImageReader) return
                            val image = reader?.acquireNextImage()
                            if (image == null) {
                                Log.d(TAG,"image is null")
                                return
                            }
                            val width = image!!.width
                            val height = image!!.height
                            Log.d(TAG, "mCameraId:" + mCameraId + "width:" + width+ "  height:"+height)

                            // Without a callback the image is still closed, so the reader, which
                            // holds at most two images, keeps receiving frames.
                            if (callback == null) {
                                image.close()
                                return
                            }

                            var format = 0
                            var uv_PixelStride = 1
                            val buffer_Ysize: Int
                            val buffer_Usize: Int
                            val buffer_Vsize: Int

                            var bufferY: ByteBuffer? = null
                            var bufferU: ByteBuffer? = null
                            var bufferV: ByteBuffer? = null

                            var data: ByteArray? = null

                            // Any plane with a pixel stride other than 1 marks the chroma as
                            // interleaved and selects format 1 (NV21 output); if every plane has
                            // stride 1, format 0 keeps the planes separate.
                            for (i in 0 until image.planes.size) {
                                if (image.planes[i].pixelStride != 1) uv_PixelStride = 1 * 2
                            }
                            if (uv_PixelStride != 1) {
                                format = 1
                            }

                            bufferY = image.planes[0].buffer
                            buffer_Ysize = bufferY!!.remaining()
                            bufferU = image.planes[1].buffer
                            buffer_Usize = bufferU!!.remaining()
                            bufferV = image.planes[2].buffer
                            buffer_Vsize = bufferV!!.remaining()

                            if(bufferY.hasArray()) {
                                Log.d(TAG,"bufferY.hasArray()")
                            }

                            // Planar layout: the Y bytes come first, then V, then U, each read
                            // from the buffer's current position into one array.
                            if (format == 0) {//planar: Y, V, U
                                data = ByteArray(buffer_Ysize + buffer_Usize + buffer_Vsize)
                                bufferY.get(data, 0, buffer_Ysize)
                                bufferV.get(data, buffer_Ysize, buffer_Usize)
                                bufferU.get(data, buffer_Ysize + buffer_Usize, buffer_Usize)

                            } else {
                                //convert yuv420 to nv21
                                var allBytes_Y = ByteArray(bufferY.capacity())
                                bufferY.get(allBytes_Y)
                                var allBytes_U = ByteArray(bufferU.capacity())
                                bufferU.get(allBytes_U)
                                var allBytes_V = ByteArray(bufferV.capacity())
                                bufferV.get(allBytes_V)
                                var uv_isSame = true
                                var m = 0

                                // Number of leading chroma bytes to compare: 20, or the V size
                                // rounded down to even when it is under 20; a V size of 15 gives
                                // 14, and one of 30000 gives 20.
                                val count= if (20 > buffer_Vsize)  if (buffer_Vsize % 2 == 1) buffer_Vsize - 1 else buffer_Vsize else 20
                                while (m < count) {
                                    m += 2
                                    // U[m] equal to V[m+1] and U[m+1] equal to V[m] is the pattern
                                    // of one interleaved VU block in which the V view starts one
                                    // byte before U; any mismatch among the sampled pairs clears
                                    // uv_isSame.
                                    if (allBytes_U[m] != allBytes_V[m + 1] || allBytes_U[m + 1] != allBytes_V[m]) {
                                        uv_isSame = false
                                    }
                                }
                                // NV21 size is Y plus V, plus one byte when V is odd; for example,
                                // Y 921600 and V 460799 give 921600 + 460800 = 1382400, which is
                                // 1280 × 720 × 1.5.
                                var nv21_Buffer_size = buffer_Ysize + buffer_Vsize
                                if (buffer_Vsize % 2 == 1) nv21_Buffer_size = nv21_Buffer_size + 1
                                // When interleaved, the V buffer already holds V,U,V,U…, so it is
                                // copied unchanged after Y, and an odd V size is completed with
                                // the last U byte, the final sample that the V view stops short
                                // of.
                                if (uv_isSame) {
                                    data = ByteArray(nv21_Buffer_size)
                                    System.arraycopy(allBytes_Y, 0, data, 0, buffer_Ysize)
                                    System.arraycopy(allBytes_V, 0, data, buffer_Ysize, buffer_Vsize)
                                    if (buffer_Vsize % 2 == 1) {
                                        data[nv21_Buffer_size - 1] = allBytes_U[buffer_Usize - 1]
                                    }
                                } else {
                                    // Otherwise V and U are interleaved by hand, and only when the
                                    // two buffers have equal size; when they differ, only Y is
                                    // filled and the chroma bytes stay zero.
                                    data = ByteArray(nv21_Buffer_size)
                                    System.arraycopy(allBytes_Y, 0, data, 0, buffer_Ysize)
                                    if (buffer_Usize == buffer_Vsize) {
                                        var uv = 0
                                        // uv is advanced before each write, so the first pair
                                        // written is at offset 2; each step writes V[uv] then
                                        // U[uv], giving the V-first order of NV21.
                                        while (uv < buffer_Usize - 2) {
                                            uv = uv + 2
                                            data[buffer_Ysize + uv] = allBytes_V[uv]
                                            data[buffer_Ysize + uv + 1] = allBytes_U[uv]
                                        }
                                    }
                                }
                            }

                            // Every branch above assigns data, so it is a fresh array that the
                            // callback may keep after the image is closed.
                            if (callback != null)
                                callback!!.onYuvByte(data, width, height, format, isFront, isLand)
                            image.close()
                        }
                    })
        }
    }



    /**
     * Repeating-preview listener installed by both session builders, manualFocus, autoFocus and
     * zoomOut; it tracks AF state from partial and final results and passes each final result to
     * recycle.
     */
    private val mPreviewCallback = object : CameraCaptureSession.CaptureCallback() {
        override fun onCaptureProgressed(session: CameraCaptureSession,
                                         request: CaptureRequest,
                                         partialResult: CaptureResult) {
            super.onCaptureProgressed(session, request, partialResult)
            updateAfState(partialResult)
        }

        override fun onCaptureCompleted(session: CameraCaptureSession,
                                        request: CaptureRequest,
                                        result: TotalCaptureResult) {
            super.onCaptureCompleted(session, request, result)
            updateAfState(result)
            recycle(result)
        }

        override fun onCaptureFailed(session: CameraCaptureSession,
                                     request: CaptureRequest,
                                     failure: CaptureFailure) {
            Log.d(TAG,"onCaptureFailed")
        }
    }
    /**
     * Forwards CONTROL_AF_STATE only when it differs from the last value seen, so a state repeated
     * across many frames is handled once.
     */
    private fun updateAfState(result: CaptureResult) {
        val afState = result.get(CaptureResult.CONTROL_AF_STATE)
        if (afState != null && mLatestAfState != afState) {
            mLatestAfState = afState
            updateAFState(mLatestAfState)
        }
    }


    private var mContext: Context? = null
    private var mManger: DeviceManager? = null
    private var mCameraDevice: CameraDevice? = null
    private var mCaptureSession: CameraCaptureSession? = null
    private var mPreviewImageReader: ImageReader? = null

    /**
     * Only the application context is kept, while DeviceManager gets the context as given. This
     * must run before startCamera, because adjustPreviewSize and getCameraId dereference mManger
     * with !!.
     */
    fun init(context: Context?) {
        mContext = context?.applicationContext
        mManger = DeviceManager(context)
    }

    /**
     * Flash is set on the shared builder, so it carries into later focus and zoom requests;
     * nothing is sent while mCaptureSession is null. The repeating request sent here has no
     * callback, so AF state updates stop until another call resends with mPreviewCallback.
     */
    fun openFlash(open: Boolean) {
        Log.e(TAG, "openFlash()")
        if (open) {
            mPreviewRequestBuild?.set(CaptureRequest.FLASH_MODE, CameraMetadata.FLASH_MODE_TORCH);
            mCaptureSession?.setRepeatingRequest(mPreviewRequestBuild!!.build(), null, null)
        } else {
            mPreviewRequestBuild?.set(CaptureRequest.FLASH_MODE, CameraMetadata.FLASH_MODE_OFF)
            mCaptureSession?.setRepeatingRequest(mPreviewRequestBuild!!.build(), null, null)
        }
    }

    fun isFrontCamera(): Boolean {
        return isFront
    }
    /**
     * Does nothing before init. It picks the camera id, sizes the preview and opens the device
     * asynchronously, and the rest of the setup continues in onOpened; only CameraAccessException
     * is caught around the open call.
     */
    @SuppressLint("MissingPermission")
    fun openCamera(isFront: Boolean) {
        if(mContext == null){
            return
        }

        mCameraId = getCameraId(isFront)
        val cameraId = mCameraId
        Log.d("Camera2", "mCameraId:" + mCameraId)
        this.isFront = isFront
        // Runs after mCameraId is set, because the size adjustment is looked up for that camera.
        adjustPreviewSize()
        mBackgroundHandler = Handler(Looper.getMainLooper())
        try {
            mManger?.getCameraManager()?.openCamera(cameraId, object : CameraDevice.StateCallback() {
                override fun onOpened(@NonNull camera: CameraDevice) {
                    // If releaseCamera ran while the device was opening, mManger is null, and the
                    // late device is closed instead of kept.
                    if (mManger == null) {
                        camera.close()
                        return
                    }

                    mCameraDevice = camera
                    createPreview()

                }

                // The device is closed here, but mCameraDevice keeps its reference until
                // releaseCamera clears it.
                override fun onDisconnected(@NonNull camera: CameraDevice) {
                    camera.close()
                }

                // Errors close the device and post a toast with the error code to the main thread,
                // provided a context is still held.
                override fun onError(@NonNull camera: CameraDevice, arg1: Int) {
                    camera.close()
                    Handler(Looper.getMainLooper()).post (
                            object : Runnable {
                                override fun run() {
                                    if (mContext != null)
                                        Toast.makeText(mContext!!, "打开摄像头失败1：" + arg1, Toast.LENGTH_SHORT).show()

                                }
                            })
                }
            }, mBackgroundHandler)

        } catch (e: CameraAccessException) {
            Log.e("error",e.reason.toString())
            Handler(Looper.getMainLooper()).post (
                    object : Runnable {
                        override fun run() {
                            if (mContext != null)
                                Toast.makeText(mContext!!, "打开摄像头失败2", Toast.LENGTH_SHORT).show()

                        }
                    })
        }


    }

    /**
     * Called from onOpened. The texture buffer gets sensor-oriented dimensions: previewSize is
     * already upright in portrait, so swapping it back here turns an upright 720x1280 into a
     * 1280x720 buffer. Characteristics reach RequestManager before any request is built.
     */
    private fun createPreview() {
        try {
            if (orientation == DeviceOrientation.DeviceOrientationPortrait || orientation == DeviceOrientation.DeviceOrientationDown) {
                mSurfaceTexture!!.setDefaultBufferSize(previewSize!!.height, previewSize!!.width)
            } else {
                mSurfaceTexture!!.setDefaultBufferSize(previewSize!!.width, previewSize!!.height)
            }
            mRequestMgr.setCharacteristics(getCharacteristics())
            // A new Surface wraps the current texture on each open; releaseCamera releases it.
            mPreviewSurface = Surface(mSurfaceTexture)

            if (isReturnData) {
                createCaptureSessionWithData()
            } else {
                createCaptureSession()
            }
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }

    }

    //打开相机时返回数据流
    @Throws(CameraAccessException::class)
    fun createCaptureSessionWithData() {
        // The builder targets both the preview surface and the reader surface, and the session is
        // created with both, since Camera2 requires every request target to be a session output.
        mPreviewRequestBuild = mCameraDevice!!.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
        mPreviewRequestBuild?.addTarget(mPreviewSurface!!)
        // The reader must exist before its surface can be added, so initImageReader runs before
        // the second addTarget.
        initImageReader()
        mPreviewRequestBuild?.addTarget(mPreviewImageReader!!.surface)
        if (null == mCameraDevice) {
            return
        }

        mCameraDevice!!.createCaptureSession(Arrays.asList(mPreviewSurface, mPreviewImageReader?.surface),
                object  : CameraCaptureSession.StateCallback(){
                    override fun onConfigured(session: CameraCaptureSession) {
                        // The session is stored before the request is sent, because
                        // sendRepeatingRequest reads mCaptureSession.
                        this@SingleCamera.mCaptureSession = session
                        // RequestManager turns the builder into the first preview request; later
                        // flash, focus and zoom calls reuse the same builder.
                        var previewRequest: CaptureRequest? = mRequestMgr.getPreviewRequest(mPreviewRequestBuild)
                        try {
                            sendRepeatingRequest(previewRequest, mPreviewCallback)
                        } catch (e: CameraAccessException) {
                            e.printStackTrace()
                        }
                    }
                    override fun onConfigureFailed(session: CameraCaptureSession) {
                        Log.e(TAG, "ConfigureFailed. session: mCaptureSession");
                    }
                }, mBackgroundHandler)
    }

    // 打开相机时不返回数据
    @Throws(CameraAccessException::class)
    fun createCaptureSession() {
        // Preview-only path: no reader is created and any earlier reader reference is dropped, so
        // the identity check in onImageAvailableListener rejects frames from an old reader.
        mPreviewRequestBuild = mCameraDevice!!.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
        mPreviewRequestBuild?.addTarget(mPreviewSurface!!)
        mPreviewImageReader = null
        if (null == mCameraDevice) {
            return
        }

        mCameraDevice?.createCaptureSession(Arrays.asList(mPreviewSurface),

                object : CameraCaptureSession.StateCallback() {
                    override fun onConfigured(session: CameraCaptureSession) {
                        this@SingleCamera.mCaptureSession = session
                        var previewRequest: CaptureRequest? = mRequestMgr.getPreviewRequest(mPreviewRequestBuild)
                        try {
                            sendRepeatingRequest(previewRequest, mPreviewCallback)
                        } catch (e: CameraAccessException) {
                            e.printStackTrace()
                        }

                    }

                    override fun onConfigureFailed(session: CameraCaptureSession) {
                        Log.e(TAG, "ConfigureFailed. session: mCaptureSession");
                    }
                }, mBackgroundHandler)
    }

    /**
     * Only stored; the values take effect on the next openCamera, where adjustPreviewSize,
     * createPreview and initImageReader read them.
     */
    fun setPreview(type: Int, orientation: DeviceOrientation) {
        this.previewType = type
        this.orientation = orientation
    }

    /**
     * Maps previewType to a requested size, lets DeviceManager adjust it for mCameraId, then makes
     * it upright in portrait. Type 10 gives 3840x2160 only on the back camera; on the front camera
     * it falls to 1920x1080. For example, type 6 in portrait asks for 768x432 and, if the
     * adjustment keeps it, ends as 432x768 with isLand false.
     */
    fun adjustPreviewSize() {
        val type = previewType

        Log.e(TAG, "setPreview" + type)
        if (type == 8)
            previewSize = Size(1280, 720)
        else if (type == 10 && !isFront) {
            previewSize = Size(3840, 2160)
        } else if (type == 7) {
            previewSize = Size(1024, 576)
        } else if (type == 6) {
            previewSize = Size(768, 432)
        } else if (type == 2) {
            previewSize = Size(640, 480)
        } else {
            previewSize = Size(1920, 1080)
        }

        previewSize = mManger!!.getAdjustPreviewSize(mCameraId, previewSize!!.width, previewSize!!.height)
        // isLand follows the orientation of the current setup.
        if (orientation == DeviceOrientation.DeviceOrientationPortrait || orientation == DeviceOrientation.DeviceOrientationDown) {
            previewSize = Size(previewSize!!.height, previewSize!!.width)
            isLand = false
        } else {
            isLand = true
        }

        Log.d("SingleCamera", "mCameraId:" + mCameraId + "   preview:" + previewSize!!.width + "  height:"+ previewSize!!.height)

        // Listeners receive the upright size, the same one reported again at the end of
        // startCamera.
        if (cameraRenderCallback != null) {
            cameraRenderCallback!!.onInputSizeChange(previewSize!!.width, previewSize!!.height)
        }
    }

    /**
     * Uses the same sensor-oriented swap as the texture buffer, so reader frames and texture have
     * the same dimensions; maxImages 2 caps how many frames can be held at once, which is why the
     * listener closes each image it finishes with.
     */
    private fun initImageReader() {

        if (orientation == DeviceOrientation.DeviceOrientationPortrait || orientation == DeviceOrientation.DeviceOrientationDown) {
            mPreviewImageReader = ImageReader.newInstance(previewSize!!.height, previewSize!!.width, ImageFormat.YUV_420_888, 2)
        } else {
            mPreviewImageReader = ImageReader.newInstance(previewSize!!.width, previewSize!!.height, ImageFormat.YUV_420_888, 2)
        }
        mPreviewImageReader?.setOnImageAvailableListener(onImageAvailableListener, mBackgroundHandler)

    }

    /**
     * onYuvByte gets format 0 for planar Y,V,U bytes and 1 for Y followed by interleaved V/U;
     * width and height are the image's own, and isLand comes from adjustPreviewSize.
     */
    interface Callback {
        fun onYuvByte(data: ByteArray, width: Int, height: Int, format: Int, isFront: Boolean, isLand: Boolean)
        fun onDisplay(textureId: Int)
    }

    interface VideoRawDataCallback {
        fun onVideoData()
    }

    fun videoDataOutPut() {

    }

    fun output() {

    }

    var mSurfaceTexture: SurfaceTexture? = null
    /**
     * True only when startCamera created the texture; releaseCamera releases the texture in that
     * case alone and leaves a caller-supplied one to the caller.
     */
    private var mOwnsSurfaceTexture = false
    var mPreviewSurface: Surface? = null

    /**
     * Returns the first id whose LENS_FACING matches and caches its characteristics; if none
     * matches or the lookup throws, including a null facing caught through !!, it returns "0" and
     * mCharacteristics keeps its previous value.
     */
    private fun getCameraId(isFront: Boolean): String {
        try {
            for (id in mManger!!.getCameraIdList()) {
                val characteristics = mManger!!.getCharacteristics(id)
                val facing = characteristics.get(CameraCharacteristics.LENS_FACING)!!
                if (isFront && facing == CameraMetadata.LENS_FACING_FRONT) {
                    mCharacteristics = characteristics
                    return id
                } else if (!isFront && facing == CameraMetadata.LENS_FACING_BACK) {
                    mCharacteristics = characteristics
                    return id
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error during camera initialize")
        }

        return "0"
    }

    /**
     * Tears down in order: render callback notice, session, device, reader, surface, and the
     * texture if owned. It then clears the manager and handler, so init must run again before the
     * next startCamera.
     */
    fun releaseCamera() {
        if(cameraRenderCallback != null) {
            cameraRenderCallback!!.onTextureRelease()
        }

        if (mCaptureSession != null) {
            // The field is cleared before closing, so any code that reads mCaptureSession sees
            // null from then on.
            val session = mCaptureSession
            mCaptureSession = null
            synchronized(session!!) {
                session!!.close()
            }
        }

        if (mCameraDevice != null) {
            mCameraDevice!!.close()
            mCameraDevice = null
        }
        mPreviewImageReader?.close()
        mPreviewImageReader = null
        mPreviewSurface?.release()
        mPreviewSurface = null
        if (mOwnsSurfaceTexture) {
            mSurfaceTexture?.release()
            mSurfaceTexture = null
            mOwnsSurfaceTexture = false
        }
        mManger = null
        mBackgroundHandler = null
        mFocusManager.clearAll()
        cameraRenderCallback = null
    }

    /**
     * The Int parameter shadows the field: 0 opens the back camera, 1 the front, and any other
     * value opens nothing. With a null surfaceTexture a new OES texture and SurfaceTexture are
     * created and owned here; otherwise the caller's pair is used.
     */
    fun startCamera(mCameraId: Int, surfaceTexture: SurfaceTexture?, textureId: Int, callback: CameraRenderCallback?) {
        Log.e(TAG, "createCamera()")
        if (surfaceTexture == null) {
            mTextureId = OpenGLUtils.getExternalOESTextureID()
            mSurfaceTexture = SurfaceTexture(mTextureId)
            mOwnsSurfaceTexture = true
        } else {
            mTextureId = textureId
            mSurfaceTexture = surfaceTexture
            mOwnsSurfaceTexture = false
        }

        // The callback learns the texture and its SurfaceTexture before the camera opens.
        if (callback != null) {
            val textures = IntArray(1)
            val surfaces = ArrayList<SurfaceTexture>()
            textures[0] = mTextureId
            if (mSurfaceTexture != null)
                surfaces.add(mSurfaceTexture!!)
            callback!!.onTextureCreated(textures, surfaces)
        }

        // Each new texture frame asks the render callback to draw; the field is read at call time,
        // so whichever callback is set then receives it.
        mSurfaceTexture?.setOnFrameAvailableListener(object  : SurfaceTexture.OnFrameAvailableListener{
            override fun onFrameAvailable(surfaceTexture: SurfaceTexture?) {
                cameraRenderCallback?.onRequestRender()
            }
        })
        if (mCameraId == 0)
            openCamera(false)
        else if (mCameraId == 1)
            openCamera(true)

        // Assigned after openCamera, so the size reported inside adjustPreviewSize reached the
        // previous callback, if any; the next line reports the size to this one.
        cameraRenderCallback = callback
        cameraRenderCallback?.onInputSizeChange(previewSize!!.width, previewSize!!.height)
    }

    // 通过反射关闭结果中的 CameraMetadataNative
    private fun recycle(result: TotalCaptureResult) {
        // Runs for every completed frame but acts only after init and when the target SDK or the
        // device API is below 27. It reads the mResults field declared on the result class's
        // superclass and invokes CameraMetadataNative.close on it; failures are printed and
        // ignored, and missing handles are looked up again next time.
        val targetSdkVersion = mContext?.getApplicationInfo()?.targetSdkVersion
        val currentApiVersion = android.os.Build.VERSION.SDK_INT
        if (targetSdkVersion != null) {
            if (targetSdkVersion < 27 || currentApiVersion < 27) {
                try {
                    if (sTargetField == null) {
                        sTargetField = result.javaClass.superclass!!.getDeclaredField("mResults")
                        sTargetField?.isAccessible = true
                    }
                    if (mTargerMethod == null) {
                        mTargerMethod = Class.forName("android.hardware.camera2.impl.CameraMetadataNative")
                            .getDeclaredMethod("close")
                        mTargerMethod?.isAccessible = true
                    }
                    if (mTargerMethod != null) mTargerMethod!!.invoke(sTargetField!!.get(result))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * 发送重复请求
     *
     * @param request
     */
    fun sendRepeatingRequest(request: CaptureRequest?, callback: CameraCaptureSession.CaptureCallback?) {
        // Replaces the session's current repeating request, with results delivered on
        // mBackgroundHandler. mCaptureSession and request must be non-null, because the
        // NullPointerException from !! is not caught; IllegalStateException covers a session that
        // has already been closed.
        try {
            mCaptureSession!!.setRepeatingRequest(request!!, callback, mBackgroundHandler)
        } catch (cae: CameraAccessException) {
            Log.e(TAG, "send repeating request error:" + cae.message)
        } catch (cae: IllegalStateException) {
            Log.e(TAG, "send repeating request error:" + cae.message)
        }
    }

    /**
     * 单次发送一个请求
     *
     * @param request
     * @param callback
     * @param handler
     */
    fun sendCaptureRequest(request: CaptureRequest, callback: CameraCaptureSession.CaptureCallback?, handler: Handler?) {
        try {
            // One-shot capture delivered on the caller's handler; mCaptureSession must be
            // non-null, as with sendRepeatingRequest.
            mCaptureSession!!.capture(request, callback, handler)
        } catch (cae: CameraAccessException) {
            Log.e(TAG, "send capture request error:" + cae.message)
        } catch (cae: IllegalStateException) {
            Log.e(TAG, "send capture request error:" + cae.message)
        }
    }

    /**
     * Looks up characteristics for the current mCameraId on each call instead of using
     * mCharacteristics; returns null after releaseCamera or when the lookup throws.
     */
    fun getCharacteristics(): CameraCharacteristics? {
        try {
            return if (mManger != null) mManger!!.getCharacteristics(mCameraId) else null
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Only logs the state; AF changes do not update mFocusManager here.
     */
    fun updateAFState(state: Int) {
        when (state) {
            CaptureResult.CONTROL_AF_STATE_INACTIVE -> Log.d("Camera2", "CONTROL_AF_STATE_INACTIVE hideFocusUI")
            CaptureResult.CONTROL_AF_STATE_PASSIVE_SCAN -> Log.d("Camera2", "CONTROL_AF_STATE_PASSIVE_SCAN autoFocus")
            CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED -> Log.d("Camera2", "CONTROL_AF_STATE_PASSIVE_FOCUSED focusSuccess")
            CaptureResult.CONTROL_AF_STATE_ACTIVE_SCAN -> Log.d("Camera2", "CONTROL_AF_STATE_ACTIVE_SCAN startFocus")
            CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED -> Log.d("Camera2", "CONTROL_AF_STATE_FOCUSED_LOCKED focusSuccess")
            CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED -> Log.d("Camera2", "CONTROL_AF_STATE_NOT_FOCUSED_LOCKED focusFailed")
            CaptureResult.CONTROL_AF_STATE_PASSIVE_UNFOCUSED -> Log.d("Camera2", "CONTROL_AF_STATE_PASSIVE_UNFOCUSED focusFailed")
        }
    }

    /**
     * The focus overlay is resized to the touched surface first. The touch-focus request then
     * becomes the repeating request, and a single capture after it carries AF_TRIGGER_START.
     */
    fun manualFocus(x: Float, y: Float, surfaceWidth: Int, surfaceHeight: Int) {
        mFocusManager.onPreviewChanged(surfaceWidth, surfaceHeight, getCharacteristics())
        val focusRect = mFocusManager.getFocusArea(x, y, true)
        val meteringRect = mFocusManager.getFocusArea(x, y, false)
        val builder = getPreviewBuilder()
        if (builder != null) {
            val request = mRequestMgr.getTouch2FocusRequest(builder, focusRect, meteringRect)
            sendRepeatingRequest(request, mPreviewCallback)
            //Android 触摸对焦流程主要分为一下步骤：
            //① 将CONTROL_AF_MODE设置为MODE_AUTO.
            //② 将CONTROL_AF_TRGGER设置为TRIGGER_START.
            //③ 将CONTROL_AF_MODE设置为CONTROL_AF_MODE_CONTINUOUS_PICTURE.
            //为了得到最终的对焦结果，需要通过
            //CaptureRequest.CONTROL_AF_TRIGGER_START触发对焦。之后在CaptureRequest.Builder中设定回调监听，最终得到CaptureRequest.CONTROL_AF_STATE的值。
            //但是有一点需要注意，生成CaptureRequest时，需要使用CameraCaptureSession。我们必须使用CameraCaptureSession中的的sendRepeatingRequest()方法和captue()方法，才能生效
            builder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START)
            val triggerRequest = builder.build()
            // Reset to IDLE right after building, so later requests from the same builder (zoom,
            // flash, the next repeating request) do not trigger focus again.
            builder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE)
             sendCaptureRequest(triggerRequest, null, mBackgroundHandler)

        }
    }

    /**
     * Switches the shared builder to continuous-picture AF through RequestManager and makes that
     * the repeating request.
     */
    fun autoFocus() {
        val builder = getPreviewBuilder()
        val request = mRequestMgr.getFocusModeRequest(builder, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)
        //连续对焦
        sendRepeatingRequest(request, mPreviewCallback)
    }

    /**
     * When RequestManager returns no rect, nothing is sent; otherwise the crop region stays on the
     * builder for every later request.
     */
    fun zoomOut(zoom: Float) {
        val rect = mRequestMgr.getRectByZoom(zoom)
        if (rect != null) {
            val builder = getPreviewBuilder()
            builder.set(CaptureRequest.SCALER_CROP_REGION, rect)
            val request = builder.build()
            sendRepeatingRequest(request, mPreviewCallback)
        }
    }

    /**
     * Throws NullPointerException until the first capture session has been built; the builder is
     * not cleared by releaseCamera.
     */
    private fun getPreviewBuilder(): CaptureRequest.Builder {
        return mPreviewRequestBuild!!
    }
}
