/*
 * Runs one live capture session: it holds the camera through InputVideoManager, one LiveEncoder, a
 * recording thread, the RTMP send and flow-control threads, and an interactive send thread. Most
 * methods return early while no encoder exists, so initEncoder must run before startLive,
 * startRecord, startRtmp, startInteractRtmp or the flash and audio switches. Recording is
 * restarted every 120 minutes by a Timer that calls stopRecord and startRecord on its own thread.
 * The companion holds state shared by every instance: the audio-open flag, the gain ratio, and the
 * helpers that empty the singleton queues and frame caches during close and stopCamera.
 */
package com.cydarex.clientsdk

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.hardware.camera2.CameraAccessException
import android.opengl.EGLContext
import android.util.Log

import com.cydarex.clientsdk.bean.MediaInfo
import com.cydarex.clientsdk.camera.CameraRenderCallback
import com.cydarex.clientsdk.camera.InputVideoManager
import com.cydarex.clientsdk.camera.SingleCamera.SingleCamera
import com.cydarex.clientsdk.frame.AudioFrame
import com.cydarex.clientsdk.frame.VideoFrame
import com.cydarex.clientsdk.jni.CydarexLiveJni
import com.cydarex.clientsdk.live.AudioSendQueue
import com.cydarex.clientsdk.live.AudioSendQueueInteract
import com.cydarex.clientsdk.live.CameraHelper
import com.cydarex.clientsdk.live.EncoderBean
import com.cydarex.clientsdk.live.FlowControlThread
import com.cydarex.clientsdk.live.LiveEncoder
import com.cydarex.clientsdk.live.SendThreadInteract
import com.cydarex.clientsdk.live.VideoSendQueue
import com.cydarex.clientsdk.live.codec.audio.PcmData
import com.cydarex.clientsdk.live.codec.audio.PcmDataQueue
import com.cydarex.clientsdk.live.codec.send.SendThread
import com.cydarex.clientsdk.live.codec.video.YuvData
import com.cydarex.clientsdk.live.codec.video.YuvDataQueue
import com.cydarex.clientsdk.live.record.AudioRecordQueue
import com.cydarex.clientsdk.live.record.RecordThread
import com.cydarex.clientsdk.live.record.VideoRecordQueue
import com.cydarex.clientsdk.opengl.DeviceOrientation
import com.cydarex.clientsdk.opengl.QKGLSurfaceBase
import com.cydarex.clientsdk.utils.QLog
import com.cydarex.clientsdk.utils.Task

import java.nio.ByteBuffer
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import kotlin.jvm.JvmStatic

class LiveContext {
    var videoManager = InputVideoManager()

    @Volatile
    private  var liveEncoder: LiveEncoder? = null

    @Volatile
    private  var recordThread: RecordThread? = null

    @Volatile
    private  var sendThread: SendThread? = null

    @Volatile
    private  var sendThreadInteract: SendThreadInteract? = null

    @Volatile
    private  var flowControlThread: FlowControlThread? = null

    @Volatile
    private  var recordPath: String? = null

    @Volatile
    private  var volume: String? = null

    @Volatile
    private  var recordTimer: Timer? = null

    /**
     * Read once when the instance is built and copied into each EncoderBean by initEncoder.
     */
    private val baseTime = ClientSdk.getTimebase()

    /**
     * Set by initParam after any portrait adjustment, and used as the target size when
     * startSwitchPic resizes its bitmap.
     */
    private var videoSrcWidth = 0

    private var videoSrcHeight = 0

    private var isReturnData: Boolean = false
    private var screenRotation = 0
    private var useBluetooth = false

    /**
     * Stops sending before recording, then empties the queues and caches so that no thread still
     * running can refill them with frames from this session. The camera and encoder are left open.
     */
    fun close() {
        stopRtmp()
        stopRecord()
        resetQueue()
        resetCache()
        ClientSdk.resetDataSendCounter()
    }


