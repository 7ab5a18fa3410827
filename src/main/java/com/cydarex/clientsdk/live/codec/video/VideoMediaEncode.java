/*
 * Encodes textures into H.264 through a surface-input MediaCodec and passes each encoded frame,
 * stamped relative to baseTime, to an EncodeCallback. Producers call setDrawFrame; the run loop
 * waits on lockObject, draws the pending texture into the codec's input surface and queues its
 * capture time in encodeTimes. The asynchronous codec callback pops those times in order, caches
 * SPS/PPS, prefixes key frames with SEI and SPS/PPS, and requests periodic sync frames. If the
 * codec fails to start or falls more than 60 frames behind, it is torn down and rebuilt at a
 * smaller size where one applies.
 */
package com.cydarex.clientsdk.live.codec.video;

import com.cydarex.clientsdk.ClientSdk;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.cydarex.clientsdk.TimeManager;
import com.cydarex.clientsdk.bean.MediaInfo;
import com.cydarex.clientsdk.egl.EglBase;
import com.cydarex.clientsdk.egl.EglBase14;
import com.cydarex.clientsdk.eventbus.EventHelper;
import com.cydarex.clientsdk.frame.VideoFrame;
import com.cydarex.clientsdk.jni.CydarexLiveJni;
import com.cydarex.clientsdk.utils.PublicUtils;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;

public class VideoMediaEncode extends BaseVideoEncode {

    private static final String TAG="MediaVideoEncoder";

    /**
     * Capture times of drawn frames in draw order; the output callback removes them front-first,
     * so each output is assumed to match the oldest drawn frame.
     */
    private ArrayList<Long> encodeTimes = new ArrayList<>();
    /**
     * Staging buffer for each outgoing frame, sized width*height*3/2 of the source or record size
     * chosen by type, e.g. 1280x720 gives 1382400 bytes.
     */
    private volatile byte[] h264Buff = null;
    /**
     * Set by encodeKeyFrame and cleared on the next output buffer, where it forces a sync-frame
     * request.
     */
    public boolean needKeyFrame = false;
    private MediaInfo mediaInfo;
    private Object lockObject = new Object();
    private long baseTime;//推流本地基准时间
    /**
     * Single pending frame slot guarded by lockObject; -1 in both texture fields means nothing is
     * waiting to be drawn.
     */
    long frameTime=-1;
    int frameTexture = -1;
    int inputTextureIndex = -1;
    private int type;
    public final static int LiveEncode = 0;
    public final static int RecordEncode = 1;

    int mediaWidth = 1280;
    int mediaHeight = 720;
    int mediaBitrate = 1024*1024;
    int mediafps = 10;

    /**
     * Frames drawn minus output buffers received; the count of frames still inside the codec.
     */
    int encodePut = 0;
    int encodeCount = 0;
    private EncodeCallback callback;
    long sendLength = 0;
    /**
     * Last timestamp handed out, used to keep fallback timestamps increasing; -1 until the first
     * frame is timed.
     */
    long oldEncodeTime = -1;
    private VideoMediaEncode videoMediaEncode;

    private EglBase14 textureEglBase;

    /**
     * Takes size, bitrate and frame rate from the live (source) or record fields of mediaInfo
     * depending on type; any other type value is treated as record.
     */
    public  VideoMediaEncode(long baseTime,MediaInfo mediaInfo,int type) {
        this.mediaInfo=mediaInfo;
        this.baseTime = baseTime;
        this.type = type;

        if(type==RecordEncode){
            h264Buff = new byte[mediaInfo.videoRecWidth *mediaInfo.videoRecHeight*3/2];
        }else {
            h264Buff = new byte[mediaInfo.videoSrcWidth*mediaInfo.videoSrcHeight*3/2];
        }
        videoMediaEncode = this;
        synchronized (encodeTimes){
            encodeTimes.clear();
        }
        if(type==LiveEncode){
            mediaWidth = mediaInfo.videoSrcWidth;
            mediaHeight = mediaInfo.videoSrcHeight;
            mediaBitrate = mediaInfo.videoBitRate;
            mediafps = mediaInfo.videoFrameRate;
        }else {
            mediaWidth = mediaInfo.videoRecWidth;
            mediaHeight = mediaInfo.videoRecHeight;
            mediaBitrate = mediaInfo.recordBitRate;
            mediafps = mediaInfo.recordFrameRate;
        }
    }

