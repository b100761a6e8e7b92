/*
 * Demo screen that drives the WXCommPlatform singleton and shows each outcome as text. onCreate
 * starts platform setup and registers an account listener whose time-out callback closes the
 * activity. Button clicks are sent by view id to init, login, logout, role-data submit, exit, pay,
 * bind and binding-status calls. Each reports back through a listener into AlertShow, which logs
 * and updates the result TextView. Lifecycle, result, configuration, saved-state, intent and
 * permission callbacks are passed on to the platform with this activity.
 */
package com.wx.general.demo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.weltatec.bzzg.baidu.R;
import com.wx.platform.WXCommPlatform;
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

public class MainActivity extends Activity{
	protected static final String TAG = "WXPlay800";
	/**
	 * Set to this in onCreate; the platform calls pass it as their activity.
	 */
	private Activity ctx; //定义Activity对象引用，方便访问Activity提供的相关方法
	/**
	 * Null until findViewById runs in onCreate; AlertShow checks for that.
	 */
	TextView resultTV = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before content is added, so this call comes before
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题

		super.onCreate(savedInstanceState);
		setContentView(R.layout.channel_main);

		// Assigned before the platform onCreate call that receives it.
		ctx = this;
		resultTV = findViewById(R.id.result);

		//初始化
		WXCommPlatform.getInstance().onCreate(ctx, new WXInitListener() {
			@Override
			public void onInitSuccess() {
				AlertShow("初始化成功");
			}

			@Override
			public void onInitFailure(String msg) {
				AlertShow(msg);
			}
		});