    /**
     * Tears down any earlier camera before building a single or multi camera. A single camera gets
     * the current return-data flag, so a setReturnData made before this call still takes effect.
     */
    fun initCamera(context: Context, isMulti:Boolean) {
        videoManager.close()
        videoManager.close()
        if (isMulti) {
            videoManager.initMultiCamera(context)
        } else {
            videoManager.initSingleCamera(context)
            videoManager.singleCamera?.isReturnData = isReturnData()
        }

    }
    fun setPreview(previewSize: Int, orientation: DeviceOrientation?) {
        // Throws NullPointerException when orientation is null, because of the !! operator.
        videoManager.setPreviewSize(previewSize,orientation!!)

    }

    fun startCamera(mCameraId: Int, surfaceTexture: SurfaceTexture?, textureId: Int, callback: CameraRenderCallback) {
        Log.d("cameraTag", "startCamera")
        // Does nothing when the manager holds no single camera, for example after
        // initCamera(context, true).
        videoManager.singleCamera?.startCamera(mCameraId, surfaceTexture, textureId, callback)
        Log.d("cameraTag", "startCamera end")
    }



    fun startMultiCamera(callback: CameraRenderCallback) {
        Log.d("cameraTag", "startCamera")
        videoManager.multiCamera?.startCamera(callback)
    }

    fun initEncoder(
        encoderBean: EncoderBean
    ) :Boolean {
        // Finishes the previous encoder first, so repeated calls never leave two encoders alive.
        stopLiveEncoder()
        liveEncoder = LiveEncoder(videoManager)
        encoderBean.baseTime = baseTime
        // initParam runs before initSurface, so the surface is built from the bean after any
        // portrait change, and videoSrcWidth and videoSrcHeight hold the same size.
        initParam(encoderBean)
        return liveEncoder!!.initSurface(encoderBean)
    }

    fun bindEGLContext(eglContext: EGLContext?) {
        if (liveEncoder != null) {
            liveEncoder!!.bindEGLContext(eglContext)
        }
    }

    fun startScreen(intent: Intent?) {
        if (liveEncoder != null) {
            liveEncoder!!.startScreen(intent)
        }
    }

    private fun stopLiveEncoder() {
        if (liveEncoder != null) {
            liveEncoder!!.fini()
            liveEncoder = null
        }
    }

    /**
     * Releases in order: camera, encoder, live state set to 0, then queues and caches. The RTMP
     * and record threads are not stopped here.
     */
    fun stopCamera() {
        Log.d("cameraTag", "stopCamera")
        videoManager.close()
        stopLiveEncoder()
        ClientSdk.livePuhState.setNviLiveState(0)
        resetQueue()
        resetCache()
        Log.d("cameraTag", "stopCamera end")
    }

    fun getCamera(): Camera? {
        if (liveEncoder == null) {
            QLog.w("liveEncoder == null")
            return null
        }
        return liveEncoder!!.camera
    }

    fun isReturnData(): Boolean {
        return isReturnData
    }

    /**
     * Stores the flag and, when a single camera exists, rebuilds its capture session in the
     * matching mode. Without a camera only the flag is kept, and initCamera applies it later.
     */
    @Throws(CameraAccessException::class)
    fun setReturnData(returnData: Boolean) {
        isReturnData = returnData
        getSingleCamera()?.isReturnData = isReturnData
        if (isReturnData) {
            getSingleCamera()?.createCaptureSessionWithData()
        } else {
            getSingleCamera()?.createCaptureSession()
        }

    }

    fun getSingleCamera(): SingleCamera? {
        return videoManager.singleCamera
    }
    fun getMediaInfo():MediaInfo? {
        if (liveEncoder == null) {
            QLog.w("liveEncoder == null")
            return null
        }
        return liveEncoder!!.mediaInfo
    }


    /**
     * Empties both record queues before a recording can start, so frames left from an earlier run
     * are not written. It then opens video and sets the audio flag.
     */
    fun startLive(
        audioFlag: Boolean,
        recordFlag: Boolean,
        volume: String?,
        recordPath: String?
    ) {
        if (liveEncoder == null) {
            QLog.e("liveEncoder is NULL")
            return
        }
        this.volume = volume
        this.recordPath = recordPath
        VideoRecordQueue.getInstance().clearQueue()
        AudioRecordQueue.getInstance().clearQueue()
        if (recordFlag) {
            startRecord()
        } else {
            stopRecord()
        }
        liveEncoder!!.openVideo()
        switchAudio(audioFlag)
    }

