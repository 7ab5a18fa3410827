/*
 * Draws a horizontal dashed bar, shaded from red to yellow, whose length follows a percentage
 * given to refresh, such as a volume level. The paint and gradient are built lazily on the first
 * draw, because the view's size is only known after layout.
 */
package com.cydarex.demo.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class DBView extends View {
    Paint paint;
    private Path mPath;

    public DBView(Context context) {
        super(context);
    }

    public DBView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DBView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //初始化方法，画笔和路径
    private void init() {
        // Created once, so the gradient and stroke width keep the size from the first draw and do
        // not follow later size changes.
        if (paint == null) {
            paint = new Paint();
            mPath = new Path();
            //第一步：创建Shader
            Shader shader = new LinearGradient(0, getHeight() / 2, getWidth() / 2, getHeight() / 2, Color.RED, Color.YELLOW, Shader.TileMode.CLAMP);
            //  第二步：设置Shader
            paint.setShader(shader);
            //设置画笔style为空心
            paint.setStyle(Paint.Style.STROKE);
            //设置画笔宽度为控件高度
            paint.setStrokeWidth(getHeight());
            // 设置路径效果为虚线效果
            PathEffect effects = new DashPathEffect(new float[]{6, 6}, 0);
            paint.setPathEffect(effects);
        }
        // The path is rebuilt on every draw from the latest newWidth. With a stroke as thick as
        // the view along its vertical middle, the dashes fill the full height.
        mPath.reset();
        // 设置虚线路径起始点为控件左侧中点
        mPath.moveTo(0, getHeight() / 2);
        //  设置虚线路径的终点x坐标为当前音量对应的x值
        mPath.lineTo(newWidth, getHeight() / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        init();
        //  绘制虚线
        canvas.drawPath(mPath, paint);
    }

    /**
     * Starts at 0, so nothing visible is drawn until refresh is called.
     */
    private float newWidth;

    //  根据音量百分比值做出响应，并更新终点坐标值
    public void refresh(double progress) {
        //  根据音量百分比值，算出虚线的新终点坐标值
        newWidth = getWidth() * ((float) progress / 100);
        invalidate();
    }
}
