// Stand-in for RongCloud IM (io.rong.push.pushconfig): which vendor pushes are on, with keys.
package io.rong.push.pushconfig;

public class PushConfig {
    boolean hwPush, vivoPush, honorPush;
    String miAppId, miAppKey, meizuAppId, meizuAppKey, oppoAppKey, oppoAppSecret;

    public static class Builder {
        private final PushConfig c = new PushConfig();

        public Builder enableHWPush(boolean on) { c.hwPush = on; return this; }

        public Builder enableVivoPush(boolean on) { c.vivoPush = on; return this; }

        public Builder enableHonorPush(boolean on) { c.honorPush = on; return this; }

        public Builder enableMiPush(String appId, String appKey) { c.miAppId = appId; c.miAppKey = appKey; return this; }

        public Builder enableMeiZuPush(String appId, String appKey) { c.meizuAppId = appId; c.meizuAppKey = appKey; return this; }

        public Builder enableOppoPush(String appKey, String appSecret) { c.oppoAppKey = appKey; c.oppoAppSecret = appSecret; return this; }

        public PushConfig build() { return c; }
    }
}
