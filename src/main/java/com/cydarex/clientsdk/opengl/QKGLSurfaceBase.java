/*
 * Displays frames through a GLSurfaceView that renders only on request and hands the drawing to a
 * RenderManager supplied by a subclass. Each GL frame refreshes the attached SurfaceTextures, lets
 * the subclass draw, uploads any pending screenshot bitmap, offers the current texture to a
 * hardware encoder, and reads the screen back when a photo was requested. The manager also returns
 * ABGR pixel frames. These are copied or mirrored into pooled int arrays, queued in a set, and
 * turned into vertically flipped RGBA byte frames by a background worker that feeds the
 * PreviewCallback. initManager, run from onSurfaceCreated, starts that worker, and release stops
 * it.
 */
package com.cydarex.clientsdk.opengl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.util.AttributeSet;
import android.util.Log;

import com.cydarex.clientsdk.RawDataCollection;
import com.cydarex.clientsdk.camera.CameraRenderCallback;
import com.cydarex.clientsdk.dual.EGLListener;
import com.cydarex.clientsdk.dual.QkTakePhotoCallback;
import com.cydarex.clientsdk.jni.CydarexLiveJni;
import com.cydarex.clientsdk.utils.PublicUtils;
import com.cydarex.clientsdk.utils.Task;

import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Subclasses create the RenderManager and draw each frame. This base keeps the sizes, matrices,
 * mirror flag, photo request and encoder worker.
 */
public abstract class QKGLSurfaceBase extends GLSurfaceView implements GLSurfaceView.Renderer, CameraRenderCallback
{
    /**
     * Keeps the context exactly as passed, while the superclass gets the application context;
     * onSurfaceChanged reads the device orientation from it.
     */
    Context context = null;

    /**
     * Both ratios are long side over short side, so they are at least 1 whatever the orientation;
     * onSurfaceChanged divides output by input.
     */
    protected float mOutputAspectRatio;
    protected float mInputAspectRatio;
    protected PreviewCallback mPrevCb;

    /**
     * Compared with PreviewCallback.getEncodeState: encodeFrame sends textures only when the state
     * is not MEDIA_STATE_SOFT, and raw encode buffers are requested only when it is 0.
     */
    public static final int MEDIA_STATE_SOFT = 0;
    public static final int MEDIA_STATE_CODEC = 1;


    /**
     * Time of the frame being drawn, refreshed in onDrawFrame and passed with the texture to
     * addTextureData.
     */
    protected long timeStamp = PublicUtils.currentTimeMillis();

    public interface PreviewCallback
    {
        /**
         * data holds width*height*4 RGBA bytes, length is that same count, and fmt is always 0
         * from this class.
         */
        void onGetRgbaFrame(byte[] data, int width, int height, int length, int fmt);

        /**
         * Polled before each texture or encode frame is produced; returning false skips that
         * frame.
         */
        boolean needGetBuf();

        void addTextureData(int in, long timestemp);

        int getEncodeState();
    }


    private EGLListener eglListener;

    /**
     * Input frame size from setInputInfo, zero until then; it sizes pooled arrays, output frames
     * and the manager's output size.
     */
    private int inputWidth = 0, inputHeight = 0;
    /**
     * Surface size from onSurfaceChanged; sizes the capture buffer and the glReadPixels area.
     */
    private int surfaceWidth = 0, surfaceHeight = 0;


    /**
     * 是否镜面
     */
    protected boolean mirror = false;


    /**
     * Created on the GL thread in onSurfaceCreated, null before that and after release; it also
     * serves as the lock around init and release.
     */
    protected RenderManager manager;
    /**
     * Column-major 4x4 matrices in android.opengl.Matrix layout; onSurfaceChanged rebuilds the
     * projection.
     */
    protected float[] mProjectionMatrix = new float[16];
    protected float[] mSurfaceMatrix = new float[16];
    protected float[] mTransformMatrix = new float[16];


    protected int[] mTextureIds = null;
    /**
     * SurfaceTextures whose images updateTexture latches every frame; the list object is also
     * their lock.
     */
    protected List<SurfaceTexture> surfaceTextureList = null;

    /**
     * When true, the manager is told to deliver frames to onBGRADataCallback, which builds raw
     * frames synchronously.
     */
    private boolean useRawData = false;

    /**
     * 视频编码线程
     */
    private Thread worker;
    /**
     * Volatile because the worker reads it while other threads set it; the worker loop ends once
     * it turns false.
     */
    private volatile boolean mIsEncoding;

