// Stand-in for the unserved library com.cretin.www.cretinautoupdatelibrary (CretinAutoUpdate): the update settings
// given to AppUpdateUtils.init. The stand-in's prompt is one plain dialog and it downloads nothing itself, so of
// these settings only debug (logging) has an effect.
package com.cretin.www.cretinautoupdatelibrary.model;

import java.util.Map;

public class UpdateConfig {

    private boolean debug;

    public boolean isDebug() {
        return debug;
    }

    public UpdateConfig setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public UpdateConfig setMethodType(int methodType) {
        return this;
    }

    public UpdateConfig setDataSourceType(int dataSourceType) {
        return this;
    }

    public UpdateConfig setShowNotification(boolean showNotification) {
        return this;
    }

    public UpdateConfig setNotificationIconRes(int notificationIconRes) {
        return this;
    }

    public UpdateConfig setUiThemeType(int uiThemeType) {
        return this;
    }

    public UpdateConfig setRequestHeaders(Map<String, Object> requestHeaders) {
        return this;
    }

    public UpdateConfig setRequestParams(Map<String, Object> requestParams) {
        return this;
    }

    public UpdateConfig setAutoDownloadBackground(boolean autoDownloadBackground) {
        return this;
    }

    public UpdateConfig setNeedFileMD5Check(boolean needFileMD5Check) {
        return this;
    }
}
