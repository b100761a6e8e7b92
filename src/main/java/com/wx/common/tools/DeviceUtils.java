/*
 * Collects device and app facts on Android: a lasting device identifier plus model, OS, network,
 * screen and version strings. getDeviceId caches its result in the private preferences file
 * device_id.xml, so only the first call probes hardware. It tries the IMEI first, then turns MAC,
 * Android ID or serial number into a name-based UUID, and falls back to a random UUID.
 * getMacAddress2 uses the same file for its own MAC cache. Most getters catch exceptions and
 * return an empty string instead of failing.
 */
package com.wx.common.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Static helpers with no fields; the only values kept between calls are in SharedPreferences.
 */
public class DeviceUtils {

    /**
     * Returns the id stored under device_id_new if there is one, otherwise derives and stores one,
     * so later calls return the same value until the app's data is cleared.
     */
    public static String getDeviceId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("device_id.xml", Context.MODE_PRIVATE);
        String deviceid = sp.getString("device_id_new", "");
        if (!TextUtils.isEmpty(deviceid)) {
            Log.e("DeviceUtils", "device_id 已存在:" + deviceid);
            return deviceid;
        }
        // The IMEI is used when present; an all-zero IMEI comes back empty from getImei and falls
        // through.
        deviceid = getImei(context);
        // 没有IMEI时，由MAC地址、Android ID或序列号生成
        if (TextUtils.isEmpty(deviceid)) {
            // MAC and Android ID are joined, e.g. "0a:ff:…" + "abc123"; the two listed address
            // comparisons can only match when the Android ID part is empty.
            String mac = getMacAddress2(context) + getAndroidId(context);
            if (TextUtils.isEmpty(mac) || "02:00:00:00:00:00".equals(mac) || "00:00:00:00:00:00".equals(mac)) {
                // The Wi-Fi MAC, and then the serial number, are tried only when the joined string
                // is empty or equals one of those two addresses.
                mac = getWifiMacAddress(context);
                if (TextUtils.isEmpty(mac)) {
                    mac = getSerialNumber();
                }
            }
            if (!TextUtils.isEmpty(mac)) {
                // Name-based UUID: the same source string always gives the same UUID, so deriving
                // again from unchanged inputs gives the same id.
                UUID uuid = UUID.nameUUIDFromBytes(mac.getBytes(StandardCharsets.UTF_8));
                deviceid = uuid.toString();
            } else {
                // No usable source, so a random id is used; it lasts only through the preference
                // write below.
                deviceid = UUID.randomUUID().toString();
            }
        }

