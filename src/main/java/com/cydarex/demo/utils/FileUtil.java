/*
 * Persists objects by Java serialization, one file per key directly under the app's files
 * directory, and hands single files to the media scanner. getObject and saveObject meet only
 * through that file name, so the key becomes a path segment there. Both log exceptions through L.w
 * and swallow them, so a caller learns of a failed save only when a later read returns null or the
 * earlier object.
 */
package com.cydarex.demo.utils;

import android.content.Context;
import android.media.MediaScannerConnection;

import com.cydarex.demo.QKApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.droidparts.util.L;

/**
 * Keeps serializable objects in the app's files directory, one file per key, and announces new
 * pictures to the media store.
 */
public class FileUtil {

    /**
     * Returns the object saved under key, or null when there is none or it cannot be read.
     */
    public static Object getObject(String key) {
        File file = new File(QKApplication.getContext().getFilesDir(), key);
        // A missing file gives null without a log entry; only open, read and class-resolution
        // errors are logged below.
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            L.w(e);
            return null;
        }
    }

    /**
     * Replaces what is saved under key; obj must be Serializable.
     */
    public static void saveObject(String key, Object obj) {
        File file = new File(QKApplication.getContext().getFilesDir(), key);
        // FileOutputStream empties any earlier file on opening, so a write that fails partway
        // leaves bytes that getObject reads back as null.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(obj);
        } catch (Exception e) {
            L.w(e);
        }
    }

    /**
     * Lets the media store index the file, so galleries (and LoadFilePop) find it.
     */
    public static void updateFile(File file, Context context) {
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }
}
