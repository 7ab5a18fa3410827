/*
 * Filter choices that switchFilter maps to beautify off or on.
 */
package com.cydarex.clientsdk.opengl;

public enum QKGLSurfaceType
{
    NONE,
    BEAUTY
}
