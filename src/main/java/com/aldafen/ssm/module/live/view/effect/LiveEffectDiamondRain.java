/*
 * Contract for an effect that can be started and later released.
 */
package com.aldafen.ssm.module.live.view.effect;

import com.aldafen.ssm.module.live.view.combo.LiveRelease;

public interface LiveEffectDiamondRain extends LiveRelease {
    void startAnim();
}