        // commit() writes synchronously, so the id is on disk before it is returned.
        sp.edit().putString("device_id_new", deviceid).commit();
        return deviceid;
    }

    /**
     * Returns the MAC of the first interface named wlan0 or eth0, cached under device_mac. If that
     * first match has no hardware address it returns empty without checking the other name; any
     * exception also gives empty.
     */
    public static String getMacAddress2(Context context) {
        SharedPreferences sp = context.getSharedPreferences("device_id.xml", Context.MODE_PRIVATE);
        String mac = sp.getString("device_mac", "");
        if (!TextUtils.isEmpty(mac)) {
            return mac;
        }
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface nif = interfaces.nextElement();
                if ("wlan0".equals(nif.getName()) || "eth0".equals(nif.getName())) {
                    byte[] mac_bytes = nif.getHardwareAddress();
                    if (mac_bytes == null || mac_bytes.length == 0) {
                        return "";
                    }
                    StringBuilder res1 = new StringBuilder();
                    // %02X prints a byte as unsigned, so bytes {0x0A, (byte)0xFF} give "0A:FF:";
                    // the trailing colon is then removed and the text lower-cased to "0a:ff".
                    for (byte b : mac_bytes) {
                        res1.append(String.format("%02X:", b));
                    }
                    if (res1.length() > 0) {
                        res1.deleteCharAt(res1.length() - 1);
                    }
                    mac = res1.toString().toLowerCase(Locale.getDefault());
                    // apply() writes in the background; empty results are never cached, so a
                    // failed lookup is tried again on the next call.
                    sp.edit().putString("device_mac", mac).apply();
                    return mac;
                }
            }
        } catch (Exception e) {}

        return "";
    }

    /**
     * Returns the MAC from WifiManager's connection info, or empty when it is empty, equals one of
     * the two listed addresses, or the lookup throws.
     */
    public static String getWifiMacAddress(Context context) {
        try {
            WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            String wifiMac = wm.getConnectionInfo().getMacAddress();
            if (TextUtils.isEmpty(wifiMac) || "02:00:00:00:00:00".equals(wifiMac) || "00:00:00:00:00:00".equals(wifiMac)) {
                return "";
            }
            return wifiMac;
        } catch (Exception e) {}
        return "";
    }

    /**
     * Reads Build.SERIAL on API 9–25 and calls Build.getSerial by reflection on API 26 and up;
     * below API 9 nothing is read. Empty, "unknow" and "unknown" all become empty.
     */
    public static String getSerialNumber() {
        String serial = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            serial = Build.SERIAL;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                Class<?> c = Class.forName("android.os.Build");
                Method get = c.getMethod("getSerial");
                // getSerial is static, so the Class object given as receiver is ignored; any
                // exception leaves serial empty.
                serial = (String) get.invoke(c);
            } catch (Exception e) {}
        }
        if (TextUtils.isEmpty(serial) || "unknow".equals(serial) || "unknown".equals(serial)) {
            return "";
        }
        return serial;
    }

    /**
     * Returns the Android ID, or empty when the lookup throws, the value is empty, equals the one
     * listed fixed value, or is all zeros.
     */
    public static String getAndroidId(Context context) {
        String androidId = "";
        try {
            // The ANDROID_ID key is looked up through Settings.System, not Settings.Secure.
            androidId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {}
        // Because of the ^ and $ anchors, find() matches only strings made entirely of zeros, such
        // as "0000".
        if (TextUtils.isEmpty(androidId) || "9774d56d682e549c".equals(androidId) || Pattern.compile("^0+$").matcher(androidId).find()) {
            return "";
        }
        return androidId;
    }

    /**
     * With no active network getActiveNetworkInfo returns null, and the exception from getTypeName
     * is caught, giving empty.
     */
    public static String getNetworkType(Context context) {
        try {
            ConnectivityManager conMan =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = conMan.getActiveNetworkInfo();
            return netInfo.getTypeName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The IMEI is requested only on API 28 and below; on later versions, with no telephony
     * service, or when the call throws, nothing is read. An all-zero IMEI is returned as empty.
     */
    public static String getImei(Context context) {
        String imei = "";
        TelephonyManager mTelephonyMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            if (mTelephonyMgr != null) {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    imei = mTelephonyMgr.getDeviceId();
                }
            }
        } catch (Exception e) {}
        if (!TextUtils.isEmpty(imei)) {
            if (Pattern.compile("^0+$").matcher(imei).find()) {
                return "";
            }
        }
        return imei;
    }

    /**
     * URL-encodes Build.MODEL, e.g. "Pixel 5" becomes "Pixel+5"; "unknown" stays only if UTF-8
     * encoding is rejected.
     */
    public static String getModel() {
        String model = Build.MODEL;
        String ret = "unknown";
        try {
            ret = URLEncoder.encode(model, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static String getSdkVersion() {
        return Build.VERSION.SDK_INT + "";
    }

    public static String getOsName() {
        return "Android";
    }

    public static String getOsVersion() {
        try {
            return Build.VERSION.RELEASE;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * versionName of this app's own package; empty if the package lookup fails.
     */
    public static String getAppVersionName(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            return pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Width then height of the default display in pixels, e.g. "1080x2340"; empty if the service
     * or display lookup throws.
     */
    public static String getScreenResolution(Context context) {
        try {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            return display.getWidth() + "x" + display.getHeight();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
