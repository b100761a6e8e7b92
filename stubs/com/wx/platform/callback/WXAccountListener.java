/* Stand-in for the channel SDK's callback of the same name: only the methods the app overrides. */
package com.wx.platform.callback;

public interface WXAccountListener {
    void onTimeOver();

    void onAccountLogout();
}
