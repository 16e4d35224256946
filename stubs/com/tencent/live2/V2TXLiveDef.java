// Stand-in for the Tencent LiteAV live SDK (com.tencent.live2): the definitions the app uses.
package com.tencent.live2;

public class V2TXLiveDef {
    /**
     * Each enum here has one constant; the LiteAV SDK's enums define more.
     */
    public enum V2TXLiveMode { TXLiveMode_RTMP }

    public enum V2TXLiveAudioQuality { V2TXLiveAudioQualityDefault }

    public enum V2TXLiveVideoResolution { V2TXLiveVideoResolution960x540 }

    public enum V2TXLiveVideoResolutionMode { V2TXLiveVideoResolutionModePortrait }

    public static class V2TXLiveVideoEncoderParam {
        public V2TXLiveVideoResolution videoResolution;
        public V2TXLiveVideoResolutionMode videoResolutionMode = V2TXLiveVideoResolutionMode.V2TXLiveVideoResolutionModePortrait;

        public V2TXLiveVideoEncoderParam(V2TXLiveVideoResolution resolution) {
            videoResolution = resolution;
        }
    }

    public static class V2TXLiveAudioFrame {
    }
}
