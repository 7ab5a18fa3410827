/*
 * Builds a log tag, e.g. "Camera2-RequestManager" for RequestManager.
 */
package com.cydarex.clientsdk.manager;

public class Config {
    public static String getTag(Class<?> cls) {
        return "Camera2-" + cls.getSimpleName();
    }
}