    fun drawCGBylayout(inputBitmap: Bitmap?) {
        val bitmap = inputBitmap?:return
        if (bitmap != null) {
            Bitmap.createBitmap(bitmap)
        }
    }

    /**
     * Closes video and recording in the encoder, then joins the record thread through stopRecord.
     * RTMP threads keep their state.
     */
    fun stopLive() {
        if (liveEncoder == null) {
            QLog.e("liveEncoder is NULL")
            return
        }
        liveEncoder!!.closeVideo()
        liveEncoder!!.closeRecord()
        stopRecord()
    }

    fun releaseCode() {
        if (liveEncoder == null) {
            QLog.e("liveEncoder is NULL")
            return
        }
        liveEncoder!!.releaseCodec()

    }

    /**
     * Returns true whenever an encoder exists. The result does not report whether the flash
     * actually changed.
     */
    fun switchFlash(flashFlag: Boolean): Boolean {
        if (liveEncoder == null) {
            QLog.e("liveEncoder == null")
            return false
        }
        if (flashFlag) {
            liveEncoder!!.openFlash()
        } else {
            liveEncoder!!.closeFlash()
        }
        return true
    }

    /**
     * videoSrcWidth and videoSrcHeight are read after changeOrientation, so for SCREEN_PORTRAIT
     * they reflect whatever that call leaves in the bean.
     */
    fun initParam(encoderBean: EncoderBean) {
        if (encoderBean.screenOrientation == SCREEN_PORTRAIT) {
            encoderBean.changeOrientation()
        }
        videoSrcWidth = encoderBean.width
        videoSrcHeight = encoderBean.height
    }

    val previewCallback: QKGLSurfaceBase.PreviewCallback?
        get() = if (liveEncoder == null) {
            null
        } else liveEncoder!!.previewCallback

    /**
     * Needs an encoder to be present, but writes the companion audioOpen flag, which is shared by
     * every instance and read through getAudioOpen.
     */
    fun switchAudio(audioFlag: Boolean): Boolean {
        if (liveEncoder == null) {
            QLog.w("liveEncoder == null")
            return false
        }
        if (audioFlag) {
            audioOpen.set(true)
        } else {
            audioOpen.set(false)
        }
        return true
    }

    fun manualFocus(x: Float, y: Float, surfaceWidth: Int, surfaceHeight: Int, autoFocusCallback: Camera.AutoFocusCallback?) {
        getSingleCamera()?.manualFocus(x, y, surfaceWidth, surfaceHeight)
    }

    fun zoomOut(zoomRatio: Double) {
        // The Double ratio is narrowed to Float before it reaches the camera.
        getSingleCamera()?.zoomOut(zoomRatio.toFloat())
    }

    fun autoFocus() {
        getSingleCamera()?.autoFocus()
    }

    /**
     * Cancels any earlier timer so only one is pending. The delay is 1000 × 60 × 120 = 7,200,000
     * ms, or 120 minutes, after which the task closes the current recording and starts a new one
     * with the same volume and path.
     */
    private fun startRecordTimer() {
        stopRecordTimer()
        recordTimer = Timer()
        recordTimer!!.schedule(object : TimerTask() {
            override fun run() {
                stopRecord()
                startRecord()
            }
        }, 1000L * 60 * 120)
    }

    private fun stopRecordTimer() {
        if (recordTimer != null) {
            recordTimer!!.cancel()
            recordTimer = null
        }
    }

    fun startRecord(recordPath: String?) {
        this.recordPath = recordPath
        startRecord()
    }

    /**
     * Calls stopRecord first, so a restart from the timer or a repeated call closes the old thread
     * and timer before new ones exist. Each successful start also arms a new 120-minute timer.
     */
    private fun startRecord() {
        stopRecord()
        if (liveEncoder == null) {
            QLog.w("liveEncoder is NULL")
            return
        }
        liveEncoder!!.openRecord()
        val mediaInfo = liveEncoder!!.mediaInfo
        recordThread = RecordThread(mediaInfo, volume, recordPath)
        recordThread!!.start()
        startRecordTimer()
        QLog.i("startRecord succ")
    }

