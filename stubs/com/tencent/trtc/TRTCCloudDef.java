// Stand-in for the Tencent TRTC SDK (com.tencent.trtc): the constants and room parameters the app sets.
package com.tencent.trtc;

public class TRTCCloudDef {
    public static final int TRTC_APP_SCENE_AUDIOCALL = 2;
    public static final int TRTCAudioQualityDefault = 2;

    public static class TRTCParams {
        public int sdkAppId;
        public String userId;
        public String userSig;
        public int roomId;
    }
}
