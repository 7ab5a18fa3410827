/*
 * Holds at most one single-path camera and one multi-path camera. Each init call releases any
 * earlier instance before creating a new one. Preview settings go to whichever of the two exists,
 * and close releases both and clears the references.
 */
package com.cydarex.clientsdk.camera

import android.content.Context

import com.cydarex.clientsdk.camera.MultiCamera.Camera2Proxy
import com.cydarex.clientsdk.camera.SingleCamera.SingleCamera
import com.cydarex.clientsdk.opengl.DeviceOrientation

/**
 * 输入视频管理器
 */


class InputVideoManager() {

    //单路摄像头
    var singleCamera: SingleCamera? = null
        private set;
    //双路摄像头
    var multiCamera: Camera2Proxy? = null
        private set;

    //单路摄像头初始化
    fun initSingleCamera(context: Context?) {

        singleCamera?.releaseCamera();
        singleCamera = SingleCamera()
        singleCamera!!.init(context);
    }

    //多路摄像头初始化
    fun initMultiCamera(context: Context?) {

        multiCamera?.releaseCamera();
        multiCamera = Camera2Proxy()
        multiCamera!!.init(context);
    }

    //设置预览
    fun setPreviewSize(previewSize: Int, orientation: DeviceOrientation) {

        //先检查是单路还是多路
        singleCamera?.setPreview(previewSize, orientation);
        // When both were initialized, both get the setting; calls before any init do nothing.
        multiCamera?.setPreview(previewSize, orientation);
    }

    fun close() {

        //先检查是单路还是多路
        singleCamera?.releaseCamera();
        singleCamera = null;
        multiCamera?.releaseCamera();
        multiCamera = null;
    }
}
