/*
 * Four int constants naming the screen corners, numbered 1 to 4.
 */
package com.cydarex.clientsdk.seu.magicfilter.utils;

public class Orientation {
    public final static int LEFT_TOP = 1;
    public final static int RIGHT_TOP = 2;
    public final static int LEFT_BOTTOM = 3;
    public final static int RIGHT_BOTTOM = 4;
}
