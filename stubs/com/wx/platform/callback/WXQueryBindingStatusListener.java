/* Stand-in for the channel SDK's callback of the same name: only the methods the app overrides. */
package com.wx.platform.callback;

public interface WXQueryBindingStatusListener {
    void onSucceed(boolean bindingStatus);

    void onFailure(String errorMsg);
}
