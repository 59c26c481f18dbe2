/*
 * Groups app-wide helpers that use the package manager, DNS and the activity system: reading the
 * app label and version, resolving a host to all its addresses, handing a local APK file to the
 * package installer, and relaunching the app in a cleared task before ending the process. Lookup
 * failures are printed and become null or an empty list instead of being thrown.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import app.base.LiveApplication;

public class AppUtils {
    /**
     * 通过PackageName获取当前应用的名字
     */
    public static String getAppName(Context context) {
        int stringId = 0;
        try {
            // Reads the fixed package "jx.lv.gt" rather than context.getPackageName(); a missing
            // package or label resource falls into the catch, so the result is null.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo("jx.lv.gt", 0);
            stringId = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(stringId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** The installed version name of this app, or null if the package manager has none. */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getAppChannel() {
        return "Will Live";
    }

    /**
     * 传入域名，返回多个ip地址
     *
     * @param HostName 域名
     * @return ip地址列表
     */
    public static List<String> getHostAddresses(String HostName) {
        List<String> HostAddress = new ArrayList<String>();
        try {
            // Blocking DNS lookup; an unknown host leaves the returned list empty.
            InetAddress[] addresses = InetAddress.getAllByName(HostName);
            for (int i = 0; i < addresses.length; i++) {
                HostAddress.add(i, addresses[i].getHostAddress());
            }
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        return HostAddress;
    }

    public static void installApk(Context context, File apkFile) {
        // Only an existing regular file whose path ends in .apk reaches the installer; anything
        // else returns silently.
        if (apkFile == null || !apkFile.exists() || !apkFile.isFile() || !apkFile.toString().endsWith(".apk")) { // 无效文件
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets a non-Activity context start the installer activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri apkUri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            apkUri = FileProvider.getUriForFile(context, "jx.lv.gt" + ".fileprovider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
        } else {
            apkUri = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    public static void restartApp() {
        restartApp(LiveApplication.getInstance());
    }

    public static void restartApp(Context context) {
        // With no launch intent the method returns and the process keeps running.
        Intent restartIntent = context.getPackageManager().getLaunchIntentForPackage("jx.lv.gt");
        if (restartIntent == null) {
            return;
        }
        // CLEAR_TASK removes the existing task, so the relaunch starts from the launcher activity
        // alone.
        restartIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(restartIntent);
        if (context instanceof Activity)
            ((Activity) context).overridePendingTransition(0, 0);
        // Ends the current process right after the launch request; the system then starts the
        // launch activity in a new process.
        System.exit(0);
    }
}
