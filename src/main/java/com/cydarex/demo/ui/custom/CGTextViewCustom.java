/*
 * A draggable, resizable caption sticker built on TextView, padded by one icon size on every side
 * so that a border and corner icons can be drawn around the text. Touch handling hit-tests the
 * press point: the bottom-right icon starts a resize, the top-left and bottom-left icons fire edit
 * and close callbacks, and any other press drags the view by rewriting its RelativeLayout margins,
 * clamped to the parent size. Stop-move mode, set by stopMove and cleared by recoverMove, shows
 * only a cancel icon and hides the border after 3 seconds through the shared Handler. In that mode
 * a drag past SLIP_DISTANCE fires slip, and two taps within 300 ms fire doubleClick. Style setters
 * write cgTextStyleBean, and refresh then rebuilds the spanned text from it.
 */
package com.cydarex.demo.ui.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydarex.demo.QKApplication;
import com.cydarex.demo.R;
import com.cydarex.demo.bean.CgTextStyleBean;
import com.cydarex.demo.eventbus.EventHelper;
import com.cydarex.demo.ui.fragment.MyTypefaceSpan;

/**
 * Description:<p>字幕贴纸View<p/>
 */
public class CGTextViewCustom extends TextView {

    /**
     * Keys posted through EventHelper with this view: HIDE is sent on every ACTION_DOWN, and SHOW
     * is sent on ACTION_UP unless stop-move mode is on or the press began on the close icon.
     */
    public static final String SHOW_EDIT_TEXT_SETTING = "SHOW_EDIT_TEXT_SETTING";
    public static final String HIDE_EDIT_TEXT_SETTING = "HIDE_EDIT_TEXT_SETTING";
    private static final String TAG = "TextView";

    /**
     * Taken from DisplayMetrics in init; screenHeight is used only in the resize formula, where
     * screenHeight minus parentHeight is subtracted from raw Y.
     */
    private int screenWidth;
    private int screenHeight;

    /**
     * When false, onDraw draws only the text; it also gates clickCancel, so a cancel tap counts
     * only while the border is shown.
     */
    private boolean mDrawController;
    /**
     * Set only by hideExitIcon; while set and not in stop-move mode, only the scale icon is drawn.
     */
    private boolean IsHideEditIcon;

    /**
     * Border corners as x,y pairs in the order top-left, top-right, bottom-right, bottom-left,
     * inset by half an icon so the lines pass through the icon centres; recomputed on every
     * onDraw.
     */
    private float[] mTextPoints;
    private Paint operationPaint,borderPaint;
    private Bitmap mScaleBitmap;
    private Bitmap mCloseBitmap;
    private Bitmap mEditBitmap;
    private Bitmap mCancelBitmap;
    private float viewX;
    private float viewY;
    /**
     * Every icon hit box and the padding use the scale bitmap's size, so the other icons are
     * treated as that same size.
     */
    private int mIconWidth;
    private int mIconHeight;
    private SpannableStringBuilder spannableStringBuilder;
    public CgTextStyleBean cgTextStyleBean;
    private  CgTextListener listener;
    /**
     * 是否停止移动
     */
    private boolean stopMoveFlag;

    public boolean isStopMoveFlag() {
        return stopMoveFlag;
    }

    public void setStopMoveFlag(boolean stopMoveFlag) {
        this.stopMoveFlag = stopMoveFlag;
    }

    /**
     * init
     *
     * @param context
     * @param attrs
     * @param defStyle
     */
    public CGTextViewCustom(Context context, AttributeSet attrs, int defStyle, String text) {
        super(context, attrs, defStyle);
        init(text);
    }

    public CGTextViewCustom(Context context, AttributeSet attrs,String text) {
        super(context, attrs);
        init(text);
    }

    private DisplayMetrics dm;
    private Handler handler;

