package com.cydarex.clientsdk.opengl;

/**
 * The beauty pass of the live filter group, which switches it by this exact class.
 */
public class GLBeautyFilter extends GLRealtimeBeautyFilter {
}
