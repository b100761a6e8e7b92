/* Stand-in for the channel SDK's callback of the same name: only the methods the app overrides. */
package com.wx.platform.callback;

public interface WXPayListener {
    void onPaySuccess(String orderId);

    void onPayFailure(String msg, String orderId);
}