    /**
     * Reused for every photo and replaced whenever the surface size changes.
     */
    private Bitmap mBitmap;
    private ByteBuffer mCaptureBuffer;

    /**
     * Delegates with null attributes, then stores the caller's own context over the one set by the
     * other constructor.
     */
    public QKGLSurfaceBase(Context context)
    {
        this(context.getApplicationContext(), null);
        this.context = context;
    }

    /**
     * Requests an OpenGL ES 2 context and uses this object as renderer; in when-dirty mode a frame
     * is drawn only after requestRender, for example from onRequestRender.
     */
    public QKGLSurfaceBase(Context context, AttributeSet attrs)
    {
        super(context.getApplicationContext(), attrs);

        this.context = context;
        setEGLContextClientVersion(2);
        setRenderer(this);
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }

    /**
     * Manager release is queued to the GL thread because it frees GL objects there. Callbacks are
     * cleared at once, and disableEncoding blocks until the worker ends.
     */
    public void release()
    {
        queueEvent(new Runnable()
        {
            @Override
            public void run()
            {
                if (manager != null)
                {
                    synchronized (manager)
                    {
                        manager.release();
                        manager = null;
                    }
                }
            }
        });

        mPrevCb = null;
        eglListener = null;

        disableEncoding();
    }

    public void setLogo(Bitmap bitmap)
    {
        // Runs on the calling thread and needs the manager, which exists only after the surface
        // has been created.
        manager.setLogo(bitmap);
    }


    public void setPreviewCallback(PreviewCallback cb)
    {
        mPrevCb = cb;
    }


    /**
     * Returns true without change while there is no manager, and false for a type it does not map
     * to beautify on or off.
     */
    public boolean switchFilter(QKGLSurfaceType filterType)
    {
        if (manager == null)
        {
            return true;
        }
        switch (filterType)
        {
            case NONE:
                manager.openBeautify(false);
                break;
            case BEAUTY:
                manager.openBeautify(true);
                break;
            default:
                return false;
        }

        return true;
    }


    public void setInputInfo(final int width, final int height)
    {
        Log.d("setInputInfo", "width:" + width + " height:" + height);

        inputWidth = width;
        inputHeight = height;

        // Example: 1280x720 gives 1.777, and 720x1280 gives 1280/720, also 1.777.
        mInputAspectRatio = width > height ? (float) width / (float) height : height / (float) width;

        // The filter resize runs later on the GL thread and reads the fields then, so the latest
        // size wins.
        queueEvent(new Runnable()
        {
            @Override
            public void run()
            {
                if (manager!=null)
                {
                    manager.onFilterChanged(inputWidth, inputHeight);
                }
            }
        });
    }


    /**
     * Holds a single listener; a new call replaces the previous one.
     */
    public void addEglListener(EGLListener listener)
    {
        eglListener = listener;
    }

    /**
     * Initialises the manager under its lock, applies the input size if it is already known,
     * registers the pixel callbacks, then starts the worker. A null manager leaves everything
     * untouched.
     */
    protected void initManager(RenderManager rm)
    {
        if (rm == null)
        {
            return;
        }

        manager = rm;
        synchronized (manager)
        {
            manager.init();
            if (inputWidth != 0 && inputHeight != 0)
            {
                manager.onFilterChanged(inputWidth, inputHeight);
            }

            manager.setBGRADataCallback(new GLImageFilter.BGRADataCallback()
            {


                @Override
                public void onEncodeBGRADataCallback(IntBuffer buffer)
                {
                    int[] intArray = getIntArray();
                    int[] bufferArray = buffer.array();
                    if (mirror)
                    {
                        CydarexLiveJni.ABGRMirror(bufferArray, buffer.arrayOffset()*4, inputWidth, inputHeight, intArray);
                    }
                    else
                    {
                        System.arraycopy(bufferArray, buffer.arrayOffset(), intArray, 0, buffer.limit());
                    }

                    synchronized (intArrayABGR)
                    {
                        intArrayABGR.add(intArray);
                    }

                }

                @Override
                public void onBGRADataCallback(IntBuffer buffer)
                {
                    setRawDataVideo(buffer);
                }

                @Override
                public boolean needGetEncodeRawData()
                {
                    if (mPrevCb != null && mPrevCb.getEncodeState() == 0)
                    {
                        return mPrevCb.needGetBuf();
                    }
                    return false;
                }

                @Override
                public boolean needGetRawData()
                {
                    if (useRawData)
                    {
                        return true;
                    }
                    else
                    {
                        return false;
                    }

                }

                @Override
                public CGSize getOutputSize()
                {
                    CGSize outputSize = new CGSize();
                    outputSize.setWidth(inputWidth);
                    outputSize.setHeight(inputHeight);
                    return outputSize;
                }
            });
        }
        enableEncoding();
    }


