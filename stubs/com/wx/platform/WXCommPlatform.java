/*
 * Stand-in for the channel SDK's platform (a sign-in and billing service that can't be had here).
 * It signs a guest in on this device, keeps a bound flag per uid, never takes a payment (every order
 * answers unpaid) and logs the role reports and lifecycle calls it is handed.
 */
package com.wx.platform;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.wx.common.tools.DeviceUtils;
import com.wx.platform.callback.WXAccountListener;
import com.wx.platform.callback.WXBindCallListener;
import com.wx.platform.callback.WXExitListener;
import com.wx.platform.callback.WXInitListener;
import com.wx.platform.callback.WXLoginListener;
import com.wx.platform.callback.WXLogoutListener;
import com.wx.platform.callback.WXPayListener;
import com.wx.platform.callback.WXQueryBindingStatusListener;
import com.wx.platform.model.SubmitData;
import com.wx.platform.model.WXPayInfo;
import com.wx.platform.model.WXUser;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class WXCommPlatform {
    private static final String TAG = "WXCommPlatform";
    private static final String NOT_SIGNED_IN = "未登录";
    private static final WXCommPlatform INSTANCE = new WXCommPlatform();

    /** Kept as the SDK keeps it, to report a channel logout or a time-over; nothing here fires it. */
    private WXAccountListener accountListener;
    private WXUser user;
    private final Set<String> boundUids = new HashSet<>();

    public static WXCommPlatform getInstance() {
        return INSTANCE;
    }

    public void onCreate(Activity activity, WXInitListener listener) {
        Log.i(TAG, "onCreate");
        listener.onInitSuccess();
    }

    public void addAccountListener(WXAccountListener listener) {
        accountListener = listener;
    }

    /** Signs a guest in on the UI thread, as a sign-in screen would, with a new session each time. */
    public void login(final Activity activity, final WXLoginListener listener) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                user = new WXUser(DeviceUtils.getDeviceId(activity), "游客", UUID.randomUUID().toString(), "guest");
                listener.onLoginSuccess(user);
            }
        });
    }

    public void logout(Activity activity, WXLogoutListener listener) {
        if (user == null) {
            listener.onLogoutFailure(NOT_SIGNED_IN);
            return;
        }
        user = null;
        listener.onLogoutSuccess();
    }

    public void bind(Activity activity, WXBindCallListener listener) {
        if (user == null) {
            listener.onBindFailure(NOT_SIGNED_IN);
            return;
        }
        boundUids.add(user.getUid());
        listener.onBindSucceed(user.getUid());
    }

    public void queryBindingStatus(WXQueryBindingStatusListener listener) {
        if (user == null) {
            listener.onFailure(NOT_SIGNED_IN);
            return;
        }
        listener.onSucceed(boundUids.contains(user.getUid()));
    }

    /** The billing stand-in takes no payment: every order answers unpaid with its own order id. */
    public void pay(Activity activity, WXPayInfo payInfo, WXPayListener listener) {
        Log.i(TAG, "pay productId=" + payInfo.getProductId() + " price=" + payInfo.getPrice()
                + " orderId=" + payInfo.getOrderId() + " extraInfo=" + payInfo.getExtraInfo());
        listener.onPayFailure("未支付", payInfo.getOrderId());
    }

    /** There is no exit screen here, so the game shows its own. */
    public void exit(Activity activity, WXExitListener listener) {
        listener.onGameExit();
    }

    public void submitRoleData(Activity activity, SubmitData data) {
        Log.i(TAG, "submitRoleData type=" + data.getTypeId() + " roleId=" + data.getRoleId() + " roleName="
                + data.getRoleName() + " level=" + data.getRoleLevel() + " zone=" + data.getZoneId());
    }

    public void onStart(Activity activity) {
        Log.i(TAG, "onStart");
    }

    public void onResume(Activity activity) {
        Log.i(TAG, "onResume");
    }

    public void onPause(Activity activity) {
        Log.i(TAG, "onPause");
    }

    public void onRestart(Activity activity) {
        Log.i(TAG, "onRestart");
    }

    public void onStop(Activity activity) {
        Log.i(TAG, "onStop");
    }

    public void onDestroy(Activity activity) {
        Log.i(TAG, "onDestroy");
    }

    public void onNewIntent(Activity activity, Intent intent) {
        Log.i(TAG, "onNewIntent");
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult");
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
        Log.i(TAG, "onConfigurationChanged");
    }

    public void onSaveInstanceState(Activity activity, Bundle outState) {
        Log.i(TAG, "onSaveInstanceState");
    }

    public void onRestoreInstanceState(Activity activity, Bundle savedInstanceState) {
        Log.i(TAG, "onRestoreInstanceState");
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        Log.i(TAG, "onRequestPermissionsResult");
    }
}
