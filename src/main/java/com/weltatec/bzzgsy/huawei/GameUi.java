/*
 * Hosts the game page in a full-screen WebView and drives the WXCommPlatform SDK around it.
 * onCreate sets up the window and the WebView with a loading image showing, then calls initSDK. A
 * successful SDK init calls login, and a successful login calls initGame, which builds the game
 * URL from the user's uid, session id, data and a seconds timestamp, loads it, and exposes a
 * JsModule to the page as "android". Every lifecycle override calls super and then forwards to the
 * SDK singleton, the back key goes through the SDK's exit flow, and logout (called from JsModule)
 * runs login again when it succeeds.
 */
package com.weltatec.bzzgsy.huawei;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.wx.platform.WXCommPlatform;
import com.wx.platform.callback.WXAccountListener;
import com.wx.platform.callback.WXExitListener;
import com.wx.platform.callback.WXInitListener;
import com.wx.platform.callback.WXLoginListener;
import com.wx.platform.callback.WXLogoutListener;
import com.wx.platform.model.WXUser;

import java.util.Calendar;

public class GameUi extends Activity {

    /**
     * Tag shared by every log line in this activity.
     */
    private final String TAG = "Game-------------->";

    /**
     * Hidden until initGame runs after a successful login.
     */
    private WebView webView;
    /**
     * Loading image shown until initGame swaps it for the WebView.
     */
    private ImageView imageView;

    @SuppressLint({"SetJavaScriptEnabled", "ObsoleteSdkInt"})
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 全面屏做特定处理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // On Android 9 and later the content extends into the display cutout on the short
            // edges and lays out behind the system bars, so the game fills notched screens.
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        // The layout, both view ids, the background drawable and the URL string are all looked up
        // by name at runtime; if a name is missing, getIdentifier returns 0 and the call that uses
        // it fails.
        setContentView(getResources().getIdentifier("ui_game", "layout", getPackageName()));

        // 初始化WebView Id
        webView = findViewById(getResources().getIdentifier("root_web_view", "id", getPackageName()));

