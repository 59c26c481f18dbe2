/*
 * Reads device identifiers: the Android ID with no permission check, and the IMEI, IMSI, SIM
 * serial and MEID through PhoneUtils only when READ_PHONE_STATE is granted. Each getter starts
 * from "" and swallows any exception, so callers get "" instead of an error when a value cannot be
 * read.
 */
package app.util;

import android.provider.Settings;

import androidx.core.content.ContextCompat;

import app.base.LiveApplication;

/**
 * 设备工具类
 */

public class DeviceUtils {

    public static String getAndroidId() {
        String androidId = "";
        try {
            // The Settings.Secure.ANDROID_ID key is read here through Settings.System; any
            // exception leaves the "" default.
            androidId = Settings.System.getString(LiveApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
        }
        return androidId;
    }

    public static String getImei() {
        String imei = "";
        // 0 is PackageManager.PERMISSION_GRANTED. Without READ_PHONE_STATE, "" is returned and
        // PhoneUtils is never called.
        if (ContextCompat.checkSelfPermission(LiveApplication.getInstance(), "android.permission.READ_PHONE_STATE") != 0) {
            return imei;
        }
        try {
            imei = com.blankj.utilcode.util.PhoneUtils.getIMEI();
        } catch (Exception e) {
        }
        return imei;
    }

    public static String getImsi() {
        String imsi = "";
        // The same permission gate as getImei; getSimSerial and getMeid repeat it before calling
        // PhoneUtils.
        if (ContextCompat.checkSelfPermission(LiveApplication.getInstance(), "android.permission.READ_PHONE_STATE") != 0) {
            return imsi;
        }
        try {
            imsi = com.blankj.utilcode.util.PhoneUtils.getIMSI();
        } catch (Exception e) {
        }
        return imsi;
    }

    public static String getSimSerial() {
        String simSerial = "";
        if (ContextCompat.checkSelfPermission(LiveApplication.getInstance(), "android.permission.READ_PHONE_STATE") != 0) {
            return simSerial;
        }
        try {
            simSerial = com.blankj.utilcode.util.PhoneUtils.getSerial();
        } catch (Exception e) {
        }
        return simSerial;
    }

    public static String getMeid() {
        String meid = "";
        if (ContextCompat.checkSelfPermission(LiveApplication.getInstance(), "android.permission.READ_PHONE_STATE") != 0) {
            return meid;
        }
        try {
            meid = com.blankj.utilcode.util.PhoneUtils.getMEID();
        } catch (Exception e) {
        }
        return meid;
    }

}
