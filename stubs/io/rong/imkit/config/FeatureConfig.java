// Stand-in for RongCloud IM (io.rong.imkit.config): kit features and the image engine.
package io.rong.imkit.config;

import io.rong.imkit.GlideKitImageEngine;

public class FeatureConfig {
    private boolean hideEmojiButton;
    private GlideKitImageEngine kitImageEngine = new GlideKitImageEngine();

    /**
     * Only stored here; the kit hides its input bar's emoji button.
     */
    public void setHideEmojiButton(boolean hide) { hideEmojiButton = hide; }

    private io.rong.imkit.IMCenter.VoiceMessageType voiceMessageType = io.rong.imkit.IMCenter.VoiceMessageType.Ordinary;

    public io.rong.imkit.IMCenter.VoiceMessageType getVoiceMessageType() { return voiceMessageType; }

    public GlideKitImageEngine getKitImageEngine() { return kitImageEngine; }

    public void setKitImageEngine(GlideKitImageEngine engine) { kitImageEngine = engine; }
}
