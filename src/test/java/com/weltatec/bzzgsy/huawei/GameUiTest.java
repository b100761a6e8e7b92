/*
 * Robolectric tests that drive the GameUi activity and check it through the web view's shadow, the
 * dialogs it shows and the messages logged under fixed tags. Each test starts from a fresh
 * activity built by startGame. The static helpers for reading logs, reaching the account listener
 * and clicking the latest dialog are also used by the other test classes. The platform singleton
 * signs in with the device id and a new random session each time, so URLs are checked by prefix
 * and pattern, not whole.
 */
package com.weltatec.bzzgsy.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.wx.common.tools.DeviceUtils;
import com.wx.platform.WXCommPlatform;
import com.wx.platform.callback.WXAccountListener;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameUiTest {
    private ActivityController<GameUi> controller;
    private GameUi activity;
    private WebView webView;

    @Before
    public void startGame() {
        // setup() takes the activity through create, start and resume, so the first sign-in and
        // page load are done before any test body reads the URL.
        controller = Robolectric.buildActivity(GameUi.class).setup();
        activity = controller.get();
        webView = activity.findViewById(R.id.root_web_view);
    }

    /**
     * Returns only the message text of each entry logged under the tag, in logged order.
     */
    public static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /** The account listener the activity handed to the SDK, to fire the SDK's own events. */
    public static WXAccountListener accountListener() throws Exception {
        // Reads the private field by reflection. addAccountListener overwrites that field, so it
        // holds the listener of the activity built most recently.
        Field field = WXCommPlatform.class.getDeclaredField("accountListener");
        field.setAccessible(true);
        return (WXAccountListener) field.get(WXCommPlatform.getInstance());
    }

    private String gamePrefix() {
        // Stops at sessionid= because each sign-in makes a new random session id, so only the part
        // before it is fixed.
        return activity.getString(R.string.app_url) + "site=yxlyqdsw_data&&uid=" + DeviceUtils.getDeviceId(activity)
                + "&&sessionid=";
    }

    @Test
    public void startSignsInAndLoadsTheGameWithTheBridge() {
        String url = shadowOf(webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith(gamePrefix()));
        // sessionid and data must each be non-empty and free of &, and time must be exactly ten
        // digits at the end of the URL.
        assertTrue(url, url.matches(".*&&sessionid=[^&]+&&data=[^&]+&&time=\\d{10}"));
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.gameBg).getVisibility());
        assertTrue(shadowOf(webView).getJavascriptInterface("android") instanceof JsModule);
    }

    @Test
    public void backKeyOpensTheExitDialogThatCancelsOrFinishes() {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // onKeyDown must return true to consume the back key; the dialog it opens is then answered
        // through the latest alert dialog.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        clickLatestDialog(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(logs("Game-------------->").contains("退出取消"));
        assertFalse(activity.isFinishing());

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        clickLatestDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    public static void clickLatestDialog(int which) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Idling the main looper runs what the click posted, such as a finish, before the caller
        // asserts.
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void channelLogoutIsLoggedAndTimeOverFinishes() throws Exception {
        // A channel logout is only logged; the activity finishes only on time-over.
        accountListener().onAccountLogout();
        assertTrue(logs("Game-------------->").contains("渠道SDK内触发的注销回调"));
        assertFalse(activity.isFinishing());
        accountListener().onTimeOver();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pageLogoutSignsInAgainAndReloadsTheGame() {
        String first = shadowOf(webView).getLastLoadedUrl();
        ((JsModule) shadowOf(webView).getJavascriptInterface("android")).logout();
        String second = shadowOf(webView).getLastLoadedUrl();
        assertNotEquals(first, second);
        assertTrue(second, second.startsWith(gamePrefix()));
    }

    @Test
    public void lifecycleAndSystemEventsAreHandedToTheSdk() {
        Bundle state = new Bundle();
        // onActivityResult and onRequestPermissionsResult are called directly because the
        // controller chain has no step for them.
        controller.saveInstanceState(state).pause().stop().restart().restoreInstanceState(state)
                .newIntent(new Intent()).resume();
        activity.onActivityResult(1, 0, null);
        activity.onRequestPermissionsResult(1, new String[0], new int[0]);
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape).destroy();
        // containsAll checks presence only, so neither the order of the calls nor any repeats are
        // checked.
        assertTrue(logs("WXCommPlatform").containsAll(List.of("onStart", "onResume", "onSaveInstanceState",
                "onPause", "onStop", "onRestart", "onRestoreInstanceState", "onNewIntent", "onActivityResult",
                "onRequestPermissionsResult", "onConfigurationChanged", "onDestroy")));
    }
}
