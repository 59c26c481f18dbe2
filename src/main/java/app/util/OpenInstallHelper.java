/*
 * Gates the OpenInstall SDK behind the channel config: init and checkInstall act only when
 * ChannelConfig.containsAny("openInstall") is true. init is static, while checkInstall goes
 * through the singleton instance.
 */
package app.util;

import android.app.Application;

import com.fm.openinstall.OpenInstall;

public final class OpenInstallHelper {

    private OpenInstallHelper() {
    }

    public static final OpenInstallHelper instance = new OpenInstallHelper();

    public static final void init(Application context) {
        if (ChannelConfig.containsAny("openInstall")) {
            OpenInstall.init(context);
        }
    }

    public final void checkInstall(long userIdx) {
        if (ChannelConfig.containsAny("openInstall")) {
            OpenInstall.getInstall(new InstallListener(userIdx));
        }
    }

}
