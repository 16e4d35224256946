// Stand-in for JCore (cn.jiguang.api): records whether the app allows the SDK to collect data.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    private static boolean auth;

    public static void setAuth(Context context, boolean enable) { auth = enable; }
}
