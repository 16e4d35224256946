/*
 * Contract for one entry-animation slot; the manager hands an entry to startAnim only on a slot
 * that is not running.
 */
package com.aldafen.ssm.module.live.view.combo;

import com.aldafen.ssm.module.live.bean.LiveEntryInfo;

public interface LiveEntryAnimListener extends LiveRelease {

    boolean isRunning();

    void setLiveEntryActionListener(LiveEntryActionListener suc);

    void startAnim(LiveEntryInfo liveEntryInfo);
}