    /**
     * Builds one RGBA byte frame on the calling thread. It sends the frame to the PreviewCallback
     * and to RawDataCollection with an empty second array and a stride of width*4, then returns
     * the pooled array.
     */
    private void setRawDataVideo(IntBuffer buffer)
    {
        byte[] outRawData = new byte[inputWidth * inputHeight * 4];
        int[] bufferArray = buffer.array();
        int[] intArray = getIntArray();
        int w = inputWidth, h = inputHeight,bufferLen = bufferArray.length,boffset = 0;
        int[] srcArray = bufferArray;
        if (mirror)
        {
            // Mirrored data goes to a fresh array of w*h ints so the flip below reads the mirrored
            // pixels.
            srcArray = new int[w * h];
            bufferLen = w * h;
            CydarexLiveJni.ABGRMirror(bufferArray, buffer.arrayOffset()*4, inputWidth, inputHeight, srcArray);
        }
        else
        {
            System.arraycopy(bufferArray, buffer.arrayOffset(), intArray, 0, buffer.limit());
        }

       // 垂直翻转

        int xbegin = 0;
        // Vertical flip: output row i comes from source row h-1-i, counted from the end of
        // the source array. With w=4, h=3 and length 12, row 0 takes ints 8..11.
        for (int i = 0; i < h; i++)
        {
            System.arraycopy(srcArray, bufferLen - boffset - w, intArray, xbegin, w);
            boffset += w;
            xbegin += w;
        }

        Log.e("TAG","inputWidth "+inputWidth+"inputHeight    "+inputHeight);
        // Converts w*h ints into w*h*4 bytes, filling outRawData.
        CydarexLiveJni.IntToByteList(intArray, inputWidth * inputHeight * 4, outRawData);


        if (mPrevCb != null)
        {
            mPrevCb.onGetRgbaFrame(outRawData, inputWidth, inputHeight, inputWidth * inputHeight * 4, 0);
        }

        RawDataCollection.getInstance().setVideo(inputWidth, inputHeight, new byte[0], inputWidth * 4, outRawData);

        setIntArray(intArray);
    }

    /**
     * Hardware path: it hands the manager's current texture id, stamped with this frame's
     * timeStamp, instead of pixels.
     */
    private void encodeFrame()
    {
        if (mPrevCb != null)
        {
            int encodeState = mPrevCb.getEncodeState();
            if (mIsEncoding && encodeState != MEDIA_STATE_SOFT)
            {

                boolean bSend = false;
                if (mPrevCb != null)
                {
                    bSend = mPrevCb.needGetBuf();
                }
                if (mPrevCb != null && bSend)
                {
                    mPrevCb.addTextureData(manager.getCurrentTexture(), timeStamp);
                }

            }
        }
    }


    /**
     * Filled arrays waiting for the worker, taken in the set's iterator order; access goes through
     * the set's own lock.
     */
    private Set<int[]> intArrayABGR = new HashSet<int[]>();
    /**
     * Recycle pool of spare arrays, capped at ten by setIntArray.
     */
    private Set<int[]> intArrayRecover = new HashSet<int[]>();

    /**
     * Reuses a pooled array when it holds at least width*height ints, otherwise allocates one.
     * Example: a pooled 640*480 array with input 1280x720 is dropped and a new 921600-int array
     * returned.
     */
    private int[] getIntArray()
    {
        synchronized (intArrayRecover)
        {
            Iterator<int[]> itr = intArrayRecover.iterator();
            if (itr.hasNext())
            {
                int[] array = itr.next();
                intArrayRecover.remove(array);
                if (array.length < inputWidth * inputHeight)
                {
                    array = new int[inputWidth * inputHeight];
                }
                return array;
            }
            return new int[inputWidth * inputHeight];
        }
    }

    /**
     * Ignores an array already pooled and drops it once ten are held, so the pool never grows past
     * ten.
     */
    private void setIntArray(int[] array)
    {
        synchronized (intArrayRecover)
        {
            if (intArrayRecover.contains(array))
                return;
            if (intArrayRecover.size() < 10)
            {
                intArrayRecover.add(array);
            }
        }
    }

