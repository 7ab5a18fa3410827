/*
 * A value object for the picture chooser whose equality rests on both name and path, with null
 * fields handled through String.valueOf.
 */
package com.cydarex.demo.bean;

import java.io.Serializable;

/**
 * A folder or an image file in the picture chooser. Two beans with the same name and path are
 * equal, so each folder is listed once.
 */
public class FileLoaderBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String fileName;
    private String path;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof FileLoaderBean)) {
            return false;
        }
        FileLoaderBean other = (FileLoaderBean) o;
        // Null fields turn into "null", so two beans with null names compare equal instead of
        // throwing.
        return String.valueOf(fileName).equals(String.valueOf(other.fileName))
                && String.valueOf(path).equals(String.valueOf(other.path));
    }

    @Override
    public int hashCode() {
        // Built from the same two strings as equals, so equal beans always share a hash and can be
        // kept in a HashSet.
        return String.valueOf(fileName).hashCode() * 31 + String.valueOf(path).hashCode();
    }
}
