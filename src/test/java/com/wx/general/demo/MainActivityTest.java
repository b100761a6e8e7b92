/*
 * Tests of the demo screen, whose buttons each call the platform and write its answer into one
 * result text view. Tests click a button and read that view at once, so each answer must be
 * written before performClick returns. The signed-in user and the bound uids sit on the platform
 * singleton, so the order of steps within a test matters.
 */
package com.wx.general.demo;

import static com.weltatec.bzzgsy.huawei.GameUiTest.accountListener;
import static com.weltatec.bzzgsy.huawei.GameUiTest.clickLatestDialog;
import static com.weltatec.bzzgsy.huawei.GameUiTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.TextView;

import com.weltatec.bzzg.baidu.R;
import com.wx.common.tools.DeviceUtils;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void open() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private String result() {
        return ((TextView) activity.findViewById(R.id.result)).getText().toString();
    }

    private String click(int id) {
        activity.findViewById(id).performClick();
        return result();
    }

    @Test
    public void openingInitialisesTheSdk() {
        assertEquals("初始化成功", result());
    }

    @Test
    public void eachButtonShowsTheSdkAnswer() {
        assertEquals("初始化成功", click(R.id.init));
        String uid = DeviceUtils.getDeviceId(activity);
        // Sign-in uses the device id as the uid, so the message can be checked up to the name.
        assertTrue(click(R.id.login).startsWith("登录成功:@uid:" + uid + ",@name:"));
        // The binding status is read before and after bind: false, then true for the signed-in
        // uid.
        assertEquals("查询成功，绑定状态为: false", click(R.id.p_demo_bt_binding_phone_status));
        assertEquals("绑定成功:" + uid, click(R.id.p_demo_bt_binding));
        assertEquals("查询成功，绑定状态为: true", click(R.id.p_demo_bt_binding_phone_status));
        assertEquals("点击上报", click(R.id.SubmitUserInfo));
        // The report button sends fixed role values, which show up in the platform's log.
        assertTrue(logs("WXCommPlatform").contains("submitRoleData type=0 roleId=001 roleName=测试角色名 level=50 zone=1"));
        // The platform answers every order unpaid; the order id is checked only as the fixed
        // prefix followed by thirteen digits.
        assertTrue(click(R.id.pay_money).matches("支付失败:未支付;@orderId:2019\\d{13}"));
        assertEquals("注销成功", click(R.id.logout));
    }

    @Test
    public void logoutBindAndStatusFailBeforeASignIn() {
        click(R.id.logout); // signs out whoever an earlier test left signed in
        // With no user signed in, logout fails with the platform's not-signed-in message. Bind and
        // status give the same message, each with its own prefix.
        assertEquals("未登录", click(R.id.logout));
        assertEquals("绑定失败:未登录", click(R.id.p_demo_bt_binding));
        assertEquals("查询失败: 未登录", click(R.id.p_demo_bt_binding_phone_status));
    }

    @Test
    public void exitOpensTheGameDialogThatCancelsOrFinishes() {
        assertEquals("显示游戏退出提示界面", click(R.id.exit));
        clickLatestDialog(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        click(R.id.exit);
        // The negative button only closes the dialog; the positive one writes the exit message and
        // finishes the activity.
        clickLatestDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("游戏退出 finish()", result());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void accountEventsShowAndLifecycleIsHandedOn() throws Exception {
        accountListener().onAccountLogout();
        assertEquals("渠道SDK内触发的注销回调", result());
        accountListener().onTimeOver();
        assertTrue(activity.isFinishing());
        // onPause, onStop and onDestroy are still handed to the platform after the finish.
        controller.pause().stop().destroy();
        assertTrue(logs("WXCommPlatform").containsAll(List.of("onPause", "onStop", "onDestroy")));
    }
}
