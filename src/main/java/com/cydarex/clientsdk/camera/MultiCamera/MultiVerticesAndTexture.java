/*
 * Computes the vertex positions and texture coordinates that place the back and front camera feeds
 * on screen. getVertex picks a full, half or inset region for each camera from the layout state,
 * which camera is large and the orientation. Inset regions come from getPorVertex, which turns the
 * pixel insets in smallScreenRect into normalized device coordinates inside bigScreenSize.
 * getTexture picks a crop fraction for the state and hands it to the landscape or portrait
 * builder, which also applies the front-camera flip and the mirror flag.
 */
package com.cydarex.clientsdk.camera.MultiCamera;

import android.graphics.Rect;
import android.util.Size;

public class MultiVerticesAndTexture {
    /**
     * Vertex arrays here and the texture arrays built below all list their corners as bottom-left,
     * bottom-right, top-left, top-right, so a vertex array and a texture array pair up by index.
     */
    public static final float[] Big_Vertices = new float[]{-1f,-1f,1f,-1f,-1f,1f,1f,1f};//全屏显示
    public static final float[] Left_Vertices = new float[]{-1f,-1f,0f,-1f,-1f,1f,0f,1f};//左右均分大屏幕
    public static final float[] Top_Vertices = new float[]{-1f,0f,1f,0f,-1f,1f,1f,1f};//正方形大屏幕
    /**
     * These fixed tables equal the builders' output with proportion 1: the Pro tables match
     * getPorTexture and the Land tables match getLandTexture.
     */
    public static final float[] ProBack_TextureVertices = new float[]{
            1f, 1f,
            1f, 0f,
            0f, 1f,
            0f, 0f,
    };
    public static final float[] ProFront_TextureVertices = new float[]{
            0f, 1f,
            0f, 0f,
            1f, 1f,
            1f, 0f,
    };
    public static final float[] ProFront_Mirror_TextureVertices = new float[]{
            0f, 0f,
            0f, 1f,
            1f, 0f,
            1f, 1f,
    };
    public static final float[] LandBack_TextureVertices = new float[]{
            0f, 1f,
            1f, 1f,
            0f, 0f,
            1f, 0f,
    };
    public static final float[] LandFront_TextureVertices = new float[]{
            1f, 1f,
            0f, 1f,
            1f, 0f,
            0f, 0f,
    };
    public static final float[] LandFront_Mirror_TextureVertices = new float[]{
            0f, 1f,
            1f, 1f,
            0f, 0f,
            1f, 0f,
    };

    /**
     * Input texture size in pixels; it sets the default screens and the square crop ratio.
     */
    protected float width = 0f;
    protected float height = 0f;
    protected Size bigScreenSize = null ;//大屏幕

    public Size getBigScreenSize() {
        return bigScreenSize;
    }

    public void setBigScreenSize(Size bigScreenSize) {
        this.bigScreenSize = bigScreenSize;
    }

    /**
     * Not a position: left and top are the inset's distances from the big screen's left and top
     * edges, right and bottom its distances from the right and bottom edges, all in pixels.
     */
    protected Rect  smallScreenRect = null;//小屏幕

    public Rect getSmallScreenRect() {
        return smallScreenRect;
    }

    public void setSmallScreenRect(Rect smallScreenRect) {
        this.smallScreenRect = smallScreenRect;
    }


    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    /**
     * The default inset starts at 70% of the width and of the height and runs to the far edges;
     * for 1080x1920 that is left 756 and top 1344, a 324 by 576 box in the bottom-right corner.
     */
    public MultiVerticesAndTexture(float width , float height){
        this.width = width;
        this.height = height;
        bigScreenSize = new Size((int) width, (int) height);
        smallScreenRect = new Rect((int)(width-width*0.3),(int)(height-height*0.3),0,0);

    }
    /**
     * These match getPorVertex for the default inset: Move_Vertices and Move_ProSquare_Vertices on
     * a 1080x1920 screen, and Move_LandSquare_Vertices on 1920x1080.
     */
    public  float[] Move_Vertices = new float[]{0.4f,-1f,1f,-1f,0.4f,-0.4f,1f,-0.4f};
    public  float[] Move_ProSquare_Vertices = new float[]{0.4f,-1f,1f,-1f,0.4f,-0.6625f,1f,-0.6625f};
    public  float[] Move_LandSquare_Vertices = new float[]{0.6625f,-1f,1f,-1f,0.6625f,-0.4f,1f,-0.4f};
    public  float[] Right_Vertices = new float[]{0f,-1f,1f,-1f,0f,1f,1f,1f};
    public  float[] Bottom_Vertices = new float[]{-1f,-1f,1f,-1f,-1f,0f,1f,0f};



