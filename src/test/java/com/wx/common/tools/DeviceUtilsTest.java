/*
 * Robolectric tests of the device-information helpers, run against the test application. Values
 * are planted through shadows, system settings, reflection and shared preferences. Each getter is
 * then checked against what was planted or, where nothing was planted, against fixed defaults and
 * the build's own values.
 */
package com.wx.common.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;

import com.wx.oaid.helper.OaidHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DeviceUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void deviceIdIsMadeOnceAndKept() {
        String id = DeviceUtils.getDeviceId(context);
        assertFalse(id.isEmpty());
        // The id is stored in device_id.xml under device_id_new. Overwriting it there must change
        // what the next call returns, so a stored value wins over making a new one.
        SharedPreferences prefs = context.getSharedPreferences("device_id.xml", Context.MODE_PRIVATE);
        assertEquals(id, prefs.getString("device_id_new", null));
        prefs.edit().putString("device_id_new", "kept-id").commit();
        assertEquals("kept-id", DeviceUtils.getDeviceId(context));
    }

    @Test
    public void deviceFactsComeFromTheSystem() {
        ShadowBuild.setModel("Pixel 7");
        ShadowBuild.setSerial("SN123");
        Settings.System.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi.getConnectionInfo()).setMacAddress("aa:bb:cc:dd:ee:ff");
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        ReflectionHelpers.setField(network, "mTypeName", "WIFI");
        // Plants a stored MAC value that getMacAddress2 must return unchanged.
        context.getSharedPreferences("device_id.xml", Context.MODE_PRIVATE).edit().putString("device_mac", "12:34").commit();

        // The space in the model comes back as a plus, as form URL encoding writes it.
        assertEquals("Pixel+7", DeviceUtils.getModel());
        assertEquals("SN123", DeviceUtils.getSerialNumber());
        assertEquals("a1b2c3", DeviceUtils.getAndroidId(context));
        assertEquals("aa:bb:cc:dd:ee:ff", DeviceUtils.getWifiMacAddress(context));
        assertEquals("WIFI", DeviceUtils.getNetworkType(context));
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // With no active network, the type is an empty string rather than null.
        assertEquals("", DeviceUtils.getNetworkType(context));
        assertEquals("12:34", DeviceUtils.getMacAddress2(context));
        // Nothing is planted for the IMEI, so it comes back empty.
        assertEquals("", DeviceUtils.getImei(context));
        assertEquals("1.0", DeviceUtils.getAppVersionName(context));
        assertTrue(DeviceUtils.getScreenResolution(context).matches("\\d+x\\d+"));
        assertEquals(String.valueOf(Build.VERSION.SDK_INT), DeviceUtils.getSdkVersion());
        assertEquals("Android", DeviceUtils.getOsName());
        assertEquals(Build.VERSION.RELEASE, DeviceUtils.getOsVersion());
    }

    @Test
    public void oaidIsWhatTheHelperReports() {
        // Utils must hand back exactly what the OAID helper reports.
        assertEquals(OaidHelper.getInstance().getOaid(), new Utils().getOAID());
    }
}
