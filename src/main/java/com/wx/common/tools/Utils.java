/*
 * Returns the OAID held by the OaidHelper singleton.
 */
package com.wx.common.tools;

import com.wx.oaid.helper.OaidHelper;

public class Utils {

    public String getOAID(){
        return OaidHelper.getInstance().getOaid();
    }
}
