/*
 * Contract for one combo-gift animation slot. When isCombo accepts an incoming gift, the manager
 * calls addTimes on that slot instead of startAnim on an idle one.
 */
package com.aldafen.ssm.module.live.view.combo;

import com.aldafen.ssm.module.live.bean.LiveGiftResponse;

public interface LiveComboGiftAnimListener extends LiveRelease {

    boolean isCombo(LiveGiftResponse liveGiftResponse);

    void setLiveGiftActionListener(LiveGiftActionListener suc);

    boolean isRunning();

    void startAnim(LiveGiftResponse liveGiftResponse);

    void addTimes(LiveGiftResponse liveGiftResponse);

    String getAnimate();
}
