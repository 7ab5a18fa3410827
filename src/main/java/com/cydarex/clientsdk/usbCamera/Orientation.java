/*
 * Integer codes for the four corners where LogoUtil can place the logo, with LEFT_TOP as its
 * default.
 */
package com.cydarex.clientsdk.usbCamera;

public class Orientation {
    public static final int LEFT_TOP = 1;
    public static final int RIGHT_TOP = 2;
    public static final int LEFT_BOTTOM = 3;
    public static final int RIGHT_BOTTOM = 4;
}