		// 增加登出的监听
		WXCommPlatform.getInstance().addAccountListener(new WXAccountListener(){
			/**
			 * 渠道SDK发起的注销回调
			 */
			@Override
			public void onAccountLogout() {
				AlertShow("渠道SDK内触发的注销回调");
			}

			// Unlike onAccountLogout, this callback also ends the activity after the notice.
			@Override
			public void onTimeOver() {
				AlertShow("帐号进入防沉迷状态,游戏方必关闭游戏,强制下线");

				// 强制下线
				finish();
			}
		});
	}

	/**
	 * Public handler taking a View, the form a layout onClick attribute calls; the clicked view's
	 * id picks one platform call, and any other id returns without doing anything.
	 */
	public void OnButtonClick(View view){
		switch (view.getId()) {
			case R.id.init:
				AlertShow("点击初始化");
				// Runs initialisation again with a new listener; the listener from onCreate is not
				// reused.
				WXCommPlatform.getInstance().onCreate(ctx,
						new WXInitListener() {
							@Override
							public void onInitSuccess() {
								AlertShow("初始化成功");
							}

							@Override
							public void onInitFailure(String msg) {
								AlertShow(msg);
							}
						});
				break;

			case R.id.login:
				AlertShow("点击登录");
				// On success the user's uid, name and data are shown; on failure only the message.
				WXCommPlatform.getInstance().login(ctx,
						new WXLoginListener() {
							@Override
							public void onLoginSuccess(WXUser user) {
								AlertShow("登录成功:" + "@uid:" + user.getUid()
										+ ",@name:" + user.getName() + ",@data:"
										+ user.getData());
							}

							@Override
							public void onLoginFailure(String msg) {
								AlertShow(msg);
							}
						});
				break;

			case R.id.logout:
				AlertShow("点击注销");
				WXCommPlatform.getInstance().logout(ctx,
						new WXLogoutListener() {
							@Override
							public void onLogoutSuccess() {
								AlertShow("注销成功");
							}

							@Override
							public void onLogoutFailure(String msg) {
								AlertShow(msg);
							}
						});
				break;

			case R.id.SubmitUserInfo:
				AlertShow("点击上报");
				// Fixed sample role values; submitRoleData takes no listener, so nothing reports
				// whether the submit worked.
				SubmitData submitData = new SubmitData();
				// 上报类型
				submitData.setTypeId(0);

				// 当前登录的玩家角色ID
				submitData.setRoleId("001");

				// 当前登录的玩家角色名
				submitData.setRoleName("测试角色名");

				// 当前登录的玩家角色等级
				submitData.setRoleLevel("50");

				// 当前登录的游戏区服ID
				submitData.setZoneId("1");

				// 当前登录的游戏区服名称
				submitData.setZoneName("测试服务器名称");

				// 当前角色的VIP等级
				submitData.setVip("1");

				// 当前帮派名称
				submitData.setPartyName("测试帮派");

				// 角色创建时间
				submitData.setCreateRoleTime("123456790");
				submitData.setOnLineTime("60");

				WXCommPlatform.getInstance().submitRoleData(ctx, submitData);
				break;

			case R.id.exit:
				AlertShow("点击退出");
				// Three outcomes: onExitSuccess finishes at once, onGameExit leaves the choice to
				// the game's own dialog, and onExitFailure only shows the message.
				WXCommPlatform.getInstance().exit(ctx, new WXExitListener() {
					@Override
					public void onExitSuccess() {
						AlertShow("SDK退出成功");
						finish();
					}

					@Override
					public void onGameExit() {
						AlertShow("显示游戏退出提示界面");
						/*
						 * 显示游戏自己的退出提示框
						 */
						showCPExitView();
					}

					@Override
					public void onExitFailure(String msg) {
						AlertShow(msg);
					}
				});
				break;
			case R.id.pay_money:
				AlertShow("点击充值");
				// Sample order with fixed product and role strings. The order id is "2019"
				// followed by the current time in milliseconds, so each click gets a new one. The
				// price is 100 * 1 = 100 for a goods count of 1.
				WXPayInfo payInfo = new WXPayInfo();

				// 商品id
				payInfo.setProductId("com.qtz.game.jltx.60yb");

				// 商品名称
				payInfo.setProductName("钻石");

				// 商品描述
				payInfo.setProductDesc("充值27大堆钻石");

				// 充值比例
				payInfo.setRatio(10);

				// 游戏方订单号
				payInfo.setOrderId("2019"+System.currentTimeMillis());

				// 当前登录的玩家角色ID
				payInfo.setRoleId("26845412");

				// 当前登录的玩家角色名称
				payInfo.setRoleName("令狐小冲");

				// 当前登录的玩家角色等级
				payInfo.setRoleLevel("69");

				// 当前游戏角色所在服务器的ID
				payInfo.setServerId("128");

				// 当前游戏角色所在服务器的名称
				payInfo.setServerName("s128\u00a0重生之地");

				// 购买道具的数量
				payInfo.setGoodsCount(1);

				// 透传字段
				payInfo.setExtraInfo("");

				// 当前购买商品的总金额
				payInfo.setPrice(100 * 1);

				// Success shows its message as the order id; failure shows both the message and
				// the order id.
				WXCommPlatform.getInstance().pay(ctx, payInfo,
						new WXPayListener() {
							@Override
							public void onPaySuccess(String msg) {
								AlertShow("支付成功:" + "@orderId:" + msg);
							}

							@Override
							public void onPayFailure(String msg, String orderId) {
								AlertShow("支付失败:" + msg + ";@orderId:" + orderId);
							}
						});
				break;
			// bind needs the activity and reports a success text or an error message through its
			// listener.
			case R.id.p_demo_bt_binding:
				//绑定
				WXCommPlatform.getInstance().bind(ctx, new WXBindCallListener() {
					@Override
					public void onBindSucceed(String info) {
						AlertShow("绑定成功:" + info);
					}

					@Override
					public void onBindFailure(String errorMsg) {
						AlertShow("绑定失败:" + errorMsg);
					}
				});
				break;
			// queryBindingStatus takes no activity, only a listener that receives a boolean status
			// or an error message.
			case R.id.p_demo_bt_binding_phone_status:
				//查询绑定状态
				WXCommPlatform.getInstance().queryBindingStatus(new WXQueryBindingStatusListener() {

					@Override
					public void onSucceed(boolean bindingStatus) {
						AlertShow("查询成功，绑定状态为: " + bindingStatus);
					}

					@Override
					public void onFailure(String errorMsg) {
						AlertShow("查询失败: " + errorMsg);
					}
				});
				break;
			default:
				return;
		}
	}

	/**
	 * Logs at error level under "Test" and puts the message in the result view when it exists;
	 * each message replaces the one before.
	 */
	public void AlertShow(String msg){
		Log.e("Test", msg);
		if(resultTV != null){
			resultTV.setText(msg);
		}
	}

	/**
	 * onStop through onStart each call super first, then pass the same event to the platform.
	 */
	public void onStop() {
		super.onStop();
		WXCommPlatform.getInstance().onStop(ctx);
	}

	public void onDestroy() {
		super.onDestroy();
		WXCommPlatform.getInstance().onDestroy(ctx);
	}

	public void onResume() {
		super.onResume();
		WXCommPlatform.getInstance().onResume(ctx);
	}

	public void onPause() {
		super.onPause();
		WXCommPlatform.getInstance().onPause(ctx);
	}

	public void onRestart() {
		super.onRestart();
		WXCommPlatform.getInstance().onRestart(ctx);
	}

	@Override
	protected void onStart() {
		super.onStart();
		WXCommPlatform.getInstance().onStart(ctx);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		WXCommPlatform.getInstance().onActivityResult(ctx, requestCode,
				resultCode, data);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// The new configuration is passed on after the default handling.
		WXCommPlatform.getInstance().onConfigurationChanged(ctx, newConfig);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The platform gets the same Bundle the activity saved into, and the same one is passed
		// back on restore.
		WXCommPlatform.getInstance().onSaveInstanceState(ctx, outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		WXCommPlatform.getInstance()
				.onRestoreInstanceState(ctx, savedInstanceState);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// The new intent is passed straight to the platform.
		WXCommPlatform.getInstance()
				.onNewIntent(this, intent);
	}

	// 6.0权限申请回调
	@SuppressLint("Override")
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Permission results go straight to the platform with the request code and both arrays.
		WXCommPlatform.getInstance().onRequestPermissionsResult(ctx,requestCode,permissions,grantResults);
	}


	/**
	 * 简单的退出面板
	 */
	private void showCPExitView(){
		// The game's own confirmation dialog, shown from onGameExit: the positive button finishes
		// the activity, the negative one only shows a cancel notice.
		AlertDialog.Builder dlg = new AlertDialog.Builder(this);
		dlg.setTitle("系统提示");
		dlg.setMessage("是否退出游戏？");
		dlg.setPositiveButton("退出游戏",new DialogInterface.OnClickListener(){
			@Override
			public void onClick(DialogInterface dialog,int id){
				AlertShow("游戏退出 finish()");
				finish();
			}
		});
		dlg.setNegativeButton("取消",new DialogInterface.OnClickListener(){
			@Override
			public void onClick(DialogInterface dialog,int id){
				AlertShow("退出取消 ");
			}
		});
		dlg.create().show();
	}
}
