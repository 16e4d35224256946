// Stand-in for RongCloud IM (io.rong.push): the push plugin entry; there is no push service
// to register with.
package io.rong.push;

import android.content.Context;

public class RongPushPlugin {
    public static void init(Context context) {}
}
