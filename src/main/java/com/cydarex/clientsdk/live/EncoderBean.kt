/*
 * Holds video encoder settings for live streaming and recording. The liveEncodeType and
 * recordEncodeType codes map to fixed width/height pairs. changeOrientation swaps those pairs to
 * match screenOrientation, and getCameraSize chooses which code sizes the camera. Because
 * changeOrientation only reorders the current dimensions, it must run after the encode types are
 * set; setting a type afterwards restores landscape order.
 */
package com.cydarex.clientsdk.live

import android.opengl.EGLContext

 class EncoderBean {
  var eglContext: EGLContext? = null//OpenGL ES 上下文
  var screenOrientation=0//屏幕方向

  var baseTime: Long = 0
  var width = 1280//直播宽度
    private set
  var height = 720//直播高度
    private set
  var recordWidth = 1280//录制宽度
    private set
  var recordHeight = 720//录制高度
    private set

  /**
   * When screenOrientation is 1, both pairs become portrait (height ≥ width); otherwise they
   * become landscape. For example, 1280x720 with orientation 1 becomes width 720, height 1280. A
   * pair is swapped only when its order is wrong, so repeated calls leave it unchanged.
   */
  fun changeOrientation(){
    if(screenOrientation== 1){
      if(width>height){
        val t2=height
        height=width
        width=t2
         }
      if(recordWidth>recordHeight){
        val t3=recordHeight
        recordHeight=recordWidth
        recordWidth=t3
      }
      }else{
      if(width<height){
        val t2=height
        height=width
        width=t2
      }
      if(recordWidth<recordHeight){
        val t3=recordHeight
        recordHeight=recordWidth
        recordWidth=t3
      }
    }
  }
  fun getCameraSize():Int{//用于获取相机分辨率
    // Uses the recording code only when recording is not disabled with -1 and its width is larger
    // than the live width. For example, live 8 (1280) with record 9 (1920) returns 9.
    if(recordEncodeType!=-1&&recordWidth>width) return recordEncodeType
    else  return liveEncodeType
  }
  var liveEncodeType: Int = 8//直播分辨率
    set(liveEncodeType) {
      field = liveEncodeType
      // A code other than 2 or 6–10 is stored, but width and height keep their previous values.
      if (liveEncodeType == 9) {//1080
        width = 1920
        height = 1080
      } else if (liveEncodeType == 8) {//720
        width = 1280
        height = 720
      }
      else if (liveEncodeType == 10) {//2160 4k
        width = 3840
        height = 2160
      }
      else if (liveEncodeType == 7) {//576
        width = 1024
        height = 576
      }
      else if (liveEncodeType == 6) {//432
        width = 768
        height = 432
      }
      else if (liveEncodeType == 2) {//480
        width = 640
        height = 480
      }
    }

  var videoDataRate = 1000//视频直播码率
  var videoFrameRate = 20//视频直播帧率
  var recordDataRate = 1000//视频录制码率
  var recordFrameRate = 20//录制帧率
  var useSurface = true//是否使用Surface来输入视频
  var recordEncodeType: Int = 8//录制分辨率
    set(recordEncodeType) {
      field = recordEncodeType
      // As with liveEncodeType, an unmapped code keeps the previous recording dimensions.
      if (recordEncodeType == 9) { //1080
        recordWidth = 1920
        recordHeight = 1080
      } else if (recordEncodeType == 8) { //720
        recordWidth = 1280
        recordHeight = 720
      } else if (recordEncodeType == 10) { //2160 4k
        recordWidth = 3840
        recordHeight = 2160
      } else if (recordEncodeType == 7) { //576
        recordWidth = 1024
        recordHeight = 576
      } else if (recordEncodeType == 6) { //432
        recordWidth = 768
        recordHeight = 432
      } else if (recordEncodeType == 2) { //480
        recordWidth = 640
        recordHeight = 480
          }
    }
  var useContext = true//是否使用上下文
  var codecState = 2
}
