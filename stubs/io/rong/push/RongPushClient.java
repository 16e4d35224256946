// Stand-in for RongCloud IM (io.rong.push): holds the push config; no push service is reached.
package io.rong.push;

import io.rong.push.pushconfig.PushConfig;

public class RongPushClient {
    static PushConfig pushConfig;

    public static void setPushConfig(PushConfig config) { pushConfig = config; }
}