    /**
     *
     * @param isFront  是不是前机
     * @param multiCameraState  摄像机屏幕状态
     * @param multiCameraShow   大屏显示的哪目摄像头
     * @param deviceOrientation  手机方向
     * @return
     */
    public float[] getVertex(boolean isFront,final MultiCameraState multiCameraState,final MultiCameraShow multiCameraShow,final int deviceOrientation){

        // In the half-and-half state the large camera takes the left half when deviceOrientation
        // is 2 and the top half otherwise, and the other camera takes the opposite half.
        if(multiCameraState == MultiCameraState.BISECTIONSTATE){
            if (deviceOrientation == 2){
                // True for the camera that multiCameraShow selects as large; the same test recurs
                // below to tell the large camera from the inset.
                if ((multiCameraShow==MultiCameraShow.MultiCameraShowFront&&isFront)||(multiCameraShow==MultiCameraShow.MultiCameraShowBack && !isFront)){
                    return Left_Vertices;
                }else{
                    return Right_Vertices;
                }
            }else{
                if ((multiCameraShow==MultiCameraShow.MultiCameraShowFront&&isFront)||(multiCameraShow==MultiCameraShow.MultiCameraShowBack && !isFront)){
                    return Top_Vertices;
                }else{
                    return Bottom_Vertices;
                }
            }

        }else{
            if ((multiCameraShow==MultiCameraShow.MultiCameraShowFront&&isFront)||(multiCameraShow==MultiCameraShow.MultiCameraShowBack && !isFront)){
                return Big_Vertices;
            }else{

                // A zero-width screen, as left by building with width 0, is rebuilt from the
                // current width and height before use.
                if (bigScreenSize.getWidth() == 0){
                    resetScreen();
                }
                return getPorVertex(bigScreenSize,smallScreenRect,multiCameraState);

            }
        }

    }
    /**
     * Rebuilds the default screens from the current width and height, which discards any inset set
     * through setSmallScreenRect.
     */
    public void resetScreen(){
        bigScreenSize = new Size((int) this.width, (int) this.height);
        smallScreenRect = new Rect((int)(this.width-this.width*0.3),(int)(this.height-this.height*0.3),0,0);
    }

    /**
     * 竖屏顶点坐标
     * @param bigScreenSize
     * @param smallScreen
     * @param multiCameraState
     * @return
     */
    private float[] getPorVertex(Size bigScreenSize, Rect smallScreen, final MultiCameraState multiCameraState){
        float top = smallScreen.top;
        float left = smallScreen.left;
        float right = smallScreen.right;
        float bottom = smallScreen.bottom;
        if (top<0){top = 0;}
        if (left<0){left = 0;}
        if (right<0){right = 0;}
        if (bottom<0){bottom = 0;}

        float conterWidth = bigScreenSize.getWidth();
        float conterHeight = bigScreenSize.getHeight();

        float startX = left;
        float startY = top;
        float currentW = bigScreenSize.getWidth() - startX-right;
        float currentH = bigScreenSize.getHeight() - startY-bottom;

        if (multiCameraState == MultiCameraState.SMALLSCREENSQUARESTATE){
            // Square: the longer side is cut to the shorter and the start moves by the difference,
            // keeping the right or bottom edge fixed; a 324 by 576 box at top 1344 becomes 324
            // square at top 1596.
            if (Math.abs(currentW - currentH) > 1){
                if (currentW>currentH){
                    startX = startX + (currentW - currentH);
                    currentW = currentH;
                }else{
                    startY = startY + (currentH - currentW);
                    currentH = currentW;
                }
            }

        }else if (multiCameraState == MultiCameraState.SMALLSCREENOBLONGSTATE){
            // Oblong: only a near-square box, with sides within 1 pixel, is stretched to the big
            // screen's aspect ratio, and the start moves back so the far edge stays put; 324
            // square on 1080x1920 becomes 324 by 576.
            if (Math.abs(currentW - currentH) < 1) {
                if (conterWidth>conterHeight){
                    currentW = currentH*conterWidth/conterHeight;
                    startX = startX - (currentW - currentH);
                }else{
                    currentH = currentW*conterHeight/conterWidth;
                    startY = startY - (currentH - currentW);
                }
            }
        }

        // Keeps the box inside the screen: it is first pulled back from the right or bottom edge,
        // then from the left or top edge, so the left and top edges win when the box is larger
        // than the screen.
        if (startX+currentW>conterWidth){
            startX = conterWidth-currentW;
        }

        if (startY+currentH>conterHeight){
            startY = conterHeight-currentH;
        }


        if (startX<0){
            startX = 0;
        }

        if (startY<0){
            startY = 0;
        }



        // Pixels, with y growing downward, map to x/w - 1 and 1 - y/h; for the default 1080x1920
        // inset this gives x from 0.4 to 1 and y from -1 to -0.4.
        float w = conterWidth/2;
        float h = conterHeight/2;

        return new float[]{-((w-startX)/w),(h-startY-currentH)/h,
                -((w-(startX+currentW))/w),(h-startY-currentH)/h,
                -((w-startX)/w),(h-startY)/h,
                -((w-(startX+currentW))/w),(h-startY)/h};
    }



