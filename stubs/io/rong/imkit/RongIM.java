// Stand-in for RongCloud IM (io.rong.imkit): connect and log out through IMCenter.
package io.rong.imkit;

import io.rong.imlib.RongIMClient;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();

    public static RongIM getInstance() { return INSTANCE; }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        IMCenter.getInstance().connect(token, callback);
    }

    public void logout() { IMCenter.getInstance().disconnect(); }
}
