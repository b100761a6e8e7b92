/*
 * Tests of the JavaScript bridge the game page calls, taken from a fresh GameUi's web view under
 * the name "android". Each call is checked through log messages. The platform logs pay and
 * role-report calls under its own tag, and the bridge logs the pay answer under another tag.
 */
package com.weltatec.bzzgsy.huawei;

import static com.weltatec.bzzgsy.huawei.GameUiTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsModuleTest {
    /**
     * The extraInfo that both pay tests expect, whatever arguments they pass.
     */
    private static final String PAY_CALL = "{\"payCall\":\"https://h5sdk.example/index.php/api/notify/pay/3540\"}";

    private JsModule page;

    @Before
    public void startGame() {
        GameUi activity = Robolectric.buildActivity(GameUi.class).setup().get();
        page = (JsModule) shadowOf(activity.<android.webkit.WebView>findViewById(R.id.root_web_view))
                .getJavascriptInterface("android");
    }

    private List<String> reports() {
        // Keeps only role reports and drops the platform's lifecycle messages.
        return logs("WXCommPlatform").stream().filter(msg -> msg.startsWith("submitRoleData")).toList();
    }

    @Test
    public void payTakesTheGoodsIdFromTheMoneyAndLogsTheUnpaidAnswer() {
        // A money value of 648 replaces the given goods id 99 with 21 and is sent as 64800, in
        // hundredths. The platform answers unpaid, and the bridge logs that answer with the order
        // id.
        page.pay("钻石", "648", "order-1", "p1", "nick", "s1", "10", "99");
        assertTrue(logs("WXCommPlatform").contains(
                "pay productId=21 price=64800 orderId=order-1 extraInfo=" + PAY_CALL));
        assertTrue(logs("Game ->JsModule -------------->").contains("支付失败未支付;@orderId:order-1"));
    }

    @Test
    public void payKeepsTheGivenGoodsIdForMoneyOutsideTheTable() {
        page.pay("钻石", "7", "order-2", "p1", "nick", "s1", "10", "99");
        // A money value of 7 has no table entry, so 99 is kept; the price still scales, from 7 to
        // 700.
        assertTrue(logs("WXCommPlatform").contains("pay productId=99 price=700 orderId=order-2 extraInfo=" + PAY_CALL));
    }

    @Test
    public void uploadReportsCreateEnterAndLevelUp() {
        page.upload("0", "1", "p1", "nick", "s1");
        page.upload("1", "5", "p1", "nick", "s1");
        page.upload("2", "6", "p1", "nick", "s1");
        // Action 0 reports type 1, action 1 reports type 0 and action 2 reports type 2. The level
        // passes through unchanged, and the reports appear in call order.
        assertEquals(List.of("submitRoleData type=1 roleId=p1 roleName=nick level=1 zone=s1",
                "submitRoleData type=0 roleId=p1 roleName=nick level=5 zone=s1",
                "submitRoleData type=2 roleId=p1 roleName=nick level=6 zone=s1"), reports());
    }

    @Test
    public void uploadSkipsEnteringWithoutARoleNameAndUnknownActions() {
        // The first call passes the role id again as the name, and action 9 is unknown; neither
        // may produce a report.
        page.upload("1", "1", "p1", "p1", "s1");
        page.upload("9", "1", "p1", "nick", "s1");
        assertEquals(List.of(), reports());
    }
}