    /**
     * Starts at most one worker. The flag is set before start so the loop does not exit at once.
     */
    protected void enableEncoding()
    {
        if (worker != null)
            return;

        worker = new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                // Sized from the input size at thread start, grown when the input size grows.
                byte[] outRawData = new byte[inputWidth * inputHeight * 4];

                while (mIsEncoding)
                {
                    int[] array = null;
                    synchronized (intArrayABGR)
                    {
                        Iterator<int[]> itr = intArrayABGR.iterator();
                        if (itr.hasNext())
                        {
                            array = itr.next();
                            intArrayABGR.remove(array);
                        }
                    }

                    // With nothing queued the worker polls every 20 ms rather than blocking.
                    if (array == null)
                    {
                        try
                        {
                            Thread.sleep(20);
                            continue;

                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }

                    int[] intArray = getIntArray();

                    // Reads the array as w*h ints using the current input size and flips the rows
                    // bottom-up into a pooled array, as setRawDataVideo does.
                    int w = inputWidth, h = inputHeight, arrayLen = w * h, arrayOffset = 0;


                    int xbegin = 0;
                    for (int i = 0; i < h; i++)
                    {
                        System.arraycopy(array, arrayLen - arrayOffset - w, intArray, xbegin, w);
                        arrayOffset += w;
                        xbegin += w;
                    }



                    Log.e("TAG","inputWidth "+inputWidth+"inputHeight    "+inputHeight);

                    if (outRawData.length < inputWidth * inputHeight * 4)
                    {
                        outRawData = new byte[inputWidth * inputHeight * 4];
                    }
                    CydarexLiveJni.IntToByteList(intArray, inputWidth * inputHeight * 4, outRawData);

                    if (mPrevCb != null)
                    {
                        mPrevCb.onGetRgbaFrame(outRawData, inputWidth, inputHeight, inputWidth * inputHeight * 4, 0);
                    }

                    // Both the flipped array and the consumed source go back to the pool.
                    setIntArray(intArray);
                    setIntArray(array);

                }

            }
        });
        mIsEncoding = true;
        worker.start();
    }

    /**
     * Stops the loop and drops queued and pooled arrays, then waits for the worker. If that wait
     * is interrupted, the worker is interrupted too.
     */
    protected void disableEncoding()
    {
        mIsEncoding = false;
        intArrayABGR.clear();
        intArrayRecover.clear();

        if (worker != null)
        {
            try
            {
                worker.join();
            }
            catch (InterruptedException ie)
            {
                ie.printStackTrace();
                worker.interrupt();
            }

            worker = null;
        }
    }

    /************ implements methods ************/
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config)
    {
        // Set the background frame color
        GLES20.glDisable(GL10.GL_DITHER);
        GLES20.glClearColor(0, 0, 0, 0);

        // The manager is created here on the GL thread, where the new context is current. The
        // context is then passed to the listener, the subclass hook runs, and the mirror flag is
        // pushed to the fresh manager.
        initManager(createRenderManager());

        /**
         *  Deliver the egl instance to engine
         */
        EGLContext context = EGL14.eglGetCurrentContext();
        if (eglListener != null)
        {
            eglListener.onInitEgl(context);
        }

        onSurfaceCreated();

        setMirror(mirror);

    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height)
    {
        // Skips setup until the manager is initialised; a later surface change repeats it.
        if (manager == null)
        {
            return;
        }

        if (!manager.isInited())
        {
            return;
        }

        surfaceWidth = width;
        surfaceHeight = height;


        // Four bytes per pixel, matching the RGBA unsigned-byte readback in onDrawFrame.
        mCaptureBuffer = ByteBuffer.allocate(surfaceWidth * surfaceHeight * 4);
        mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);


        // Adjust the viewport based on geometry changes,
        // such as screen rotation
        GLES20.glViewport(0, 0, width, height);
        int deviceOrientation = context.getResources().getConfiguration().orientation;
        manager.changeDeviceOrientation(deviceOrientation);

        manager.onDisplayChanged(width, height);

        float aspectRatio;
        if (width > height)
        {
            mOutputAspectRatio = (float) width / (float) height;
        }
        else
        {
            mOutputAspectRatio = (float) height / (float) width;
        }

        // Example: a 1080x1920 surface gives 1.777; with 640x480 input (1.333) the ratio is 1.333,
        // so the portrait branch sets x to ±1.333 and y to ±1.
        aspectRatio = mOutputAspectRatio / mInputAspectRatio;

        Log.d("aspectRatio", "aspectRatio:" + aspectRatio);
        if (width > height)
        {
            Matrix.orthoM(mProjectionMatrix, 0, -1.0f, 1.0f, -aspectRatio, aspectRatio, -1, 1.0f);
        }
        else
        {
            Matrix.orthoM(mProjectionMatrix, 0, -aspectRatio, aspectRatio, -1.0f, 1.0f, -1, 1.0f);
        }
    }

    public int getInputWidth()
    {
        return inputWidth;
    }

    public int getInputHeight()
    {
        return inputHeight;
    }

    @Override
    public void onDrawFrame(GL10 gl)
    {
        // Runs before the manager checks so SurfaceTextures still latch new images while the
        // manager is missing or not ready.
        updateTexture();
        if (manager == null)
        {
            return;
        }
        if (!manager.isInited())
        {
            return;
        }

        timeStamp=PublicUtils.currentTimeMillis();
        onSurfaceDraw();
        //判断是否要处理抓屏图片
        if (Task.picBitmap != null)
        {
            // Checked again inside the lock because the field may be cleared between the outer
            // test and locking; the bitmap becomes a texture and is then recycled.
            synchronized (Task.picBitmap)
            {
                if (Task.picBitmap != null)
                {
                    Task.inputTextureIndex = GlUtil.createTexture(Task.picBitmap);
                    if (!Task.picBitmap.isRecycled())
                    {
                        Task.picBitmap.recycle();
                    }
                    Task.picBitmap = null;
                }
            }
        }

        encodeFrame();


        if (takePhotoCallback != null)
        {
            // The request is cleared first so each takePhoto yields one capture. Pixels are read
            // on the GL thread, and the bitmap is filled on a new thread.
            final QkTakePhotoCallback callback = takePhotoCallback;
            takePhotoCallback = null;

            mCaptureBuffer.rewind();
            GLES20.glReadPixels(0, 0, surfaceWidth, surfaceHeight, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, mCaptureBuffer);
            new Thread(new Runnable()
            {
                @Override
                public void run()
                {
                    mCaptureBuffer.rewind();
                    mBitmap.copyPixelsFromBuffer(mCaptureBuffer);
                    callback.onTakePhoto(rotateBitmap(mBitmap, 180));
                }
            }).start();
        }
    }

    private Bitmap rotateBitmap(Bitmap origin, float alpha)
    {
        if (origin == null)
        {
            return null;
        }
        int width = origin.getWidth();
        int height = origin.getHeight();
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        matrix.setRotate(alpha);
        matrix.setScale(1, -1);
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, false);
        if (newBM.equals(origin))
        {
            return newBM;
        }
        return newBM;
    }


    public boolean isMirror()
    {
        return mirror;
    }

    /**
     * 设置镜面
     *
     * @param m true：镜面 ，false：非镜面
     */
    public void setMirror(boolean m)
    {
        // Kept so onSurfaceCreated can reapply it to a new manager, and forwarded now if a manager
        // exists.
        mirror = m;

        if (manager != null)
        {
            manager.changeMirror(mirror);
        }
    }

    private QkTakePhotoCallback takePhotoCallback;

    /**
     * Only one request is held; a second call before the next frame replaces the first.
     */
    public void takePhoto(QkTakePhotoCallback callback)
    {
        takePhotoCallback = callback;
    }

    public void setUseRawData(boolean useRawData)
    {
        this.useRawData = useRawData;
    }

    /**
     * Latches the newest image of each SurfaceTexture under the list lock; it must run on the GL
     * thread.
     */
    private void updateTexture()
    {
        if (surfaceTextureList == null)
        {
            return;
        }

        synchronized (surfaceTextureList)
        {
            for (SurfaceTexture st : surfaceTextureList)
            {
                st.updateTexImage();
            }
        }

    }

    public abstract RenderManager createRenderManager();

    public abstract void onSurfaceCreated();

    public abstract void onSurfaceDraw();


    @Override
    public void onTextureCreated(int[] textureIds, List<SurfaceTexture> stList)
    {
        mTextureIds = textureIds;
        surfaceTextureList = stList;
    }


    @Override
    public void onTextureRelease()
    {
        if (surfaceTextureList == null)
        {
            return;
        }

        synchronized (surfaceTextureList)
        {
            surfaceTextureList = null;
        }
    }


    @Override
    public void onRequestRender()
    {
        // Lets the camera side trigger a draw, since the view renders only on request.
        requestRender();
    }


    @Override
    public void onInputSizeChange(int width, int height)
    {
        setInputInfo(width, height);
    }

}
