/* Stand-in for the channel SDK's callback of the same name: only the methods the app overrides. */
package com.wx.platform.callback;

public interface WXExitListener {
    void onGameExit();

    void onExitSuccess();

    void onExitFailure(String msg);
}