    private void init(String text) {
        handler = new Handler();
        mDrawController = true;
        dm = this.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // The starting text is stored plainly; styling spans appear only after a setter calls
        // refresh.
        spannableStringBuilder = new SpannableStringBuilder(text);
        cgTextStyleBean = new CgTextStyleBean();
        cgTextStyleBean.setMainText(text);
        setText(spannableStringBuilder);
        mTextPoints = new float[8];

        operationPaint = new Paint();
        borderPaint = new Paint();
        borderPaint.setColor(getResources().getColor(R.color.cg_back_line));
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2.0f);
        //设置缩放图标
        mScaleBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.cg_icon_scale);
        //设置删除图标
        mCloseBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.cg_icon_close);
        //设置编辑图标
        mEditBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.cg_icon_edit);
        //取消按钮
        mCancelBitmap=  BitmapFactory.decodeResource(getResources(), R.mipmap.cg_blue_cancel);

        mIconWidth = mScaleBitmap.getWidth();
        mIconHeight = mScaleBitmap.getHeight();
        // Padding equal to the icon size keeps icons drawn at the view corners off the text; for
        // example, a 48x48 icon gives 48 px on each side.
        setPadding(mIconWidth, mIconHeight, mIconWidth, mIconHeight);

        this.setClickable(true);
        this.setEllipsize(TextUtils.TruncateAt.END);
        this.setGravity(Gravity.TOP);
        this.setGravity(Gravity.LEFT);
    }


    public void hideExitIcon(){
        IsHideEditIcon =true;
        invalidate();
    }


    /**
     * 停止移动, 改变控制按钮的样式
     */
    public void stopMove(){
        // Shows the controller now and schedules it to hide 3 seconds later.
        stopMoveFlag=true;
        hiddenBorderTimer();
        invalidate();
    }

    /**
     * 恢复移动
     */
    public void recoverMove(){
        // A null token removes every pending callback on this handler, so a border hide still
        // queued from stop-move mode cannot fire after returning to normal mode.
        handler.removeCallbacksAndMessages(null);
        setShowDrawController(true);
        stopMoveFlag=false;
        invalidate();
    }

    public void setShowDrawController(boolean showDraw){
        this.mDrawController=showDraw;
        invalidate();
    }

    /**
     * Only recoverMove removes the posted hides, so each call queues another one.
     */
    private void hiddenBorderTimer(){
        setShowDrawController(true);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setShowDrawController(false);
            }
        },3000);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Worked example with a 40x40 icon and a 300x200 view: the corners come out as (20,20),
        // (280,20), (280,180) and (20,180).
        mTextPoints[0] = (float) (0 + mIconWidth / 2);
        mTextPoints[1] = (float)(0 + mIconHeight / 2);
        mTextPoints[2] = (float)(getWidth() - mIconWidth / 2);
        mTextPoints[3] = mTextPoints[1];
        mTextPoints[4] = mTextPoints[2];
        mTextPoints[5] = (float)(getHeight() - mIconHeight / 2);
        mTextPoints[6] = mTextPoints[0];
        mTextPoints[7] = mTextPoints[5];
        //边框路径
        Path path = new Path();
        // Each side is a separate subpath started with moveTo, so the border is four segments
        // rather than one closed contour.
        path.moveTo(mTextPoints[0], mTextPoints[1]);
        path.lineTo(mTextPoints[2], mTextPoints[3]);
        path.moveTo(mTextPoints[2], mTextPoints[3]);
        path.lineTo(mTextPoints[4], mTextPoints[5]);
        path.moveTo(mTextPoints[4], mTextPoints[5]);
        path.lineTo(mTextPoints[6], mTextPoints[7]);
        path.moveTo(mTextPoints[6], mTextPoints[7]);
        path.lineTo(mTextPoints[0], mTextPoints[1]);
        // Along with the border, 20x20 handles are drawn at the top-edge middle, the bottom-edge
        // middle and the top-right corner.
        if (mDrawController) {
            //背景的边框
            canvas.drawPath(path, borderPaint);
            canvas.drawPath(path, borderPaint);
            canvas.drawPath(path, borderPaint);
            canvas.drawPath(path, borderPaint);
            //TOP center  up
            canvas.drawRect(((mTextPoints[0]+mTextPoints[2])/2)-10,(mIconHeight / 2)-10,(((mTextPoints[0]+mTextPoints[2])/2))+10,(mIconWidth / 2)+10, borderPaint);
            //BottomCenter
            canvas.drawRect(((mTextPoints[0]+mTextPoints[2])/2)-10,getHeight() - (mIconHeight / 2)-10,(((mTextPoints[0]+mTextPoints[2])/2))+10,getHeight() - (mIconWidth / 2)+10, borderPaint);
           //right
            canvas.drawRect(mTextPoints[2]-10,(mIconHeight / 2)-10,mTextPoints[2]+10,mTextPoints[3]+10, borderPaint);
            // The cancel icon sits in the bottom-left box, the same area as close; isInCancel and
            // isInClose differ only in the stopMoveFlag test.
            if(stopMoveFlag){
                canvas.drawBitmap(mCancelBitmap, 0, getHeight() - mIconHeight, operationPaint);
            }else{
                if(IsHideEditIcon){
                    canvas.drawBitmap(mScaleBitmap, getWidth() - mIconWidth, getHeight() - mIconHeight, operationPaint);
                }else{
                    canvas.drawBitmap(mScaleBitmap, getWidth() - mIconWidth, getHeight() - mIconHeight, operationPaint);
                    canvas.drawBitmap(mEditBitmap, 0, 0, operationPaint);
                    canvas.drawBitmap(mCloseBitmap, 0, getHeight() - mIconHeight, operationPaint);
                }
            }
        }
    }


    /**
     * Taps counted in stop-move mode; each ACTION_DOWN there also schedules a reset to 0 after 300
     * ms.
     */
    int count = 0;//点击次数
    /**
     * Pre-increments the count, so the first tap gives 1 and false, a second tap before the reset
     * gives 2 and true, and a third gives 3 and false.
     */
    private boolean isDouble(){
         return ++count == 1 ? false : count == 2;
    }
    /**
     * Raw screen coordinates of the previous event; move deltas are taken from these.
     */
    int lastX ;
    int lastY ;
    /**
     * Drag bounds, set only by the four-argument constructor; they remain 0 when the view is built
     * through the other constructors.
     */
    int parentWidth ;
    int parentHeight ;

    private long endTime;
    private long startTime;
    /**
     * True from an ACTION_DOWN on the scale icon until ACTION_UP; it switches ACTION_MOVE from
     * dragging to resizing.
     */
    private boolean mInController;
    /**
     * Compared in pixels against the straight-line distance the finger has moved.
     */
    public static final double SLIP_DISTANCE=60;//在停止操作时，滑动确定删除的距离
    public CGTextViewCustom(Context context,String text,int parentWidth,int parentHeight){
        super(context);
        this.parentWidth=parentWidth;
        this.parentHeight=parentHeight;
        init(text);
        // Tags the view with TYPE_CGTEXTVIEWCUSTOM so a container can tell caption stickers apart
        // from other children by their tag.
        setTag(TYPE_CGTEXTVIEWCUSTOM);
    }
    public static final int TYPE_CGTEXTVIEWCUSTOM=2;//字幕

    /**
     * Resize limits are exclusive: a new width or height must lie strictly between 200 and 1800
     * px, or the resize step is skipped.
     */
    private static final int MIN_WIDTH = 200;
    private static final int MAX_WIDTH = 1800;
    /**
     * 缩放的minimum height
     */
    private static final int MIN_HIGH = 200;
    /**
     * 缩放的最大height
     */
    private static final int MAX_HIGH = 1800;
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                EventHelper.sendMessage(HIDE_EDIT_TEXT_SETTING, this);
                // Outside stop-move mode, the touched sticker is raised above its siblings.
                if(!stopMoveFlag){
                    bringToFront();
                }
                // 获取手指手按下时的坐标
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                // View-local coordinates, used for the icon hit tests and reused by ACTION_UP for
                // the close check.
                viewX = event.getX();
                viewY = event.getY();
                // In stop-move mode, a press restarts the border timer, may fire clickCancel,
                // counts the tap and consumes the event without reaching the icon hit tests.
                if(stopMoveFlag){//在停止移动的情况下
                    hiddenBorderTimer();
                    if(isInCancel(viewX, viewY)){
                        if (listener != null && mDrawController) {
                            listener.clickCancel(this);
                        }
                    }

                    //300毫秒后重置点击次数
                    Handler handlerDelay = new Handler();
                    handlerDelay.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            count=0;
                        }
                    },300);
                    if(isDouble()){
                        if(listener!=null){
                            listener.doubleClick(this);
                        }
                    }
                    return true;
                }

                // Checked in the order scale, edit, close; a press outside all three icons leaves
                // mInController false, so the following moves drag the view.
                if(isInScale(viewX, viewY)){
                    mInController=true;
                }else if(isInEdit(viewX, viewY)){
                    if(listener!=null){
                        listener.clickEdit(this);
                    }
                }else if(isInClose(viewX, viewY)){
                    //删除
                    EventHelper.sendMessage(HIDE_EDIT_TEXT_SETTING, this);
                    if (listener != null) {
                        listener.clickClose(this);
                    }
                }
                startTime=System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:

                // 获取手指移动的距离
                int dx = (int) event.getRawX() - lastX;
                int dy = (int) event.getRawY() - lastY;
                // lastX and lastY are not updated in this branch, so the distance is measured from
                // the down point. For example, dx=36 and dy=48 give exactly 60, so no slip fires,
                // while dx=40 and dy=48 give about 62.5, which fires slip on this and every later
                // move event.
                if(stopMoveFlag){
                    //与上次的坐标用勾股定理计算滑动距离
                    double distance=Math.sqrt(dx*dx+dy*dy);
                    if(distance>SLIP_DISTANCE&&listener!=null){
                        listener.slip(this);
                    }
                    return true;
                }
                // 根据手指的移动计算控件的坐标
                int left = getLeft() + dx;
                int top = getTop() + dy;
                int right = getRight() + dx;
                int bottom = getBottom() + dy;
                if (left < 0) {
                    left = 0;
                    right = left + getWidth();
                }
                if (right > parentWidth) {
                    right = parentWidth;
                    left = right - getWidth();
                }
                if (top < 0) {
                    top = 0;
                    bottom = top + getHeight();
                }
                if (bottom > parentHeight) {
                    bottom = parentHeight;
                    top = bottom - getHeight();
                }
                // The resize keeps the current top-left corner as the margins and sizes the view
                // to the finger. For example, with left=100, rawX=500 and a 40 px icon, scaleX =
                // 500 - 100 + 20 = 420. The clamped left and top values are not used in this
                // branch.
                if(mInController){
                    //缩放：按手指位置调整宽高
                    RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams)getLayoutParams();
                    layoutParams.leftMargin=getLeft();
                    layoutParams.topMargin=getTop();
                    int scaleX=(int)event.getRawX()-getLeft()+mIconWidth/2;
                    int scaleY=(int)event.getRawY()-getTop()+mIconWidth/2-(screenHeight-parentHeight);
                    if(!(scaleX>MIN_WIDTH&&scaleX<MAX_WIDTH&&scaleY>MIN_HIGH&&scaleY<MAX_HIGH)){
                        //不在限制的范围
                    }else{
                        layoutParams.width=scaleX;
                        layoutParams.height=scaleY;

                        setLayoutParams(layoutParams);
                    }
                }else{
                    // The cast requires a RelativeLayout parent; any other LayoutParams type
                    // throws ClassCastException.
                    RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams)getLayoutParams();
                    layoutParams.leftMargin=left;
                    layoutParams.topMargin=top;
                    setLayoutParams(layoutParams);
                    Log.d(TAG, "NOT InScale ");
                }

                // 将当前的位置信息进行记录
                lastX = (int) event.getRawX();
                // Updated only after a drag or resize, so each move applies just the delta since
                // the previous one.
                lastY = (int) event.getRawY();
                return false;
            case MotionEvent.ACTION_UP:
                // Ends any resize begun on the scale icon.
                mInController =false;
                // viewX and viewY come from ACTION_DOWN, so this tests where the press began, not
                // where it ended.
                if(!stopMoveFlag&&!isInClose(viewX, viewY)){//未停止移动且不是点击删除按钮
                    EventHelper.sendMessage(SHOW_EDIT_TEXT_SETTING, this);
                }
                endTime=System.currentTimeMillis();
                long timeCaches=endTime-startTime;
                if(timeCaches < 100 ){
                }
                else if(timeCaches == 100){
                }else{
                }
                break;
        }
        return true;
    }

    public void setWrapLayout() {
        // Drops the explicit size set by resizing so the view wraps its text again; this also
        // needs RelativeLayout params.
        RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams)getLayoutParams();

        layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.height=RelativeLayout.LayoutParams.WRAP_CONTENT;

        setLayoutParams(layoutParams);
    }

    /**
     * 点击是否在缩放区域
     * @param x
     * @param y
     * @return
     */
    private boolean isInScale(float x, float y) {
        // The bottom-right icon box in view coordinates; RectF.contains includes the left and top
        // edges and excludes the right and bottom ones.
        RectF scaleRectF = new RectF(getWidth() - mIconWidth,
                getHeight() - mIconHeight, getWidth(), getHeight());
        if (scaleRectF.contains(x, y)) {
            return true;
        }
        return false;
    }

    /**
     * 删除
     * @param x
     * @param y
     * @return 是否在删除控制范围内
     */
    private boolean isInClose(float x, float y) {
        // The bottom-left box counts as close only outside stop-move mode.
        RectF scaleRectF = new RectF(0, getHeight() - mIconHeight, mIconWidth,
                getHeight());
        if (scaleRectF.contains(x, y)
                &&stopMoveFlag==false) {

            return true;
        }
        return false;
    }

    /**
     * 取消固定位置，对应停止移动，再给它一个触发位置
     * @param x
     * @param y
     * @return
     */
    private boolean isInCancel(float x, float y) {
        // The same box as close, but it matches only in stop-move mode.
        RectF scaleRectF = new RectF(0, getHeight() - mIconHeight, mIconWidth,
                getHeight());
        if (scaleRectF.contains(x, y)
                &&stopMoveFlag==true) {

            return true;
        }
        return false;
    }

    /**
     * 编辑的位置
     * @param x
     * @param y
     * @return
     */
    private boolean isInEdit(float x, float y) {
        // The top-left box is not gated by stopMoveFlag, but in stop-move mode ACTION_DOWN returns
        // before this test is reached.
        RectF scaleRectF = new RectF(0, 0, mIconWidth, mIconHeight);

        if (scaleRectF.contains(x, y)) {
            return true;
        }
        return false;
    }


    public CgTextStyleBean getCgTextStyleBean() {
        return cgTextStyleBean;
    }

    public void setCgTextStyleBean(CgTextStyleBean cgTextStyleBean) {
        this.cgTextStyleBean = cgTextStyleBean;
    }

    /**
     * 修改文字样式
     * 1、改变文字大小
     * 2、改变文字颜色
     * 3、改变文字背景色
     * 4、改变文字字体
     */
    public void setSpanText(String text){
        // Each setter changes one bean field and then rebuilds the whole text, so earlier style
        // choices are kept.
        cgTextStyleBean.setMainText(text);
        refresh();
    }
    public void setSpanTextColor(String color){
        cgTextStyleBean.setTextColor(color);
        refresh();
    }

    public void setSpanTextBackground( String color){
        cgTextStyleBean.setBackgroundColor(color);
        refresh();
    }
    public void setSpanTypeFace(int typeFaceIndex){
        cgTextStyleBean.setTextTypeFace(typeFaceIndex);
        refresh();
    }
    public void setSpanSize(int textSize){
        cgTextStyleBean.setTextSize(textSize);
        refresh();
    }

    /**
     * 显示修改的结果
     */
    private void  refresh(){

        // Builds a new local builder whose four spans each cover the whole text; the field built
        // in init is left untouched.
        Typeface typeface = QKApplication.getTypeWithIndex(cgTextStyleBean.getTextTypeFace());
        MyTypefaceSpan myfont1 = new MyTypefaceSpan("sans-serif", typeface);
        SpannableStringBuilder spannableStringBuilder=new SpannableStringBuilder();
        // With dip=true, AbsoluteSizeSpan reads the size in dp rather than px.
        AbsoluteSizeSpan absoluteSizeSpan=new AbsoluteSizeSpan(cgTextStyleBean.getTextSize(),true);
        // Color.parseColor throws IllegalArgumentException for an unrecognised string, so the
        // bean's colours must be in a form it accepts, such as "#RRGGBB".
        BackgroundColorSpan backgroundColorSpan=new BackgroundColorSpan(Color.parseColor(cgTextStyleBean.getBackgroundColor()));
        ForegroundColorSpan foregroundColorSpan  = new ForegroundColorSpan(Color.parseColor(cgTextStyleBean.getTextColor()));

        spannableStringBuilder.append(cgTextStyleBean.getMainText());
        spannableStringBuilder.setSpan(absoluteSizeSpan,0,spannableStringBuilder.length(),Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(myfont1,0,spannableStringBuilder.length(),Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(backgroundColorSpan,0,spannableStringBuilder.length(),Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(foregroundColorSpan,0,spannableStringBuilder.length(),Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        setText(spannableStringBuilder);
    }

    /**
     * 设置监听
     * @param cgTextListener
     */
    public void setOnListener(CgTextListener cgTextListener){
        // Holds a single listener; a later call replaces it, and every callback site checks for
        // null, so no listener is required.
        listener =cgTextListener;
    }

}
