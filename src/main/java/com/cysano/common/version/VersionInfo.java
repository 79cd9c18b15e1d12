/*
 * Plain mutable holder for a version description: a version code and name, a list of update log
 * lines and a size, set and read through paired accessors that do no validation.
 */
package com.cysano.common.version;

import java.util.List;

public class VersionInfo {
    private int versionCode;
    private String versionName;
    private List<String> updateLogs;
    private int size;

    public List<String> getUpdateLogs() {
        return updateLogs;
    }

    public int getSize() {
        return size;
    }
    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }


    public void setUpdateLogs(List<String> updateLogs) {
        this.updateLogs = updateLogs;
    }
    public void setSize(int size) {
        this.size = size;
    }
    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }



    @Override
    public String toString() {
        // The text starts with Version and leaves out size; a null name or log list prints as
        // null.
        return "Version{" +
                "versionCode=" + versionCode +
                ", versionName='" + versionName + '\'' +
                ", updateLogs=" + updateLogs +
                '}';
    }
}
