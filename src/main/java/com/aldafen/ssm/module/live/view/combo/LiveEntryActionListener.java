/*
 * Queue side of entry animations: addEntry enqueues an entry and pollEntry dispatches the next
 * one.
 */
package com.aldafen.ssm.module.live.view.combo;

import com.aldafen.ssm.module.live.bean.LiveEntryInfo;

public interface LiveEntryActionListener {
    void addEntry(LiveEntryInfo liveEntryInfo);
    void pollEntry();
}
