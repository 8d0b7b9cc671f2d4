/*
 * Describes the newest available APK: download URL, version code and name, a forced-update flag
 * and the change log.
 */
package com.valtabex.qq.musiclibrary.service.model;

/**
 * apk更新信息
 */
public class AppUpdateEntity {

    private String downurl;
    private int versionCode;
    private String versionName;
    /**
     * The flag is stored as an int rather than a boolean, and it parses as 0 when the server omits
     * it.
     */
    private int isForceUpdate;
    private String updateLog;

    public String getDownurl() {
        return downurl;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getIsForceUpdate() {
        return isForceUpdate;
    }

    public String getUpdateLog() {
        return updateLog;
    }
}