    /**
     * Calls setRunning(false) and then join, so the thread has ended before the reference is
     * cleared. An interrupted join is ignored, and the finally block still clears the field. The
     * timer is cancelled last, including when this runs from inside the timer's own task.
     */
    fun stopRecord() {
        if (recordThread == null) {
            QLog.w("recordThread is NULL")
            return
        }
        liveEncoder?.closeRecord()
        recordThread!!.setRunning(false)
        try {
            recordThread!!.join()
        } catch (_: InterruptedException) {
        } finally {
            recordThread = null
        }
        stopRecordTimer()
    }

    /**
     * Any existing send and flow-control threads are stopped first, so each call leaves exactly
     * one pair.
     */
    fun startRtmp(rtmpUrl: String?, connectTimeout: Int) {
        stopRtmp()
        if (liveEncoder == null) {
            QLog.w("liveEncoder is NULL")
            return
        }
        val mediaInfo = liveEncoder!!.mediaInfo
        sendThread = SendThread(rtmpUrl, mediaInfo, connectTimeout)
        sendThread!!.start()
        flowControlThread = FlowControlThread()
        flowControlThread!!.start()
    }

    /**
     * Only calls setRunning(false) and drops the references, without joining, so the old threads
     * may still be finishing when this returns.
     */
    fun stopRtmp() {
        if (sendThread != null) {
            sendThread!!.setRunning(false)
            sendThread = null
        }
        if (flowControlThread != null) {
            flowControlThread!!.setRunning(false)
            flowControlThread = null
        }
    }

    /**
     * openInteract runs and the running flag is set before start, so the thread sees an open
     * interactive path from its first pass.
     */
    fun startInteractRtmp(rtmpUrl: String?, connectTimeout: Int) {
        stopInteractRtmp()
        if (liveEncoder == null) {
            QLog.w("liveEncoder is NULL")
            return
        }
        QLog.i(" startInteractRtmp")
        val mediaInfo = liveEncoder!!.mediaInfo
        sendThreadInteract = SendThreadInteract(rtmpUrl, mediaInfo, connectTimeout)
        liveEncoder!!.openInteract()
        sendThreadInteract!!.setRunningInteract(true)
        sendThreadInteract!!.start()
    }

    /**
     * Closes the encoder's interactive path even when no interactive thread exists.
     */
    fun stopInteractRtmp() {
        if (sendThreadInteract != null) {
            sendThreadInteract!!.setRunningInteract(false)
            sendThreadInteract = null
            QLog.d("stop  sendThreadInteract----------------->")
        }
        if (liveEncoder != null) {
            liveEncoder!!.closeInteract()
            QLog.d("stop  closeInteract----------------->")
        }
    }

    /**
     * Needs an active RTMP send thread. The bitmap is stretched to the encoder source size, and
     * both the bitmap and its raw pixel bytes go into Task before the send thread is switched into
     * picture mode. Any exception returns false.
     */
    fun startSwitchPic(bitmap: Bitmap?): Boolean {
        if (bitmap == null) {
            QLog.e("bitmap == null")
            return false
        }
        if (sendThread == null) {
            QLog.e("sendThread == null")
            return false
        }
        val bitmap1 = resizeImage2(bitmap, videoSrcWidth, videoSrcHeight)
        QLog.e("startSwitchPic--width=%s,height=%s, videoSrcWidth=%s, videoSrcHeight=%s",
            bitmap1.width, bitmap1.height, videoSrcWidth, videoSrcHeight
        )
        try {
            Task.picBitmap = bitmap1
            val argb = getArgb(bitmap1)
            if (argb == null) {
                QLog.e("startSwitchPic error")
                return false
            }
            Task.picData = argb
            sendThread!!.setRunningSwitchPic(true)
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }

        return true
    }

