// Stand-in for the Tencent TRTC SDK (com.tencent.trtc): one shared instance, released on request.
package com.tencent.trtc;

import android.content.Context;
import android.os.SystemClock;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TRTCCloud {
    private static TRTCCloud shared;
    private final List<TRTCCloudListener> listeners = new ArrayList<>();
    private final Set<String> mutedRemote = new HashSet<>();
    private TRTCCloudDef.TRTCParams room;
    private int audioQuality = -1;

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (shared == null) {
            shared = new TRTCCloud();
        }
        return shared;
    }

    public static synchronized void destroySharedInstance() {
        shared = null;
    }

    public void addListener(TRTCCloudListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(TRTCCloudListener listener) {
        listeners.remove(listener);
    }

    /** No server here: entering always succeeds and reports the time it took (at least 1 ms). */
    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        long start = SystemClock.elapsedRealtime();
        room = params;
        long took = Math.max(1, SystemClock.elapsedRealtime() - start);
        for (TRTCCloudListener l : new ArrayList<>(listeners)) l.onEnterRoom(took);
    }

    public void exitRoom() {
        if (room == null) return;
        room = null;
        audioQuality = -1;
        mutedRemote.clear();
        for (TRTCCloudListener l : new ArrayList<>(listeners)) l.onExitRoom(0);
    }

    public void startLocalAudio(int quality) {
        audioQuality = quality;
    }

    public void muteRemoteAudio(String userId, boolean mute) {
        if (mute) mutedRemote.add(userId); else mutedRemote.remove(userId);
    }
}
