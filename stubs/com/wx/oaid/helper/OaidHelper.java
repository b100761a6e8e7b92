/* Stand-in for the device's OAID service, which this machine lacks: one anonymous random id for the process. */
package com.wx.oaid.helper;

import java.util.UUID;

public class OaidHelper {
    private static final OaidHelper INSTANCE = new OaidHelper();

    private final String oaid = UUID.randomUUID().toString();

    public static OaidHelper getInstance() {
        return INSTANCE;
    }

    public String getOaid() {
        return oaid;
    }
}