    /**
     * Clears the Task picture fields and resets inputTextureIndex to -1 in both branches. It
     * returns false only to signal that no send thread was running.
     */
    fun stopSwitchPic(): Boolean {
        if (sendThread == null) {
            Task.setRunningSwitchPicClose(false)
            Task.picData = null
            Task.picBitmap = null
            Task.inputTextureIndex = -1
            return false
        }
        sendThread!!.setRunningSwitchPic(false)
        Task.picData = null
        Task.picBitmap = null
        Task.inputTextureIndex = -1
        return true
    }

    /**
     * Scales each axis on its own, so aspect ratio is not kept. For example, 100x50 to 200x200
     * gives scaleX 2 and scaleY 4.
     */
    fun resizeImage2(bitmap: Bitmap, newWidth: Int, newHeight: Int): Bitmap {
        // 获得原来的宽和高
        val oldWidth = bitmap.width
        val oldHeight = bitmap.height
        //创建输出图像,ARGB_4444占用内存少
        val outBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_4444)
        //创建canvas,参考bitmap
        val canvas = Canvas(outBitmap)
        //图片缩放处理
        val matrix = Matrix()
        //计算缩放比例
        val scaleX = newWidth.toFloat() / oldWidth
        val scaleY = newHeight.toFloat() / oldHeight
        // 把图片拉伸为newWidth,newHeight大小
        matrix.postScale(scaleX, scaleY)
        // Dithering and bitmap filtering smooth the result, which is drawn into a bitmap with
        // fewer bits per pixel.
        val paint = Paint()
        paint.isDither = true
        paint.isFilterBitmap = true
        //绘图
        canvas.drawBitmap(bitmap, matrix, paint)
        return outBitmap
    }

    /**
     * Copies pixels in the bitmap's own config layout, so an ARGB_4444 bitmap from resizeImage2
     * yields 2 bytes per pixel: 1280x720 gives 1,843,200 bytes. A null argument throws through !!.
     */
    fun getArgb(bm: Bitmap?): ByteArray? {
        val bb = ByteBuffer.allocate(bm!!.byteCount)
        bm.copyPixelsToBuffer(bb)
        bb.position(0)
        bb.limit(bm.byteCount)
        val argb8 = ByteArray(bm.byteCount)
        bb[argb8, 0, bm.byteCount]
        val bytes1 = ByteArray(bm.byteCount)
        System.arraycopy(argb8, 0, bytes1, 0, bm.byteCount)
        return bytes1
    }

    /**
     * Writes NV21: a full Y plane of width×height bytes, followed by V,U byte pairs starting at
     * frameSize, one pair for each 2x2 block. For width 4 and height 2, Y fills bytes 0–7, and row
     * 0 writes pairs at 8–9 and 10–11, giving 12 bytes in total, which is width×height×3/2. The
     * caller's array must be at least that large.
     */
    fun encodeYUV420SP(yuv420sp: ByteArray, argb: IntArray, width: Int, height: Int) {
        val frameSize = width * height
        var yIndex = 0
        var uvIndex = frameSize
        var a: Int
        var R: Int
        var G: Int
        var B: Int
        var Y: Int
        var U: Int
        var V: Int
        var index = 0
        for (j in 0 until height) {
            for (i in 0 until width) {
                a = argb[index] and -0x1000000 shr 24 // a is not used obviously
                R = argb[index] and 0xff0000 shr 16
                G = argb[index] and 0xff00 shr 8
                B = argb[index] and 0x0000ff shr 0
                // well known RGB to YUV algorithm
                Y = (66 * R + 129 * G + 25 * B + 128 shr 8) + 16
                U = (-38 * R - 74 * G + 112 * B + 128 shr 8) + 128
                V = (112 * R - 94 * G - 18 * B + 128 shr 8) + 128
                // NV21 has a plane of Y and interleaved planes of VU each sampled by a factor of 2
                //    meaning for every 4 Y pixels there are 1 V and 1 U.  Note the sampling is every other
                //    pixel AND every other scanline.
                yuv420sp[yIndex++] = (if (Y < 0) 0 else if (Y > 255) 255 else Y).toByte()
                // Only even rows and even indices write chroma, so each 2x2 block gets one V,U
                // pair, with V first as NV21 requires.
                if (j % 2 == 0 && index % 2 == 0) {
                    yuv420sp[uvIndex++] = (if (V < 0) 0 else if (V > 255) 255 else V).toByte()
                    yuv420sp[uvIndex++] = (if (U < 0) 0 else if (U > 255) 255 else U).toByte()
                }
                index++
            }
        }
    }

    fun bluetoothHeasetSupport() {
        // Only sets the flag; no method shown resets it to false.
        useBluetooth = true;
    }

    companion object {
        @JvmField
        var isCloseFrontMirror = false

        @Deprecated("")
        const val CAMERA_SIZE_320x240 = 1

        @Deprecated("")
        const val CAMERA_SIZE_320x180 = 3

        @Deprecated("")
        const val CAMERA_SIZE_512x288 = 4

        @Deprecated("")
        const val CAMERA_SIZE_640x360 = 5
        const val CAMERA_SIZE_768x432 = 6
        const val CAMERA_SIZE_1024x576 = 7
        const val CAMERA_SIZE_1280x720 = 8
        const val CAMERA_SIZE_1920x1080 = 9
        const val CAMERA_SIZE_3840x2160 = 10
        const val CAMERA_SIZE_640x480 = 2
        const val SCREEN_LANDSCAPE = 0
        const val SCREEN_PORTRAIT = 1

        const val LEFT_LOGO_SMALL = 0
        const val LEFT_LOGO_MIDDLE = 1
        const val LEFT_LOGO_LARGE = 2
        const val RIGHT_LOGO_SMALL = 3
        const val RIGHT_LOGO_MIDDLE = 4
        const val RIGHT_LOGO_LARGE = 5
        const val LEFT_BOTTOM_LOGO_SMALL = 6
        const val LEFT_BOTTOM_LOGO_MIDDLE = 7
        const val LEFT_BOTTOM_LOGO_LARGE = 8
        const val RIGHT_BOTTOM_LOGO_SMALL = 9
        const val RIGHT_BOTTOM_LOGO_MIDDLE = 10
        const val RIGHT_BOTTOM_LOGO_LARGE = 11




        /**
         * Forwards to the native layer and returns its result unchanged.
         */
        fun setLogoInfo(
            iLogoIndex: Int,
            iWidth: Int,
            iHeight: Int,
            pcBmpData: ByteArray?,
            iOffset: Int,
            iLength: Int
        ): Int {
            return CydarexLiveJni.setLogoInfo(iLogoIndex, iWidth, iHeight, pcBmpData, iOffset, iLength)
        }

        @JvmStatic
        fun switchCameraSupport(): Boolean {
            return CameraHelper.switchCameraSupport()
        }

        /**
         * Shared by every instance and starts at 100.
         */
        private val audioGainControl = AtomicInteger(100)

        /**
         * Rejects negative ratios and keeps the previous value, so -1 returns false. There is no
         * upper bound.
         */
        fun setAudioGainControl(ratio: Int): Boolean {
            if (ratio < 0) {
                return false
            }
            audioGainControl.set(ratio)
            return true
        }

        @JvmStatic
        fun getAudioGainControl(): Int {
            return audioGainControl.get()
        }

        /**
         * Clears the frame and data object caches shared by all instances. Called after the queues
         * are emptied in close and stopCamera.
         */
        private fun resetCache() {
            AudioFrame.clearCache()
            VideoFrame.clearCache()
            YuvData.clearCache()
            PcmData.clearCache()
        }

        /**
         * Empties every send, record, raw YUV/PCM and interactive audio queue through their
         * singleton instances.
         */
        private fun resetQueue() {
            AudioSendQueue.getInstance().clearQueue()
            VideoSendQueue.getInstance().clearQueue()
            VideoRecordQueue.getInstance().clearQueue()
            AudioRecordQueue.getInstance().clearQueue()
            YuvDataQueue.getInstance().clearQueue()
            PcmDataQueue.getInstance().clearQueue()
            AudioSendQueueInteract.getInstance().clearQueue()
        }

        /**
         * Defaults to true, so audio counts as open until switchAudio(false) runs on some
         * instance.
         */
        protected var audioOpen = AtomicBoolean(true)

        @JvmStatic
        fun getAudioOpen(): Boolean {
            return audioOpen.get()
        }
    }

}