    /**
     * 返回纹理坐标
     * @param isFront 是不是前摄像机
     * @param multiCameraState  摄像机状态
     * @param multiCameraShow   大屏显示的摄像机
     * @param deviceOrientation  设备方向
     * @return
     */
    public float[] getTexture(boolean isFront,boolean mirror,final MultiCameraState multiCameraState,final MultiCameraShow multiCameraShow,final int deviceOrientation){

        // proportion is the centered fraction of the crop axis that is kept: 0.5 for the half
        // layout, short side over long side for the square inset, and 1 otherwise, including the
        // whole oblong state.
        float proportion = 1;

        switch (multiCameraState)
        {
            case BISECTIONSTATE:
                proportion = 0.5f;
                break;
            case SMALLSCREENSQUARESTATE:
                if ((multiCameraShow==MultiCameraShow.MultiCameraShowFront&&isFront)||(multiCameraShow==MultiCameraShow.MultiCameraShowBack && !isFront)){
                    proportion = 1;
                }else{
                    // With width 1920 and height 1080 this is 0.5625, so the crop spans 0.21875 to
                    // 0.78125.
                    proportion = width>height?height/width:width/height;
                }

                break;
        }
        // A deviceOrientation of 2 selects landscape and any other value selects portrait; all is
        // always 1 here, so locationY is 0 and the other axis is kept whole.
        if (deviceOrientation == 2){
            return getLandTexture(proportion, 1f, isFront,mirror);
        }else{
            return getPorTexture(proportion, 1f, isFront,mirror);
        }
    }

    /**
     * 横屏的竖屏
     * @param proportion
     * @param all
     * @param isFront
     * @return
     */
    private float[] getLandTexture(float proportion,float all, boolean isFront ,boolean mirror){
        // The crop runs along u from 1 - proportion - locationX to 1 - locationX, and v is 1 on
        // the bottom corners and 0 on the top ones. The unmirrored front camera swaps the u
        // values, flipping it horizontally against the back camera, while the mirrored front
        // camera uses the back camera's layout.
        float locationY = (1f-all)/2;

        float   locationX = (1f-proportion)/2;
        if (!isFront) {//因为是后机 则位于第二位置
            return new float[]{1f - proportion - locationX, locationY + all,
                    1f - locationX, locationY + all,
                    1f - proportion - locationX, locationY + 0f,
                    1f - locationX, locationY + 0f};
        }else{
            if (mirror){
                return new float[]{1f - proportion - locationX, locationY + all,
                        1f - locationX, locationY + all,
                        1f - proportion - locationX, locationY + 0f,
                        1f - locationX, locationY + 0f};
            }else {
                return new float[]{1f - locationX, locationY + all,
                        1f - proportion - locationX, locationY + all,
                        1f - locationX, locationY + 0f,
                        1f - proportion - locationX, locationY + 0f};
            }
        }
    }

    /**
     * 横屏的竖屏
     * @param proportion
     * @param all
     * @param isFront
     * @return
     */
    private float[] getLandVertex(float proportion,float all, boolean isFront ,boolean mirror){
        // Builds exactly the same arrays as getLandTexture for the same arguments.
        float locationY = (1f-all)/2;

        float   locationX = (1f-proportion)/2;
        if (!isFront) {//因为是后机 则位于第二位置
            return new float[]{1f - proportion - locationX, locationY + all,
                    1f - locationX, locationY + all,
                    1f - proportion - locationX, locationY + 0f,
                    1f - locationX, locationY + 0f};
        }else{
            if (mirror){
                return new float[]{1f - proportion - locationX, locationY + all,
                        1f - locationX, locationY + all,
                        1f - proportion - locationX, locationY + 0f,
                        1f - locationX, locationY + 0f};
            }else {
                return new float[]{1f - locationX, locationY + all,
                        1f - proportion - locationX, locationY + all,
                        1f - locationX, locationY + 0f,
                        1f - proportion - locationX, locationY + 0f};
            }
        }
    }


    /**
     * 竖屏竖屏
     * @param proportion
     * @param all
     * @param isFront
     * @return
     */
    private float[] getPorTexture(float proportion,float all, boolean isFront  ,boolean mirror){
        // Portrait swaps the axes: screen x follows v and screen y follows u, so the crop along u
        // trims the picture vertically. Going up the screen, u falls for the back camera and rises
        // for the front camera, and the mirror flag also reverses v for the front camera.
        float locationY = (1f-all)/2;

        float   locationX = (1f-proportion)/2;
        if (!isFront) {//因为是后机 则位于第二位置

            return new float[]{ 1f - locationX,locationY + all,
                    1f - locationX,locationY + 0f,
                    1f - proportion - locationX, locationY + all,
                    1f - proportion - locationX, locationY + 0f};
        }else{
            if (mirror){
                return new float[]{ 1f - proportion - locationX,locationY + 0f,
                        1f - proportion - locationX, locationY + all,
                        1f - locationX, locationY + 0f,
                        1f - locationX, locationY + all,
                };
            }else {
                return new float[]{ 1f - proportion - locationX,locationY + all,
                        1f - proportion - locationX,locationY + 0f,
                        1f - locationX, locationY + all,
                        1f - locationX, locationY + 0f};
            }
        }
    }
}
