/*
 * Bridge object that GameUi exposes to the page's JavaScript as "android"; its annotated methods
 * turn page calls into SDK payments, role-data reports and logout. It holds the activity and the
 * login timestamp string. pay rewrites the product id from a fixed price table, fills a WXPayInfo
 * whose extra info comes from gJsonData, and hands it to the SDK. upload maps an action code to a
 * report type and submits role data stamped with the login timestamp.
 */
package com.weltatec.bzzgsy.huawei;

import android.util.Log;
import android.webkit.JavascriptInterface;

import com.wx.platform.WXCommPlatform;
import com.wx.platform.callback.WXPayListener;
import com.wx.platform.model.SubmitData;
import com.wx.platform.model.WXPayInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class JsModule {

    private String TAG = "Game ->JsModule -------------->";


    private final GameUi activity;
    /**
     * Seconds timestamp from GameUi.initGame; upload does nothing when it is empty, and it is sent
     * as the role creation time.
     */
    private final String time;

    public JsModule(GameUi activity, String time){
        this.activity = activity;
        this.time = time;
    }

    /**
     * 调用华为支付接囗
     * @param goodsName 商品名称
     * @param money 商品价格
     * @param order 订单号
     * @param player_id 角色ID
     * @param nickname 角色名字
     * @param server 服务器ID
     * @param level 角色等级
     * @param goodId 商品ID
     */
    @JavascriptInterface
    public void pay(String goodsName, String money, String order, String player_id, String nickname, String server, String level, String goodId){

        Log.e(TAG, "pay");
        Log.e(TAG, "goodsName:" + goodsName);
        Log.e(TAG, "money:" + money);
        Log.e(TAG, "order:" + order);
        Log.e(TAG, "player_id:" + player_id);
        Log.e(TAG, "nickname:" + nickname);
        Log.e(TAG, "server:" + server);
        Log.e(TAG, "level:" + level);

        // The goodId passed in from the page is overwritten only when money matches a table key
        // exactly: "6" gives "3", while "6.0" or " 6" matches nothing and the caller's goodId is
        // kept.
        Map<String, String> googleShop = googleShop();
        for (String moneys : googleShop.keySet()) {
            if(money.equals(moneys)) {
                goodId = googleShop.get(moneys);
                break;
            }
        }
        Log.e(TAG, "goodsId:" + goodId);

        WXPayInfo wxPayInfo = new WXPayInfo();

        wxPayInfo.setProductId(goodId); // 商品ID
        wxPayInfo.setProductName(goodsName); // 商品名称
        wxPayInfo.setProductDesc(goodsName); // 商品描述
        // Fixed ratio, sent the same for every product.
        wxPayInfo.setRatio(10); // 充值货币兑换比例,固定值
        wxPayInfo.setOrderId(order); // 游戏订单Id
        wxPayInfo.setRoleId(player_id); // 角色Id
        wxPayInfo.setRoleName(nickname); // 角色名称
        wxPayInfo.setRoleLevel(level); // 角色等级
        wxPayInfo.setServerId(server); // 区服Id
        // The server value is used both as the zone id and as the zone name.
        wxPayInfo.setServerName(server); // 区服Name
        wxPayInfo.setGoodsCount(1); // 购买个数
        wxPayInfo.setExtraInfo(gJsonData());
        // The price is money times 100, so "6" becomes 600; a money string that is not an integer,
        // such as "6.5", makes parseInt throw before the SDK is called.
        wxPayInfo.setPrice(Integer.parseInt(money) * 100);

        // The result is only logged; nothing is reported back to the page.
        WXCommPlatform.getInstance().pay(activity, wxPayInfo, new WXPayListener() {
            @Override
            public void onPaySuccess(String orderId) {
                Log.e(TAG,"支付成功" + orderId);
            }



            @Override
            public void onPayFailure(String s, String orderId) {
                Log.e(TAG,"支付失败" + s + ";@orderId:" + orderId);
            }
        });
    }


    /**
     * 构建支付附加信息
     * @return 包含支付回调地址的JSON字符串
     */
    public String gJsonData(){

        // Builds a one-key object holding the payment callback URL. JSONObject.toString writes "/"
        // as "\/", and the replace turns it back into a plain "/". On JSONException the exception
        // message is returned in place of JSON.
        try{
            JSONObject json = new JSONObject();
            json.put("payCall", "https://h5sdk.example/index.php/api/notify/pay/3540");

            // 去掉字符串中的反斜杠
            String res = json.toString();
            res = res.replace("\\/", "/");

            return res;
        } catch (JSONException e){
            e.printStackTrace();
            return e.getMessage();
        }
    }


    /**
     * 华为数据上报
     * @param action 上传类型(0 创建角色,1 进入游戏,2 角色升级)
     * @param level 角色等级
     * @param player_id 角色ID
     * @param nickname 角色名字
     * @param server 服务器名称
     */
    @JavascriptInterface
    public void upload(String action, String level, String player_id, String nickname, String server){
        // A new SubmitData is built on every call; an unknown action code, or an empty time, sends
        // nothing.
        SubmitData submitData = new SubmitData();
        if(time.length() != 0){
            Log.e(TAG, "time:" + time);
            Log.e(TAG, "type" + action);
            Log.e(TAG, "level" + level);
            Log.e(TAG, "player_id" + player_id);
            Log.e(TAG, "nickname" + nickname);
            Log.e(TAG, "server" + server);
            switch (action){
                // 创建角色
                case "0":

                    Log.e(TAG, "创建角色");
                    // The action codes do not equal the SDK type ids: "0" sends typeId 1, "1"
                    // sends 0 and "2" sends 2. All three cases otherwise fill the same fields: vip
                    // "0", party "无", online time "0", and the login timestamp as creation time.
                    submitData.setTypeId(1);
                    submitData.setRoleId(player_id); // 角色ID
                    submitData.setRoleName(nickname); // 角色名
                    submitData.setRoleLevel(level); // 角色等级
                    submitData.setZoneId(server);
                    submitData.setZoneName(server);
                    submitData.setVip("0"); // VIP信息
                    submitData.setPartyName("无");
                    submitData.setCreateRoleTime(time);
                    submitData.setOnLineTime("0");
                    // 上报角色数据
                    WXCommPlatform.getInstance().submitRoleData(activity, submitData);
                    break;

                // 进入游戏
                case "1":
                    // The enter-game report is sent only when player_id differs from nickname;
                    // Objects.equals treats two nulls as equal, so both being null also skips it.
                    if (!Objects.equals(player_id, nickname)) {
                        Log.e(TAG, "进入游戏");
                        submitData.setTypeId(0);
                        submitData.setRoleId(player_id); // 角色ID
                        submitData.setRoleName(nickname); // 角色名
                        submitData.setRoleLevel(level); // 角色等级
                        submitData.setZoneId(server);
                        submitData.setZoneName(server);
                        submitData.setVip("0"); // VIP信息
                        submitData.setPartyName("无");
                        submitData.setCreateRoleTime(time);
                        submitData.setOnLineTime("0");
                        // 上报角色数据
                        WXCommPlatform.getInstance().submitRoleData(activity, submitData);
                    }
                    break;


                // 角色升级
                case "2":

                    Log.e(TAG, "升级");
                    submitData.setTypeId(2); // 升级
                    submitData.setRoleId(player_id); // 角色ID
                    submitData.setRoleName(nickname); // 角色名
                    submitData.setRoleLevel(level); // 角色等级
                    submitData.setZoneId(server);
                    submitData.setZoneName(server);
                    submitData.setVip("0"); // VIP信息
                    submitData.setPartyName("无");
                    submitData.setCreateRoleTime(time);
                    submitData.setOnLineTime("0");
                    // 上报角色数据
                    WXCommPlatform.getInstance().submitRoleData(activity, submitData);
                    break;
            }
        }
    }


    /**
     * 华为注销接囗
     */
    @JavascriptInterface
    public void logout(){
        Log.e(TAG, "logout");
        // Runs GameUi.logout, which logs in again on success and reloads the game page.
        activity.logout();
    }


    /**
     * A new map is built on each pay call, keyed by the whole-number money string exactly as the
     * page sends it.
     */
    private Map<String, String> googleShop(){

        Map<String, String> shop = new HashMap<>();
        shop.put("188", "18");
        shop.put("98", "12");
        shop.put("148", "17");
        shop.put("118", "15");
        shop.put("6", "3");
        shop.put("18", "7");
        shop.put("328", "20");
        shop.put("50", "9");
        shop.put("648", "21");
        shop.put("3", "2");
        shop.put("68", "11");
        shop.put("1", "1");
        shop.put("60", "10");
        shop.put("8", "4");
        shop.put("128", "16");
        shop.put("198", "19");
        shop.put("100", "13");
        shop.put("12", "6");
        shop.put("108", "14");
        shop.put("10", "5");
        shop.put("30", "8");

        return shop;
    }
}
