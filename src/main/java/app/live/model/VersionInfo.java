/*
 * App update information. showUpdateDF reports whether to prompt automatically, and the force flag
 * is returned as a raw int.
 */
package app.live.model;

public class VersionInfo {
    private String androidUrl;          //下载地址
    private int autoAlert;              //是否自动弹框
    private int isForceUpdate;          //是否强制更新
    private String updateInfo;          //更新信息

    public String getAndroidUrl() {
        return androidUrl;
    }

    public int getIsForceUpdate() {
        return isForceUpdate;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public void setAndroidUrl(String androidUrl) {
        this.androidUrl = androidUrl;
    }

    public void setIsForceUpdate(int isForceUpdate) {
        this.isForceUpdate = isForceUpdate;
    }

    public void setUpdateInfo(String updateInfo) {
        this.updateInfo = updateInfo;
    }

    public boolean showUpdateDF() {
        // True only for exactly 1. Any other value, such as 0, 2 or -1, gives false. autoAlert has
        // no getter or setter and is read only here.
        return autoAlert == 1;
    }
}
