/*
 * Forwards to the magicfilter OpenGLUtils class of the same name.
 */
package com.cydarex.clientsdk.dual;

public class OpenGLUtils {
    public static int getExternalOESTextureID() {
        return com.cydarex.clientsdk.seu.magicfilter.utils.OpenGLUtils.getExternalOESTextureID();
    }
}