    /**
     * Releases the input surface and EGL first, then stops and releases the codec; each step is
     * skipped if already null, so repeated calls do nothing.
     */
    public void stopEncode(){
        if(mEncoderSurface!=null){
            mEncoderSurface.release();
            mEncoderSurface = null;
        }
        if(textureEglBase!=null){
            textureEglBase.release();
            textureEglBase = null;
        }
        if(mMediaCodec!=null){
            mMediaCodec.stop();
            mMediaCodec.release();
            mMediaCodec= null;
        }
    }

    @Override
    public void run() {
        Log.d(TAG,"VideoMediaEncode run");
        initMediaCodec();
        startSurfaceEncode();
        stopEncode();
        Log.d(TAG,"VideoMediaEncode stop");
    }

    /**
     * Loops while the running flag is set, drawing at most one pending frame per wake-up and then
     * waiting until setDrawFrame or setRunning notifies.
     */
    private void startSurfaceEncode(){
        for (;running.get();){

            synchronized (lockObject){
                if(!running.get()) break;

                // The capture time is queued before drawing so it is present before the codec can
                // produce the matching output.
                if(frameTexture != -1||inputTextureIndex!=-1){
                    synchronized (encodeTimes){
                        encodeTimes.add(new Long(frameTime));
                    }
                    drawFrame(frameTexture, inputTextureIndex);
                    frameTexture = -1;
                    inputTextureIndex = -1;
                }

                try {
                    lockObject.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Overwrites the pending slot, so if two calls arrive before the loop wakes, only the later
     * frame is drawn and timed.
     */
    public void setDrawFrame(int frameTex,int inputTex,long time){
        synchronized (lockObject){
            frameTime = time;
            frameTexture = frameTex;
            inputTextureIndex = inputTex;
            lockObject.notifyAll();
        }
    }

    /**
     * Wakes the encode loop so that clearing the running flag ends it instead of leaving it
     * waiting.
     */
    @Override
    public synchronized void setRunning(boolean running) {
        super.setRunning(running);
        synchronized (lockObject){
            lockObject.notifyAll();
        }
    }

    /**
     * An external OES texture index takes priority over the frame texture; the last drawOes
     * argument differs between the two.
     */
    private void drawFrame(int frameTex,int inputTex) {
        encodePut++;

        if(inputTex!=-1){
            mDrawer.drawOes(inputTex, mediaWidth, mediaHeight, true);
        }else {
            mDrawer.drawOes(frameTex, mediaWidth, mediaHeight, false);
        }
        if(textureEglBase!=null)
            textureEglBase.swapBuffers();

        // More than 60 frames without output is treated as a stalled codec, which is rebuilt at a
        // lower resolution or reported as failed.
        if (encodePut > 60) {
            tryCreateNewMedia();
        }
    }

    MediaCodec mMediaCodec = null;
    private MediaCodec.Callback mCallback = new MediaCodec.Callback() {
        // Starts at 60 so the first output buffer already triggers a sync-frame request.
        private int videoCount = 60;

        // Last SPS/PPS buffer from the codec; grown if a config buffer exceeds 1024 bytes.
        byte[] spsAndpps = new byte[1024];
        int spsppsLength = 0;
        @Override
        public void onInputBufferAvailable(MediaCodec codec, int index) {
            Log.d(TAG,"onInputBufferAvailable:" + hashCode());
        }
        @Override
        public void onOutputBufferAvailable(MediaCodec codec, int index, MediaCodec.BufferInfo info) {
            encodePut--;
            ByteBuffer buffer = mMediaCodec.getOutputBuffer(index);
            if (buffer == null) {
                throw new RuntimeException("encoderOutputBuffer " + index + " was null");
            }
            int remaining = info.size;

            // Codec-config buffers get size 0 so they skip the frame branch and are handled as
            // SPS/PPS below.
            if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                info.size = 0;
            }

            long timestamp = -1;
            // Frame data is only sent once SPS/PPS is cached; earlier frame buffers fall through
            // and are dropped.
            if(info.size!=0&&spsppsLength>0){
                synchronized (encodeTimes){
                    try {
                        if (encodeTimes.size() > 0) {
                            timestamp = encodeTimes.remove(0) - baseTime;
                        } else {
                            timestamp = -1;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        timestamp = -1;
                    }
                    // With no queued capture time, the first frame is dropped; later ones get now
                    // minus baseTime minus 100 ms, raised past the previous stamp if needed, e.g.
                    // old 5000 and computed 4990 gives 5010.
                    if (timestamp == -1) {
                        if (oldEncodeTime == -1) {
                            mMediaCodec.releaseOutputBuffer(index, false);
                            return;
                        }
                        timestamp = PublicUtils.currentTimeMillis() - baseTime - 100;
                        if (timestamp <= oldEncodeTime) {
                            timestamp = oldEncodeTime + 10;
                        }
                    }
                    oldEncodeTime = timestamp;
                }

                // The SEI carries the NTP time of the frame's absolute time, baseTime plus its
                // relative stamp.
                byte[] seiData = CydarexLiveJni.seiInfoCreat(TimeManager.getNowNtpTime(baseTime+timestamp));
                int len =0;

                // Only when flags are exactly the key-frame flag; a key frame with other flags set
                // goes the non-key path.
                if(info.flags == MediaCodec.BUFFER_FLAG_KEY_FRAME){
                    // key frame: SEI + SPS/PPS + frame data
                    System.arraycopy(seiData, 0, h264Buff, 0, seiData.length);
                    len =  info.size + seiData.length;
                    System.arraycopy(spsAndpps, 0, h264Buff, seiData.length, spsppsLength);
                    len = len+ spsppsLength;
                    // Copies the info.size frame bytes after the SEI and SPS/PPS already placed in
                    // h264Buff.
                    buffer.get(h264Buff, seiData.length+spsppsLength, len-spsppsLength- seiData.length);
                    Log.d(TAG,"sei:"+ Arrays.toString(seiData));
                } else {
                    len = info.size;
                    buffer.get(h264Buff, 0, len);
                    h264Buff[4] = 0x21;
                    // Accepts a 3-byte start code at offset 0 or a 00 00 00 01 start code;
                    // otherwise the frame length becomes 0 and nothing is sent.
                    if (len <= 4 || !((h264Buff[0] == 0x00
                            && h264Buff[1] == 0x00
                            && h264Buff[2] == 0x01) || (h264Buff[1] == 0x00
                            && h264Buff[2] == 0x00
                            && h264Buff[3] == 0x01))) {
                        Log.d("startMediaCodec","not keyframe error 0");
                        len =  0;
                    }
                }
                remaining = len;
            }else if((spsppsLength==0||(info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0)&&((buffer.get(4) & 0x1f) == 7||(buffer.get(4) & 0x1f) == 8)){
                // remaining still holds the original buffer size here
                if(remaining > spsAndpps.length) {
                    spsAndpps = new byte[remaining];
                }
                // Taken when no SPS/PPS is cached yet or the buffer is codec config, and the NAL
                // type after a 4-byte start code is 7 or 8.
                spsppsLength = remaining;
                buffer.get(spsAndpps, 0, remaining);
                Log.d(TAG,"length:"+spsppsLength+"  bytes:"+Arrays.toString(spsAndpps));
                remaining = 0;
            } else {
                remaining = 0;
            }

            // Requests a sync frame every 60 outputs or on demand; the counter resets only when
            // the request is sent on API 23 and up, or when a key frame is emitted.
            if(++videoCount >= 60||needKeyFrame){
                needKeyFrame = false;
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Bundle params = new Bundle();
                    params.putInt(MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME, 0);
                    mMediaCodec.setParameters(params);
                    videoCount = 0;
                }
            }

            // Zero length covers config buffers, dropped frames and rejected start codes; the
            // buffer is still released below.
            if(remaining == 0){
                Log.d(TAG, "CydarexLiveJni.encodeVideoFrame,cache this frame");
            }else {

                VideoFrame videoFrame = VideoFrame.create(remaining);
                System.arraycopy(h264Buff,0,videoFrame.getFrameBuf(),0,remaining);
                videoFrame.setFrameBufLen(remaining);
                videoFrame.setTimestamp(timestamp);
                // Frame type 1 marks a key frame, 2 any other frame; emitting a key frame restarts
                // the 60-output sync countdown.
                if(info.flags == MediaCodec.BUFFER_FLAG_KEY_FRAME){
                    videoFrame.setFrameType(1);
                    videoCount = 0;
                }else {
                    videoFrame.setFrameType(2);
                }
                callback.onEncodeData(videoMediaEncode, videoFrame);
                encodeCount++;
                sendLength+=remaining;
            }
            mMediaCodec.releaseOutputBuffer(index, false);
        }
        @Override
        public void onError(MediaCodec codec, MediaCodec.CodecException e) {
            Log.e(TAG,"------> onError");
            EventHelper.sendNotify(ClientSdk.MSG_4KLIVE_FAILED);
        }
        @Override
        public void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
            Log.d(TAG,"------> onOutputFormatChanged");
        }
    };

    /**
     * Must run on the encoder thread, since the EGL context it creates is made current there for
     * later drawFrame calls.
     */
    public void initMediaCodec(){
        encodePut = 0;
        MediaCodecInfo codecInfo = findCodecForType(MediaFormat.MIMETYPE_VIDEO_AVC);
        try {
            mMediaCodec = MediaCodec.createByCodecName(codecInfo.getName());
            MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, mediaWidth,mediaHeight);
            Log.e("cameraEncode","initMediaCodec："+type+"width:"+mediaWidth+"height:"+mediaHeight+"bitrate:"+mediaBitrate);
            format.setInteger(MediaFormat.KEY_BIT_RATE, mediaBitrate);
            format.setInteger(MediaFormat.KEY_FRAME_RATE, mediafps);
            format.setInteger(MediaFormat.KEY_CAPTURE_RATE, mediafps);
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
            // Two-second key-frame interval, alongside the forced sync requests in the output
            // callback.
            format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 2);
            mMediaCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            mEncoderSurface = mMediaCodec.createInputSurface();
            // Polls mediaInfo.eglContext every 100 ms until it is neither null nor EGL_NO_CONTEXT;
            // an interruption leaves the loop and EGL is still created in finally with whatever
            // context was read.
            if(mediaInfo.useContext) {
                EGLContext eglContext = mediaInfo.eglContext;
                try {
                    // wait until a usable shared EGL context is available
                    do {
                        if (eglContext == null) {
                            Log.d(TAG, "error eglContext == null");
                            eglContext = mediaInfo.eglContext;
                            Thread.sleep(100);
                        } else if (eglContext == EGL14.EGL_NO_CONTEXT) {
                            eglContext = mediaInfo.eglContext;
                            Thread.sleep(100);
                            Log.d(TAG, "error try eglGetCurrentContext");
                        } else break;
                    } while (true);
                } catch (Exception e) {
                    // continue with the context obtained so far
                }finally {
                    textureEglBase =   EglBase.createEgl14(eglContext, EglBase.CONFIG_RECORDABLE);
                    textureEglBase.createSurface(mEncoderSurface);
                    textureEglBase.makeCurrent();
                }
            }
            mMediaCodec.setCallback(mCallback);
            mMediaCodec.start();
        }catch (Exception e){
            // Any setup failure goes to tryCreateNewMedia, which may call initMediaCodec again at
            // a smaller size.
            tryCreateNewMedia();
            Log.e(TAG, "initEncodeInternal failed"+e.getMessage());
        }
    }

    /**
     * Steps down one size: above 1920 on either side goes to 1920x1080, otherwise above 1280 to
     * 1280x720, keeping orientation; at 1280 or less both ways it reports failure and stops. E.g.
     * 3840x2160 becomes 1920x1080, then 1280x720, then fails.
     */
    public void tryCreateNewMedia(){
        stopEncode();
        synchronized (encodeTimes){
            encodeTimes.clear();
        }

        if(mediaWidth<=1280&&mediaHeight<=1280){
            EventHelper.sendNotify(ClientSdk.MSG_INIT_CAMERA_FAILED);
        }else {
            if(mediaWidth<=1920&&mediaHeight<=1920) {
                if(mediaWidth>mediaHeight){
                    mediaWidth = 1280;
                    mediaHeight = 720;
                }else {
                    mediaWidth = 720;
                    mediaHeight = 1280;
                }
            }else {
                if(mediaWidth>mediaHeight) {//横屏时
                    mediaWidth = 1920;
                    mediaHeight = 1080;
                }else {//竖屏时
                    mediaWidth = 1080;
                    mediaHeight = 1920;
                }
            }
            initMediaCodec();
        }
    }
    public EncodeCallback getCallback() {
        return callback;
    }

    public void setCallback(EncodeCallback callback) {
        this.callback = callback;
    }

    /**
     * Only sets a flag; the sync-frame request happens on the next output buffer.
     */
    public void encodeKeyFrame(){
        needKeyFrame = true;
    }

    public static interface EncodeCallback {
        public void onEncodeData(VideoMediaEncode myEncoder, VideoFrame frame);
    }

}
