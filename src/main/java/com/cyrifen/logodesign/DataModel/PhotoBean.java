/*
 * Mutable bean with no logic of its own. Every field starts at null or zero, so a new bean is
 * unmarked until setIsxuanzhong(1) is called.
 */
package com.cyrifen.logodesign.DataModel;

/**
 * One saved work: its file path, its mark for deletion (0 not marked, 1 marked) and its file time.
 */
public class PhotoBean {
    private String path;
    /**
     * Kept as an int rather than a boolean, so callers compare it against 0 and 1.
     */
    private int isxuanzhong;
    private long lastModified;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getIsxuanzhong() {
        return isxuanzhong;
    }

    public void setIsxuanzhong(int isxuanzhong) {
        this.isxuanzhong = isxuanzhong;
    }

    public long getLastModified() {
        return lastModified;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }
}