        // 初始化Loading图片
        imageView = findViewById(getResources().getIdentifier("gameBg", "id", getPackageName()));
        // Initial state while the SDK initialises and logs in; initGame reverses both
        // visibilities.
        imageView.setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);

        // 保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        WebSettings webSettings = webView.getSettings();

        // 关掉WebView远程调试
        WebView.setWebContentsDebuggingEnabled(false);

        // Gives the page's scripts localStorage and sessionStorage.
        webSettings.setDomStorageEnabled(true);

        // 开启JS / 图片
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);

        webSettings.setDefaultTextEncodingName("UTF-8"); // 设置默认WebView字体编码
        // A fixed zoom of 100 keeps the system font-size setting from scaling the page's text.
        webSettings.setTextZoom(100); // 设置默认WebView字体大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);

        // 允许混合内容加载
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets a secure page still load some insecure subresources such as
            // images.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // The transparent color is replaced by the "bg" drawable on the next line, which shows
        // behind the page while it loads.
        webView.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
        webView.setBackgroundResource(getResources().getIdentifier("bg", "drawable", getPackageName()));
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);


        // Started only after the views exist, because the init, login and initGame callbacks chain
        // into code that uses webView and imageView.
        initSDK();
    }

    /**
     * 初始化
     */
    private void initSDK(){
        // Init failure only logs, so login is never attempted and the loading image stays up.
        WXCommPlatform.getInstance().onCreate(this, new WXInitListener() {
            @Override
            public void onInitSuccess() {
                Log.i(TAG,"初始化成功");
                // 初始化成功之后自动触发登录接囗
                login();
            }


            @Override
            public void onInitFailure(String s) {
                Log.i(TAG,"初始化失败");
            }
        });

        // 添加账号监听器
        WXCommPlatform.getInstance().addAccountListener(new WXAccountListener() {
            // onTimeOver closes the activity outright; onAccountLogout only logs and changes
            // nothing else.
            @Override
            public void onTimeOver() {
                Log.i(TAG,"帐号进入防沉迷状态,游戏方务必关闭游戏,强制下线");
                finish();
            }

            @Override
            public void onAccountLogout() {
                Log.i(TAG,"渠道SDK内触发的注销回调");
            }
        });
    }


    /**
     * 登录接口
     */
    private void login(){

        // On success the user's uid, session id and data go straight to initGame; on failure the
        // message is logged and nothing retries.
        WXCommPlatform.getInstance().login(GameUi.this, new WXLoginListener() {
            @Override
            public void onLoginSuccess(WXUser wxUser) {
                // 用户uid:游戏中用于唯一标识用户的字段
                // 用户授权之后返回的SessionId
                // 用户用户信息
                Log.i(TAG,"登录成功:@uid:" + wxUser.getUid() + ",@data:" + wxUser.getData());

                //游戏加载页面
                initGame(wxUser.getUid(), wxUser.getSessionId(), wxUser.getData());
            }


            @Override
            public void onLoginFailure(String s) {
                Log.i(TAG,s);
            }
        });
    }


    /**
     * 入参：wxUser.getUid() → uid
     * wxUser.getSessionId() → sessionid
     * wxUser.getData() → data
     * time
     *
     * @param uid   wxUser.getUid()
     * @param sessionId wxUser.getSessionId()
     * @param data  wxUser.getData()
     */

    private void initGame(String uid, String sessionId, String data){
        // The query string is appended directly to this resource value, so the value must already
        // end where parameters can follow.
        String url = getString(getResources().getIdentifier("app_url", "string", getPackageName()));

        Calendar rightNow = Calendar.getInstance();
        // Seconds since the epoch, truncated: 1,700,000,000,999 ms gives "1700000000". The same
        // string is later used as the role creation time.
        long time = rightNow.getTimeInMillis() / 1000;
        String timeStamp = String.valueOf(time);

        // 构建URL
        url = url + "site=yxlyqdsw_data&&uid=" + Uri.encode(uid) + "&&sessionid=" + Uri.encode(sessionId) + "&&data=" + Uri.encode(data) + "&&time=" + timeStamp;
        // The parameters are joined with "&&"; only uid, sessionid and data are percent-encoded by
        // Uri.encode, while site and time are appended as they are.
        webView.loadUrl(url);
        Log.e(TAG, "loadUrl uid=" + uid + "&&time=" + timeStamp);
        // The WebView becomes visible as soon as loading starts, not when the page finishes.
        webView.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.GONE);
        // The timestamp handed to JsModule is the same one put in the URL, so page and reports
        // share one value.
        webView.addJavascriptInterface(new JsModule(this, timeStamp), "android");
    }

    @Override
    protected void onStart() {
        super.onStart();
        WXCommPlatform.getInstance().onStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        WXCommPlatform.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        WXCommPlatform.getInstance().onPause(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        WXCommPlatform.getInstance().onRestart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        WXCommPlatform.getInstance().onStop(this);
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy and before the SDK is told the activity
        // is going away.
        webView.destroy();
        super.onDestroy();
        WXCommPlatform.getInstance().onDestroy(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        WXCommPlatform.getInstance().onNewIntent(this, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        WXCommPlatform.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        WXCommPlatform.getInstance().onRestoreInstanceState(this, savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        WXCommPlatform.getInstance().onSaveInstanceState(this, outState);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        WXCommPlatform.getInstance().onConfigurationChanged(this, newConfig);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        WXCommPlatform.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes Back, so the activity only closes through the SDK callbacks:
        // onGameExit shows this activity's own dialog, onExitSuccess finishes, and onExitFailure
        // leaves the game running.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            WXCommPlatform.getInstance().exit(this, new WXExitListener() {
                @Override
                public void onGameExit() {
                    // 渠道SDK不提供退出界面,由游戏自行定制
                    Log.e(TAG,"显示游戏退出提示界面");
                    showCPExitView();
                }


                @Override
                public void onExitSuccess() {
                    Log.e(TAG,"SDK退出成功");
                    // 渠道SDK提供退出界面
                    finish();
                }


                @Override
                public void onExitFailure(String s) {
                    Log.e(TAG,"onExitFailure resultMsg:" + s);
                }
            });
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 游戏方自定义的游戏退出提示界面
     */
    private void showCPExitView(){

        // The positive button finishes the activity; the negative button only logs, and the dialog
        // closes itself.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("系统提示");
        builder.setMessage("是否退出游戏？");

        builder.setPositiveButton("退出游戏", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                Log.e(TAG,"游戏退出 finish()");
                finish();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                Log.e(TAG,"退出取消");
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }



    /**
     * 注销接囗
     */
    public void logout(){

        // Public so JsModule can call it. A successful logout runs login again, which on success
        // calls initGame, reloading the page with the new credentials and adding a fresh JsModule.
        WXCommPlatform.getInstance().logout(this, new WXLogoutListener() {
            @Override
            public void onLogoutSuccess() {
                Log.e(TAG, "注销成功,注销游戏,调用登录接口,执行登录逻辑");
                login();
            }


            @Override
            public void onLogoutFailure(String resultMsg) {
                Log.e(TAG, "onLogoutFailure resultMsg" + resultMsg);
            }
        });
    }

}
