/*
 * Lists four device orientations: portrait, landscape with the right or left side down, and screen
 * facing down.
 */
package com.cydarex.clientsdk.opengl;

public enum DeviceOrientation {

    /**
     * 竖屏
     */
    DeviceOrientationPortrait,

    /**
     * 横屏，右边向下
     */
    DeviceOrientationRightLad,

    /**
     * 横屏，左边向下
     */
    DeviceOrientationLeftLad,

    /**
     * 屏幕正面朝下
     */
    DeviceOrientationDown
}
